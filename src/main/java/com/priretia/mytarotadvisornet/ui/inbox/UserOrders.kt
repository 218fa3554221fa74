package com.priretia.mytarotadvisornet.ui.inbox

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.joooonho.SelectableRoundedImageView
import com.priretia.mytarotadvisornet.Object.Message
import com.priretia.mytarotadvisornet.R
import com.ixnerio.psychictxtapplication.extensions.isNotEmptyAndBlank
import com.ixnerio.psychictxtapplication.extensions.parseHtmlString

object UserOrders
{
    // These fields are rebound for each row before the call, and every call reads whichever views
    // are assigned at that moment.
    lateinit var tvMsgText: TextView
    lateinit var msgtext_view: View
    lateinit var tvMsgTextTime: TextView
    lateinit var videoThumbnail: SelectableRoundedImageView
    lateinit var videoThumbnailFramlayout: View
    lateinit var videoThumbnailPlayButton: ImageButton
    lateinit var videoView: ImageView
    lateinit var tvPhotoTime: AppCompatTextView

    // Messages of any other type return without touching any view.
    fun setVideoOrders(message: Message) {
        // The context comes from videoView, so videoView must be assigned even for messages that
        // only show text.
        val context = videoView.getContext()
        if (message.type == "video" || message.type == "video_mini" ||
            message.type == "video_normal" || message.type == "video_enhanced" ||
            message.type == "video_indepth" || message.type == "photo" || message.type == "video_rush"
        )
        {
            // The text holds the question, the situation and optionally the relationship details, separated by "/~*/"
            if (message.text.contains("/~*/"))
            {
                // The media branch below runs later and may swap these two time labels again.
                tvMsgTextTime.visibility = View.VISIBLE
                tvPhotoTime.visibility = View.GONE
                val index = message.text.indexOf(
                    "/~*/", startIndex = 0, ignoreCase = false
                )
                val messageText = message.text.substring(0, index)
                // Adding 4 skips the four-character delimiter.
                val messageImgDetiles = message.text.substring(index + 4)

                // Doubled backslashes in the stored text become single ones before HTML parsing.
                val update_messageText = messageText.replace("\\\\", "\\")
                if (messageImgDetiles.contains("/~*/"))
                {
                    val index = messageImgDetiles.indexOf("/~*/", startIndex = 0, ignoreCase = false)
                    val situation_msg = messageImgDetiles.substring(0, index)
                    val relationship_msg = messageImgDetiles.substring(index + 4)
                    val frmate_situation_msg = situation_msg.replace("\\\\", "\\")
                    tvMsgText.visibility = View.VISIBLE
                    tvMsgText.text = ("Question: " + update_messageText.parseHtmlString()
                        + "\nSituation: " + frmate_situation_msg.parseHtmlString()
                        + "\nRelationship Details: " + relationship_msg.replace("\\\\", "\\").parseHtmlString()).trim()
                }
                else
                {
                    // This branch leaves tvMsgText's visibility as it was, and trim() drops the
                    // trailing newline.
                    tvMsgText.text = ("Question: " + update_messageText.parseHtmlString() + "\nSituation: "
                        + messageImgDetiles.replace("\\\\", "\\").parseHtmlString() + "\n").trim()
                }
            }
            else if (message.text == "/~*/" || message.text == "video")
            {
                tvMsgText.text = message.text
                msgtext_view.visibility = View.VISIBLE
                videoView.setBackgroundResource(R.drawable.ic_videobg_in)
            } else if (message.text.contains("video order completed"))
            {
                tvMsgText.text = message.text
                msgtext_view.visibility = View.VISIBLE
                videoView.setBackgroundResource(R.drawable.ic_videobg_in)
            } else if (message.text.isNotEmptyAndBlank())
            {
                // Any other non-blank text is shown unchanged.
                msgtext_view.visibility = View.VISIBLE
                tvMsgText.text = message.text
                tvMsgText.visibility = View.VISIBLE
            }
            else
            {
                // Empty or blank text hides the whole text container.
                msgtext_view.visibility = View.GONE
            }

            // The checks are substring tests on the URL, and ".mp4" is tested before the image
            // extensions.
            if (message.url.contains(".mp4"))
            {
                // The thumbnail stays visible while its frame and play button are hidden, and the
                // time moves to the photo label.
                videoThumbnail.visibility = View.VISIBLE
                videoThumbnailFramlayout.visibility = View.GONE
                videoThumbnail.visibility = View.VISIBLE
                videoThumbnailPlayButton.visibility = View.GONE
                tvMsgTextTime.visibility = View.GONE
                tvPhotoTime.visibility = View.VISIBLE
            }
            else if (message.url.contains(".png") || message.url.contains(".jpg") || message.url.contains(".jpeg"))
            {
                videoThumbnailFramlayout.visibility = View.VISIBLE
                videoView.visibility = View.GONE
                videoThumbnailPlayButton.visibility = View.GONE
                videoThumbnail.visibility = View.VISIBLE
                tvMsgTextTime.visibility = View.GONE
                tvPhotoTime.visibility = View.VISIBLE
                // The image is applied as the thumbnail's background rather than its source,
                // through a custom target bound to this row's thumbnail, so a newer load into the
                // same view replaces it (the views assigned may be another row's by then).
                val thumbnail = videoThumbnail
                // The placeholder shows until the load finishes, and memory caching stays enabled.
                Glide.with(context).load(message.url).placeholder(R.drawable.videoplaceholder)
                    .skipMemoryCache(false).into(object : CustomViewTarget<SelectableRoundedImageView, Drawable>(thumbnail)
                {
                    override fun onResourceReady(resource: Drawable,  transition: Transition<in Drawable>?){
                        thumbnail.background = resource
                    }

                    // A failed load leaves the thumbnail's current background in place.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        // When the load is cleared, for example by a newer load into the same
                        // view, the background goes back to the placeholder, which may be null.
                        thumbnail.background = placeholder
                    }
                })
            }
            else
            {
                // A URL with no recognised extension hides only the frame; the other views keep
                // whatever visibility they had.
                videoThumbnailFramlayout.visibility = View.GONE
            }
        }
    }
}
