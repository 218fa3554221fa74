/*
 * Gathers app-wide Kotlin extensions and top-level helpers for screens. They cover text and number
 * parsing, image loading with Glide and Picasso, view visibility, binding-based dialogs, Dexter
 * permission requests, countdowns and chronometers, CleverTap event pushes, and clickable spans
 * for login and legal text. Most helpers stand alone, with a few chains: the dialog builders rely
 * on textColor, gone, show and getScreenWidth; parseHtmlString runs unescapeJavaString before HTML
 * parsing; getDobToShow relies on getDate; the setTextAndImage URL overload relies on the private
 * getDrawable loader. Shared state lives outside these functions: setQueueState writes the
 * queueNumber and waitTime globals, and several helpers read userSession or
 * AppController.instance.
 */
package com.ixnerio.psychictxtapplication.extensions

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Chronometer
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.drawable.toBitmapOrNull
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.clevertap.android.sdk.CleverTapAPI
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.Model.Agora.WaitingQueue
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.FirebaseChatModel.PayloadFb
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.DialogOneButtonBinding
import com.priretia.mytarotadvisornet.databinding.DialogTwoButtonBinding
import com.priretia.mytarotadvisornet.databinding.DialogWithIconBinding
import com.priretia.mytarotadvisornet.databinding.ViewDialogOneButtonModernNoTitleBinding
import com.priretia.mytarotadvisornet.databinding.ViewDialogTwoButtonModernNoTitleHorizontalBinding
import com.priretia.mytarotadvisornet.databinding.ViewIncomingRequestBinding
import com.priretia.mytarotadvisornet.databinding.ViewProgressDialogBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.ui.FaqTosPp
import com.priretia.mytarotadvisornet.ui.TermsOfServices
import com.priretia.mytarotadvisornet.ui.credentail.ClientLoginActivity
import com.priretia.mytarotadvisornet.ui.golive.queueNumber
import com.priretia.mytarotadvisornet.ui.golive.waitTime
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession
import com.priretia.mytarotadvisornet.views.DarioInlineImageTextView
import com.squareup.picasso.Picasso
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Log tag for the Logs and Log calls below; internal, so other files in the module can use it too.
 */
internal const val TAG = "AppExtensions"
/**
 * Same values as ViewGroup.LayoutParams.WRAP_CONTENT and MATCH_PARENT, so callers can size views
 * without importing LayoutParams.
 */
const val WRAP_CONTENT = -2
const val MATCH_PARENT = -1


/**
 * Reads the versionName of the receiver's packageName through the argument context's package
 * manager. The !! throws if getPackageInfo returned null, and a NameNotFoundException reaches the
 * caller.
 */
fun Context.getAppVersion(context: Context) =
    ("" + context.packageManager.getPackageInfo(packageName, 0)!!.versionName)

/**
 * Unescapes Java-style backslash escapes first, then parses the result as legacy-mode HTML and
 * drops the spans with toString, so the caller gets plain text with entities resolved.
 */
fun String.parseHtmlString(): String =
    HtmlCompat.fromHtml(unescapeJavaString(), HtmlCompat.FROM_HTML_MODE_LEGACY).toString()


fun String.unescapeJavaString(): String {
    val sb = StringBuilder(length)
    var i = 0
    while (i < length) {
        var ch = this[i]
        if (ch == '\\') {
            // A backslash that is the last character has no follower, so '\\' is assumed and the
            // lone backslash is copied as is.
            var nextChar = if (i == length - 1) '\\' else this[i + 1]
            // Octal escape?
            if (nextChar in '0'..'7') {
                // Takes each further digit only if it exists and is 0–7, capped at three digits,
                // so "\1019" decodes "101" and leaves "9" as text. Example: "\101" gives octal 101
                // = 65, appended as 'A'.
                var code: String = "" + nextChar
                i++
                if (i < length - 1 && this[i + 1] in '0'..'7') {
                    code += this[i + 1]
                    i++
                    if (i < length - 1 && this[i + 1] in '0'..'7') {
                        code += this[i + 1]
                        i++
                    }
                }
                sb.append(code.toInt(8).toChar())
                // i points at the last octal digit read, so this step moves past it before the
                // next loop round.
                i++
                continue
            }
            when (nextChar) {
                '\\' -> ch = '\\'
                'b' -> ch = '\b'
                'n' -> ch = '\n'
                'r' -> ch = '\r'
                't' -> ch = '\t'
                '\"' -> ch = '\"'
                '\'' -> ch = '\''
                // Hex Unicode: u????
                'u' -> if (i >= length - 5) {
                    break
                } else {
                    val code = ("" +
                            this[i + 2] + this[i + 3] + this[i + 4] + this[i + 5]).toInt(16)
                    sb.append(Character.toChars(code))
                    // Skips the backslash, the 'u' and four digits: i += 5 plus i++ moves six
                    // places.
                    i += 5
                    i++
                    continue
                }
            }
            // For the simple escapes this steps onto the escape letter, so the shared append below
            // writes the decoded ch and the final i++ passes the letter.
            i++
        }
        sb.append(ch)
        i++
    }
    return sb.toString()
}

/**
 * Forwards to the Activity overload only while the fragment is attached; a detached fragment shows
 * nothing.
 */
fun Fragment.showToast(msg: String) {
    activity?.run {
        this.showToast(msg)
    }
}

/**
 * Resolves the string resource first; Fragment.getString throws if the fragment is not attached.
 */
fun Fragment.showToast(msg: Int) {
    showToast(getString(msg))
}

