/*
 * Builds and submits a paid video-reading order (question, situation and an optional image or
 * video) to one advisor. onCreate registers the dialog on AppController, clears the shared file
 * and videoUri, wires the buttons and gets a TransferUtility. Pressing submit runs submitOrder,
 * which checks in turn the text, date of birth, username, credential login and credit balance. It
 * then either posts the text at once through SendMessageToServer, or first uploads the attachment
 * in S3Example, whose completed-transfer callback calls SendMessageToServer. The hasImage and
 * hasVideo flags set by loadImage and loadVideo choose between these two paths. orderCredits can
 * be lowered by a promotion rate before the balance check, and its value then drives the free/paid
 * credit split and the analytics events.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.amazonaws.ClientConfiguration
import com.amazonaws.Protocol
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.appevents.AppEventsLogger
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.PlaceorderdialogBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.PaperSession
import com.priretia.mytarotadvisornet.helper.Utils
import com.priretia.mytarotadvisornet.ui.AccountDetails
import com.priretia.mytarotadvisornet.ui.OrderDetails
import com.priretia.mytarotadvisornet.ui.VideoOrderConfirmationScreen
import com.priretia.mytarotadvisornet.ui.VideoPlayerActivityTarot
import com.priretia.mytarotadvisornet.ui.placeorder.ClientSendMessage
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseActivity
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Clevertaputils.EventProperties
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Singletons.PromoCodeDiscountSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.file
import com.priretia.mytarotadvisornet.utils.userSession
import com.priretia.mytarotadvisornet.utils.videoUri
import com.ixnerio.psychictxtapplication.extensions.parseHtmlString

import java.io.File
import java.text.DateFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.json.JSONObject

/**
 * Dialog for one order of type orderType ("video_normal", "video_indepth" or "video_rush") to
 * advisorInfo. orderCredits is a var because setRatesVideo replaces it with the promoted price.
 * advisorDetailActivity is handed on to AddVideoPicDialog when an attachment is added.
 */
