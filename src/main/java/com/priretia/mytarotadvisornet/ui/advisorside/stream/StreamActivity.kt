/*
 * Lists the advisor's blog posts in a RecyclerView backed by a growing list of JSON objects. Page
 * 0 is requested in onCreate, and the endless-scroll listener asks for later pages as the list
 * nears its end. Each request goes through a new Presenter whose answer arrives in getResponse,
 * which appends a "getBlogs" page and tells the adapter which range was inserted. Each row shows
 * the post's title, date, description and picture, and its continue button opens the post's link
 * in FaqTosPp.
 */
package com.priretia.mytarotadvisornet.ui.advisorside.stream

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.priretia.mytarotadvisornet.GetCredits.IPresenter
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.NewsfeedChildBinding
import com.priretia.mytarotadvisornet.databinding.ToolbarHomescreenBinding
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.helper.Presenter
import com.priretia.mytarotadvisornet.ui.FaqTosPp
import com.priretia.mytarotadvisornet.utils.EndlessRecyclerViewScrollListener
import com.priretia.mytarotadvisornet.utils.Util
import org.json.JSONObject

/**
 * The advisor's blog, opened from the side menu's "Blog": the posts (Presenter.getnewsfeed), a
 * page at a time as the list is scrolled to its end. "Continue" opens the post's page in FaqTosPp.
 */
class StreamActivity : AppCompatActivity(), IPresenter {
    /**
     * Posts are kept in arrival order and only ever appended, never cleared, so existing adapter
     * positions stay valid and range inserts are enough.
     */
    private val posts = mutableListOf<JSONObject>()
    private lateinit var rvBlogs: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stream)
        setToolbar()
        val layoutManager = LinearLayoutManager(this)
        rvBlogs = findViewById(R.id.rvBlogs)
        // The same layout manager is given to the scroll listener, which reads its positions.
        rvBlogs.layoutManager = layoutManager
        rvBlogs.adapter = PostsAdapter()
        // The listener counts pages from 0, as getBlogs does; an empty page ends the asking.
        rvBlogs.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                getPosts(page)
            }
        })
        // The first page is requested here, because the listener only asks for pages as the list
        // is scrolled.
        getPosts(0)
    }

    private fun setToolbar() {
        val toolbar = ToolbarHomescreenBinding.bind(findViewById(R.id.toolbar))
        toolbar.toolbarTitle.text = getString(R.string.blog)
        // GONE, so the unused search button takes no space in the toolbar.
        toolbar.btnSearch.visibility = View.GONE
        toolbar.btnback.visibility = View.VISIBLE
        toolbar.btnback.setOnClickListener { onBackPressed() }
    }

    private fun getPosts(page: Int) {
        // This activity is passed for all three Presenter arguments; as the IPresenter, it
        // receives the answer in getResponse.
        Presenter(this, this, this).getnewsfeed(page.toString())
    }

    override fun getResponse(success: Boolean, messageType: String, response: String) {
        // A failed request comes here too, with the error's text instead of JSON.
        try {
            val answer = JSONObject(response)
            // Answers of another type, or with a result other than 1, are ignored. A body that is
            // not JSON throws and is logged below.
            if (messageType != "getBlogs" || answer.getInt("result") != 1) return
            val page = answer.getJSONArray("message")
            for (i in 0 until page.length()) posts.add(page.getJSONObject(i))
            // The range starts at the old size. For example, with 10 posts held and 5 arriving,
            // size becomes 15 and items 10 to 14 are inserted. An empty page inserts nothing.
            rvBlogs.adapter?.notifyItemRangeInserted(posts.size - page.length(), page.length())
        } catch (e: Exception) {
            Logs.e("StreamActivity", "getResponse", e)
        }
    }

    /**
     * optString yields an empty url when the post has no "link".
     */
    private fun openPost(post: JSONObject) {
        startActivity(Intent(this, FaqTosPp::class.java)
            .putExtra("screenname", getString(R.string.blog))
            .putExtra("url", post.optString("link")))
        Util.enterExitAnimator(this, true)
    }

    private inner class PostsAdapter : RecyclerView.Adapter<PostHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PostHolder(NewsfeedChildBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = posts.size

        /**
         * optString gives "" for missing keys, so an incomplete post shows empty text instead of
         * throwing. Glide shows the placeholder until the picture loads.
         */
        override fun onBindViewHolder(holder: PostHolder, position: Int) {
            val post = posts[position]
            holder.row.tvTitle.text = post.optString("title")
            holder.row.tvDate.text = post.optString("date")
            holder.row.tvDescription.text = post.optString("description")
            Glide.with(this@StreamActivity).load(post.optString("picture"))
                .placeholder(R.drawable.placeholder).into(holder.row.tvPicture)
            // The listener captures this row's post and is replaced on every bind, so a recycled
            // row opens its current post.
            holder.row.tvContinue.setOnClickListener { openPost(post) }
        }
    }

    /**
     * Keeps the row's binding so binding a row needs no view lookups.
     */
    private class PostHolder(val row: NewsfeedChildBinding) : RecyclerView.ViewHolder(row.root)
}