fun Activity.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Activity.showToast(msg: Int) {
    showToast(getString(msg))
}

/**
 * Accepts any value whose toString is a number and treats a comma as the decimal point. It formats
 * with String.format, which uses the default locale and rounds half-up. Example: "1,5" becomes
 * 1.5, then "1.50"; 3.14159 gives "3.14". Non-numeric text throws NumberFormatException.
 */
fun Any.twoDecimal(): String {
    DecimalFormat("#.##").apply {
        roundingMode = RoundingMode.FLOOR
    }
    return String.format("%.2f", this.toString().replace(",", ".").toDouble())
}

/**
 * Replaces every comma, so "12,5" becomes "12.5" but "1,234,5" becomes "1.234.5".
 */
fun String.replaceDecimal(): String {
    return replace(",", ".")
}

/**
 * Looks the id up in the shared advisors map on AppController. Returns null when the app instance
 * or the map is missing or empty, or when the id is not a key.
 */
fun getAdvisorInfo(id: String): AdvisorInfo? {
    var advisorInfo: AdvisorInfo? = null
    if (!AppController.instance?.advisorsListmap.isNullOrEmpty()) {
        val adv = AppController.instance?.advisorsListmap?.get(id)
        if (adv != null) {
            advisorInfo = adv
        }
    }
    return advisorInfo
}

/**
 * Glide.with(view) ties the request to the view's lifecycle. url can be any model Glide accepts;
 * showDialogWithImage passes an Int drawable resource here.
 */
fun ImageView.loadImageWithGlide(url: Any?) {
    Glide.with(this)
        .load(url)
        .into(this)
}

/**
 * Shows the placeholder drawable while loading and decodes at the given pixel width and height
 * instead of the view's size.
 */
fun ImageView.resizeImageWithGlide(url: Any?,width: Int,height: Int) {
    Glide.with(this.context)
        .load(url)
        .placeholder(R.drawable.placeholder)
        .apply(RequestOptions().override(width, height))
        .into(this)
}

/**
 * Picasso decodes to exactly width×height pixels and center-crops to fill that box.
 */
fun ImageView.loadImageWithPicasso(url: String,width: Int,height: Int) {
    Picasso.get()
        .load(url)
        .resize(width, height)
        .centerCrop(Gravity.CENTER)
        .into(this)

}

/**
 * fit() waits until the view is laid out and uses its measured size; Picasso does not allow it
 * together with resize(), which the other overload uses.
 */
fun ImageView.loadImageWithPicasso(url: String) {
    Picasso.get()
        .load(url)
        .fit()
        .centerCrop(Gravity.CENTER)
        .into(this)

}

/**
 * Sends the event only when a default CleverTap instance exists; otherwise nothing is logged or
 * pushed.
 */
fun Context.cleverTapEvents(eventName: String, eventValues: Map<String, Any>) {
    CleverTapAPI.getDefaultInstance(this)?.let {
        Logs.e(TAG, "cleverTapEvents() called with: eventName = [$eventName], eventValues = [$eventValues]")
        it.pushEvent(eventName, eventValues)
    }

}

/**
 * Writes the global queueNumber and waitTime from a queue ordered by position. They start as "0"
 * and "3", and each entry before the current user's overwrites them, so they end up holding the
 * entry just ahead of the user. Example: user at index 2 gives index 1's values; user at index 0
 * keeps the defaults; user absent gives the last entry's values; an empty list keeps the defaults.
 */
fun List<WaitingQueue>.setQueueState() {
    queueNumber = "0"
    waitTime = "3"
    for ((index, value) in this.withIndex()) {
        Logs.e(TAG,"${value.client_id}    clientID")
        if (value.client_id == userSession?.userId) {
            if (index != 0) {
                // Stores the same values the previous iteration already wrote, so the result is
                // entry index-1 either way.
                queueNumber = this[index-1].position
                waitTime = this[index-1].wait_time
            }
            // Stops at the user's own entry so later entries never overwrite the values.
            break
        }
        queueNumber = value.position
        waitTime = value.wait_time
    }
}

/**
 * Returns false for null and for an activity that is finishing or destroyed; Glide.with throws for
 * a destroyed activity, so the loaders below check this first. Non-activity contexts always pass.
 */
fun Context?.isValidContext(): Boolean {
    //checking the context here
    if (this == null) return false
    //check if the context is given one of the Activities
    if (this is Activity) {
        //check if the activity is finishing or destroyed
        return !(this.isFinishing || this.isDestroyed)
    }
    //not an activity, so no further check
    return true
}

// Callback function that returns true if the image is successfully loaded
fun Context.preLoadImageWithGlide(url:Any?,callback: (Boolean) -> Unit) {
    // Starts the request only for a valid context; otherwise the callback is never called. The
    // callback gets true on success and false on failure. Both listener methods return false so
    // Glide's own handling continues, and preload() fills the cache with no view target.
    if (isValidContext())
        Glide.with(this).load(url)
            .dontAnimate().listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback(false)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback(true)
                    return false
                }

            })
        .preload()
}

//preload images from the list, starting at index 1
fun Context.preLoadImageWithGlide(urlList: List<Any>, callback: (Boolean) -> Unit) {
    // Skips index 0 and preloads each later item, so a list of size 0 or 1 starts nothing. The
    // callback fires once per item, in completion order, so callers may get several mixed results.
    // Context validity is rechecked before each request.
    var index = 1
    while (index < urlList.size) {
        if (isValidContext())
            Glide.with(this).load(urlList[index])
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        callback(false)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        callback(true)
                        return false
                    }

                })
                .preload()
        index++
    }
}

