package com.priretia.mytarotadvisornet.ui.inbox

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.priretia.mytarotadvisornet.AdvisorTemplates.ActiviyAdvisorTemplates
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.adapter.UserChatActivityAdapter
import com.priretia.mytarotadvisornet.databinding.ActivityChatActivityforAdvisorBinding
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.Util

/**
 * The advisor's side of a conversation with one client. The inbox (MessageCenter,
 * ReengagementFragment, MessageCenterAdapter) passes the client as "advisor_id" (id),
 * "textview_busy" (name), "advisor_gender" and "dob". The history comes from
 * Message_API/getChatBody; the advisor answers with text (typed or from ActiviyAdvisorTemplates), a
 * picture or a voice note, each saved through saveChatPayload and published on the client's
 * channel.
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
        binding.videoCaptureAdvisor.setOnClickListener { attachments?.showSelectImage() }
        voiceNote = ChatVoiceNote(
            this, binding.recordicon, binding.stopVoice, binding.txtviewCancel, binding.recordingView,
            binding.timerRecording, binding.viewPreview, binding.imageviewPlaypreview,
            binding.imageviewDeletepreview, binding.imageviewSendpreview, binding.txtviewPreviewTimer,
            binding.visualizer, binding.imageViewBar
        ) { voice -> attachments?.uploadVoice(voice, null) }
        binding.layoutSlideCancel.setOnClickListener { voiceNote?.cancelRecording() }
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
    }
}
