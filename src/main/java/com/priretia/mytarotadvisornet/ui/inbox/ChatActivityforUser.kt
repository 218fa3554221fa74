package com.priretia.mytarotadvisornet.ui.inbox

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.chibde.visualizer.BarVisualizer
import com.fxn.pix.Pix
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.Object.Message
import com.priretia.mytarotadvisornet.Object.MessageHistoryResponse
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.adapter.UserChatActivityAdapter
import com.priretia.mytarotadvisornet.databinding.ActivityChatActivityforUserBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.placeorder.ClientSendMessage
import com.priretia.mytarotadvisornet.utils.Amazonutils.IAmazon
import com.priretia.mytarotadvisornet.utils.AudioLimitDialog.AudioLimitClass
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.IAmazonView
import com.priretia.mytarotadvisornet.utils.IConverter
import com.priretia.mytarotadvisornet.utils.ImageConverterTask
import com.priretia.mytarotadvisornet.utils.ImageLoader
import com.priretia.mytarotadvisornet.utils.PlayAudioPreview
import com.priretia.mytarotadvisornet.utils.S3_utitlity
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.alertdialogs.ImagePreviewDialog
import com.priretia.mytarotadvisornet.utils.alertdialogs.SelectImageDialog
import org.json.JSONObject
import java.io.File

/**
 * The client's conversation with one advisor (extra "advisor_id", name in "textview_busy"). The
 * history comes from Message_API/getChatBody and is refreshed when the advisor's PubNub message
 * arrives. Readings are ordered through ClientSendMessage (the paid flow); a free message can be
 * sent here only as the follow-up LiveChatActivity offers after a live chat (extra "followup"):
 * text, a picture or a voice note, saved through saveChatPayload and published on the advisor's
 * channel.
 */
class ChatActivityforUser : AppCompatActivity() {

    companion object {
        /** Set by PostRatingActivity after a rating; the conversation reloads on the next resume. */
        @JvmField
        var notify = false
    }

    /** The media S3_utitlity is uploading for this screen; S3_utitlity clears it when done. */
    @JvmField
    var videoUri: Uri? = null

    private lateinit var binding: ActivityChatActivityforUserBinding
    private lateinit var userSession: UserSession

    private var advisor_id: String? = null
    private var advisor_name: String? = null
    private var advisor_description: String? = null
    private var advisor_instruction: String? = null
    private var advisor_picture: String? = null
    private var followup: String? = null
    private var response_time: String? = null

