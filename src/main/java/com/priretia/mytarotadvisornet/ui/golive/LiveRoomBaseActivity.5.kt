package com.priretia.mytarotadvisornet.ui.golive

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.Object.Agora.Gifts
import com.priretia.mytarotadvisornet.databinding.ViewPersonalQuestionLiveRoomBinding
import com.priretia.mytarotadvisornet.databinding.ViewQuestionListAdvisorBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Utils
import com.priretia.mytarotadvisornet.ui.topup.InAppPurchaseActivity
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.userSession
import com.priretia.mytarotadvisornet.utils.Util
import com.ozcanalasalvar.library.view.popup.DatePickerPopup
import com.ixnerio.psychictxtapplication.extensions.clear
import com.ixnerio.psychictxtapplication.extensions.cleverTapEvents
import com.ixnerio.psychictxtapplication.extensions.delay
import com.ixnerio.psychictxtapplication.extensions.disable
import com.ixnerio.psychictxtapplication.extensions.getDobToShow
import com.ixnerio.psychictxtapplication.extensions.getScreenWidth
import com.ixnerio.psychictxtapplication.extensions.isNotEmptyAndBlank
import com.ixnerio.psychictxtapplication.extensions.isValid
import com.ixnerio.psychictxtapplication.extensions.parseDouble
import com.ixnerio.psychictxtapplication.extensions.preLoadImageWithGlide
import com.ixnerio.psychictxtapplication.extensions.setNavigationBarColor
import com.ixnerio.psychictxtapplication.extensions.showToast
import com.ixnerio.psychictxtapplication.extensions.showTwoButtonDialog
import com.ixnerio.psychictxtapplication.extensions.textString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared base for live room screens: the private question sheet, the advisor's question list,
 * likes and gifts.
 */
