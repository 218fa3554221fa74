/*
 * Collects a user name and, outside the stream flow, a date of birth, checks them, and sends them
 * to the server through ApiHelper.updateClient. onCreate builds the window and views, then
 * clickEvent wires the buttons; the connect button runs validate and only then updateClient.
 * selectedDate is shared state: the date picker writes it as yyyy-MM-dd, validate reads it for the
 * age check, and updateClient sends it as the DOB. On a result of 1 the values are saved to
 * UserSession, a profile map and a settings transaction are sent, and control moves to either the
 * stream token request or the advisor live-chat dialog held by AppController.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.widget.RelativeLayout
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.Object.Datum
import com.priretia.mytarotadvisornet.databinding.EnterusernamedialogBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.golive.StreamTokenManager
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Transactiontype
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession as commonUserSession
import com.ozcanalasalvar.library.view.popup.DatePickerPopup
import com.ixnerio.psychictxtapplication.extensions.cleverTapEvents
import com.ixnerio.psychictxtapplication.extensions.getAge
import com.ixnerio.psychictxtapplication.extensions.getScreenWidth
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.hideKeyboard
import com.ixnerio.psychictxtapplication.extensions.isActivityAlive
import com.ixnerio.psychictxtapplication.extensions.show
import com.ixnerio.psychictxtapplication.extensions.showToast
import com.ixnerio.psychictxtapplication.extensions.textString
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TimeZone

/**
 * With isFromStream true the DOB fields are hidden and the DOB check is skipped; that flow also
 * needs a non-null datum, because a successful update reads datum.advisorId with a non-null
 * assertion.
 */