    private var history: ChatHistory? = null
    private var voiceNote: ChatVoiceNote? = null
    private var attachments: ChatAttachments? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatActivityforUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userSession = UserSession(this)
        getIntentData()
        if (advisor_id.isNullOrEmpty()) {
            finish()
            return
        }
        attachments = ChatAttachments(this, userSession, advisor_id!!) { type, text, url -> send(type, text, url) }
        setViews()
        history = ChatHistory(this, userSession, advisor_id!!, binding.msgListView,
            getString(R.string.chat_loading_messages), userSession.getGender()) {
            UserChatActivityAdapter(this, this, it, advisor_id, userSession.getUserId(), "$advisor_name.jpg")
        }
        history!!.load()
    }

    private fun getIntentData() {
        advisor_id = intent.getStringExtra("advisor_id")
        // A link hands only the advisor's id: the rest is the advisor as the app knows it.
        val known = AppController.getInstance().advisorsListmap?.get(advisor_id)
        advisor_name = intent.getStringExtra("textview_busy") ?: known?.username
        advisor_description = intent.getStringExtra("advisor_description") ?: known?.shortDescription
        advisor_instruction = intent.getStringExtra("advisor_instruction") ?: known?.instructions
        advisor_picture = intent.getStringExtra("advisor_picture") ?: known?.displayPicture
        followup = intent.getStringExtra("followup")
        response_time = intent.getStringExtra("response_time")
    }

    private fun setViews() {
        ImageLoader.loadImage(advisor_picture, binding.viewBackground)
        binding.textviewUnavailable.visibility = View.GONE
        binding.noVoice.visibility = View.GONE
        setCredits()

        val order = View.OnClickListener { openOrder() }
        binding.txtReadingBtn.setOnClickListener(order)
        binding.voiceReadingBtn.setOnClickListener(order)
        binding.btnOrdereading.setOnClickListener(order)
        binding.textviewOrdereading.setOnClickListener(order)
        binding.viewOrdervideoreading.setOnClickListener(order)
        binding.advisorReadingView.setOnClickListener(order)

        binding.sendMessageButton.setOnClickListener { sendText() }
        binding.videoCaptureAdvisor.setOnClickListener { attachments?.showSelectImage() }

        voiceNote = ChatVoiceNote(
            this, binding.mic, binding.stopVoice, binding.txtviewCancel, binding.recordingView,
            binding.timerRecording, binding.viewPreview, binding.imageviewPlaypreview,
            binding.imageviewDeletepreview, binding.imageviewSendpreview, binding.txtviewPreviewTimer,
            binding.visualizer, binding.imageViewBar
        ) { voice -> uploadVoice(voice) }
        binding.layoutSlideCancel.setOnClickListener { voiceNote?.cancelRecording() }

        setInputEnabled(followup != null)
    }

    private fun setCredits() {
        binding.viewCredits.textviewLivecredits.text = userSession.get_live_credits()
        binding.viewCredits.textviewTxtcredits.text = userSession.getUserCredits()
    }

    /**
     * The typing area, the attachment and the voice controls show only while a follow-up may be
     * sent; otherwise the disabled view and the reading buttons stand in their place.
     */
    private fun setInputEnabled(enabled: Boolean) {
        val input = if (enabled) View.VISIBLE else View.GONE
        binding.form.visibility = input
        binding.messageEditText.visibility = input
        binding.sendMessageButton.visibility = input
        binding.videoCaptureAdvisor.visibility = input
        binding.recordicon.visibility = input
        binding.mic.visibility = input
        binding.voiceBtnsView.visibility = input
        binding.txtviewVoicequestion.visibility = input
        binding.disabledview.visibility = if (enabled) View.GONE else View.VISIBLE
    }

    /** A reading is ordered (and paid for) in ClientSendMessage, with the extras the advisor lists give it. */
    private fun openOrder() {
        val intent = Intent(this, ClientSendMessage::class.java)
        intent.putExtra("advisor_id", advisor_id)
        intent.putExtra("advisor_name", advisor_name)
        intent.putExtra("textview_busy", advisor_name)
        intent.putExtra("advisor_description", advisor_description)
        intent.putExtra("advisor_instruction", advisor_instruction)
        intent.putExtra("advisor_picture", advisor_picture)
        startActivity(intent)
        overridePendingTransition(R.anim.enter_anim, 0)
    }

    private fun sendText() {
        val text = binding.messageEditText.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.chat_empty_message, Toast.LENGTH_SHORT).show()
            return
        }
        send("text", text, "")
        binding.messageEditText.setText("")
    }

    /** One follow-up a visit: after it is sent the typing area closes again. */
    private fun send(type: String, text: String, url: String) {
        val payload = chatPayload(
            userSession, type, text, url, advisor_id!!, advisor_name ?: "", Constants.ADVISOR,
            "1", "followup"
        )
        sendChatPayload(this, history!!, payload, "Channel_Advisor_$advisor_id")
        followup = null
        setInputEnabled(false)
    }

    private fun uploadVoice(voice: File) {
        videoUri = Uri.fromFile(voice)
        attachments?.uploadVoice(voice, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        attachments?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        setCredits()
        if (notify) {
            notify = false
            history?.reload()
        }
    }

    override fun onPause() {
        super.onPause()
        voiceNote?.stopAll()
    }

    override fun onDestroy() {
        history?.release()
        voiceNote?.release()
        attachments?.release()
        Util.showProgress(this, false, "")
        super.onDestroy()
    }
}

