/*
 * Renders a live-stream message feed in a RecyclerView, picking one of six row layouts for each
 * Payload from its messageType string. getItemViewType maps that string to a TYPE_* code,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder passes the
 * Payload at the same position to the holder's bind. The list is only read by index here, so
 * whoever owns it must notify the adapter after changing it. Message, like, gift and question rows
 * send taps to the StreamMessageClickListener, and only when the session user is an advisor.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.priretia.mytarotadvisornet.Object.Payload
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ItemStreamChatMsgBinding
import com.priretia.mytarotadvisornet.databinding.ItemStreamGiftBinding
import com.priretia.mytarotadvisornet.databinding.ItemStreamInfoBinding
import com.priretia.mytarotadvisornet.databinding.ItemStreamLikeBinding
import com.priretia.mytarotadvisornet.databinding.ItemStreamMessageBinding
import com.priretia.mytarotadvisornet.databinding.ItemStreamQuestionBinding
import com.priretia.mytarotadvisornet.utils.Constants
import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.setTextAndImage
import com.ixnerio.psychictxtapplication.extensions.toStreamText

class StreamMessageAdapterMultiHolder(private val mData: List<Payload>,
                                      private val streamMessageClickListener: StreamMessageClickListener) :
    RecyclerView.Adapter<StreamMessageAdapterMultiHolder.BaseViewHolder<*>>() {

    /**
     * View type codes returned by getItemViewType. Within this adapter they are only matched
     * against each other, so they just need to stay distinct.
     */
    companion object {
        const val TYPE_MESSAGE = 1
        const val TYPE_LIKE = 2
        const val TYPE_GIFT = 3
        const val TYPE_QUESTION = 4
        const val TYPE_INFO = 5
        const val TYPE_CHAT = 6
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        // Each branch inflates with attachToParent false because RecyclerView attaches the row
        // itself.
        return when (viewType) {
            TYPE_MESSAGE -> {
                val itemBinding = ItemStreamMessageBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                MessageViewHolder(itemBinding)
            }
            TYPE_LIKE -> {
                val itemBinding = ItemStreamLikeBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                LikeViewHolder(itemBinding)
            }
            TYPE_GIFT -> {
                val itemBinding = ItemStreamGiftBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                GiftViewHolder(itemBinding)
            }
            TYPE_QUESTION -> {
                val itemBinding = ItemStreamQuestionBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                QuestionViewHolder(itemBinding)
            }
            TYPE_INFO -> {
                val itemBinding = ItemStreamInfoBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                InfoViewHolder(itemBinding)
            }
            TYPE_CHAT -> {
                val itemBinding = ItemStreamChatMsgBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                ChatMessageHolder(itemBinding)
            }
            else -> {
                val itemBinding = ItemStreamMessageBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                MessageViewHolder(itemBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        // The holder class was already chosen from this same position's type. For example, an
        // SM_GIFT payload always arrives at a GiftViewHolder.
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        // Matching is exact and case sensitive. "SM_JOIN" shares the text row with "SM_TEXT", and
        // the four request kinds share the question row. Any other value, including a lower-case
        // "sm_text", yields -1.
        return when(mData[position].messageType) {
            "SM_TEXT" -> TYPE_MESSAGE
            "SM_LIKE" -> TYPE_LIKE
            "SM_GIFT" -> TYPE_GIFT
            "SM_JOIN" -> TYPE_MESSAGE
            "vr_chat_request_client",
            "SM_QUESTION",
            "SM_QUESTION_STATUS",
            "SM_AUDIO_CALL" -> TYPE_QUESTION
            "SM_INFO" -> TYPE_INFO
            "SM_CHAT" -> TYPE_CHAT
            else -> -1
        }
    }


    /**
     * T plays no part in bind, which always takes a Payload. The constructor casts its argument to
     * View, so subclasses pass binding.root, not the binding object.
     */
    abstract class BaseViewHolder<T>(binding: Any) : RecyclerView.ViewHolder(binding as View) {
        abstract fun bind(data: Payload)
    }

    inner class MessageViewHolder(val binding: ItemStreamMessageBinding) : BaseViewHolder<Payload>(binding.root) {
        override fun bind(data: Payload) {
            binding.tvText.text = data.toStreamText()
            itemView.setItemClick(data)
        }
    }

    inner class LikeViewHolder(val binding: ItemStreamLikeBinding) : BaseViewHolder<Payload>(binding.root) {
        override fun bind(data: Payload) {
            // client_sent_like is formatted with the sender's display name, and two spaces are
            // appended before setTextAndImage is called with imageUrl on the same TextView.
            val likeText = "${
                binding.root.context.getString(R.string.client_sent_like, data.senderDisplayname)
            }  "
            binding.tvText.text = likeText
            // Any exception from setTextAndImage is printed and swallowed, so bind carries on and
            // still wires the click handler.
            try {
                binding.tvText.setTextAndImage(data.imageUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            itemView.setItemClick(data)
        }
    }

    inner class GiftViewHolder(val binding: ItemStreamGiftBinding) : BaseViewHolder<Payload>(binding.root) {
        override fun bind(data: Payload) {
            // client_sent_gift takes two arguments, the sender's display name and then msgText. It
            // gets the same trailing spaces and guarded image step as the like row.
            val giftText = "${
                binding.root.context.getString(R.string.client_sent_gift, data.senderDisplayname, data.msgText)
            }  "
            binding.tvTitle.text = giftText

            try {
                binding.tvTitle.setTextAndImage(data.imageUrl)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            itemView.setItemClick(data)
        }
    }

    inner class QuestionViewHolder(val binding: ItemStreamQuestionBinding) : BaseViewHolder<Payload>(binding.root) {
        override fun bind(data: Payload) {
            // The branches cover exactly the four strings that getItemViewType routes to
            // TYPE_QUESTION. SM_QUESTION and SM_QUESTION_STATUS share one prompt.
            when(data.messageType) {
                "SM_AUDIO_CALL" -> {
                    binding.tvQuestionText.setText(binding.root.context.getString(R.string.client_request_for_call, data.senderDisplayname))
                }
                "SM_QUESTION", "SM_QUESTION_STATUS" -> {
                    binding.tvQuestionText.setText(binding.root.context.getString(R.string.client_ask_a_personal_question, data.senderDisplayname))
                }
                "vr_chat_request_client" -> {
                    binding.tvQuestionText.setText(binding.root.context.getString(R.string.client_request_for_chat, data.senderDisplayname))
                }
            }
            itemView.setItemClick(data)
        }
    }

    inner class InfoViewHolder(val binding: ItemStreamInfoBinding) : BaseViewHolder<Payload>(binding.root) {
        /**
         * Info rows show msgText as it is and get no click handler.
         */
        override fun bind(data: Payload) {
            binding.tvQuestionText.setText(data.msgText)
        }
    }

    inner class ChatMessageHolder(val binding: ItemStreamChatMsgBinding) : BaseViewHolder<Payload>(binding.root) {
        override fun bind(data: Payload) {
            // Chat rows build their text the same way as the text row, but no click handler is
            // set, so taps on them never reach the listener.
            binding.tvQuestionText.text = data.toStreamText()
        }
    }


    // Only advisors can act on stream messages
    fun View.setItemClick(data: Payload) {
        // With a null userSession the comparison is false, so no listener is set.
        if (userSession?.userType == Constants.ADVISOR) {
            // Each bind replaces the view's listener, so a recycled row reports the Payload it now
            // shows, not the one it held before.
            setOnClickListener {
                streamMessageClickListener.onStreamMessageClicked(data)
            }
        }
    }

}
