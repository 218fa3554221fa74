/*
 * Fetches one POST to Constants.getImage and shows today's date, a card image and a video from the
 * reply. onViewCreated wires the toolbar, the date and the play controls, then calls
 * getDailyTarot, whose Volley reply goes to setResponse. setResponse stores videoUrl and loads
 * both images with Picasso. videoUrl is the shared state: playVideo does nothing while it is
 * empty, and showThumbnail keeps the play button hidden until it is set. Completion, a playback
 * error or onPause all switch the view back to the thumbnail.
 */
package com.priretia.mytarotadvisornet.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.FragmentDailyTarotAdvisorBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.ui.inbox.SharedViewModel
import com.priretia.mytarotadvisornet.utils.Constants
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONObject

/**
 * The home screen's Tarot tab (tab 3): today's date, the day's card image and the day's tarot
 * video. The video, its thumbnail and the image come from the getImage request, the same one the
 * welcome screen makes; the play button or the thumbnail plays the video in place.
 */
class DailyTarotAdvisorFragment : Fragment() {

    private val TAG = "DailyTarotAdvisorFragment"
    private lateinit var binding: FragmentDailyTarotAdvisorBinding
    private lateinit var model: SharedViewModel
    /**
     * Empty until setResponse stores the server's URL. It gates both playback and the play button.
     */
    private var videoUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDailyTarotAdvisorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity: "moveToHome" takes the home screen back to the Readers tab.
        model = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        handleToolbar()
        // The pattern gives the full weekday, the full month name, the day without padding and a
        // four-digit year, named in the device locale.
        binding.dailytarotDate.text =
            SimpleDateFormat("EEEE, MMMM d, yyyy", Locale.getDefault()).format(Date())
        binding.dailyTarotVideoPlayButton.setImageResource(R.drawable.play_preview)
        binding.dailyTarotVideoPlayButton.setOnClickListener { playVideo() }
        binding.dailyTarotVideoThumbnail.setOnClickListener { playVideo() }
        binding.videoView.setOnCompletionListener { showThumbnail(true) }
        binding.videoView.setOnErrorListener { _, _, _ ->
            showThumbnail(true)
            // Returning true marks the error as handled, so the VideoView neither shows its own
            // error dialog nor also calls the completion listener.
            true
        }
        // Before any reply videoUrl is empty, so this shows the thumbnail with the play button
        // hidden and the VideoView gone.
        showThumbnail(true)
        getDailyTarot()
    }

    private fun handleToolbar() {
        binding.toolbar.toolbarTitle.text = getString(R.string.tarot_of_the_day)
        binding.toolbar.btnback.visibility = View.VISIBLE
        binding.toolbar.btnSearch.visibility = View.GONE
        binding.toolbar.btnback.setOnClickListener { model.broadcast("moveToHome") }
    }

    private fun showProgress(show: Boolean) {
        binding.viewProgress.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun getDailyTarot() {
        showProgress(true)
        val params = HashMap<String, String>()
        params["auth_key"] = Constants.authKey
        params["device_type"] = Constants.deviceType
        params["app_version"] = Constants.appVersion
        // Both callbacks check isAdded, because the reply can arrive after the fragment has left
        // its activity.
        val request = object : StringRequest(Request.Method.POST, Constants.getImage,
            { response -> if (isAdded) setResponse(response) },
            { error ->
                Logs.e(TAG, "getImage", error)
                if (isAdded) showProgress(false)
            }) {
            override fun getParams(): MutableMap<String, String> = params
        }
        // 30000 ms timeout, 0 retries and backoff multiplier 1.0: a single attempt that fails
        // after at most 30 seconds and is never resent.
        request.retryPolicy = DefaultRetryPolicy(30000, 0, 1.0f)
        Volley.newRequestQueue(requireContext()).add(request)
    }

    /**
     * A result of 1 carries "video" (video_url, thumbnail) and "banner" (banner_url); any other
     * result, or a reply that doesn't parse, leaves the tab with the date only.
     */
    private fun setResponse(response: String) {
        // Hidden first, so the spinner goes away on every path, including the early return and the
        // catch.
        showProgress(false)
        try {
            val json = JSONObject(response)
            // optInt gives 0 for a missing or non-numeric result, which returns here.
            if (json.optInt("result") != 1) return
            val video = json.optJSONObject("video")
            val banner = json.optJSONObject("banner")
            // A missing video object gives null through the safe call and therefore an empty URL.
            videoUrl = video?.optString("video_url") ?: ""
            val thumbnail = video?.optString("thumbnail") ?: ""
            val cards = banner?.optString("banner_url") ?: ""
            if (thumbnail.isNotEmpty()) {
                // NO_CACHE skips the memory-cache lookup and NO_STORE keeps the bitmap out of that
                // cache. fit() waits for the view's measured size before resizing.
                Picasso.get().load(thumbnail)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .fit().centerCrop()
                    .into(binding.dailyTarotVideoThumbnail)
            }
            if (cards.isNotEmpty()) {
                Picasso.get().load(cards)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .fit().centerCrop()
                    .into(binding.ivCards)
            }
            // Runs again now that videoUrl may be set, so the play button appears only once a URL
            // has arrived.
            showThumbnail(true)
        } catch (e: Exception) {
            Logs.e(TAG, "setResponse", e)
        }
    }

    private fun playVideo() {
        // Nothing to play until the server has sent a video URL.
        if (videoUrl.isEmpty()) return
        showThumbnail(false)
        val controller = MediaController(requireContext())
        controller.setAnchorView(binding.videoView)
        binding.videoView.setMediaController(controller)
        // The URI is set again on every play, so playback starts from the beginning rather than
        // resuming.
        binding.videoView.setVideoURI(Uri.parse(videoUrl))
        binding.videoView.start()
    }

    /** The thumbnail and play button stand in for the video while it isn't playing. */
    private fun showThumbnail(show: Boolean) {
        binding.dailyTarotVideoThumbnail.visibility = if (show) View.VISIBLE else View.GONE
        binding.dailyTarotVideoPlayButton.visibility =
            if (show && videoUrl.isNotEmpty()) View.VISIBLE else View.GONE
        binding.videoView.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Only a video that is actually playing is stopped. The next play loads the URL again from
        // the start.
        if (binding.videoView.isPlaying) {
            binding.videoView.stopPlayback()
            showThumbnail(true)
        }
    }
}
