package com.priretia.mytarotadvisornet.ui.inbox

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.priretia.mytarotadvisornet.AdvisorTemplates.ActiviyAdvisorTemplates
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.adapter.UserChatActivityAdapter
import com.priretia.mytarotadvisornet.databinding.ActivityChatActivityforAdvisorBinding
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.CameraActivity
import com.priretia.mytarotadvisornet.ui.VideoSentActivity
import com.priretia.mytarotadvisornet.ui.placeorder.ClientSendMessage
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util
import java.io.File

/**
 * The advisor's side of a conversation with one client. The inbox (MessageCenter,
 * ReengagementFragment, MessageCenterAdapter) passes the client as "advisor_id" (id),
 * "textview_busy" (name), "advisor_gender" and "dob". The history comes from
 * Message_API/getChatBody; the advisor answers with text (typed or from ActiviyAdvisorTemplates), a
 * picture or a voice note, each saved through saveChatPayload and published on the client's
 * channel. While a video order waits, the picture dialog also offers "Record a video": CameraActivity
 * records the video reading into CameraActivity.path (ClientSendMessage.value 1 once it stopped),
 * which is uploaded to S3 and saved as the answer's video_url; VideoSentActivity then leads back to
 * the orders.
 */
class ChatActivityforAdvisor : AppCompatActivity() {

    private lateinit var binding: ActivityChatActivityforAdvisorBinding
    private lateinit var userSession: UserSession

    private var client_id: String? = null
    private var client_name: String? = null
    private var client_gender: String? = null
    private var client_dob: String? = null

    private var history: ChatHistory? = null
    private var voiceNote: ChatVoiceNote? = null
    private var attachments: ChatAttachments? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatActivityforAdvisorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userSession = UserSession(this)
        client_id = intent.getStringExtra("advisor_id")
        client_name = intent.getStringExtra("textview_busy")
        client_gender = intent.getStringExtra("advisor_gender")
        client_dob = intent.getStringExtra("dob")
        if (client_id.isNullOrEmpty()) {
            finish()
            return
        }
        attachments = ChatAttachments(this, userSession, client_id!!) { type, text, url -> send(type, text, url) }
        setViews()
        history = ChatHistory(this, userSession, client_id!!, binding.msgListViewAdvisor, "", client_gender) {
            UserChatActivityAdapter(this, this, it, userSession.getUserId(), client_id, userSession.getUserName() + ".jpg")
        }
        history!!.load()
    }

    private fun setViews() {
        binding.imagebutoonSend.setOnClickListener { sendText() }
        binding.ivTemplate.setOnClickListener { openTemplates() }
        binding.videoCaptureAdvisor.setOnClickListener {
            attachments?.showSelectImage(if (videoOrderWaiting()) this::recordVideo else null)
        }
        voiceNote = ChatVoiceNote(
            this, binding.recordicon, binding.stopVoice, binding.txtviewCancel, binding.recordingView,
            binding.timerRecording, binding.viewPreview, binding.imageviewPlaypreview,
            binding.imageviewDeletepreview, binding.imageviewSendpreview, binding.txtviewPreviewTimer,
            binding.visualizer, binding.imageViewBar
        ) { voice -> attachments?.uploadVoice(voice, null) }
        binding.layoutSlideCancel.setOnClickListener { voiceNote?.cancelRecording() }
    }

    private fun videoOrderWaiting() = history?.messages?.any {
        it.sender_id == client_id && it.status == 0 && it.type in VIDEO_ORDERS
    } == true

    /** CameraActivity records with the camera and the microphone, once both are allowed. */
    private fun recordVideo() {
        Dexter.withContext(this).withPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        startActivity(Intent(this@ChatActivityforAdvisor, CameraActivity::class.java))
                    }
                }

                override fun onPermissionRationaleShouldBeShown(permission: List<PermissionRequest>, token: PermissionToken?) {
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    /** The templates screen hands the picked text back as "template" (request code TEMPLATE_RQ). */
    private fun openTemplates() {
        val intent = Intent(this, ActiviyAdvisorTemplates::class.java)
        intent.putExtra("followup", "text")
        intent.putExtra("client_id", client_id)
        intent.putExtra("client_name", client_name)
        startActivityForResult(intent, TEMPLATE_RQ)
        overridePendingTransition(R.anim.enter_anim, 0)
    }

    private fun sendText() {
        val text = binding.edittextFromAdvisor.text.toString().trim()
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.chat_empty_message, Toast.LENGTH_SHORT).show()
            return
        }
        send("text", text, "")
        binding.edittextFromAdvisor.setText("")
    }

    private fun send(type: String, text: String, url: String) {
        val payload = chatPayload(
            userSession, type, text, url, client_id!!, client_name ?: "", Constants.CLIENT, "1", "0"
        )
        payload.dob = client_dob ?: ""
        payload.client_gender = client_gender ?: ""
        sendChatPayload(this, history!!, payload, "Channel_User_$client_id")
        if (type == "video") startActivity(Intent(this, VideoSentActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TEMPLATE_RQ && resultCode == RESULT_OK) {
            val template = data?.getStringExtra("template")
            if (!template.isNullOrEmpty()) binding.edittextFromAdvisor.setText(template)
        } else {
            attachments?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from another screen (templates, camera, a notification): the conversation is refreshed.
        history?.let { if (!it.loading && it.messages.isNotEmpty()) it.reload() }
        // Back from CameraActivity with a recording: it is uploaded and sent as the video reading.
        if (ClientSendMessage.value == 1 && CameraActivity.path != null) {
            ClientSendMessage.value = 0
            attachments?.uploadVideo(File(CameraActivity.path))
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

    companion object {
        /** Request code for ActiviyAdvisorTemplates, as LiveChatActivity uses it. */
        const val TEMPLATE_RQ = 5

        /** The order types answered with a video reading. */
        private val VIDEO_ORDERS = listOf("video", "video_normal", "video_enhanced", "video_indepth", "video_rush")
    }
}