class PlaceOrderDialog(val activity: Activity,
                       val advisorInfo: AdvisorInfo,
                       val orderType: String,
                       private val advisorDetailActivity: AdvisorDetailActivity,
                       private var orderCredits: String) : Dialog(activity, R.style.Theme_Dialog) {

    /**
     * Set to "photo" by S3Example when the upload is an image.
     */
    var MessageType = ""
    private lateinit var addVideoPicDialog: AddVideoPicDialog
    /**
     * Assigned in onCreate and dereferenced with !! in S3Example, so the dialog must have been
     * created before an upload starts.
     */
    var transferUtility: TransferUtility? = null
    var s3Client: AmazonS3Client? = null
    /**
     * Public URL of the uploaded attachment, sent as video_url. It stays empty for text-only
     * orders and is reset to empty whenever a server response arrives.
     */
    var VideoName = ""
    /**
     * Raised by S3Example's doInBackground when building the upload throws; onPostExecute reads
     * it, shows a toast and lowers it again.
     */
    var exception = false
    var progressDialog: ProgressDialog? = null
    /**
     * Exactly which of these two flags is true decides whether submitOrder uploads before sending;
     * both false means a text-only order.
     */
    private var hasImage: Boolean = false
    private var hasVideo: Boolean = false
    /**
     * Credit-split mode from setCredits: 0 means no free credits, 1 means free credits cover the
     * whole order, 2 means partly free and partly paid.
     */
    var isfree = 0
    var free_used = 0
    /**
     * Kept so the username check can show the same AccountDetails dialog again instead of building
     * a new one.
     */
    private var accountDetails: AccountDetails? = null
    var loginDialog: LoginDialog? = null
    var paid_used = 0
    lateinit var binding : PlaceorderdialogBinding

    /**
     * Sets up the dialog window, registers this instance as the current place-order dialog, fills
     * and wires the views, and logs a page view whose page name depends on the order type.
     */
    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = window!!
        // A transparent window background lets only the inflated layout's own shape show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The AppController reference is cleared again after a successful order; clearing
        // advisorLivechatDialog leaves this as the only registered advisor dialog.
        AppController.getInstance().placeOrderDialog = this@PlaceOrderDialog
        AppController.getInstance().advisorLivechatDialog = null

        binding = PlaceorderdialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both are top-level shared values, so they are reset here to keep an attachment from an
        // earlier screen out of this order.
        videoUri = null
        file = null

        setViews()
        handleClicks()

        // Needed before any upload, since S3Example calls upload on this object.
        transferUtility = Util.getTransferUtility(activity)

        // For an order type outside the three known ones, no page name is added and only the
        // advisor name is sent.
        val plaformEventsMap = java.util.HashMap<String, Any>()
        if (orderType == "video_normal") {
            plaformEventsMap[CtEvents.PAGE_NAME] = "Standard Order Popup"
        } else if (orderType == "video_indepth") {
            plaformEventsMap[CtEvents.PAGE_NAME] = "Enhanced Order Popup"
        } else if (orderType == "video_rush") {
            plaformEventsMap[CtEvents.PAGE_NAME] = "Faast Order Popup"
        }
        plaformEventsMap[EventProperties.ADVISOR_NAME] = advisorInfo.username
        Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.PAGE_VIEWED, plaformEventsMap)
    }

    /**
     * Reports a "Cancel" action with the order type as "Source". The ivCancel listener calls it
     * right after dismiss().
     */
    fun sendCanceltoCt() {
        val plaformEventsMap = java.util.HashMap<String, Any>()
        plaformEventsMap["Name"] = "Cancel"
        if (orderType == "video_normal") {
            plaformEventsMap["Source"] = "Standard Video Reading"
        } else if (orderType == "video_indepth") {
            plaformEventsMap["Source"] = "Enhanced Video Reading"
        } else if (orderType == "video_rush") {
            plaformEventsMap["Source"] = "Faast Video Reading"
        }
        plaformEventsMap["Advisor Name"] = advisorInfo.username
        Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, plaformEventsMap)
    }

    /**
     * Fills the header icon, title and description for the order type, and shows the advisor's
     * instructions after converting them from HTML and trimming them. An unknown order type keeps
     * the layout's defaults.
     */
    private fun setViews() {
        with(binding) {
            // handleClicks runs after this and sets a new listener on ivCancel, which replaces
            // this one, so a tap both dismisses and reports the cancel.
            ivCancel.setOnClickListener {
                dismiss()
            }
            val instruction = advisorInfo.instructions
            tvInstructions.text = instruction.parseHtmlString().trim()

            when {
                orderType == "video_normal" -> {
                    ivOrderType.setImageResource(R.drawable.ic_videonormal)
                    tvOrderType.text = activity.getString(R.string.standard_video_order)
                    tvOrderTypeDetail.text = activity.getString(R.string.standard_des)
                }
                orderType == "video_indepth" -> {
                    ivOrderType.setImageResource(R.drawable.ic_videoenhanced)
                    tvOrderType.text = activity.getString(R.string.enhanced_video_order)
                    tvOrderTypeDetail.text = activity.getString(R.string.enhanced_des)
                }
                orderType == "video_rush" -> {
                    ivOrderType.setImageResource(R.drawable.ic_fastorder)
                    tvOrderType.text = activity.getString(R.string.faast_track_order)
                    tvOrderTypeDetail.text = activity.getString(R.string.faast_des)
                }
            }
        }
    }

    /**
     * Wires the attach, remove-preview, play and submit buttons; the submit button logs a "Send
     * Order" action with the order type before submitOrder runs.
     */
    fun handleClicks() {
        with(binding) {
            btnAttachment.setOnClickListener {
                addVideo()
            }
            // Removing an image or video preview shows the attach area again and clears file and
            // both flags, so the next submit takes the text-only path.
            imageButtonCloseImagepreview.setOnClickListener {
                viewAttachment.visibility = View.VISIBLE
                frameLayoutImagePreview.visibility = View.GONE
                file = null
                hasImage = false
                hasVideo = false
            }
            imageButtonClosePreview.setOnClickListener {
                viewAttachment.visibility = View.VISIBLE
                frameLayoutRecordedVideo.visibility = View.GONE
                file = null
                hasImage = false
                hasVideo = false
            }
            // Plays the recorded video from videoUri as a string; videoUri is not cleared when the
            // preview is closed.
            ivPlay.setOnClickListener {
                val intent = Intent(activity, VideoPlayerActivityTarot::class.java)
                intent.putExtra("advisor_video", videoUri.toString())
                activity.startActivity(intent)
            }
            btnSubmit.setOnClickListener {
                val plaformEventsMap = java.util.HashMap<String, Any>()
                plaformEventsMap["Name"] = "Send Order"
                plaformEventsMap["Advisor Name"] = advisorInfo.username
                when {
                    orderType == "video_normal" -> plaformEventsMap["Order Type"] = "Standard"
                    orderType == "video_indepth" -> plaformEventsMap["Order Type"] = "Enhanced"
                    orderType == "video_rush" -> plaformEventsMap["Order Type"] = "Faast"
                }
                Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, plaformEventsMap)

                submitOrder()
            }
            ivCancel.setOnClickListener {
                dismiss()
                sendCanceltoCt()
            }
        }
    }

    /**
     * Marks the order as carrying an image, swaps the attach area for the image preview, and loads
     * the shared file into it.
     */
    fun loadImage() {
        hasImage = true
        binding.viewAttachment.visibility = View.GONE
        binding.frameLayoutImagePreview.visibility = View.VISIBLE
        // Memory and disk caching are both off, so a new file written at the same path is read
        // fresh and not shown from cache.
        Glide.with(activity)
                .load(Uri.fromFile(file))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : SimpleTarget<Drawable>() {
                    // The drawable is set as the preview's background, not its image source.
                    override fun onResourceReady(resource: Drawable,
                                                 transition: Transition<in Drawable>?) {
                        binding.recordedImagePreview.background = resource
                    }
                })
    }

    /**
     * Marks the order as carrying a video, shows a small thumbnail taken from videoUri's path, and
     * points file at that path so S3Example uploads it. The !! calls throw NullPointerException if
     * videoUri or its path is null.
     */
    fun loadVideo() {
        hasVideo = true
        binding.viewAttachment.visibility = View.GONE
        binding.frameLayoutRecordedVideo.visibility = View.VISIBLE
        val bitmap: Bitmap? = ThumbnailUtils.createVideoThumbnail(videoUri?.path!!, MediaStore.Images.Thumbnails.MINI_KIND)
        binding.recordedVideoPreview.setImageBitmap(bitmap)
        file = File(videoUri?.path!!)
    }

    /**
     * Each gate that fails shows its own dialog, toast or screen and returns, so the user must fix
     * one problem and tap submit again. The gates run in this order: text, date of birth,
     * username, credential login, credit balance.
     */
    fun submitOrder() {
        val question = binding.etQuestion.text.toString()
        val situation = binding.etSituation.text.toString()
        // With a video attached, question and situation may be left empty; otherwise both are
        // required.
        if (!hasVideo && (question.isEmpty() || situation.isEmpty())) {
            Toast.makeText(activity, "Enter question and situation to continue", Toast.LENGTH_SHORT).show()
            return
        }
        //Validation on DoB
        if (userSession?.userDOB!!.isEmpty() || userSession?.userDOB == "0000-00-00") {
            // A blank date of birth, or the value "0000-00-00", counts as missing, and a new
            // AccountDetails dialog is shown to collect it.
            accountDetails = AccountDetails(activity)
            accountDetails?.show()
            return
        }
        //Validation on Username
        if (userSession?.userName?.isEmpty()!!) {
            // Only built here if the date-of-birth gate has not already created one.
            if (accountDetails == null) {
                accountDetails = AccountDetails(activity)
            }
            accountDetails?.show()
            return
        }

        // Check if logged in with credentials
        if (!PaperSession.isLoginWithCredential) {
            // The flag is cleared before LoginDialog opens, which marks this login as started from
            // the order flow rather than the menu.
            Constants.loginFromMenu = false
            loginDialog = LoginDialog(activity, true)
            loginDialog?.show()
            return
        }

        // isEnoughCredits may first lower orderCredits with a promotion rate, so the price passed
        // below is the promoted one.
        if (!isEnoughCredits()) {
            val intent = Intent(activity, InAppPurchaseActivity::class.java)
            intent.putExtra("message", "You do not have enough Credits")
            intent.putExtra("topupcredits", "videotab")
            intent.putExtra("orderCredits", orderCredits)
            if (orderType == "video_normal") {
                intent.putExtra("low-balance_event", "Standard Order")
            } else if (orderType == "video_indepth") {
                intent.putExtra("low-balance_event", "Enhanced Order")
            } else if (orderType == "video_rush") {
                intent.putExtra("low-balance_event", "Faast Order")
            }
            // The top-up screen receives the needed price and a low-balance label for the order
            // type; request code 400 tags the result returned to the activity.
            activity.startActivityForResult(intent, 400)
            return
        }

        // Choosing the branch: with no attachment the text is posted now; with an image or video,
        // S3Example uploads first and posts after the transfer completes.
        if (!hasVideo && (question.isEmpty() || situation.isEmpty())) {
            Toast.makeText(activity, "Enter question and situation to continue", Toast.LENGTH_SHORT).show()
        } else if (!hasVideo && !hasImage) {
            SendMessageToServer()
        } else {
            S3Example().execute()
        }
    }

    /**
     * Applies any promotion to orderCredits, then compares it to the balance as doubles. For
     * example, a balance of "12.5" and a price of "10" gives true. A null balance throws through
     * the !!.
     */
    private fun isEnoughCredits(): Boolean {
        setVideoCredits()
        val credits = userSession?.userCredits?.toDouble()!!
        return (credits >= orderCredits.toDouble())
    }

    /**
     * Util.checkPromotion picks which singleton's promotion applies: the promo-code one or the
     * global one. A promotion of type "live" leaves the video price as it is.
     */
    private fun setVideoCredits() {
        if (Util.checkPromotion() == Constants.DISCOUNT_PROMOCODE) {
            if (PromoCodeDiscountSingleton.getInstance().promotion.type != "live") {
                val type = PromoCodeDiscountSingleton.getInstance().promotion.type
                setRatesVideo(type)
            }
        } else if (Util.checkPromotion() == Constants.GLOBAL) {
            if (PromotionSingleton.getInstance().promotion.type != "live") {
                val type = PromotionSingleton.getInstance().promotion.type
                setRatesVideo(type)
            }
        }
    }

    /**
     * Re-prices orderCredits through Util.getCalculatedRate only when the promotion type covers
     * this order type. video_normal is covered by "standard", "video" and "both"; video_indepth by
     * "video", "enhanced" and "both"; video_rush by "both" and "rush". Any other pair leaves the
     * price unchanged.
     */
    private fun setRatesVideo(type: String) {
        if (type == "standard" && orderType == "video_normal") {
            orderCredits = Util.getCalculatedRate(orderCredits).toString()
        } else if (type == "video" && orderType == "video_normal") {
            orderCredits = Util.getCalculatedRate(orderCredits).toString()
        } else if (type == "video" && orderType == "video_indepth") {
            orderCredits = Util.getCalculatedRate(orderCredits).toString()
        } else if (type == "enhanced" && orderType == "video_indepth") {
            orderCredits = Util.getCalculatedRate(orderCredits).toString()
        } else if (type == "both" && orderType == "video_indepth") {
            orderCredits = Util.getCalculatedRate(orderCredits).toString()
        } else if (type == "both" && orderType == "video_normal") {
            orderCredits = Util.getCalculatedRate(orderCredits).toString()
        } else if (type == "both" && orderType == "video_rush") {
            orderCredits = Util.getCalculatedRate(orderCredits).toString()
        } else if (type == "rush" && orderType == "video_rush") {
            orderCredits = Util.getCalculatedRate(orderCredits).toString()
        }
    }

    internal fun SendMessageToServer() {
        val question = binding.etQuestion.text.toString()
        val situation = binding.etSituation.text.toString()
        val messageText = question + "/~*/" + situation
        Util.showProgress(activity, true, "")
        // The date is taken once here and formatted again in getParams, so msg_date is the moment
        // this method ran, with the time-zone offset included.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault())
        val date = Calendar.getInstance().time
        df.format(date)
        val messageId = Util.getReview_id()
        var discount = "0"
        // setCredits must run first, because setAppboyEvents reads isfree. These analytics events
        // fire before the request is sent, so they are logged whether or not the post succeeds.
        setCredits()
        setAppboyEvents()
        // Creates the app-wide Volley queue on first use and stores it on AppController for later
        // requests.
        if (AppController.getInstance().requestQueue == null) {
            val requestQueue = Volley.newRequestQueue(activity)
            AppController.getInstance().requestQueue = requestQueue
        }

        // The discount is sent only when the promo-code promotion matches this order: "rush",
        // "standard" or "enhanced" for their own type, or "video" or "both" for any order type.
        // Otherwise it stays "0".
        if (PromoCodeDiscountSingleton.getInstance().promotion != null) {
            if (orderType == "video_rush" && PromoCodeDiscountSingleton.getInstance().promotion.type == "rush") {
                discount = Util.getOrderDiscount()
            } else if (orderType == "video_normal" && PromoCodeDiscountSingleton.getInstance().promotion.type == "standard") {
                discount = Util.getOrderDiscount()
            } else if (orderType == "video_indepth" && PromoCodeDiscountSingleton
                            .getInstance().promotion
                            .type == "enhanced") {
                discount = Util.getOrderDiscount()
            } else if (PromoCodeDiscountSingleton.getInstance().promotion.type == "video" || PromoCodeDiscountSingleton
                            .getInstance().promotion
                            .type == "both") {
                discount = Util.getOrderDiscount()
            }
        }
        // POST with form fields from getParams; the listener below treats the body as JSON and
        // checks its "result" field.
        val saveChatMessageUrl = Constants.SAVECHATPAYLOAD
        val request: StringRequest = object :
                StringRequest(Request.Method.POST, saveChatMessageUrl, Response.Listener { response ->
                    Logs.e("SAVECHATPAYLOAD", response)
                    try {
                        // Cleared on every response that reaches this listener, so the next order
                        // starts with no attachment URL.
                        VideoName = ""  //Reset name for every Msg
                        Util.showProgress(activity, false, "")
                        val `object` = JSONObject(response)
                        // Only result 1 counts as success. Any other result just hides the
                        // progress spinner, and the dialog stays open.
                        if (`object`.getInt("result") == 1) {
                            Utils.setShouldShowAfterChatPopup()
                            // A destroyable promotion ends after any successful order, whatever
                            // its type. Otherwise clearPromotion runs only when the promotion type
                            // matches this order, using the same rules as the discount above.
                            if (PromoCodeDiscountSingleton.getInstance().promotion != null
                                    && PromoCodeDiscountSingleton.getInstance().promotion.destroyable == "1") {
                                // Tells local receivers listening on "advisorInfoArrayList" that
                                // the offer has ended.
                                val localIntent2 = Intent("advisorInfoArrayList")
                                localIntent2.putExtra("offer", "end")
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(localIntent2)
                                PromoCodeDiscountSingleton.getInstance().promotion = null
                                userSession!!.promocode = "0"
                                userSession!!.isNewUser = false
                                Constants.promocodediscount = true
                            } else if (PromoCodeDiscountSingleton.getInstance().promotion != null) {
                                if (orderType == "video_rush" && PromoCodeDiscountSingleton
                                                .getInstance().promotion
                                                .type == "rush") {
                                    clearPromotion()
                                } else if (orderType == "video_normal" && PromoCodeDiscountSingleton
                                                .getInstance().promotion
                                                .type == "standard") {
                                    clearPromotion()
                                } else if (orderType == "video_indepth" && PromoCodeDiscountSingleton
                                                .getInstance().promotion
                                                .type == "enhanced") {
                                    clearPromotion()
                                } else if (PromoCodeDiscountSingleton.getInstance().promotion.type == "video" || PromoCodeDiscountSingleton
                                                .getInstance()
                                                .promotion.type == "both") {
                                    clearPromotion()
                                }
                            }
                            // The dialog closes before the confirmation screen opens; the screen
                            // gets the order type and opens with the enter animation.
                            dismiss()
                            val confirmationIntent = Intent(activity, VideoOrderConfirmationScreen::class.java)
                            confirmationIntent.putExtra("ordertype", orderType)
                            activity.startActivity(confirmationIntent)
                            activity.overridePendingTransition(R.anim.enter_anim, 0)

                            // Clears the registration made in onCreate.
                            AppController.getInstance().placeOrderDialog = null
                        }
                    } catch (e: Exception) {
                        // A malformed response is only logged; the progress spinner was already
                        // hidden above.
                        Logs.e("Test", e.toString())
                        e.printStackTrace()
                    }
                },
                        Response.ErrorListener {
                            Util.showProgress(activity, false, "")
                            Toast.makeText(activity, "Sending failed, Try Again", Toast.LENGTH_SHORT).show()
                        }) {
            // Builds the form body when the request is sent. Each session field marked with !!
            // throws if it is null at that moment. video_url carries the uploaded attachment's
            // URL, or an empty string for text-only orders.
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["msg_text"] = messageText
                params["message_type"] = orderType
                params["msg_date"] = df.format(date)
                params["receiver_displayname"] = advisorInfo.username
                params["receiver_id"] = advisorInfo.id
                params["app_version"] = Constants.appVersion
                params["device_type"] = Constants.deviceType
                params["client_dob"] = userSession?.userDOB!!
                params["email_notification_enabled"] = ""
                params["receiver_type"] = "advisor"
                params["sender_displayname"] = userSession?.userName!!
                params["status"] = "0"
                params["review_status"] = "0"
                params["sender_id"] = userSession?.userId!!
                params["sender_type"] = userSession?.userType!!
                params["video_url"] = VideoName
                params["client_gender"] = userSession?.gender!!
                params["message_review_id"] = messageId
                params["response_time"] = "video"
                params["auth_key"] = Constants.authKey
                params["request_type"] = "video"
                params["order_type"] = orderType
                params["discount"] = discount

                return params
            }
        }
        // A 10-second timeout with 0 retries means Volley sends the order at most once; a timeout
        // goes to the error listener.
        request.retryPolicy = DefaultRetryPolicy(10000, 0, 1.0f)
        // The shared queue's response cache is cleared before this request is added.
        AppController.getInstance().requestQueue.cache.clear()
        AppController.getInstance().requestQueue.add(request)
    }

    private fun setCredits() {
        // Splits the order price into free and paid credits. The price is cut to a whole number,
        // so "12.0" becomes 12. With 12 credits due and 5 free, the result is isfree 2, free_used
        // 5 and paid_used 7. With 20 free it is isfree 1, free_used 12 and paid_used 0. With 0
        // free it is isfree 0 and paid_used 12.
        val ordercredits = orderCredits.toDouble().toInt()
        // A comma in the free-credit string is changed to a dot before the integer parse.
        val freecredits = userSession?.freeCredits!!.replace(",", ".").toInt()
        if (freecredits > 0) {
            if (freecredits >= ordercredits) {
                isfree = 1
                free_used = ordercredits
                paid_used = 0
            } else {
                isfree = 2
                free_used = freecredits
                paid_used = ordercredits - freecredits
            }
        } else {
            isfree = 0
            paid_used = ordercredits
            free_used = 0
        }
        Logs.e("" + isfree, paid_used.toString() + "  " + free_used)
    }

    /**
     * Sends the order-placed analytics for the order type. It fires a CleverTap event with
     * advisor, reading type and whole credits ("12.5" is sent as 12), and a Firebase event whose
     * name has its spaces changed to underscores. When isfree is 1, it also sends free-order
     * events to Util.sendAppflyerevents and to AppEventsLogger, under a plain name and an
     * advisor-prefixed name.
     */
    private fun setAppboyEvents() {
        val credits = orderCredits.toDouble().toInt()
        Logs.e("sale_credits", "" + credits)
        if (orderType == "video_normal") {
            val plaformEventsMap = java.util.HashMap<String, Any>()
            plaformEventsMap["Advisor Name"] = advisorInfo.username
            plaformEventsMap["Reading Type"] = "Standard"
            plaformEventsMap["Credits Used"] = credits
            Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Order_Placed, plaformEventsMap)

            val bundle = Bundle()
            bundle.putString("advisor_name", advisorInfo.username)
            bundle.putString("reading_type", "Standard")
            bundle.putInt("credits_used", credits)
            Util.getInstance().pushFirebase(activity, CtEvents.Order_Placed.replace(" ", "_"), bundle)

            // Only a fully free order (isfree 1) sends the free events; a partly free order
            // (isfree 2) goes to the paid branch.
            if (isfree == 1) {
                val plaformEventsMap1 = java.util.HashMap<String, Any>()
                plaformEventsMap1["freeStandard_Video_OrderPlaced"] = advisorInfo.username + "_freeStandard_Video_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "freeStandard_Video_OrderPlaced", plaformEventsMap1)
                    Util.sendAppflyerevents(it, advisorInfo.username + "_freeStandard_Video_OrderPlaced", plaformEventsMap1)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent(advisorInfo.username + "_freeStandard_Video_OrderPlaced")
                }

                // Appsflyer Events
                val params4 = HashMap<String, Any>()
                params4["advisor-name"] = advisorInfo.username
                val plaformEventsMap2 = java.util.HashMap<String, Any>()
                plaformEventsMap2["freeStandard_Video_OrderPlaced"] = "freeStandard_Video_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "freeStandard_Video_OrderPlaced", plaformEventsMap2)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent("freeStandard_Video_OrderPlaced")
                }

                val plaformEventsMap3 = java.util.HashMap<String, Any>()
                plaformEventsMap3["voice_order_placed"] = advisorInfo.username + "_Standard_Video_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "Standard_Video_OrderPlaced", plaformEventsMap3)
                    Util.sendAppflyerevents(it, advisorInfo.username + "_Standard_Video_OrderPlaced", plaformEventsMap3)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent(advisorInfo.username + "_Standard_Video_OrderPlaced")
                }

                val params5 = HashMap<String, Any>()
                params5["advisor-name"] = advisorInfo.username
                val plaformEventsMap4 = java.util.HashMap<String, Any>()
                plaformEventsMap4["Standard_Video_OrderPlaced"] = "Standard_Video_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "Standard_Video_OrderPlaced", plaformEventsMap4)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent("Standard_Video_OrderPlaced")
                }

            } else {
                // Paid or partly free standard orders send the standard order events under the
                // plain name and the advisor-prefixed name.
                val plaformEventsMap1 = java.util.HashMap<String, Any>()
                plaformEventsMap1["Standard_Video_OrderPlaced"] = advisorInfo.username + "_Standard_Video_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "Standard_Video_OrderPlaced", plaformEventsMap1)
                    Util.sendAppflyerevents(it, advisorInfo.username + "_Standard_Video_OrderPlaced", plaformEventsMap1)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent(advisorInfo.username + "_Standard_Video_OrderPlaced")
                }

                // Appsflyer Events
                val plaformEventsMap2 = java.util.HashMap<String, Any>()
                plaformEventsMap2["Voice_Order_Placed"] = "Voice_Order_Placed"
                activity.let {
                    Util.sendAppflyerevents(it, "Standard_Video_OrderPlaced", plaformEventsMap2)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent("Voice_Order_Placed")
                }

                val params4 = HashMap<String, Any>()
                val params3 = HashMap<String, Any>()
                params3["advisor-name"] = advisorInfo.username
            }
        } else if (orderType == "video_indepth") {
            // Enhanced orders send the same map as both an Action event and an Order_Placed event.
            // The extra per-name events are sent only when the order is fully free.
            val plaformEventsMap = java.util.HashMap<String, Any>()
            plaformEventsMap["Advisor Name"] = advisorInfo.username
            plaformEventsMap["Reading Type"] = "Enhanced"
            plaformEventsMap["Credits Used"] = credits

            val plaformEventsMap2 = java.util.HashMap<String, Any>()
            plaformEventsMap2["Type"] = "Order"
            plaformEventsMap2["order_type"] = "Enhanced"
            plaformEventsMap2["advisor_name"] = advisorInfo.username
            Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, plaformEventsMap)
            Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Order_Placed, plaformEventsMap)

            val bundle = Bundle()
            bundle.putString("advisor_name", advisorInfo.username)
            bundle.putString("reading_type", "Enhanced")
            bundle.putInt("credits_used", credits)
            Util.getInstance().pushFirebase(activity, CtEvents.Order_Placed.replace(" ", "_"), bundle)

            if (isfree == 1) {
                val plaformEventsMap1 = java.util.HashMap<String, Any>()
                plaformEventsMap1["freeEnhanced_Video_OrderPlaced"] = advisorInfo.username + "_freeEnhanced_Video_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "_freeEnhanced_Video_OrderPlaced", plaformEventsMap1)
                    Util.sendAppflyerevents(it, advisorInfo.username + "_freeEnhanced_Video_OrderPlaced", plaformEventsMap1)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent(advisorInfo.username + "_freeEnhanced_Video_OrderPlaced")
                }

                // Appsflyer Events
                val plaformEventsMap2 = java.util.HashMap<String, Any>()
                plaformEventsMap2["freeEnhanced_Video_OrderPlaced"] = "freeEnhanced_Video_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "freeEnhanced_Video_OrderPlaced", plaformEventsMap2)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent("freeEnhanced_Video_OrderPlaced")
                }

                val params3 = HashMap<String, Any>()
                params3["advisor-name"] = advisorInfo.username

                val plaformEventsMap3 = java.util.HashMap<String, Any>()
                plaformEventsMap3["Enhanced_Video_OrderPlaced"] = advisorInfo.username + "_Enhanced_Video_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "_Enhanced_Video_OrderPlaced", plaformEventsMap3)
                    Util.sendAppflyerevents(it, advisorInfo.username + "_Enhanced_Video_OrderPlaced", plaformEventsMap3)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent(advisorInfo.username + "_Enhanced_Video_OrderPlaced")
                }

                val plaformEventsMap4 = java.util.HashMap<String, Any>()
                plaformEventsMap4["Enhanced_Video_OrderPlaced"] = "Enhanced_Video_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "Enhanced_Video_OrderPlaced", plaformEventsMap4)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent("Enhanced_Video_OrderPlaced")
                }

                val params4 = HashMap<String, Any>()
                params4["advisor-name"] = advisorInfo.username
            }
        } else if (orderType == "video_rush") {
            // Rush orders follow the enhanced pattern and are reported with reading type "Faast";
            // extra events are sent only for fully free orders.
            val plaformEventsMap = java.util.HashMap<String, Any>()
            plaformEventsMap["Advisor Name"] = advisorInfo.username
            plaformEventsMap["Reading Type"] = "Faast"
            plaformEventsMap["Credits Used"] = credits

            val plaformEventsMap2 = java.util.HashMap<String, Any>()
            plaformEventsMap2["Type"] = "Order"
            plaformEventsMap2["order_type"] = "Faast"
            plaformEventsMap2["advisor_name"] = advisorInfo.username
            Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Action, plaformEventsMap)
            Util.getInstance().cleverTap_Events_with_metadata(activity, CtEvents.Order_Placed, plaformEventsMap)

            val bundle = Bundle()
            bundle.putString("advisor_name", advisorInfo.username)
            bundle.putString("reading_type", "Faast")
            bundle.putInt("credits_used", credits)
            Util.getInstance().pushFirebase(activity, CtEvents.Order_Placed.replace(" ", "_"), bundle)

            if (isfree == 1) {
                val plaformEventsMap1 = java.util.HashMap<String, Any>()
                plaformEventsMap1["freeRush_OrderPlaced"] = advisorInfo.username + "_freeRush_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "_freeRush_OrderPlaced", plaformEventsMap1)
                    Util.sendAppflyerevents(it, advisorInfo.username + "_freeRush_OrderPlaced", plaformEventsMap1)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent(advisorInfo.username + "_freeRush_OrderPlaced")
                }

                // Appsflyer Events
                val plaformEventsMap2 = java.util.HashMap<String, Any>()
                plaformEventsMap2["freeRush_OrderPlaced"] = "freeRush_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "freeRush_OrderPlaced", plaformEventsMap2)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent("freeRush_OrderPlaced")
                }

                val params5 = HashMap<String, Any>()
                params5["advisor-name"] = advisorInfo.username

                val plaformEventsMap3 = java.util.HashMap<String, Any>()
                plaformEventsMap3["freeRush_OrderPlaced"] = advisorInfo.username + "_freeRush_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "_freeRush_OrderPlaced", plaformEventsMap3)
                    Util.sendAppflyerevents(it, advisorInfo.username + "_freeRush_OrderPlaced", plaformEventsMap3)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent(advisorInfo.username + "_freeRush_OrderPlaced")
                }

                val plaformEventsMap4 = java.util.HashMap<String, Any>()
                plaformEventsMap4["freeRush_OrderPlaced"] = "freeRush_OrderPlaced"
                activity.let {
                    Util.sendAppflyerevents(it, "freeRush_OrderPlaced", plaformEventsMap4)
                    val logger = AppEventsLogger.newLogger(it)
                    logger.logEvent("freeRush_OrderPlaced")
                }

                val params2 = HashMap<String, Any>()
                params2["advisor-name"] = advisorInfo.username
            }
        }
    }

    /**
     * Ends the promo-code promotion when its type is one of the video types. It marks the user as
     * not new, broadcasts the offer end, clears the singleton, resets the stored promocode to "0"
     * and sets Constants.promocodediscount. A "live" or unknown type is left in place.
     */
    fun clearPromotion() {
        if (PromoCodeDiscountSingleton.getInstance().promotion != null) {
            if (PromoCodeDiscountSingleton.getInstance().promotion.type == "standard" ||
                    PromoCodeDiscountSingleton.getInstance().promotion.type == "enhanced" ||
                    PromoCodeDiscountSingleton.getInstance().promotion.type == "video" ||
                    PromoCodeDiscountSingleton.getInstance().promotion.type == "both" ||
                    PromoCodeDiscountSingleton.getInstance().promotion.type == "rush") {
                userSession!!.isNewUser = false
                val localIntent2 = Intent("advisorInfoArrayList")
                localIntent2.putExtra("offer", "end")
                LocalBroadcastManager.getInstance(activity).sendBroadcast(localIntent2)
                PromoCodeDiscountSingleton.getInstance().promotion = null
                userSession!!.promocode = "0"
                Constants.promocodediscount = true
            }
        }
    }

    /**
     * Logs a "Media Attached" event and asks for microphone and camera permission through Dexter.
     * The attachment dialog opens only if both are granted; a denial shows nothing further.
     */
    private fun addVideo() {
        Util.getInstance().pushclevertap_event(activity, "Media Attached")
        Dexter.withContext(activity).withPermissions(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) { // check if all permissions are granted
                // A new AddVideoPicDialog is built on each granted request, which replaces the
                // lateinit field.
                if (report.areAllPermissionsGranted()) {
                    addVideoPicDialog = AddVideoPicDialog(activity, advisorDetailActivity)
                    addVideoPicDialog.show()
                }
            }

            // The request continues without showing a rationale first.
            override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                token.continuePermissionRequest()
            }
        }).withErrorListener { error: DexterError -> Logs.e("Dexter", "There was an error: " + error.toString()) }
                .check()
    }

    /**
     * Uploads the attachment held in file to S3 while a horizontal percentage progress dialog is
     * shown. upload returns at once with an observer, so doInBackground and onPostExecute finish
     * before the transfer does. Completion, progress and failure are handled in the
     * TransferListener, which calls SendMessageToServer only after the upload completes.
     */
    @SuppressLint("StaticFieldLeak")
    inner class S3Example : AsyncTask<Void, Void, Void>() {
        /**
         * Runs on the main thread before the background work. The progress dialog cannot be
         * cancelled, so the user waits until completion or an error dismisses it.
         */
        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(activity, R.style.AppTheme_Dark_Dialog)
            progressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog!!.setProgressNumberFormat(null)
            progressDialog!!.setProgressPercentFormat(NumberFormat.getPercentInstance())
            progressDialog!!.isIndeterminate = false
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }

        /**
         * Only failures raised while setting up the upload show up here; transfer failures are
         * reported by onError below.
         */
        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            if (exception) {
                exception = false
                Toast.makeText(activity, "Image Not Supported", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Builds the remote key "<userId>-to-<advisorId>-<myDate>" with a .mp4 extension for a
         * video or .png for an image, stores the public URL in VideoName, and starts the transfer.
         * A null file throws at the !! and is caught below.
         */
        override fun doInBackground(vararg params: Void?): Void? {
            try {
                val handler = TransferNetworkLossHandler.getInstance(activity)
                var r_file_name = ""
                val file: File = file!!
                val theDate = DateFormat.getDateTimeInstance().format(Calendar.getInstance().time)
                var time_stamp = theDate
                time_stamp = time_stamp.replace(Regex("\\s"), "")
                val time = Calendar.getInstance()
                // Year, month (counted from 1), day, hour, minute and second, joined with dashes
                // and without zero padding, so keys sent within the same second can match.
                val myDate = time.get(Calendar.YEAR).toString() + "-" +
                        (time.get(Calendar.MONTH) + 1) + "-" +
                        time.get(Calendar.DAY_OF_MONTH) + "-" +
                        time.get(Calendar.HOUR_OF_DAY) + "-" +
                        time.get(Calendar.MINUTE) + "-" +
                        time.get(Calendar.SECOND)
                Logs.e("line myDate", myDate)
                // Video wins when both flags are true; with neither set, the name gets no
                // extension.
                if (hasVideo) { //video
                    r_file_name = userSession?.userId + "-to-" + advisorInfo.id + "-" + myDate + ".mp4"
                } else if (hasImage) { //image
                    MessageType = "photo"
                    r_file_name = userSession?.userId + "-to-" + advisorInfo.id + "-" + myDate + ".png"
                }
                Logs.e("line Video_Name", r_file_name)
                // The URL sent as video_url is built before the upload starts, so it is already
                // set when the completion callback posts the order.
                VideoName = Constants.BUCKET_URL + r_file_name
                val bucket_name_all = Constants.BUCKET_NAME + r_file_name
                Logs.e("line __Video-Upload", bucket_name_all)
                val VIDEO_NAME = OrderDetails.VideoName
                Logs.e("line __VIDEO-NAME", VIDEO_NAME)
                val clientConfiguration = ClientConfiguration()
                // Client settings: up to 50 retries, 30-second connect and socket timeouts, HTTP
                // and at most 7 connections. These go into the credentials provider built on the
                // next line.
                clientConfiguration.maxErrorRetry = 50
                clientConfiguration.connectionTimeout = 30000
                clientConfiguration.socketTimeout = 30000
                clientConfiguration.protocol = Protocol.HTTP
                clientConfiguration.maxConnections = 7
                // Builds an S3 client that uses cached Cognito credentials for the pool in
                // Constants, in the US East 1 region.
                s3Client = AmazonS3Client(CognitoCachingCredentialsProvider(activity, Constants.COGNITO_POOL_ID, Regions.US_EAST_1, clientConfiguration))
                // The transfer goes through the TransferUtility created in onCreate, into the
                // bucket under r_file_name, with a public-read ACL so the posted URL can be
                // fetched.
                val observer: TransferObserver = transferUtility!!.upload(Constants.BUCKET_NAME, r_file_name, file, CannedAccessControlList.PublicRead)
                observer.setTransferListener(object : TransferListener {
                    // On COMPLETED: delete the local file, broadcast a media-scan intent for
                    // ClientSendMessage.videoUri, close the progress dialog if the activity is
                    // still alive, then post the order.
                    override fun onStateChanged(id: Int, state: TransferState) {
                        Log.d("Uploading", "onStateChanged: $id, $state")
                        if (state == TransferState.COMPLETED) {
                            if (file.exists()) {
                                if (file.delete()) {
                                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                                    // Both branches set the same value.
                                    if (ClientSendMessage.videoUri != null) {
                                        intent.data = ClientSendMessage.videoUri
                                    } else {
                                        intent.data = ClientSendMessage.videoUri
                                    }
                                    activity.sendBroadcast(intent)
                                    println("file Deleted :" + ClientSendMessage.videoUri)
                                } else {
                                    println("file not Deleted :" + ClientSendMessage.videoUri)
                                }
                            }
                            // Dismissing a dialog whose activity is finishing or destroyed can
                            // throw, so the activity's state is checked first.
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                if (progressDialog != null && progressDialog!!.isShowing) {
                                    progressDialog!!.dismiss()
                                }
                            }
                            // Posts the order with the VideoName set before the upload.
                            SendMessageToServer()
                        }
                    }

                    // Converts bytes to a whole percentage; 2,500,000 of 10,000,000 bytes gives
                    // 25.
                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                        val progress = bytesCurrent.toFloat() * 100 / bytesTotal
                        progressDialog?.progress = progress.toInt()
                    }

                    // A failed transfer closes the progress dialog and shows a retry toast; the
                    // order is not posted, so the user can submit again.
                    override fun onError(id: Int, ex: Exception) {
                        Logs.e("tag", "ex_S3", ex)
                        if (progressDialog != null) {
                            if (progressDialog!!.isShowing) {
                                progressDialog!!.dismiss()
                            }
                        }
                        Toast.makeText(activity, "Sending failed, Try Again", Toast.LENGTH_SHORT).show()
                    }
                })
            } catch (ex: Exception) {
                // Raises the flag that onPostExecute turns into a toast. The progress dialog was
                // created in onPreExecute, so it is not null here.
                Logs.e("tag", "ex_S3", ex)
                exception = true
                if (progressDialog!!.isShowing) {
                    progressDialog!!.dismiss()
                }
            }
            return null
        }
    }

}
