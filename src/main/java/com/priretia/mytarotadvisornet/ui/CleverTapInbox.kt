/*
 * Shows a web feed inside a fragment whose toolbar offers back and a search icon. The page is
 * reloaded, with the cache bypassed and cleared, each time the fragment resumes and whenever the
 * search icon is tapped, carrying the signed-in user's id in the query. The attached client
 * toggles the progress bar and turns profile links into native advisor-detail screens. The back
 * button asks the activity-scoped shared model to return home.
 */
package com.priretia.mytarotadvisornet.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.FragmentCleverTapInboxBinding
import com.priretia.mytarotadvisornet.helper.UserSession
import com.priretia.mytarotadvisornet.ui.inbox.SharedViewModel
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity

class CleverTapInbox : Fragment() {

    private lateinit var binding: FragmentCleverTapInboxBinding
    /**
     * Scoped to the host activity, so broadcasts reach other fragments of the same activity that
     * obtain this model.
     */
    private lateinit var model: SharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCleverTapInboxBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model =
            ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        handleToolbar()
        handleClicks()
    }

    private fun handleToolbar() {
        binding.toolbar.toolbarTitle.text = getString(R.string.feed)
        binding.toolbar.btnback.visibility = View.VISIBLE
        binding.toolbar.btnSearch.visibility = View.GONE
        // The search icon in this toolbar reloads the feed instead of opening a search.
        binding.toolbar.ivSearchFeed.visibility = View.VISIBLE
    }

    private fun handleClicks() {

        binding.toolbar.btnback.setOnClickListener {
            // Navigation is left to whoever observes the shared model; this fragment does not
            // remove itself.
            model.broadcast("moveToHome")
        }

        binding.toolbar.ivSearchFeed.setOnClickListener {
            loadWebView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the advisor screen shows a fresh page.
        loadWebView()
    }

    private fun loadWebView() {

        binding.wbHoroscope.visibility = View.VISIBLE
        binding.wbHoroscope.settings.javaScriptEnabled = true
        binding.wbHoroscope.settings.allowFileAccess = false
        // Together with clearCache(true), which also removes disk files, this makes each load
        // fetch fresh content.
        binding.wbHoroscope.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.wbHoroscope.clearCache(true)

        val url =
            "https://feed.example/?user_type=client&user_id=${
                UserSession.getInstance(
                    requireActivity()
                ).userId
            }&auth_key=YOUR_AUTH_KEY"

        binding.wbHoroscope.loadUrl(url)

        binding.wbHoroscope.webViewClient = object : WebViewClient() {

            override fun onPageStarted(
                view: WebView,
                url: String,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(
                view: WebView,
                url: String
            ) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE

            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Profile links carry the advisor id as the last path segment
                return if (url.contains("talkpok://view_profile")) {
                    // For example, a link ending in /view_profile/42 splits so that the last
                    // element is 42, which is passed as advisor_id; a trailing slash would give an
                    // empty id.
                    val split: Array<String> = url.split("/").toTypedArray()
                    val intent = Intent(requireActivity(), AdvisorDetailActivity::class.java)
                    intent.putExtra("advisor_id", split[split.size - 1])
                    startActivity(intent)
                    // Returning true stops the WebView from trying to open the custom scheme
                    // itself.
                    true
                } else {
                    // Any other link loads in this same WebView rather than an external browser.
                    view.loadUrl(url)
                    true
                }
            }
        }
    }
}