/**
 * A conversation's history as both chat screens show it: Message_API/getChatBody pages in [list]
 * (the next, older page when the list is scrolled to its top while full pages keep coming),
 * reloaded when saveChatPayload answers a sent message and when the other side's PubNub message
 * to this user arrives. The screens hand it to sendChatPayload as the presenter's listener.
 */
internal class ChatHistory(
    private val activity: AppCompatActivity, private val userSession: UserSession, private val otherId: String,
    private val list: ListView, private val progressText: String, private val gender: String?,
    private val newAdapter: (ArrayList<Message>) -> UserChatActivityAdapter
) : IPresenter {
    val messages = ArrayList<Message>()
    var loading = false
        private set
    private var pagenumber = 0

    private val observer = Observer<String> { body ->
        val payload = payloadFrom(body) ?: return@Observer
        if (payload.senderId == otherId && payload.receiverId == userSession.getUserId()) {
            activity.runOnUiThread { reload() }
        }
    }

    init {
        list.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !loading
                    && list.firstVisiblePosition == 0 && messages.size >= CHAT_PAGE_SIZE * (pagenumber + 1)
                ) {
                    pagenumber++
                    load()
                }
            }

            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {}
        })
        PubnubManager.getInstance().observeForever(observer)
    }

    fun load() {
        loading = true
        Util.showProgress(activity, true, progressText)
        Presenter(activity, activity, this).getMessages(
            Constants.GETCHATBODY, "GETCHATBODY", userSession.getUserId(), otherId, pagenumber.toString()
        )
    }

    fun reload() {
        pagenumber = 0
        load()
    }

    private fun show(page: ArrayList<Message>?) {
        loading = false
        Util.showProgress(activity, false, "")
        if (page == null) return
        if (pagenumber == 0) messages.clear()
        mergeChatPage(messages, page)
        list.adapter = newAdapter(messages)
        if (pagenumber == 0) list.setSelection(messages.size - 1)
    }

    override fun getResponse(response_success: Boolean, response: String?, message: String?) {
        when (response) {
            "GETCHATBODY" -> show(parseChatBody(message, gender))
            "saveChatPayload" -> {
                Toast.makeText(activity, R.string.chat_message_sent, Toast.LENGTH_SHORT).show()
                reload()
            }
        }
    }

    override fun onError(url: String?, e: String?) {
        loading = false
        Util.showProgress(activity, false, "")
        Logs.e(activity.javaClass.simpleName, "onError $url $e")
    }

    fun release() {
        PubnubManager.getInstance().removeObserver(observer)
    }
}

/** getChatBody pages hold up to this many messages. */
internal const val CHAT_PAGE_SIZE = 20

/** SelectImageDialog.GalleryPic asks for its picture with this code. */
internal const val SELECT_IMAGE_GALLERY_RQ = 101

/**
 * A chat message as saveChatPayload and the PubNub listeners expect it (the fields the other
 * senders, ActiviyAdvisorTemplates and OrderDetails, fill), with the push alert for the receiver.
 */
internal fun chatPayload(
    session: UserSession, type: String, text: String, url: String, receiverId: String,
    receiverName: String, receiverType: String, status: String, responseTime: String
): Payload {
    val alert = "You have a new message from " + session.getUserName()
    val appType = if (session.getUserType() == Constants.CLIENT) "user" else "advisor"
    val aps = Payload.Aps()
    aps.setAlert(alert)
    aps.setAppType(appType)
    aps.setBadge(1)
    aps.setSenderId(session.getUserId())
    aps.setSenderDisplayname(session.getUserName())
    aps.setSound("default")
    val pnApns = Payload.PnApns()
    pnApns.aps = aps
    val data = Payload.Data()
    data.setAlert(alert)
    data.setAppType(appType)
    data.setBadge(1)
    data.setSenderId(session.getUserId())
    data.setSenderDisplayname(session.getUserName())
    data.setSound("default")
    val pnGcm = Payload.PnGcm()
    pnGcm.setData(data)

    val payload = Payload()
    payload.pnApns = pnApns
    payload.pnGcm = pnGcm
    payload.messageType = type
    payload.msgDate = Util.setDate()
    // The other senders swap quotes and backslashes out of the text before it goes into JSON.
    payload.msgText = text.replace('"', '*').replace('\\', '/')
    payload.receiverId = receiverId
    payload.receiverDisplayname = receiverName
    payload.receiverType = receiverType
    payload.senderId = session.getUserId()
    payload.senderDisplayname = session.getUserName()
    payload.senderType = session.getUserType()
    payload.status = status
    payload.reviewStatus = "0"
    payload.reviewId = Util.getReview_id()
    payload.reponseTime = responseTime
    payload.videoUrl = url
    payload.dob = if (session.getUserType() == Constants.CLIENT) session.getUserDOB() else ""
    payload.client_gender = if (session.getUserType() == Constants.CLIENT) session.getGender() else ""
    payload.auth_key = Constants.authKey
    payload.app_Version = Constants.appVersion
    payload.device_Type = Constants.deviceType
    payload.email_notification_enabled = "1"
    payload.livesessionid = ""
    payload.duration = ""
    payload.is_free = ""
    payload.free_used = ""
    payload.paid_used = ""
    payload.free_seconds = ""
    payload.live_rate = ""
    payload.paidseconds = ""
    return payload
}

