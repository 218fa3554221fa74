package com.priretia.mytarotadvisornet.ui.inbox

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.priretia.mytarotadvisornet.Object.Message
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ItemOpponentBinding
import com.ixnerio.psychictxtapplication.extensions.isNotEmptyAndBlank
import com.ixnerio.psychictxtapplication.extensions.parseHtmlString

object OpponentOrders {

    /**
     * Every call renders into whichever binding was assigned last; reading it before any
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemOpponentBinding

    fun setVideoOrders(message: Message) {

        val cntx = binding.root.context
        // Messages of any other type return without touching the binding, so its views keep their
        // earlier state.
        if (message.type == "video" ||
            message.type == "video_mini" ||
            message.type == "video_normal" ||
            message.type == "video_enhanced" ||
            message.type == "video_indepth" ||
            message.type == "photo" ||
            message.type == "video_rush"
        ) {
            // Order text is "question/~*/situation" with an optional "/~*/relationship details" part
            if (message.text.contains("/~*/")) {
                binding.tvMsgTextTime?.visibility = View.VISIBLE
                binding.tvPhotoTime?.visibility = View.GONE
                val parameter = 4
                val stringStart = 0
                val startIndex: Int = message.text.indexOf("/~*/", stringStart)
                val text: String =
                    message.text.substring(stringStart, startIndex)
                val allRemaining: String =
                    message.text.substring(startIndex + parameter)
                // The Kotlin literal "\\\\" is two backslash characters, so each doubled backslash
                // becomes one.
                val backstring123: String = text.replace(
                    oldValue = "\\\\",
                    newValue = "\\",
                    ignoreCase = false
                )
                if (allRemaining.contains("/~*/")) {
                    val textStartIndex = 0
                    val textend = allRemaining.indexOf("/~*/", textStartIndex)
                    val text1Id: String = allRemaining.substring(textStartIndex, textend)
                    val remainingText1: String = allRemaining.substring(textend + parameter)
                    val text1: String = text1Id.replace(
                        oldValue = "\\\\",
                        newValue = "\\",
                        ignoreCase = false
                    )
                    var text2Id: String = remainingText1.replace(
                        oldValue = "\\\\",
                        newValue = "\\",
                        ignoreCase = false
                    )
                    binding.tvMsgText?.visibility = View.VISIBLE
                    // The predicate trim strips leading and trailing characters with codes up to
                    // the space character.
                    binding.tvMsgText?.text =
                        ("Question: ${backstring123.parseHtmlString()}" + "\n" +
                                "Situation: ${text1.parseHtmlString()}" + "\n" +
                                "Relationship Details: ${text2Id.parseHtmlString()}").trim { it <= ' ' }

                }
                else {
                    // With only one delimiter, everything after it is the situation, and the
                    // trailing "\n" is removed by the trim.
                    val text2 = allRemaining
                    val backstring1234: String = text2.replace(
                        oldValue = "\\\\",
                        newValue = "\\",
                        ignoreCase = false
                    )
                    binding.tvMsgText?.text =
                        ("Question: ${backstring123.parseHtmlString()}" + "\n" +
                                "Situation: ${backstring1234.parseHtmlString()}" + "\n")
                                .trim { it <= ' ' }
                }

            } else if (message.text == "/~*/" || message.text == "video") {
                // Text that is exactly the delimiter or "video" is shown raw over the incoming
                // video background.
                binding.tvMsgText?.text = message.text
                binding.msgtextView?.visibility = View.VISIBLE
                binding.videoView?.setBackgroundResource(R.drawable.ic_videobg_in)

            } else {
                // This is a case-sensitive substring match, so any text containing the phrase
                // takes this branch.
                if (message.text.contains("video order completed")) {
                    binding.tvMsgText?.text = message.text
                    binding.msgtextView?.visibility = View.VISIBLE
                    binding.videoView?.setBackgroundResource(R.drawable.ic_videobg_in)

                } else {
                    // Text passing isNotEmptyAndBlank is shown as is; otherwise the whole text
                    // container is hidden.
                    if (message.text.isNotEmptyAndBlank()) {
                        binding.msgtextView?.visibility = View.VISIBLE
                        binding.tvMsgText?.text = message.text
                        binding.tvMsgText?.visibility = View.VISIBLE
                    } else {
                        binding.msgtextView?.visibility = View.GONE
                    }
                }
            }

            // Matches are substring checks, not suffix checks, and ".mp4" is tested first, so it
            // wins when a URL contains both kinds of extension. This branch only switches
            // visibility and loads nothing.
            if (message.url.contains(".mp4")) {
                binding.videoThumbnail?.visibility = View.VISIBLE
                binding.videoThumbnailFramlayout?.visibility = View.GONE
                binding.videoThumbnail?.visibility = View.VISIBLE
                binding.videoThumbnailPlayButton?.visibility = View.GONE
                binding.tvMsgTextTime?.visibility = View.GONE
                binding.tvPhotoTime?.visibility = View.VISIBLE
            } else if (message.url.contains(".png") || message.url.contains(
                    ".jpg"
                ) || message.url.contains(".jpeg")
            ) {
                // For an image, the frame is shown, the video view is hidden, and the photo
                // timestamp replaces the text timestamp.
                binding.videoThumbnailFramlayout?.visibility = View.VISIBLE
                binding.videoView?.visibility = View.GONE
                binding.videoThumbnailPlayButton?.visibility = View.GONE
                binding.videoThumbnail?.visibility = View.VISIBLE
                binding.tvMsgTextTime?.visibility = View.GONE
                binding.tvPhotoTime?.visibility = View.VISIBLE

                // The image becomes videoThumbnail's background, not its content: this row's
                // thumbnail, not the binding assigned by the time loading finishes.
                val thumbnail = binding.videoThumbnail
                // Loading is skipped when this binding has no videoThumbnail view.
                if (thumbnail != null) {
                    // skipMemoryCache(false) keeps Glide's memory cache enabled for repeated rows
                    // with the same URL.
                    Glide.with(cntx)
                        .load(message.url)
                        .placeholder(R.drawable.videoplaceholder)
                        .skipMemoryCache(false)
                        .into(object : CustomViewTarget<View, Drawable>(thumbnail) {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                // view is the thumbnail passed to the CustomViewTarget
                                // constructor.
                                view.background = resource
                            }

                            // Failure and clearing are no-ops, so the thumbnail keeps whatever
                            // background it last had.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                            }

                            override fun onResourceCleared(placeholder: Drawable?) {
                            }
                        })
                }
            } else {
                // For URLs with no recognised extension, the whole thumbnail frame is hidden.
                binding.videoThumbnailFramlayout?.visibility = View.GONE
            }
        }
    }
}