/**
 * INVISIBLE keeps the view's layout space and leaves isEnabled unchanged, unlike gone(), which
 * also disables the view.
 */
fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * Removes the view from layout and disables it; show() restores both.
 */
fun View.gone() {
    visibility = View.GONE
    this.isEnabled = false
}

fun View.enable() {
    this.isEnabled = true
}

fun View.disable() {
    this.isEnabled = false
}

/**
 * Shows the chronometer, resets base to now and formats each tick as HH:MM:SS elapsed; unlike
 * initAndStart it does not call start(). Example: 3,725,000 ms gives h = 1, m = 2, s = 5, so
 * "01:02:05". Hours are not capped at 24.
 */
fun Chronometer.init() {
    show()
    base = SystemClock.elapsedRealtime()
    setOnChronometerTickListener { cArg ->
        var time = SystemClock.elapsedRealtime() - cArg.base
        val h = (time / 3600000).toInt()
        time -= h * 3600000
        val m = (time / 60000).toInt()
        time -= m * 60000
        val s = (time / 1000).toInt()
        val hh = (if (h < 10) "0$h" else "$h")
        val mm = (if (m < 10) "0$m" else "$m")
        val ss = (if (s < 10) "0$s" else "$s")
        cArg.text = "$hh:$mm:$ss"
    }
}

/**
 * Counterpart of gone(): makes the view visible and re-enables it.
 */
fun View.show() {
    visibility = View.VISIBLE
    this.isEnabled = true
}

/**
 * Returns the given percent of the display width in pixels, truncated; 80.0 on a 1080-px-wide
 * display gives 864. getScreenHeight does the same with the height.
 */
fun Context.getScreenWidth(percent: Double): Int {
    return (resources.displayMetrics.widthPixels * (percent / 100)).toInt()
}

fun Context.getScreenHeight(percent: Double): Int {
    return (resources.displayMetrics.heightPixels * (percent / 100)).toInt()
}

/**
 * send cleverTap event name
 */

fun Context.cleverTapActionWithName(value:String){
    // Pushes a generic CtEvents.Action event whose single "name" property is value; nothing is
    // sent when no default CleverTap instance exists.
    Logs.d(TAG, "cleverTapActionWithName() called with: value = $value")
    val ctInstance = CleverTapAPI.getDefaultInstance(this)
    ctInstance?.let {
        val prop = HashMap<String, Any>()
        prop["name"] = value
        it.pushEvent(CtEvents.Action, prop)
    }
}

/**
 * Works on any value through toString; whitespace-only text such as "  " gives false, as does "".
 */
fun Any.isNotEmptyAndBlank(): Boolean = this.toString().isNotEmpty() && !this.toString().isBlank()

/**
 * Parses the session's date of birth with the yyyy-MM-dd pattern. A null session (the !! throws)
 * or unparsable text is caught, and the current date is returned instead, so callers get today
 * rather than null.
 */
private fun getDate(): Date? {
    val format =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    var parsedDate: Date?
    try {
        parsedDate = format.parse(userSession!!.userDOB)
        Logs.d(TAG, "getDate: $parsedDate")
        return parsedDate
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return Date()
}

/**
 * Reformats the stored birth date with the dd-MMM-yyyy pattern in the default locale. Because
 * getDate falls back to the current date, a missing or bad DOB shows today; "" comes back only if
 * formatting throws.
 */
fun getDobToShow(): String {
    val sdfNew = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())

    try {
        if (getDate()?.isNotEmptyAndBlank() == true) return sdfNew.format(getDate()!!)
    } catch (e: Exception) {
        Logs.e(TAG, "parseDateToddMMyyyy", e)
    }

    return ""
}

/**
 * Check If the text is empty
 */

fun EditText.isEmpty() = textString().isEmpty()

/**
 * Check If text is empty or blank
 */

fun EditText.isValid(): Boolean = textString().isNotEmptyAndBlank()

/**
 * Clear the text
 */

fun EditText.clear() {
    // Replacing the text triggers any attached TextWatchers like a normal edit.
    setText("")
}

/**
 * Sets the EditText error with fixed English text, which shows the error icon and popup on the
 * field.
 */
fun EditText.showFieldRequiredError(){
    error = "Field Required"
}

/**
 * Get Edit Text string value
 */

fun EditText.textString(): String = this.text.toString()


/**
 * Blank text gives 0.0, and commas become dots first, so "3,5" gives 3.5. On NumberFormatException
 * the original text is parsed again with an Arabic-locale NumberFormat using Arabic-Indic digits;
 * a null parse result throws at the !!. Other exceptions from the first attempt leave 0.0.
 */
fun String.parseDouble(): Double {
    var value = 0.0
    try {
        if (isNotEmptyAndBlank()) {
            value = replace(",", ".").toDouble()
        }
    } catch (e: NumberFormatException) {
        val arabFormat: NumberFormat = NumberFormat.getInstance(
            Locale.Builder()
                .setLanguage("ar")
                .setExtension(Locale.UNICODE_LOCALE_EXTENSION, "nu-arab")
                .build()
        )
        return arabFormat.parse(this)?.toDouble()!!
    } catch (e: Exception) {

    }
    return value
}

/**
 * Runs only while the fragment has both a view and an activity, since requireView and activity!!
 * would throw otherwise.
 */
fun Fragment.hideKeyboard() {
    if (view != null && activity != null) {
        activity!!.hideKeyboard(requireView())
    }
}

/**
 * Uses the focused view's window token; when nothing has focus, a new View is created so a
 * non-null view is still passed on.
 */