/** Saves the message on the server (reply: "saveChatPayload" to iPresenter) and publishes it on the receiver's channel. */
internal fun sendChatPayload(activity: Activity, iPresenter: IPresenter, payload: Payload, channel: String) {
    Presenter(activity, activity, iPresenter).setPayloadToServer(Constants.SAVECHATPAYLOAD, payload, "0")
    PubnubManager.getInstance().publishMessage(payload, channel, payload.messageType)
}

/** A PubNub message body as a chat Payload, or null for the empty and non-chat bodies. */
internal fun payloadFrom(body: String?): Payload? {
    if (body.isNullOrEmpty() || !body.trim().startsWith("{")) return null
    return try {
        if (!JSONObject(body).has("message_type")) null else Gson().fromJson(body, Payload::class.java)
    } catch (e: Exception) {
        Logs.e("ChatPayload", "payloadFrom", e)
        null
    }
}

/**
 * One getChatBody page as chat rows, dates in the device's zone (as LiveChatActivity reads it);
 * null when the reply has no messages.
 */
internal fun parseChatBody(response: String?, gender: String?): ArrayList<Message>? {
    val history = try {
        Gson().fromJson(response, MessageHistoryResponse::class.java)
    } catch (e: Exception) {
        Logs.e("ChatPayload", "parseChatBody", e)
        null
    } ?: return null
    if (history.result == null || history.result != 1 || history.message == null) return null
    val rows = ArrayList<Message>()
    for (h in history.message) {
        try {
            val message = Message()
            message.id = h.id.toInt()
            message.s_id = h.id.toInt()
            message.sender_id = h.senderId
            message.sender_display_name = h.senderDisplayname
            message.reciever_id = h.receiverId
            message.reciever_display_name = h.receiverDisplayname
            message.text = h.msgText
            message.date = Util.getDefaultTimeZonez(h.msgDate)
            message.status = h.status?.toIntOrNull() ?: 0
            message.url = h.videoUrl
            message.type = h.messageType
            message.sender_type = h.senderType
            message.reciever_type = h.receiverType
            message.review_status = h.reviewStatus
            message.message_review_id = h.messageReviewId
            message.rid = "" + ((h.receiverId?.toIntOrNull() ?: 0) + (h.senderId?.toIntOrNull() ?: 0))
            message.dob = h.clientDob
            message.gender = gender
            message.position = 0
            message.response_time = h.responseTime
            rows.add(message)
        } catch (e: Exception) {
            Logs.e("ChatPayload", "parseChatBody row", e)
        }
    }
    return rows
}

/** Adds a page to the conversation, oldest message first. */
internal fun mergeChatPage(messages: ArrayList<Message>, page: ArrayList<Message>) {
    messages.addAll(page)
    Util.removeDuplicates(messages)
    messages.sortWith { a, b -> a.s_id.compareTo(b.s_id) }
}

