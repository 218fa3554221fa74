package com.priretia.mytarotadvisornet.ui.inbox

import android.content.Intent
import android.os.Bundle
import android.widget.AbsListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.priretia.mytarotadvisornet.AdvisorTemplates.ActiviyAdvisorTemplates
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.Object.Message
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.adapter.UserChatActivityAdapter
import com.priretia.mytarotadvisornet.databinding.ActivityChatActivityforAdvisorBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Presenter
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
class ChatActivityforAdvisor : AppCompatActivity(), IPresenter {

    private lateinit var binding: ActivityChatActivityforAdvisorBinding
    private lateinit var userSession: UserSession
    private val Tag = javaClass.simpleName

    private var client_id: String? = null
    private var client_name: String? = null
    private var client_gender: String? = null
    private var client_dob: String? = null

    private val messages = ArrayList<Message>()
    private var pagenumber = 0
    private var loading = false
    private var adapter: UserChatActivityAdapter? = null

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
        PubnubManager.getInstance().observeForever(observer)
        getMessages()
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

        binding.msgListViewAdvisor.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !loading
                    && binding.msgListViewAdvisor.firstVisiblePosition == 0
                    && messages.size >= CHAT_PAGE_SIZE * (pagenumber + 1)
                ) {
                    pagenumber++
                    getMessages()
                }
            }

            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {}
        })
    }

    private fun getMessages() {
        loading = true
        Util.showProgress(this, true, "")
        Presenter(this, this, this).getMessages(
            Constants.GETCHATBODY, "GETCHATBODY", userSession.getUserId(), client_id, pagenumber.toString()
        )
    }

    private fun reload() {
        pagenumber = 0
        getMessages()
    }

    private fun showMessages(page: ArrayList<Message>?) {
        loading = false
        Util.showProgress(this, false, "")
        if (page == null) return
        if (pagenumber == 0) messages.clear()
        mergeChatPage(messages, page)
        adapter = UserChatActivityAdapter(this, this, messages, userSession.getUserId(), client_id, userSession.getUserName() + ".jpg")
        binding.msgListViewAdvisor.adapter = adapter
        if (pagenumber == 0) binding.msgListViewAdvisor.setSelection(messages.size - 1)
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
        sendChatPayload(this, this, payload, "Channel_User_$client_id")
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

    override fun getResponse(response_success: Boolean, response: String?, message: String?) {
        when (response) {
            "GETCHATBODY" -> showMessages(parseChatBody(message, client_gender))
            "saveChatPayload" -> {
                Toast.makeText(this, R.string.chat_message_sent, Toast.LENGTH_SHORT).show()
                reload()
            }
        }
    }

    override fun onError(url: String?, e: String?) {
        loading = false
        Util.showProgress(this, false, "")
        Logs.e(Tag, "onError $url $e")
    }

    /** A message the client sends to this advisor reloads the conversation. */
    private val observer = Observer<String> { body ->
        val payload = payloadFrom(body) ?: return@Observer
        if (payload.senderId == client_id && payload.receiverId == userSession.getUserId()) {
            runOnUiThread { reload() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from another screen (templates, camera, a notification): the conversation is refreshed.
        if (::userSession.isInitialized && !loading && messages.isNotEmpty()) reload()
    }

    override fun onPause() {
        super.onPause()
        voiceNote?.stopAll()
    }

    override fun onDestroy() {
        PubnubManager.getInstance().removeObserver(observer)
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