fun Activity.hideKeyboard() {
    val view = this.currentFocus ?: View(this)
    hideKeyboard(view)
}

/**
 * Asks the input method manager to hide the soft keyboard for the window that owns view, with no
 * flags.
 */
fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Posts runnable to the main looper after time ms, 500 by default. The returned Handler lets
 * callers cancel with removeCallbacks(runnable).
 */
fun delay(time:Long = 500, runnable: Runnable):Handler{
    val h = Handler(Looper.getMainLooper())
    h.postDelayed(runnable, time)
    return h
}

/**
 * Resolves a color resource id to an ARGB int through ContextCompat, which applies the context's
 * theme on newer APIs.
 */
@ColorInt
fun Context.getColorResource(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

fun Activity.setNavigationBarColor(@ColorRes colorId: Int) {
    // Applies the resolved color to this activity window's navigation bar.
    window.navigationBarColor = getColorResource(colorId)
}

/**
 * Both textColor overloads take a color resource id, not an ARGB value; a raw color int would be
 * looked up as a resource and fail to resolve.
 */
fun AppCompatButton.textColor(@ColorRes colorId: Int) {
    setTextColor(ContextCompat.getColor(context, colorId))
}

fun AppCompatTextView.textColor(@ColorRes colorId: Int) {
    setTextColor(ContextCompat.getColor(context, colorId))
}

/**
 * Create a horizontal two button dialog with title
 */

fun Activity.showTwoButtonDialog(
    title: String = this.getString(R.string.app_name),
    msg: String,
    titleRightButton: String = this.getString(R.string.ok),
    titleLeftButton: String = this.getString(R.string.cancel),
    colorRightButton: Int = R.color.red,
    colorLeftButton: Int = R.color.colorPrimary,
    callback: (btnBool: Boolean, dialog: Dialog) -> Unit,
) {

    // Builds a plain Dialog from DialogTwoButtonBinding. titleRightButton and colorRightButton go
    // to btnNegative, whose click passes true; the left title and color go to btnPositive, whose
    // click passes false. Neither button dismisses, so the callback must call dialog.dismiss().
    val dialog = Dialog(this)
    val binding = DialogTwoButtonBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root)
    // Outside touches are ignored, but the dialog stays cancelable, so the back key still closes
    // it without calling the callback.
    dialog.setCanceledOnTouchOutside(false)

    val width = WindowManager.LayoutParams.MATCH_PARENT
    val height = WindowManager.LayoutParams.WRAP_CONTENT

    binding.tvTitle.text = title
    binding.tvMessage.text = msg

    binding.btnNegative.text = titleRightButton
    binding.btnPositive.text = titleLeftButton

    binding.btnNegative.textColor(colorRightButton)
    binding.btnPositive.textColor(colorLeftButton)

    binding.btnPositive.setOnClickListener {
        callback(false, dialog)
    }

    binding.btnNegative.setOnClickListener {
        callback(true, dialog)
    }

    // The window is sized after show() to full width and wrapped height; the transparent window
    // background lets the layout's own background shape show.
    dialog.show()

    dialog.window?.apply {
        setLayout(width, height)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}

/**
 * Clears the sheet window background and sets its width to 100% of the screen width in pixels,
 * with match-parent height.
 */
fun BottomSheetDialog.setSize() {
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val width = context.getScreenWidth(100.00)
    window?.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
}

/**
 * Above API 30, BLUETOOTH_CONNECT is a runtime permission, so it is requested together with
 * RECORD_AUDIO. The callback is called only with true, and only when every requested permission is
 * granted; on denial nothing is called. Rationale prompts are skipped by continuing the request.
 */
fun Context.requestMicroPhonePermission(callback: (Boolean) -> Unit) {

    if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    list: MutableList<PermissionRequest>,
                    permissionToken: PermissionToken,
                ) {
                    permissionToken.continuePermissionRequest()
                }

                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        callback(true)
                    }
                }
            }).check()
    } else {
        Dexter.withContext(this)
            .withPermissions(Manifest.permission.RECORD_AUDIO)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    list: MutableList<PermissionRequest>,
                    permissionToken: PermissionToken,
                ) {
                    permissionToken.continuePermissionRequest()
                }

                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        callback(true)
                    }
                }
            }).check()
    }

}

/**
 * Random version-4 UUID as a 36-character string with hyphens.
 */
fun getUuid(): String = UUID.randomUUID().toString()

/**
 * Blank title or message removes that text view, and the window wraps its content on both axes.
 * The button click only calls the callback, so the caller dismisses the dialog, which is also
 * returned for that purpose.
 */
