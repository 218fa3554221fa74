/*
 * Turns a list of Payload items into rows of the advisor's stream-question list and sends accept
 * and reject taps to a QuestionsListClickListener. onCreateViewHolder inflates one row binding per
 * holder. onBindViewHolder passes the item and the adapter-wide isPending flag to
 * StreamQuestionsHolder.bind. bind sets the buttons from isPending first, then from the payload's
 * messageType and status. The list, the listener and the flag are fixed when the adapter is built.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ItemStreamQuestionListAdvisorBinding
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.isNotEmptyAndBlank
import com.ixnerio.psychictxtapplication.extensions.show

/**
 * Every row gets the same isPending value, so rows differ only by each Payload's messageType and
 * status.
 */
class StreamQuestionsRecycler(
    private val mData: List<Payload>,
    private val listener: QuestionsListClickListener,
    private val isPending: Boolean
) :
    RecyclerView.Adapter<StreamQuestionsRecycler.StreamQuestionsHolder>() {

    class StreamQuestionsHolder(val binding: ItemStreamQuestionListAdvisorBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Used to load the string resources for the chat and call descriptions.
         */
        val context: Context = binding.root.context
        fun bind(
            payload: Payload,
            listener: QuestionsListClickListener,
            isPending: Boolean
        ) = with(binding) {
            // This block runs before the messageType switch, so any show or gone call in that
            // switch overrides it. For example, a non-pending SM_QUESTION_STATUS row with status
            // "0" still ends with btnReject shown.
            if (isPending){
                btnAccept.show()
                btnReject.show()
                // Handlers are attached only on pending rows. They read absoluteAdapterPosition at
                // tap time, so the reported index reflects any inserts or removals made after
                // binding.
                binding.btnAccept.setOnClickListener {
                    listener.onAdvisorAcceptRequest(payload, this@StreamQuestionsHolder.absoluteAdapterPosition)
                }
                binding.btnReject.setOnClickListener {
                    listener.onAdvisorRejectRequest(payload, this@StreamQuestionsHolder.absoluteAdapterPosition)
                }
            }else{
                btnReject.gone()
                btnAccept.gone()
            }
            // A messageType that matches no branch, or a status other than "0", "1" or "2", leaves
            // the title, description and icons untouched by this call. They keep whatever an
            // earlier bind of this recycled holder put there.
            when(payload.messageType){
                "vr_chat_request_client" -> {
                    setTitle(this, payload = payload)
                    binding.tvDescription.text = context.getString(R.string.request_for_chat)
                    // The yellow badge is the same for "0" and "1", so here only btnAccept's icon
                    // depends on status, and "2" hides both buttons.
                    when(payload.status){
                        "0" -> {
                            btnReject.show()
                            btnAccept.setBackgroundResource(R.drawable.round_yellow_badge)
                            btnAccept.setImageResource(R.drawable.ic_chat_lined)
                        }
                        "1" -> {
                            btnReject.gone()
                            btnAccept.setBackgroundResource(R.drawable.round_yellow_badge)
                            btnAccept.setImageResource(R.drawable.ic_round_done_all_24)
                        }
                        "2" -> {
                            btnReject.gone()
                            btnAccept.gone()
                        }
                    }
                }
                "SM_QUESTION" -> {
                    setTitle(this, payload = payload)
                    binding.tvDescription.text = payload.msgText
                    btnAccept.setBackgroundResource(R.drawable.round_red_badge)
                    btnAccept.setImageResource(R.drawable.ic_round_check_24)
                }
                "SM_QUESTION_STATUS" -> {
                    setTitle(this, payload = payload)
                    binding.tvDescription.text = payload.msgText
                    when(payload.status){
                        "0" -> {
                            btnReject.show()
                            btnAccept.setBackgroundResource(R.drawable.round_red_badge)
                            btnAccept.setImageResource(R.drawable.ic_round_check_24)
                        }
                        "1" -> {
                            btnReject.gone()
                            btnAccept.setBackgroundResource(R.drawable.round_red_badge)
                            btnAccept.setImageResource(R.drawable.ic_round_done_all_24)
                        }
                        "2" -> {
                            btnReject.gone()
                            btnAccept.gone()
                        }
                    }
                }
                "SM_AUDIO_CALL_STATUS" -> {
                    setTitle(this, payload = payload)
                    binding.tvDescription.text = context.getString(R.string.request_for_call)
                    // For calls, status "1" swaps both the badge colour and the icon to the
                    // call-end pair. The question and chat variants keep their badge colour and
                    // change only the icon.
                    when(payload.status){
                        "0" -> {
                            btnReject.show()
                            btnAccept.setBackgroundResource(R.drawable.round_green_badge)
                            btnAccept.setImageResource(R.drawable.ic_round_call_24)
                        }
                        "1" -> {
                            btnReject.gone()
                            btnAccept.setBackgroundResource(R.drawable.round_redcolor_badge)
                            btnAccept.setImageResource(R.drawable.ic_baseline_call_end_24)
                        }
                        "2" -> {
                            btnReject.gone()
                            btnAccept.gone()
                        }
                    }
                }
                "SM_AUDIO_CALL" -> {
                    setTitle(this, payload = payload)
                    binding.tvDescription.text = context.getString(R.string.request_for_call)
                    btnAccept.setBackgroundResource(R.drawable.round_green_badge)
                    btnAccept.setImageResource(R.drawable.ic_round_call_24)
                }
            }
        }

        // Shows the sender's name and, when a date of birth is present, toggles its visibility
        private fun setTitle(
            binding: ItemStreamQuestionListAdvisorBinding,
            payload: Payload
        ) {
            // tvDob's text is written only when the view is shown, so a hidden tvDob may still
            // hold an earlier row's date.
            binding.tvTitle.text = payload.senderDisplayname.toString()
            // A null, empty or blank dob hides both the separator and the dob view.
            if (payload.dob != null) {
                if (payload.dob.isNotEmptyAndBlank()){
                    binding.viewSeperator.show()
                    binding.tvDob.show()
                    binding.tvDob.text = payload.dob
                }else{
                    binding.viewSeperator.gone()
                    binding.tvDob.gone()
                }
            } else {
                binding.viewSeperator.gone()
                binding.tvDob.gone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamQuestionsHolder {
        // attachToRoot is false because RecyclerView adds the row view itself. parent is still
        // passed so the row's layout params are built for it.
        return StreamQuestionsHolder(
            ItemStreamQuestionListAdvisorBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: StreamQuestionsHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, so indexing mData directly
        // stays within the list.
        val item = mData[position]
        holder.bind(item, listener, isPending)
    }

    override fun getItemCount(): Int = mData.size

    /**
     * Ids equal positions, so they are distinct within the list but stay with the slot, not the
     * Payload, when items move.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