/**
 * The pictures and voice notes both chat screens send, and the advisor's video reading. A picture
 * comes from SelectImageDialog (the camera through Pix, or the dialog's GalleryPic with request
 * code SELECT_IMAGE_GALLERY_RQ; its own buttons have no listeners, so they are set here), is
 * previewed in ImagePreviewDialog, which uploads it; a voice note or a recorded video is uploaded
 * by S3_utitlity. When an upload is done, [send] gets the message type, the caption and the
 * file's address.
 */
internal class ChatAttachments(
    private val activity: AppCompatActivity, private val userSession: UserSession, private val receiverId: String,
    private val send: (type: String, text: String, url: String) -> Unit
) : IAmazon, IAmazonView, IConverter {
    private var uploadKey: String? = null
    private var uploadType = "audio"
    private var selectImageDialog: SelectImageDialog? = null
    private var imagePreviewDialog: ImagePreviewDialog? = null
    private var progressDialogAmazon: ProgressDialog? = null
    private var file: File? = null
    private var imagefromcamera = false

    /** [record], when given, is offered as the dialog's "Record a video" (a video reading). */
    fun showSelectImage(record: (() -> Unit)? = null) {
        val dialog = SelectImageDialog(activity, activity)
        try {
            dialog.createDialog()
        } catch (e: Exception) {
            // setViews reads fonts from the assets; without them it stops after finding the buttons.
            Logs.e("SelectImageDialog", "createDialog", e)
        }
        dialog.take_pic?.setOnClickListener {
            dialog.hideDialog()
            imagefromcamera = true
            Util.getInstance().showMyCamera(activity, Constants.CAMERA_RQ, userSession.getUserType(), "")
        }
        dialog.gallery?.setOnClickListener {
            imagefromcamera = false
            dialog.GalleryPic()
        }
        dialog.dialog?.findViewById<View>(R.id.btncancel)?.setOnClickListener(dialog)
        if (record != null) {
            dialog.dialog?.findViewById<View>(R.id.record_new)?.visibility = View.VISIBLE
            dialog.dialog?.findViewById<View>(R.id.record_new)?.setOnClickListener {
                dialog.hideDialog()
                record()
            }
        }
        dialog.dialog?.setCancelable(true)
        dialog.showDialog()
        selectImageDialog = dialog
    }

    /** The camera's and the gallery's answers; the screen's other requests are its own. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            if (requestCode == Constants.CAMERA_RQ && resultCode == Activity.RESULT_OK) {
                val result = data?.getStringArrayListExtra(Pix.IMAGE_RESULTS) ?: return
                file = Uri.parse(result[0]).path?.let { File(it) }
                imagePreview()
            } else if (requestCode == SELECT_IMAGE_GALLERY_RQ && data?.data != null) {
                Util.showProgress(activity, true, "")
                ImageConverterTask(activity, activity, data.data, false, this, Util.getfile(activity)).execute()
            }
        } catch (e: Exception) {
            Logs.e(activity.javaClass.simpleName, "onActivityResult", e)
        }
    }

    /** The client's screen is handed to S3_utitlity, which clears its videoUri when done. */
    fun uploadVoice(voice: File, screen: ChatActivityforUser?) = upload(voice, "mp3", "audio", screen)

    /** The advisor's video reading, from the file CameraActivity recorded. */
    fun uploadVideo(video: File) = upload(video, "mp4", "video", null)

    private fun upload(file: File, extension: String, type: String, screen: ChatActivityforUser?) {
        val key = "${userSession.getUserId()}-to-$receiverId-${System.currentTimeMillis()}.$extension"
        uploadKey = key
        uploadType = type
        S3_utitlity(activity, this, activity, file, receiverId, false, screen, key).execute()
    }

    private fun imagePreview() {
        imagePreviewDialog = ImagePreviewDialog(activity)
        imagePreviewDialog!!.populateimagedata(progressDialogAmazon, file, receiverId, imagefromcamera, this)
        imagePreviewDialog!!.show()
    }

    override fun getConvertedFile(file: File) {
        Util.showProgress(activity, false, "")
        this.file = file
        imagePreview()
    }

    /** ImagePreviewDialog's upload (S3Async) is done; its address is left in LiveChatActivity.VideoName. */
    override fun sendimagetoserver(mStatus: Boolean) {
        if (!mStatus) return
        val text = imagePreviewDialog?.messageEditText?.text?.toString() ?: ""
        send("photo", text, LiveChatActivity.VideoName)
        LiveChatActivity.VideoName = ""
    }

    override fun showProgress() {
        activity.runOnUiThread { Util.showProgress(activity, true, "") }
    }

    /** S3_utitlity reports the end of the voice note's or the video's upload here. */
    override fun hideProgress() {
        activity.runOnUiThread {
            Util.showProgress(activity, false, "")
            val key = uploadKey ?: return@runOnUiThread
            uploadKey = null
            send(uploadType, "", Constants.BUCKET_URL + key)
        }
    }

    fun release() {
        selectImageDialog?.hideDialog()
        imagePreviewDialog?.hideDialog()
    }
}