fun Activity.showOneButtonDialog(
    title: String = this.getString(R.string.app_name),
    message: String = "",
    titleButton: String = this.getString(R.string.ok),
    colorButton: Int = R.color.btn_bg,
    btnDrawable: Int = R.drawable.bg_transparent,
    callback: (dialog: Dialog) -> Unit,
): Dialog {

    val dialog = Dialog(this)
    val binding = DialogOneButtonBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(false)

    val width = WindowManager.LayoutParams.WRAP_CONTENT
    val height = WindowManager.LayoutParams.WRAP_CONTENT

    if (title.isNotEmptyAndBlank()) {
        binding.tvTitle.text = title
    } else {
        binding.tvTitle.gone()
    }

    if (message.isNotEmptyAndBlank()) {
        binding.tvMessage.text = message
    } else {
        binding.tvMessage.gone()
    }

    binding.btnOk.text = titleButton
    binding.btnOk.textColor(colorButton)
    binding.btnOk.setBackgroundResource(btnDrawable)

    binding.btnOk.setOnClickListener {
        callback(dialog)
    }

    dialog.show()

    val windowManager = dialog.window
    windowManager?.apply {
        setLayout(width, height)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    return dialog
}

/**
 * Uses the AppDialog style at 80% of the screen width, and msg goes into tvTitle. A blank
 * titlePositive removes the button. The callback does not dismiss for you; the returned dialog
 * lets the caller close it.
 */
fun Activity.showOneButtonModernDialogNoTitle(
    msg: String = this.getString(R.string.app_name),
    titlePositive: String = this.getString(R.string.ok),
    @ColorRes textColorPositiveButton: Int = R.color.white,
    @DrawableRes bgPositiveButton: Int = R.drawable.bg_primary,
    callback: (dialog: Dialog) -> Unit,
): Dialog {

    val dialog = Dialog(this, R.style.AppDialog)
    val binding = ViewDialogOneButtonModernNoTitleBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(false)

    val width = this.getScreenWidth(80.00)

    binding.tvTitle.text = msg

    if (titlePositive.isNotEmptyAndBlank()) {
        binding.btnPositive.text = titlePositive
        binding.btnPositive.textColor(textColorPositiveButton)
        binding.btnPositive.setBackgroundResource(bgPositiveButton)
    } else {
        binding.btnPositive.gone()
    }

    //not using now
    binding.ivClose.gone()

    binding.btnPositive.setOnClickListener {
        callback(dialog)
    }

    binding.ivClose.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()

    val windowManager = dialog.window
    windowManager?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

    return dialog
}

/**
 * Two button horizontal dialog without title
 */
fun Activity.showTwoButtonModernDialogNoTitleHorizontal(
    msg: String = this.getString(R.string.app_name),
    titlePositive: String = this.getString(R.string.ok),
    titleNegative: String = this.getString(R.string.cancel),
    @ColorRes textColorPositiveButton: Int = R.color.white,
    @ColorRes textColorNegativeButton: Int = R.color.white,
    @DrawableRes bgPositiveButton: Int = R.drawable.btn_background,
    @DrawableRes bgNegativeButton: Int = R.drawable.tagsbgdark,
    callback: (btnBool: Boolean, dialog: Dialog) -> Unit,
) {

    // Unlike the other dialogs, an outside tap cancels this one without calling the callback.
    // Positive passes true and negative false; the close icon dismisses without a callback. Width
    // is 80% of the screen.
    val dialog = Dialog(this, R.style.AppDialog)
    val binding = ViewDialogTwoButtonModernNoTitleHorizontalBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)

    val width = this.getScreenWidth(80.00)

    binding.tvTitle.text = msg
    binding.btnPositive.text = titlePositive
    binding.btnNegative.text = titleNegative

    binding.btnPositive.textColor(textColorPositiveButton)
    binding.btnNegative.textColor(textColorNegativeButton)

    binding.btnPositive.setBackgroundResource(bgPositiveButton)
    binding.btnNegative.setBackgroundResource(bgNegativeButton)

    binding.btnPositive.setOnClickListener {
        callback(true, dialog)
    }

    binding.btnNegative.setOnClickListener {
        callback(false, dialog)
    }

    binding.ivClose.setOnClickListener {
        dialog.dismiss()
    }

    dialog.show()

    val windowManager = dialog.window
    windowManager?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
}


/**
 * Incoming request dialog
 */
fun Activity.showIncomingRequestDialog(
    message: String = "Advisor is Calling you, please Take the call to start the session",
    callback: (btnBool: Boolean, dialog: Dialog) -> Unit,
): BottomSheetDialog {

    // Bottom sheet that outside touches cannot dismiss. setSize runs before show so the sheet
    // already has full width when it appears. Accept passes true and cancel false; neither
    // dismisses, so the callback or the holder of the returned sheet must.
    val dialog = BottomSheetDialog(this, R.style.AppDialog)
    val binding = ViewIncomingRequestBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(false)
    dialog.setSize()

    binding.tvName.text = message

    binding.ivAccept.setOnClickListener {
        callback(true, dialog)
    }
    binding.ivCancel.setOnClickListener {
        callback(false, dialog)
    }
    dialog.show()

    return dialog
}


/**
 * Full-screen progress dialog with an optional message
 */
fun Activity.showProgressDialog(msg: String = ""): Dialog {
    // Uses the full-screen AppDialog_Full style and has no buttons, so the caller must keep the
    // returned dialog and dismiss it. A blank msg hides the text, and the back key can still
    // cancel it.
    val dialog = Dialog(this, R.style.AppDialog_Full)
    val binding = ViewProgressDialogBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(false)

    if (msg.isNotEmptyAndBlank()) {
        binding.tvMessage.text = msg
    } else {
        binding.tvMessage.gone()
    }

    dialog.show()

    val windowManager = dialog.window
    windowManager?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    return dialog
}

/**
 * Builds a log tag from the runtime class's simple name; a MainActivity receiver gives
 * "~:MainActivity:~".
 */
fun <T : Any> T.tag(): String {
    return "~:" + this::class.java.simpleName + ":~"
}

//Firebase
fun getFirebaseToken(token: (result: String) -> Unit) {
    // Fetches the current FCM registration token asynchronously. The callback runs only on
    // success, with the token string; a failure is only logged, so callers must not wait on the
    // callback.
    FirebaseMessaging.getInstance().token
        .addOnSuccessListener { task ->
            Logs.d(TAG, "FCM token: $token")
            token(task)

        }
        .addOnFailureListener { task ->
            Logs.e(TAG, "Failed to get FCM token", task)
        }
}