class EnterUserNameDialog(private val activity: Activity, private val isFromStream:Boolean = false,
                          private val datum:Datum? =null) :
    Dialog(activity) {
    private val TAG = this::class.java.simpleName
    private lateinit var binding: EnterusernamedialogBinding
    private var userSession: UserSession? = null
    /**
     * Stays empty until the picker returns a date; after that it holds yyyy-MM-dd, while etDob
     * shows the dd-MMM-yyyy form.
     */
    private var selectedDate = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android only accepts window features before content is added, so this must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width: Int = context.getScreenWidth( 90.0)
        window?.setLayout(width, RelativeLayout.LayoutParams.WRAP_CONTENT)
        binding = EnterusernamedialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setViews reads this session, and later code uses it with non-null assertions, so it must
        // be created first.
        userSession = UserSession(activity)
        setViews()
        setCancelable(true)
        clickEvent()
    }

    fun setViews(){
        // Prefills the field with the stored name so the user can confirm it instead of retyping
        // it.
        if (!userSession?.userName.isNullOrEmpty()){
            binding.etUserName.setText(userSession?.userName)
        }
        if (isFromStream){
            binding.etDob.gone()
            binding.tvDob.gone()
        }
        else{
            binding.etDob.show()
            binding.tvDob.show()
        }
    }

    private fun clickEvent() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.btnConnectNow.setOnClickListener {
            if (validate()) updateClient()
        }

        binding.ivCancel.setOnClickListener {
            dismiss()
        }
        binding.etDob.setOnClickListener {
            openDatePicker()
        }
        // The keyboard is hidden when the DOB field gains focus, so that input comes only from the
        // picker popup.
        binding.etDob.setOnFocusChangeListener { view, b ->
            if (b) {
                activity.hideKeyboard(binding.etUserName)
                openDatePicker()
            }

        }
    }

    private fun setTransaction() {
        val transactiontype = Transactiontype()
        val presenter = Presenter(activity, activity)
        // Only the user id, the user name and the settings_updated type are filled in. Both values
        // come from commonUserSession, not from this dialog's userSession field.
        presenter.createTransaction_Request(
            Constants.CREATE_TRANSACTION,
            "createTransaction",
            commonUserSession?.userId,
            "",
            "", "",
            "",
            "",
            "", commonUserSession?.userName,
            "",
            "",
            "",
            transactiontype.settings_updated
        )
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast. The name must be
     * non-empty and at least 3 characters. Outside the stream flow a DOB must also be present, and
     * the age must be 18 or more.
     */
    private fun validate(): Boolean {
        try {
            if (binding.etUserName.textString().isEmpty()){
                activity.showToast(R.string.please_provide_your_name)
                return false
            }
            else if (binding.etUserName.textString().length < 3) {
                activity.showToast(R.string.username_should_be_3_character)
                return false
            }
            else if (!isFromStream){
                val dob = "${binding.etDob.text}"
                if (dob.isEmpty() || dob == "0000-00-00") {
                    activity.showToast(R.string.please_provide_date_of_birth)
                    return false
                } else if (dob.contains("-")) {
                    // the age is taken from the stored yyyy-MM-dd value, not the displayed text
                    val split = selectedDate.split("-").toTypedArray()
                    // For example, a selectedDate of "2010-05-01" splits into 2010, 5 and 1 before
                    // it is passed to getAge.
                    val age = getAge(split[0].toInt(), split[1].toInt(), split[2].toInt())
                    return if (age >= 18) {
                        true
                    } else {
                        activity.showToast(R.string.adults_only_restricted_to_age_18)
                        false
                    }
                } else {
                    // DOB text that has no dash is rejected without any toast.
                    return false
                }
            }
            else return true

        } catch (e: Exception) {
        }
        return true
    }

    private fun updateClient() {
        try {
            // The button stays hidden behind the progress bar until the callback below runs.
            showProgressBar(true)
            // selectedDate stays "" when no date was picked, which is always the case in the
            // stream flow; the stored DOB is then kept.
            val dob = if (selectedDate.isEmpty()) userSession!!.userDOB ?: "" else selectedDate
            ApiHelper.updateClient("${binding.etUserName.text}", userSession!!.userEmail, dob, userSession!!.gender
            ) { response: String ->
                showProgressBar(false)
                activity.hideKeyboard(binding.etUserName)
                // The response must be JSON with an integer "result"; 1 means success, and any
                // other value shows the server's "message".
                val jsonObject = JSONObject(response)
                val result = jsonObject.getInt("result")
                if (result == 1) {
                    // The session is written only after the server accepts the change, so the
                    // CleverTap profile built next reads the new name and DOB.
                    userSession!!.userName = binding.etUserName.textString()
                    userSession!!.userDOB = dob
                    setProfileToCleverTap()
                    setTransaction()
                    if (isFromStream) {
                        val cleverTms: MutableMap<String, String> = LinkedHashMap()
                        cleverTms.put("name", CtEvents.JoinChatRoom)
                        cleverTms.put("advisor_id", datum?.advisorId!!)
                        activity.cleverTapEvents( CtEvents.Action, cleverTms)
                        StreamTokenManager.getClientTokenForAgoraStream(activity,datum)
                    }
                    else {
                        // The live-chat dialog is shown again and its connect button is clicked,
                        // so the connection goes ahead with the updated profile.
                        if (AppController.getInstance().advisorLivechatDialog!=null){
                            AppController.getInstance().advisorLivechatDialog.show()
                            AppController.getInstance().advisorLivechatDialog.binding.btnConnect.performClick()
                        }
                    }
                    activity.isActivityAlive{
                        dismiss()
                    }
                }
                else activity.showToast("${jsonObject.getString("message")}")
            }
        }catch (e:Exception){
            Logs.e(TAG,"updateClient: ",e)
        }

    }
    /*-------------------------------------- Date Picker ----------------------------------*/

    private fun openDatePicker() {
        val outFormat = SimpleDateFormat("dd-MMM-yyyy")
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        var currentDate: Long = 0
        // Picks where the picker opens: 2000-01-01 when no DOB is stored, otherwise the stored
        // DOB. If parsing fails, currentDate stays 0.
        if (userSession!!.userDOB == "") {
            try {
                val date = inputFormat.parse("2000-01-01")
                currentDate = date.time
            } catch (e: Exception) {
                e.printStackTrace()
                Logs.e(TAG, "dob", e)
            }
        } else
            try {
                val date = inputFormat.parse(userSession!!.userDOB)
                currentDate = date.time
            } catch (e: Exception) {
                e.printStackTrace()
                Logs.e(TAG, "dob", e)
            }
        // The selectable range is bounded by Util.getMinDate and Util.getMaxDate.
        DatePickerPopup.Builder()
            .from(activity)
            .offset(3)
            .pickerMode(0)
            .textSize(19)
            .endDate(Util.getMaxDate())
            .currentDate(currentDate)
            .startDate(Util.getMinDate())
            .listener(DatePickerPopup.OnDateSelectedListener { v, time, year, month, day ->
                val s1 = inputFormat.format(Date(time))
                // The displayed text and selectedDate are set together, so validate's age check
                // and updateClient use the date the user can see.
                binding.etDob.setText(outFormat.format(Date(time)))
                selectedDate = s1
                Logs.e(TAG, "" + s1)
            })
            .build().show()
    }
    /*--------------------------------------------- CleverTap ---------------------------------------*/
    private fun setProfileToCleverTap() {
        val hashMap = HashMap<String, Any?>()
        // The profile is read through UserSession.getInstance, not through the dialog's own field.
        // The id is converted with toInt, which throws if the id is not numeric.
        hashMap["Identity"] = UserSession.getInstance(activity).userId.toInt()
        hashMap["Name"] = UserSession.getInstance(activity).userName
        hashMap["Email"] = UserSession.getInstance(activity).userEmail
        hashMap["user_id"] = UserSession.getInstance(activity).userId
        hashMap["client_id"] = UserSession.getInstance(activity).userId
        hashMap["client_name"] = UserSession.getInstance(activity).userName

        val format = SimpleDateFormat("yyyy-MM-dd")
        format.timeZone = TimeZone.getDefault()
        var date: Date? = null
        try {
            // If the stored DOB does not parse as yyyy-MM-dd, the map's DOB entry stays null.
            date = format.parse(UserSession.getInstance(activity).userDOB)
        } catch (e: Exception) {
            Log.e("Exception", e.localizedMessage)
        }
        hashMap["DOB"] = date
        hashMap["Tz"] = TimeZone.getDefault().id
        // Only "Male" and "Female" are mapped, to "M" and "F"; any other value leaves Gender out
        // of the map.
        if (UserSession.getInstance(activity).gender != null && UserSession.getInstance(activity).gender != ""
        )
            when (UserSession.getInstance(activity).gender) {
                "Male" -> hashMap["Gender"] = "M"
                "Female" -> hashMap["Gender"] = "F"
            }
        Util.getInstance().pushCleverTapProfile(activity,hashMap)
        Util.setFirebaseProfile(activity)
    }
    /**
     * Swapping the button for the progress bar stops a second update request while one is pending.
     */
    private fun showProgressBar(boolean: Boolean) {
        if (boolean) {
            binding.btnConnectNow.gone()
            binding.pb.show()
        }
        else {
            binding.btnConnectNow.show()
            binding.pb.gone()
        }
    }
}