/**
 * The voice note controls both chat screens share: the mic records into the file PlayAudioPreview
 * plays (audio_test4.mp3 on external storage), the stop control ends the recording and opens the
 * preview (play with the bar visualizer, delete, send). A recording stops at VOICE_LIMIT_SECONDS
 * and AudioLimitClass offers to send or drop it.
 */
internal class ChatVoiceNote(
    private val activity: Activity,
    mic: View,
    stop: View,
    cancel: View,
    private val recordingView: View,
    private val timer: TextView,
    private val previewView: View,
    private val play: ImageView,
    delete: View,
    send: View,
    private val previewTimer: TextView,
    private val visualizer: BarVisualizer,
    private val bar: ImageView,
    private val onSend: (File) -> Unit
) {
    companion object {
        const val VOICE_LIMIT_SECONDS = 120
        const val RECORD_AUDIO_RQ = 21
    }

    private val file = File(Environment.getExternalStorageDirectory(), "audio_test4.mp3")
    private var recorder: MediaRecorder? = null
    private var player: PlayAudioPreview? = null
    private var seconds = 0
    private val handler = Handler(Looper.getMainLooper())
    private var limitDialog: AudioLimitClass? = null
    private var stopView: View? = null
    private var cancelView: View? = null
    private val tick = object : Runnable {
        override fun run() {
            seconds++
            timer.text = clock(seconds)
            if (seconds >= VOICE_LIMIT_SECONDS) {
                stopRecording()
                showLimit()
            } else {
                handler.postDelayed(this, 1000)
            }
        }
    }

    init {
        recordingView.visibility = View.GONE
        previewView.visibility = View.GONE
        timer.visibility = View.GONE
        previewTimer.visibility = View.GONE
        visualizer.visibility = View.GONE
        bar.visibility = View.GONE
        play.visibility = View.GONE
        stop.visibility = View.GONE
        delete.visibility = View.GONE
        send.visibility = View.GONE
        cancel.visibility = View.GONE
        mic.setOnClickListener { startRecording(stop, cancel) }
        stop.setOnClickListener {
            stopRecording()
            stop.visibility = View.GONE
            cancel.visibility = View.GONE
            showPreview(delete, send)
        }
        cancel.setOnClickListener { cancelRecording() }
        play.setOnClickListener { togglePlay() }
        delete.setOnClickListener {
            discard()
            delete.visibility = View.GONE
            send.visibility = View.GONE
        }
        send.setOnClickListener {
            stopPlaying()
            hidePreview()
            delete.visibility = View.GONE
            send.visibility = View.GONE
            if (file.exists()) onSend(file)
        }
    }

    private fun startRecording(stop: View, cancel: View) {
        if (recorder != null) return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            Toast.makeText(activity, R.string.chat_mic_permission, Toast.LENGTH_SHORT).show()
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_AUDIO_RQ)
            return
        }
        stopPlaying()
        hidePreview()
        try {
            if (file.exists()) file.delete()
            @Suppress("DEPRECATION")
            val r = MediaRecorder()
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            r.setOutputFile(file.absolutePath)
            r.prepare()
            r.start()
            recorder = r
        } catch (e: Exception) {
            Logs.e("ChatVoiceNote", "startRecording", e)
            recorder = null
            Toast.makeText(activity, R.string.chat_recording_failed, Toast.LENGTH_SHORT).show()
            return
        }
        seconds = 0
        timer.text = clock(0)
        timer.visibility = View.VISIBLE
        recordingView.visibility = View.VISIBLE
        stop.visibility = View.VISIBLE
        cancel.visibility = View.VISIBLE
        stopView = stop
        cancelView = cancel
        handler.postDelayed(tick, 1000)
    }

    private fun stopRecording() {
        handler.removeCallbacks(tick)
        val r = recorder ?: return
        recorder = null
        try {
            r.stop()
        } catch (e: Exception) {
            // stop() throws when nothing was captured; the file is then unusable.
            Logs.e("ChatVoiceNote", "stopRecording", e)
            file.delete()
        }
        r.release()
        recordingView.visibility = View.GONE
        timer.visibility = View.GONE
        stopView?.visibility = View.GONE
        cancelView?.visibility = View.GONE
    }

    fun cancelRecording() {
        stopRecording()
        discard()
    }

    private fun showLimit() {
        val dialog = AudioLimitClass(activity, activity)
        limitDialog = dialog
        try {
            dialog.showDialog()
        } catch (e: Exception) {
            // setViews reads fonts from the assets; without them the dialog is built but not shown.
            Logs.e("ChatVoiceNote", "showLimit", e)
            dialog.dialog?.show()
        }
        dialog.audio_txt?.text = activity.getString(R.string.chat_voice_limit, VOICE_LIMIT_SECONDS)
        dialog.send_btn?.setOnClickListener {
            dialog.hideDialog()
            if (file.exists()) onSend(file)
        }
        dialog.cancel_btn?.setOnClickListener {
            dialog.hideDialog()
            discard()
        }
    }

    private fun showPreview(delete: View, send: View) {
        if (!file.exists()) return
        previewView.visibility = View.VISIBLE
        play.visibility = View.VISIBLE
        play.setImageResource(R.drawable.play_preview)
        previewTimer.visibility = View.VISIBLE
        previewTimer.text = clock(seconds)
        bar.visibility = View.VISIBLE
        visualizer.visibility = View.GONE
        delete.visibility = View.VISIBLE
        send.visibility = View.VISIBLE
    }

    private fun hidePreview() {
        previewView.visibility = View.GONE
        play.visibility = View.GONE
        previewTimer.visibility = View.GONE
        bar.visibility = View.GONE
        visualizer.visibility = View.GONE
    }

    private fun togglePlay() {
        val current = player
        if (current != null && current.playing && current.mediaPlayer?.isPlaying == true) {
            stopPlaying()
            return
        }
        stopPlaying()
        visualizer.visibility = View.VISIBLE
        bar.visibility = View.GONE
        val preview = PlayAudioPreview(activity, play, previewTimer, clock(seconds), visualizer, bar)
        player = preview
        preview.execute()
    }

    private fun stopPlaying() {
        val current = player ?: return
        player = null
        current.cancel(true)
        try {
            current.mediaPlayer?.let {
                if (it.isPlaying) it.stop()
                it.release()
            }
        } catch (e: Exception) {
            Logs.e("ChatVoiceNote", "stopPlaying", e)
        }
        play.setImageResource(R.drawable.play_preview)
        previewTimer.text = clock(seconds)
        visualizer.visibility = View.GONE
        if (previewView.visibility == View.VISIBLE) bar.visibility = View.VISIBLE
    }

    private fun discard() {
        stopPlaying()
        hidePreview()
        if (file.exists()) file.delete()
    }

    /** Stops recording and playing, keeping the recording for its preview. */
    fun stopAll() {
        if (recorder != null) cancelRecording()
        stopPlaying()
    }

    fun release() {
        stopAll()
        limitDialog?.hideDialog()
    }

    private fun clock(total: Int) = String.format("%02d:%02d", total / 60, total % 60)
}
