/*
 * Keeps a client's favourite and recent advisor lists in step across the cached group response in
 * AppController, the saved user session and the server. Each public method works on an IO
 * coroutine. It finds the advisor group whose slug matches the target list, puts the advisor id at
 * the front (or drops it), saves the whole response as JSON, calls the matching ApiHelper request
 * and posts "loadAdvisorsList" so observers reload. Both methods use the advisorGroupResponse read
 * before their coroutine starts. Only the favourite path reports a "1" or "0" result.
 */
package com.priretia.mytarotadvisornet.ui.homescreen

import android.app.Activity
import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.Object.AdvisorGroupResponse
import com.priretia.mytarotadvisornet.PubNub.PubnubManager
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.utils.Util
import com.priretia.mytarotadvisornet.utils.userSession
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The activity is used only to hide the progress indicator and to run the failure callback on its
 * UI thread.
 */
class FavouriteAdvisor(val activity: Activity) {
    private val TAG = javaClass.simpleName

    /**
     * isFav is the advisor's current state. The callback gets "1" only when the server's JSON has
     * result 1, and "0" when the server refuses, when no favourites group is found or when any
     * exception is caught.
     */
    fun addAdvisorToFavourites(
        advisorId: String,
        isFav: String,
        callBack: (String) -> Unit
    ) {
        val jsonArray = arrayListOf<String>()
        // Read before the coroutine starts, so nulling the cached response below does not hide it
        // from the loop.
        val response = AppController.instance?.advisorGroupResponse

        GlobalScope.launch(Dispatchers.IO) {
            try {
                var isFavind = ""

                // The new state is the opposite of the current one
                if (isFav == "0")
                    isFavind = "1"
                else
                    isFavind = "0"



                // The saved groups and the cached response are cleared first, and the cache is set
                // again only when the favourites group is found.
                userSession?.clearAdvisorGroups()
                AppController.instance?.advisorGroupResponse = null
                // The per-advisor map entry is flipped and the whole map is saved, separately from
                // the group lists.
                AppController.instance?.advisorsListmap?.get(advisorId)?.let {
                    it.is_favourite = isFavind
                    userSession?.apply {
                        setSavedAllAdvisors(Gson().toJson(AppController.instance?.advisorsListmap))
                    }
                }
                var advisorGroups: List<AdvisorGroupResponse.AdvisorGroup>? = null
                // With no cached response these !! calls throw, and the catch turns that into a
                // "0" callback.
                for (i in 0 until response!!.message!!.advisorGroups!!.size) {
                    if (response!!.message!!.advisorGroups!![i].slug == HomeConstants.fav_advisors) {

                        // Removing before adding keeps the id unique. With values [a,b] and b made
                        // a favourite, jsonArray becomes [b,a]; unfavouriting b leaves [a].
                        response.message!!.advisorGroups!![i].values?.remove(advisorId)
                        jsonArray.addAll(response.message!!.advisorGroups!![i].values!!)
                        if (isFavind == "1")
                            jsonArray.add(0, advisorId)
                        // An empty id list also clears the group's loaded advisor objects.
                        if (jsonArray.isEmpty())
                            response.message!!.advisorGroups!![i].advisorList?.clear()
                        response.message!!.advisorGroups!![i].values?.clear()
                        response.message!!.advisorGroups!![i].values?.addAll(jsonArray)
                        advisorGroups = response.message!!.advisorGroups
                        Logs.e("RECENT", advisorGroups!![i].values.toString())
                        AppController.instance?.advisorGroupResponse = response
                        userSession?.apply {
                            setSavedAdvisorGroups(Gson().toJson(response))
                        }

                        ApiHelper.markAsFavourite(
                            advisorId,
                            isFavind
                        ) {
                            Util.showProgress(activity, false, "")
                            // The reply must be a JSON object with an integer "result" field.
                            val json = JSONObject(it)
                            if (json.getInt("result") == 1)
                                callBack("1")
                            else
                                callBack("0")


                        }
                        // Tells observers to reload the advisors list from the updated cache.
                        PubnubManager.instance?.puNubMessageLiveData?.postValue("loadAdvisorsList")

                        // Returning here skips the not-saved notice below, which is reached only
                        // when no group has the favourites slug.
                        return@launch
                    }
                }
                notifyNotSaved(callBack)


            } catch (e: Exception) {
                Logs.e(TAG, "setList", e)
                notifyNotSaved(callBack)
            }

        }
    }

    /**
     * Runs on the UI thread because callers are on an IO coroutine.
     */
    private fun notifyNotSaved(callBack: (String) -> Unit) {
        activity.runOnUiThread {
            Util.showProgress(activity, false, "")
            callBack("0")
        }
    }

    /**
     * Puts advisorId first in the recent list; failures are only logged, and nothing is reported
     * back.
     */
    fun addAdvisorToRecent(
        client_id: String,
        advisorId: String?
    ) {
        val jsonArray = arrayListOf<String>()
        val response = AppController.instance?.advisorGroupResponse
        GlobalScope.launch(Dispatchers.IO) {
            try {
                var advisorGroups: List<AdvisorGroupResponse.AdvisorGroup>? = null
                for (i in 0 until response!!.message!!.advisorGroups!!.size) {
                    if (response!!.message!!.advisorGroups!![i].slug == HomeConstants.recent_advisors) {

                        // The same cached response object is changed in place. Unlike the
                        // favourites path, it is neither cleared nor assigned again.
                        response.message!!.advisorGroups!![i].values?.remove(advisorId)
                        jsonArray.addAll(response.message!!.advisorGroups!![i].values!!)
                        // A null advisorId throws here, after the remove above, and the failure is
                        // only logged.
                        jsonArray.add(0, advisorId!!)
                        response.message!!.advisorGroups!![i].values?.clear()
                        response.message!!.advisorGroups!![i].values?.addAll(jsonArray)

                        advisorGroups = response.message!!.advisorGroups
                        Logs.e("RECENT", advisorGroups!![i].values.toString())
                        userSession?.apply {
                            setSavedAdvisorGroups(Gson().toJson(response))

                        }

                        // The server gets the list in its toString text form, and the reply is
                        // ignored.
                        ApiHelper.addRecentAdvisor(
                            client_id,
                            advisorGroups!![i].values.toString()
                        ) {

                        }
                        PubnubManager.instance?.puNubMessageLiveData?.postValue("loadAdvisorsList")

                        // Only the first group with the recent slug is updated.
                        break
                    }
                }


            } catch (e: Exception) {
                Logs.e(TAG, "setList", e)
            }

        }
    }
}