abstract class LiveRoomBaseActivity : AppCompatActivity(),
    QuestionsListClickListener, StreamServiceClickListener,
    StreamMessageClickListener, GiftsListListener {
    private var handler: Handler? = null
    private var personalQuestionDialog: BottomSheetDialog? = null
    private var questionListDialog: BottomSheetDialog? = null
    private var giftSheetDialog: BottomSheetDialog? = null
    private lateinit var pendingQuestionListAdapter: StreamQuestionsRecycler
    private lateinit var answeredQuestionListAdapter: StreamQuestionsRecycler
    private var tvUserCreditsQuestion: TextView? = null
    private var isQuestionAsked = false
    private var questionCost: String? = null

    private var likeImage: String? = null
    private var dateString: String? = null
    private var advisorInfo: AdvisorInfo? = null

    private fun initPersonalQuestionSheet() {
        personalQuestionDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        // Inflated through the dialog's own inflater, so the views take the BottomSheetDialog
        // theme.
        val personalQuestionBinding =
            ViewPersonalQuestionLiveRoomBinding.inflate(personalQuestionDialog!!.layoutInflater)
        tvUserCreditsQuestion = personalQuestionBinding.tvCredits
        personalQuestionDialog?.setContentView(personalQuestionBinding.root)
        val window = personalQuestionDialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val screenWidth = getScreenWidth(100.0)
        window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The balance label is filled once per sheet creation; tvUserCreditsQuestion keeps the
        // view so the balance can be refreshed later.
        personalQuestionBinding.tvCredits.text =
            getString(R.string.current_balance_param, userSession?.get_live_credits())

        personalQuestionBinding.tvDescription.text =
            getString(R.string.send_a_private_question_to_the_reader, questionCost)

        // A stored user name is shown and locked; the user can type one only when none is stored.
        if (userSession?.userName?.isNotEmptyAndBlank() == true) {
            personalQuestionBinding.etName.setText(userSession?.userName)
            personalQuestionBinding.etName.disable()
        }
        personalQuestionBinding.etDob.setText(getDobToShow())

        personalQuestionBinding.etDob.setOnClickListener {
            val popupDatePicker = DatePickerPopup.Builder()
                .from(this)
                .offset(3).pickerMode(0)
                .textSize(19).endDate(Util.getMaxDate()).currentDate(Utils.getCurrentDate())
                .startDate(Util.getMinDate())
                .listener { dp, date, year, monthOfYear, dayOfMonth ->
                    dateString = SimpleDateFormat("yyyy-MM-dd").format(Date(date))
                    personalQuestionBinding.etDob.setText(
                        SimpleDateFormat(
                            "dd-MMM-yyyy",
                            Locale.ENGLISH
                        ).format(Date(date))
                    )
                }
                .build(R.style.ApTheme)
            popupDatePicker.show()
        }

        personalQuestionBinding.ivClose.setOnClickListener {
            personalQuestionDialog?.dismiss()
        }

        personalQuestionBinding.btnSend.setOnClickListener {
            if (!isValid(personalQuestionBinding.etName) || !isValid(personalQuestionBinding.etDob) || !isValid(
                    personalQuestionBinding.etQuestion
                )
            ) {
                showToast("Please fill all fields")
            } else {
                // Requires a live credit balance and a set questionCost before Send is tapped.
                // With 4.5 credits and a cost of 5, the purchase screen opens with request code
                // 101 and nothing is sent.
                val currentCredits = userSession?.get_live_credits()?.let { parseDouble(it) }!!
                if (currentCredits < questionCost!!.toDouble()) {
                    val intent = Intent(this, InAppPurchaseActivity::class.java)
                    intent.putExtra("low-balance_event", "Stream Question")
                    startActivityForResult(intent, 101)
                    return@setOnClickListener
                }
                // An unchanged date of birth sends the question right away; otherwise the client is updated first
                if (getDobToShow() == textString(personalQuestionBinding.etDob)) {

                    // Name and date go out in their displayed form, not as dateString.
                    sendPersonalQuestion(
                        textString(personalQuestionBinding.etName),
                        textString(personalQuestionBinding.etDob),
                        textString(personalQuestionBinding.etQuestion)
                    )
                    clear(personalQuestionBinding.etQuestion)
                    personalQuestionDialog?.dismiss()
                } else {
                    // In this branch only the update result is shown as a toast; the question is
                    // not sent and the sheet stays open.
                    ApiHelper.updateClient(dateString) {
                        showToast(it)
                    }
                }

            }
        }

        personalQuestionDialog?.setOnDismissListener {
            if (!isQuestionAsked) {
                // Sends a cancellation event unless isQuestionAsked became true while the sheet
                // was open. advisorInfo must hold a username and id by then.
                val eventData = mapOf(
                    "Name" to CtEvents.StreamQuestionCancelled,
                    clientId to clientId,
                    "Advisor Name" to advisorInfo?.username!!,
                    "Advisor Id" to advisorInfo?.id!!,
                )
                cleverTapEvents(CtEvents.Action, eventData)
            }
        }
        personalQuestionDialog?.setOnShowListener {

            val eventData = mapOf(
                "Name" to CtEvents.StreamQuestionPopup,
                clientId to clientId,
                "Advisor Name" to advisorInfo?.username!!,
                "Advisor Id" to advisorInfo?.id!!,
            )
            cleverTapEvents(CtEvents.Action, eventData)

            // Each showing starts as not asked, so every dismissal counts as a cancellation unless
            // the flag is set in between.
            isQuestionAsked = false
        }
    }

    private fun initAdvisorQuestionsList() {
        questionListDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val advisorQuestionsBinding =
            ViewQuestionListAdvisorBinding.inflate(questionListDialog!!.layoutInflater)
        questionListDialog?.setContentView(advisorQuestionsBinding.root)
        val window = questionListDialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val screenWidth = getScreenWidth(100.0)
        window?.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        advisorQuestionsBinding.rvPendingQuestions.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Both question adapters must be assigned before this runs, since they are lateinit.
        advisorQuestionsBinding.rvPendingQuestions.adapter = pendingQuestionListAdapter

        advisorQuestionsBinding.rvAnsweredQuestions.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        advisorQuestionsBinding.rvAnsweredQuestions.adapter = answeredQuestionListAdapter

        advisorQuestionsBinding.ivClose.setOnClickListener {
            questionListDialog?.dismiss()
        }

        questionListDialog?.setOnDismissListener {
        }
        questionListDialog?.setOnShowListener {
            val eventData = mapOf(
                "Name" to CtEvents.ShowGifts,
                "Session ID" to videoRoomId,
                "Advisor Id" to intent.getStringExtra("adv_id")!!,
            )
        }
    }

    fun performLike() {
        getBinding().lotMultiLikes.playAnimation()
        // likeImage is null until a gift is confirmed; after that, likes carry the image of the
        // most recently sent gift.
        sendMessageToPubnub(message = "like", StreamMessageType.SM_LIKE, likeImage)
        // The handler reference is replaced on each like, so only the newest delayed re-enable is
        // kept here.
        getBinding().ivLike.isEnabled = false
        // Re-enable the like button after 10 seconds
        handler = delay(10000L) {
            getBinding().ivLike.isEnabled = true
        }
        ApiHelper.clientLiked(videoRoomId, uid) {
            val eventData = mapOf(
                "Session ID" to videoRoomId,
                "Advisor Id" to advisorId,
            )
            cleverTapEvents(CtEvents.Like, eventData)
        }
    }

    fun showGiftSheet(show: Boolean) {
        try {
            if (show) {
                giftSheetDialog?.show()

                // The navigation bar is black while the gift sheet is open and white once it
                // closes.
                setNavigationBarColor(R.color.black)
                updateCreditsText()
            } else {
                giftSheetDialog?.dismiss()
                setNavigationBarColor(R.color.white)

            }
        } catch (e: Exception) {
        }
    }

    /**
     * A gift costing more than the current live credits opens the purchase screen instead of the
     * confirmation, e.g. 3 credits against a gift costing 5.
     */
    override fun onGiftSelected(data: Gifts) {
        val currentCredits = userSession?.get_live_credits()?.let { parseDouble(it) }!!
        if (currentCredits < parseDouble(data.cost)!!) {
            val intent = Intent(this, InAppPurchaseActivity::class.java)
            intent.putExtra("low-balance_event", "Stream Gift")
            startActivityForResult(intent, 101)
        } else {
            showGiftConfirmationDialog(data)
        }
    }

    private fun showGiftConfirmationDialog(data: Gifts) {
        showTwoButtonDialog(
            message = getString(R.string.are_your_sure_to_send_gift),
            button1 = getString(R.string.yes),
            button2 = getString(R.string.no),
            button1Color = R.color.white,
            button2Color = R.color.white
        ) { result, dialog ->
            if (result) {
                // The preload runs apart from sendGift, so likeImage may be set before or after
                // the gift message goes out.
                preLoadImageWithGlide(data.imageUrl) { bitmap ->
                    likeImage = saveImageToStorage(bitmap, "Like", "like")
                }
                dialog.dismiss()
                // Closing through showGiftSheet also restores the white navigation bar.
                showGiftSheet(false)
                ApiHelper.sendGift(videoRoomId, data.giftId) {
                    val eventData = mapOf(
                        "Session ID" to videoRoomId,
                        "Advisor Id" to advisorId,
                        "Amount" to data.cost
                    )
                    cleverTapEvents(CtEvents.SendGift, eventData)
                    // The gift message is published only from the sendGift callback, after the API
                    // call returns.
                    sendMessageToPubnub(data.imageUrl, StreamMessageType.SM_GIFT, data.imageUrl)
                }
            } else dialog.dismiss()
        }
    }
}