fun startTimer(
    durationSeconds: Long,
    tickInterval: Long = 1000L,
    onTick: (secondsRemaining: Long) -> Unit,
    onFinish: () -> Unit
): CountDownTimer {
    // CountDownTimer counts in milliseconds, so seconds are multiplied by 1000. onTick reports
    // whole seconds left, rounded down, so 2,999 ms gives 2. The timer is already started when
    // returned; cancel() on it stops further ticks and onFinish.
    val timer = object : CountDownTimer(durationSeconds * 1000, tickInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Calculate remaining time in seconds and call the callback function
            val secondsRemaining = millisUntilFinished / 1000
            onTick.invoke(secondsRemaining)
        }

        override fun onFinish() {
            // Call the callback function when the timer finishes
            onFinish.invoke()
        }
    }
    timer.start()
    return timer
}

/**
 * Requests the token only for a logged-in session and hands it to PushFcmTokenAction. Exceptions
 * while starting the request are printed, not rethrown.
 */
fun pushFcmTokenToFirebase() {
    try {
        val session = userSession
        if ((session != null) && session.isUserLoggedIn) {
            getFirebaseToken(PushFcmTokenAction)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Treats the string as a whole number of seconds; non-integer text throws NumberFormatException.
 * Example: "3725" gives 1 h, then 125 s left, so 2 min and 5 s, and "01:02:05". Hours do not wrap:
 * "360000" gives "100:00:00".
 */
fun String.toTimeString(): String {
    val input: Int = this.toInt()


    // Calculate hours, minutes, and seconds
    val hours = input / 3600
    val minutes = (input % 3600) / 60
    val seconds = input % 60

    // Add leading 0 for single-digit values
    val hoursString = if (hours < 10) "0$hours" else hours.toString()
    val minutesString = if (minutes < 10) "0$minutes" else minutes.toString()
    val secondsString = if (seconds < 10) "0$seconds" else seconds.toString()

    val timerText = "$hoursString:$minutesString:$secondsString"
    return timerText
}

/**
 * Parses the text as a hexadecimal Unicode code point and returns that character, as a surrogate
 * pair above FFFF; "41" gives "A" and empty text gives "". Non-hex text throws
 * NumberFormatException, and an out-of-range code point throws IllegalArgumentException.
 */
fun String.toEmoji(): String {
    if (length > 0) {
        val codePoint = this.toInt(16)
        val emojiChars = Character.toChars(codePoint)
        return String(emojiChars)
    }
    return ""
}

/**
 * Counts down seconds in one-second ticks that are only logged; the callback receives the timer
 * itself when it finishes, not when it is cancelled. start() returns the same object, so the
 * returned timer can be cancelled.
 */
fun startCountDownTimer(seconds: Long, callback: (timer: CountDownTimer) -> Unit): CountDownTimer {
    val futureInMillis = TimeUnit.SECONDS.toMillis(seconds)

    val timer = object : CountDownTimer(futureInMillis, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            Logs.d("TIME","${seconds}")
        }

        override fun onFinish() {
            callback(this)
        }
    }.start()

    return timer
}

/**
 * Calls callback with this activity only while it is neither finishing nor destroyed; exceptions
 * thrown by the callback are caught and printed as well.
 */
fun Activity.isActivityAlive(callback: (activity: Activity) -> Unit) {
    try {
        if (!this.isFinishing && !this.isDestroyed) {
            callback(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * An icon of 0 hides the image; any other value is loaded through Glide as a resource. Blank
 * strings hide the title, message or button. The close icon dismisses, but the button only calls
 * the callback. Width is 90% of the screen.
 */
fun Activity.showDialogWithImage(
    title: String = "",
    msg: String = "",
    titleButton: String = "",
    icon: Int = 0,
    colorButton: Int = R.color.colorPrimary,
    btnDrawable: Int = R.drawable.bg_transparent,
    callback: (dialog: Dialog) -> Unit,
) {

    val dialog = Dialog(this)
    val binding = DialogWithIconBinding.inflate(dialog.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(false)

    val width = this.getScreenWidth(90.00)

    if (title.isNotEmptyAndBlank()) {
        binding.tvTitle.text = title
    } else {
        binding.tvTitle.gone()
    }

    if (msg.isNotEmptyAndBlank()) {
        binding.tvMessage.text = msg
    } else {
        binding.tvMessage.gone()
    }

    if (icon == 0) {
        binding.ivIcon.gone()
    } else {
        binding.ivIcon.show()
        binding.ivIcon.loadImageWithGlide(icon)
    }

    if (titleButton.isNotEmptyAndBlank()) {
        binding.btnOk.text = titleButton
        binding.btnOk.textColor(colorButton)
        binding.btnOk.setBackgroundResource(btnDrawable)
    } else {
        binding.btnOk.gone()
    }

    binding.ivClose.setOnClickListener {
        dialog.dismiss()
    }

    binding.btnOk.setOnClickListener {
        callback(dialog)
    }

    dialog.show()

    dialog.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    dialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)

    // Also clears the calling activity's own window background, which stays changed after the
    // dialog closes.
    this.window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}


/**
 * Same HH:MM:SS tick formatting as init(), followed by start(), so the text counts up from
 * 00:00:00.
 */
fun Chronometer.initAndStart() {
    show()
    base = SystemClock.elapsedRealtime()
    setOnChronometerTickListener { cArg ->
        var time = SystemClock.elapsedRealtime() - cArg.base
        val h = (time / 3600000).toInt()
        time -= h * 3600000
        val m = (time / 60000).toInt()
        time -= m * 60000
        val s = (time / 1000).toInt()
        val hh = (if (h < 10) "0$h" else "$h")
        val mm = (if (m < 10) "0$m" else "$m")
        val ss = (if (s < 10) "0$s" else "$s")
        cArg.text = "$hh:$mm:$ss"
    }

    start()
}

/**
 * Joins sender display name and message text with " : " between them.
 */
fun Payload.toStreamText(): String {
    return "${senderDisplayname} : ${msgText}"
}

/**
 * Loads the image through getDrawable and inserts it at the last character index of the text as
 * read when the callback runs. A failed load calls nothing and leaves the text unchanged.
 */
fun DarioInlineImageTextView.setTextAndImage(imageUrl: String) {
    try {
        getDrawable(context, imageUrl, callback = { image ->
            setInlineImage(image.toBitmap(), 0, text.toString(), text.length - 1,null)
        })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
/**
 * Converts a drawable resource to a bitmap and inserts it at index, 0 by default; a missing
 * drawable or failed conversion skips the insert.
 */
fun DarioInlineImageTextView.setTextAndImage(@DrawableRes img: Int, index: Int = 0) {
    try {
        val bitmap =  AppCompatResources.getDrawable(context, img)?.toBitmapOrNull()
        bitmap?.also { setInlineImage(it, 0, text.toString(), index,null) }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Preloads url at width×height pixels, 20sdp each by default, and passes the drawable to callback
 * on success. onResourceReady returns true, marking the result handled so the preload target is
 * not notified. On failure or an invalid context the callback is not called.
 */
private fun getDrawable(context: Context,url: String, width: Int = context.resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._20sdp), height: Int = context.resources.getDimensionPixelOffset(com.intuit.sdp.R.dimen._20sdp),callback: (drawable: Drawable) -> Unit){
    try {
        if (context.isValidContext()) {
            Glide.with(context).load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        val drawable = resource!!
                        callback(drawable)
                        return true
                    }
                })
                .preload(width,height) // Issue the request

        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Calculate a user's age.
 * @param _year The user's year of birth.
 * @param _month The user's month of birth, as defined in [Calendar].
 * @param _day The user's day of birth, as defined in [Calendar].
 * @return The user's age.
 */
fun getAge(_year: Int, _month: Int, _day: Int): Int {

    // Reads today's year, month and day before reusing cal. cal[_year, _month] = _day calls
    // Calendar.set(year, month, day), so the month is 0-based. The age is the year difference,
    // minus one when today's month and day come before the birth month and day. Example: birth
    // month 5 day 20 with today month 5 day 10 subtracts one.
    val cal = GregorianCalendar()
    val y: Int = cal.get(Calendar.YEAR)
    val m: Int = cal.get(Calendar.MONTH)
    val d: Int = cal.get(Calendar.DAY_OF_MONTH)
    cal[_year, _month] = _day
    var a: Int = y - cal.get(Calendar.YEAR)
    if (m < cal.get(Calendar.MONTH) || m == cal.get(Calendar.MONTH) && d < cal.get(Calendar.DAY_OF_MONTH)) {
        --a
    }

    return a
}

fun legacyLoginTxt(activity: Activity, textView: TextView) {
    try {
        // Parses the string resource as HTML, then links characters 17 up to 28 (end exclusive).
        // These fixed offsets must fit the resource text; out-of-range offsets make setSpan throw,
        // which is logged and leaves textView unchanged.
        val wordtoSpan: Spannable = SpannableString(
            HtmlCompat.fromHtml(
                activity.resources.getString(R.string.for_legacy_users),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        wordtoSpan.setSpan(object : ClickableSpan() {
            // Pushes a Login/Legacy action event, then opens ClientLoginActivity for a result with
            // request code 401 and runs the enter transition.
            override fun onClick(p0: View) {
                //clever tap event
                val prop1 = java.util.HashMap<String, Any?>()
                prop1["name"] = "Login"
                prop1["Type"] = "Legacy"
                Util.getInstance().pushClevertapAction(activity, prop1)
                val iLegacy = Intent(activity, ClientLoginActivity::class.java)
                activity.startActivityForResult(iLegacy, 401)
                Util.enterExitAnimator(activity, true)
            }
        }, 17, 28, 0)
        wordtoSpan.setSpan(object : UnderlineSpan() {
            // This span's updateDrawState turns the underline off and sets the text color over the
            // same range, so the link shows as colored, non-underlined text.
            override fun updateDrawState(tp: TextPaint) {

                tp.isUnderlineText = false
                tp.setColor(Color.parseColor("#F08576"))
            }
        }, 17, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = wordtoSpan
        // LinkMovementMethod routes touches to ClickableSpans; without it the span's onClick is
        // never called.
        textView.movementMethod = LinkMovementMethod.getInstance()
    } catch (e: java.lang.Exception) {
        Logs.e(TAG, "legacyLoginTxt", e)
    }
}

fun setTosPp(activity: Activity, tvAgree: AppCompatTextView) {
    try {
        // This first parse is used only to log the parsed text length.
        var test =
            HtmlCompat.fromHtml(
                activity.resources.getString(R.string.by_continuing_you_are_indicating),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        var lengths = test.length
        Logs.e(TAG, lengths.toString())
        val wordtoSpan: Spannable = SpannableString(
            HtmlCompat.fromHtml(
                activity.resources.getString(R.string.by_continuing_you_are_indicating),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
        // Opens TermsOfServices with the terms title as "screenname" and Constants.TOSUrl as
        // "url"; the privacy span below does the same with FaqTosPp and Constants.PrivacyUrl.
        val Tos: ClickableSpan = object : ClickableSpan() {
            override fun onClick(tos: View) {

                activity.startActivity(
                    Intent(activity, TermsOfServices::class.java)
                        .putExtra(
                            "screenname",
                            activity.getString(R.string.terms_of_service)
                        )
                        .putExtra("url", Constants.TOSUrl)
                )
                Util.enterExitAnimator(activity, true)
            }
        }
        val pp: ClickableSpan = object : ClickableSpan() {
            override fun onClick(pp: View) {

                activity.startActivity(
                    Intent(activity, FaqTosPp::class.java)
                        .putExtra(
                            "screenname",
                            activity.getString(R.string.privacy_policy)
                        )
                        .putExtra("url", Constants.PrivacyUrl)
                )
                Util.enterExitAnimator(activity, true)
            }
        }
        // Characters 54 up to 70 get the terms link and 75 up to 89 the privacy link, each colored
        // blue and underlined. The offsets must fit the resource text, or setSpan throws and the
        // error is logged.
        wordtoSpan.setSpan(ForegroundColorSpan(Color.BLUE), 54, 70, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        wordtoSpan.setSpan(ForegroundColorSpan(Color.BLUE), 75, 89, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        wordtoSpan.setSpan(UnderlineSpan(), 54, 70, 0)
        wordtoSpan.setSpan(UnderlineSpan(), 75, 89, 0)
        wordtoSpan.setSpan(Tos, 54, 70, 0)
        wordtoSpan.setSpan(pp, 75, 89, 0)
        tvAgree.text = wordtoSpan
        tvAgree.movementMethod = LinkMovementMethod.getInstance()
    } catch (e: java.lang.Exception) {
        Logs.e(TAG, "setTosPp", e)
    }
}

/**
 * Looks up the platform's status_bar_height dimen by name and returns its pixel size, or 0 when it
 * is absent or the lookup throws. gettingNavigationBarHeight does the same with
 * navigation_bar_height.
 */
fun Activity.gettingStatusBarHeight(): Int {
    var result = 0
    try {
        val resourceId: Int = this.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = this.resources.getDimensionPixelSize(resourceId)
        }
    } catch (_: java.lang.Exception) {
    }
    return result
}

fun Activity.gettingNavigationBarHeight(): Int {
    var result = 0
    try {
        val resourceId = this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = this.resources.getDimensionPixelSize(resourceId)
        }
    } catch (_: java.lang.Exception) {
    }
    return result
}

/**
 * Unlike requestMicroPhonePermission, reports both outcomes: true when every permission is
 * granted, false otherwise.
 */
fun Context.requestPermission(permission: Collection<String>, callback: (Boolean) -> Unit) {
    Dexter.withContext(this)
        .withPermissions(permission)
        .withListener(object : MultiplePermissionsListener {
            override fun onPermissionRationaleShouldBeShown(
                list: MutableList<PermissionRequest>,
                permissionToken: PermissionToken,
            ) {
                permissionToken.continuePermissionRequest()
            }

            override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    callback(true)
                } else {
                    callback(false)
                }
            }
        }).check()
}

/**
 * Logs at error level through android.util.Log directly, not through Logs.
 */
fun debugLog(message:String){
    Log.e(TAG, "DEBUG -> print: $message")
}

/**
 * Copies message fields from payload and adds app version, device type and auth key from
 * Constants. Fixed values are "1" for message_show_status, message_status and uid, and "live" for
 * both app fields; reviewId maps to message_review_id.
 */
fun makePayloadForFirebase(payload: Payload):PayloadFb{
    return PayloadFb(
        app_version = Constants.appVersion,
        device_type = Constants.deviceType,
        auth_key = Constants.authKey,
        client_gender = payload.client_gender,

        message_show_status = "1",
        message_status = "1",
        message_review_id = payload.reviewId,
        message_type = payload.messageType,
        msg_date = payload.msgDate,
        msg_text = payload.msgText,
        receiver_displayname = payload.receiverDisplayname,
        receiver_id = payload.receiverId,
        receiver_type = payload.receiverType,
        receiver_app = "live",
        sender_app = "live",
        review_status = payload.reviewStatus,
        sender_displayname = payload.senderDisplayname,
        sender_id = payload.senderId,
        sender_type = payload.senderType,
        uid = "1",
        video_url = payload.videoUrl,
    )
}

fun Context.areNotificationsEnabled(): Boolean {
    // A missing NotificationManager gives false. From API 26 it compares the app's notification
    // importance with IMPORTANCE_NONE; below that it reads the "notification_enabled" secure
    // setting, where a missing value counts as enabled.
    val manager: NotificationManager? = this.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    return manager != null && if (Build.VERSION.SDK_INT >= 26) manager.importance != NotificationManager.IMPORTANCE_NONE else Settings.Secure.getInt(contentResolver,"notification_enabled",1) == 1
}

fun Context.navigateToNotificationSettings() {
    val intent = Intent()
    // Picks the settings screen by API level: from O, the app notification settings with the
    // package extra; from M, the app details screen through a package: URI; older devices get the
    // general application settings.
    when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        }

        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse("package:$packageName")
        }
        else -> {
            intent.action = "android.settings.APPLICATION_SETTINGS"
        }
    }
    // If no activity handles the chosen intent, retries with the app details screen for this
    // package. That second start is not checked, so it throws ActivityNotFoundException if nothing
    // handles it either.
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
    } else {
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }
}
