/*
 * Shows the list of live video rooms and keeps it current while the activity exists. It loads the
 * rooms once through ApiHelper.getVideoRooms, then replaces them whenever a matching PubNub
 * message arrives through the observer. Both sources clear and refill the same videoRoomList that
 * the adapter holds, then notify the adapter. Tapping join requests a stream token after a delay
 * and records a CleverTap event, while tapping the avatar opens the advisor's detail screen. The
 * observer is registered with observeForever in onCreate and must be removed in onDestroy.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.CustomCompact.CustomCompact
import com.priretia.mytarotadvisornet.Object.Datum
import com.priretia.mytarotadvisornet.Object.VideoRooms
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.R
import com.priretia.mytarotadvisornet.databinding.ActivityAllStreamsBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.ui.Home.LiveRecyclerAdapter
import com.priretia.mytarotadvisornet.ui.Home.LiveStreamListListener
import com.priretia.mytarotadvisornet.ui.profile.AdvisorDetailActivity
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.ixnerio.psychictxtapplication.extensions.cleverTapEvents
import com.ixnerio.psychictxtapplication.extensions.delay
import org.json.JSONObject

class AllStreams : CustomCompact(), LiveStreamListListener {
    private  val TAG= this::class.java.simpleName
    private lateinit var binding: ActivityAllStreamsBinding
    private var videoRoomAdapter: LiveRecyclerAdapter?=null
    /**
     * The adapter keeps this same list instance, so updates must change it in place with clear and
     * addAll rather than assign a new list.
     */
    private val videoRoomList = mutableListOf<Datum>()


    private val observer = Observer<String> { data ->
        try {
            // Each condition must hold in order, and && stops at the first that fails. For
            // example,
            // {"message_type":"refreshAdvisorList","status_type":"update_video_room","video_rooms":{...}}
            // passes. A matching message_type without a status_type makes getString throw, and the
            // catch logs it.
            if (data.isNotEmpty()&& JSONObject(data).has("message_type") && JSONObject(data).getString("message_type") == "refreshAdvisorList" && JSONObject(data).getString("status_type")== "update_video_room"  ) {
                val videoRoom2 = JSONObject(data).getJSONObject("video_rooms")
                val videoRooms = Gson().fromJson(videoRoom2.toString(), VideoRooms::class.java)
                videoRoomList.clear()
                videoRoomList.addAll(videoRooms.data)
                // The adapter notification is posted to the UI thread whatever thread delivered
                // the message.
                runOnUiThread {
                    videoRoomAdapter?.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            Logs.e(TAG, "observer", e)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding= ActivityAllStreamsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar("Live Streams")
        initRecyclerview()
        getLiveRooms()
        // observeForever is not tied to the activity lifecycle, so the removeObserver in onDestroy
        // is what stops updates and releases this activity.
        PubnubManager.instance?.observeForever(observer)

    }

    fun setToolbar(title: String) {
        try  {
            binding.toolbar.toolbarTitle.text = title
            binding.toolbar.btnback.setImageResource(R.drawable.arrow_back)
            binding.toolbar.btnSearch.visibility = View.GONE

            binding.toolbar.btnback.setOnClickListener {
                onBackPressed()
            }
        } catch (e: Exception) {
            Logs.e("TAG", "setToolbar: ", e)
        }
    }

    private fun initRecyclerview() {
        binding.rvStreams.setHasFixedSize(true)
        binding.rvStreams.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        videoRoomAdapter = LiveRecyclerAdapter(videoRoomList,this)
        binding.rvStreams.adapter = videoRoomAdapter
    }

    override fun onJoinNowClicked(data: Datum) {
        // The token request waits 3000 ms, while the analytics event below is sent at once.
        delay(3000){
            StreamTokenManager.getClientTokenForAgoraStream(this@AllStreams, data)
        }
        val event = LinkedHashMap<String, Any>()
        event["Name"] = "Join Chat Room"
        event[advisorId] = data.advisorId
        cleverTapEvents(CtEvents.Action, event)
    }

    override fun onAvatarClick(data: Datum) {
        val intent = Intent(this, AdvisorDetailActivity::class.java)
        intent.putExtra("advisor_id", data.advisorId)
        startActivity(intent)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the same observer instance registered in onCreate.
        PubnubManager.instance?.removeObserver(observer)
    }

    private fun getLiveRooms() {
        showProgressSpin()
        try {
            ApiHelper.getVideoRooms {
                // The spinner is hidden as soon as the callback runs, before the response is
                // parsed.
                hideProgressSpin()
                val mainObject = JSONObject(it)
                // If the response has no "video_rooms" key, the current list and display stay
                // unchanged.
                if (mainObject.has("video_rooms")) {
                    val data = mainObject.getJSONObject("video_rooms")
                    val videoRooms = Gson().fromJson(data.toString(), VideoRooms::class.java)
                    videoRoomList.clear()
                    videoRoomList.addAll(videoRooms.data)
                    videoRoomAdapter?.notifyDataSetChanged()
                }
            }
        }catch (e:Exception){}
    }

}
