/*
 * Applies one realtime broadcast message, given as a JSON string, to the app-wide advisor state
 * held by AppController and AdvisorSingleton. getAdvisorfrombroadcast branches on "status_type":
 * "live" messages refresh one advisor record and the "live" group's id list, and group updates
 * rewrite groups and spotlights. Status and activation messages go to the two private helpers. The
 * live, status and activation paths end by running HomeListSorting with the caller's callback; the
 * other paths go on to a promotion check. All edits are made in place on shared objects, and an
 * exception is logged and ends processing.
 */
package com.priretia.mytarotadvisornet.ui.homescreen

import com.google.gson.Gson
import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.Object.AdvisorGroupResponse
import com.priretia.mytarotadvisornet.Object.AdvisorGroupResponse.AdvisorGroup
import com.priretia.mytarotadvisornet.Object.AdvisorGroupResponse.Spotlight
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.utils.userSession
import com.priretia.mytarotadvisornet.utils.GetPromotionsAdvisorGroups
import com.priretia.mytarotadvisornet.utils.Singletons.AdvisorSingleton
import com.priretia.mytarotadvisornet.utils.Singletons.PromotionSingleton
import com.priretia.mytarotadvisornet.utils.Util
import org.json.JSONObject

/**
 * The payload is fixed at construction, so each broadcast message needs its own instance.
 */
class UpdateListPubNub(private val response: String) {
    private val Tag = UpdateListPubNub::class.java.simpleName
    /**
     * Holds the same AdvisorGroupResponse object AppController holds, not a copy, so every edit
     * below changes the app-wide groups directly. It is assigned only at the start of
     * getAdvisorfrombroadcast, and the activation helper reads it after that assignment.
     */
    lateinit var advisorgroupmodelGlobal: AdvisorGroupResponse

    /**
     * callBack is only ever given false, and only on the live, status and activation paths, where
     * it is passed as the completion lambda of HomeListSorting.sortGroups. Group updates,
     * promotion-only payloads and payloads that throw return without handing it on.
     */
    fun getAdvisorfrombroadcast(callBack: (Boolean) -> Unit) {

        try {
            var advisor = AdvisorInfo()
            // The !! throws when AppController has no instance or no group response yet; the catch
            // at the end logs it and the whole message is dropped.
            advisorgroupmodelGlobal = AppController.instance?.advisorGroupResponse!!
            // This is a substring test on the raw text, so any payload mentioning "status_type" is
            // parsed as a status message; getString throws if the key is not really a top-level
            // field.
            if (response.contains("status_type")){
                val gson = Gson()
                val obj = JSONObject(response)
                if (obj.getString("status_type") == "live") {
                    val advisor_json = obj.getJSONObject("advisor")
                    // Each entry of the advisor object is parsed and overwrites the previous one,
                    // so with several entries only the last one is used. An empty object makes
                    // names() return null and the !! throws.
                    val iter = advisor_json.names()
                    val len = iter!!.length()
                    for (i in 0 until len) {
                        val k = iter.getString(i)
                        val advi = advisor_json.getJSONObject(k)
                        advisor = gson.fromJson(advi.toString(), AdvisorInfo::class.java)
                    }
                    val existingAdvisor =
                        AppController.getInstance().advisorsListmap.get(advisor.id)
                    // A known advisor is removed from the map and list before the fresh copy is
                    // considered, so a deactivated or filtered advisor ends up removed rather than
                    // left stale.
                    if (advisor.id.equals(existingAdvisor?.id)) {
                        AppController.getInstance().advisorsListmap.remove(advisor.id)
                        AdvisorSingleton.getInstance().advisorArrayList.remove(advisor)
                        if (!advisor.deactivated.equals("1")) {
                            // The advisor is kept when deactivated is not "1", and a test advisor
                            // (is_test_advisor "1") only when the session's test-client flag is
                            // not "0"; with no userSession the flag comparison is false, so this
                            // check passes.
                            if (!userSession?.get_test_client().equals("0") || !advisor.is_test_advisor.equals("1")) {
                                AdvisorSingleton.getInstance().advisorArrayList.add(advisor)
                                AppController.getInstance().advisorsListmap
                                    .put(advisor.id, advisor)
                                userSession?.setUserProfilePictureUrl(
                                    advisor.id,
                                    advisor.displayPicture
                                )
                            }
                        }
                    } else {
                        // it is a new advisor
                        if (!advisor.deactivated.equals("1")) {
                            // Same keep rule as for a known advisor, but nothing has to be removed
                            // first.
                            if (!userSession?.get_test_client().equals("0") || !advisor.is_test_advisor.equals("1")) {
                                AdvisorSingleton.getInstance().advisorArrayList.add(advisor)
                                AppController.getInstance().advisorsListmap
                                    .put(advisor.id, advisor)
                                userSession?.setUserProfilePictureUrl(
                                    advisor.id,
                                    advisor.displayPicture
                                )
                            }
                        }
                    }
                    // keep the "live" group's advisor ids in step with the advisor's live status
                    var i = 0
                    // The !! throws if message or its group list is null. With an empty group list
                    // this loop never runs, so no "live" group is found or created.
                    val size: Int = advisorgroupmodelGlobal.message?.advisorGroups!!.size
                    while (i < size) {
                        if (advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).slug
                                .equals("live")
                        ) {
                            if (advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).values !=
                                null
                            ) {
                                var k = 0
                                val size1: Int = advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).values!!.size
                                // An empty live list is not scanned below, so an online advisor
                                // (live_status "1" or "2") is added here and an offline one leaves
                                // it empty.
                                if (size1 == 0 && (advisor.live_status.equals("1") || advisor.live_status.equals("2"))) {
                                    advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).values!!.add(advisor.id)
                                }
                                // size1 is captured before the loop, so an id appended at the last
                                // index is not visited again. An empty values list skips this
                                // scan, so the id is added just above instead.
                                while (k < size1) {
                                    // Example: values ["a","b"] and advisor "c" with live_status
                                    // "1": k=0 misses, k=1 misses and is the last index, so "c" is
                                    // appended giving ["a","b","c"], then k=2 ends the loop.
                                    // Advisor "a" with live_status "0": k=0 matches, "a" is
                                    // removed leaving ["b"], and the loop stops.
                                    if (advisor.id.equals(
                                            advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).values!!.get(k)
                                        )
                                    ) {
                                        if (!advisor.live_status.equals("1") && !advisor.live_status
                                                .equals("2")
                                        ) {
                                            advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).values?.removeAt(k)
                                        }
                                        // If removing the id empties the list, the whole live
                                        // group is dropped, so a later online advisor finds no
                                        // live group and one is recreated by the last-index branch
                                        // below.
                                        if (advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).values
                                                ?.size!! < 1
                                        ) {
                                            advisorgroupmodelGlobal.message?.advisorGroups!!.removeAt(i)
                                        }
                                        // Stopping at the first match means a repeated id later in
                                        // the list is left as it is.
                                        break
                                    } else if (k == advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).values!!.size - 1) {
                                        if (advisor.live_status.equals("1") || advisor.live_status.equals("2")) {
                                            advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).values!!.add(advisor.id)
                                        }
                                    }
                                    k++
                                }
                            } else {
                                // A live group whose values is null gets a fresh list holding the
                                // id only if the advisor is online; an offline advisor still turns
                                // null into an empty list.
                                val list: MutableList<String> =
                                    ArrayList()
                                if (advisor.live_status.equals("1") || advisor.live_status
                                        .equals("2")
                                ) {
                                    list.add(advisor.id)
                                    advisorgroupmodelGlobal.message?.advisorGroups!!.get(i)
                                        .values = list
                                } else {
                                    advisorgroupmodelGlobal.message?.advisorGroups!!.get(i)
                                        .values = list
                                }
                            }
                            break
                        } else if (i == advisorgroupmodelGlobal.message?.advisorGroups!!.size - 1) {
                            val list: MutableList<String> = ArrayList()
                            if (advisor.live_status.equals("1") || advisor.live_status
                                    .equals("2")
                            ) {
                                list.add(advisor.id)
                            }
                            val newAdvisor: AdvisorGroup =
                                AdvisorGroup(
                                    "Live Psychics", "1", "live", "2", list,
                                    ArrayList(),ArrayList(),
                                )
                            // The new group goes to the end of the list, not to the index named by
                            // its display order.
                            advisorgroupmodelGlobal.message?.advisorGroups?.add(newAdvisor)
                            break
                        }
                        i++
                    }
                    // The return skips the promotion check for "live" messages.
                    val sort_ = HomeListSorting()
                    sort_.sortGroups{
                        callBack.invoke(false)
                    }
                    return
                }
                else{
                    // Each entry of advisor_groups replaces, inserts or deletes one existing
                    // group, matched by slug.
                    if (obj.getString("status_type") == "group_advisors_update") {
                        val advisor_groups = obj.getJSONArray("advisor_groups")
                        val len_ = advisor_groups.length()
                        for (i in 0 until len_) {
                            val data_obj = advisor_groups.getJSONObject(i)
                            val list: MutableList<String> = ArrayList()
                            val valuesArray = data_obj.getJSONArray("values")
                            val len__ = valuesArray.length()
                            for (j in 0 until len__) {
                                val valuesObj = valuesArray.getString(j)
                                list.add(valuesObj)
                            }
                            val newAdvisor: AdvisorGroup =
                                AdvisorGroup(
                                    data_obj.getString("category"),
                                    data_obj.getString("status"),
                                    data_obj.getString("slug"),
                                    data_obj.getString("display_order"),
                                    list,ArrayList(),ArrayList()
                                )
                            // size5 is captured before any edit, and every branch that changes the
                            // list breaks at once, so the stale bound is never used after a
                            // change. With no groups at all, the loop never runs and the new group
                            // is not added.
                            var k = 0
                            val size5: Int = advisorgroupmodelGlobal.message?.advisorGroups!!.size
                            while (k < size5) {
                                if (newAdvisor.slug
                                        .equals(advisorgroupmodelGlobal.message?.advisorGroups!!.get(k).slug)
                                ) {
                                    // Status "1" keeps the group: the old one is removed, then the
                                    // new one goes to index display_order if that fits the
                                    // shortened list, else to the end. Example: 5 groups, match at
                                    // index 2, display_order "3": after removal 4 groups remain, 3
                                    // <= 3, so it lands at index 3; display_order "7" would append
                                    // it at index 4. Any other status only deletes the group.
                                    if (newAdvisor.status.equals("1")) {
                                        advisorgroupmodelGlobal.message?.advisorGroups!!.removeAt(k)
                                        // A non-numeric display_order makes toInt throw, which the
                                        // outer catch logs, skipping the remaining entries and the
                                        // spotlights. A negative value passes this check and add
                                        // then throws.
                                        if (newAdvisor.displayOrder!!.toInt() <=
                                            advisorgroupmodelGlobal.message?.advisorGroups!!.size - 1
                                        ){
                                            advisorgroupmodelGlobal.message?.advisorGroups!!.add(
                                                newAdvisor.displayOrder.toInt(),
                                                newAdvisor
                                            )
                                        }
                                        else{
                                            advisorgroupmodelGlobal.message?.advisorGroups?.add(newAdvisor)
                                        }
                                    } else {
                                        advisorgroupmodelGlobal.message?.advisorGroups?.removeAt(
                                            k
                                        )
                                    }
                                    break
                                } else if (k == advisorgroupmodelGlobal.message?.advisorGroups!!.size - 1) {
                                    if (newAdvisor.status!!.toInt() == 1) {
                                        if (newAdvisor.displayOrder!!.toInt() <=
                                            advisorgroupmodelGlobal.message?.advisorGroups!!.size - 1) {
                                            advisorgroupmodelGlobal.message?.advisorGroups!!
                                                .add(newAdvisor.displayOrder.toInt(), newAdvisor)
                                        } else {
                                            advisorgroupmodelGlobal.message?.advisorGroups!!
                                                .add(newAdvisor)
                                        }
                                    }
                                    break
                                }
                                k++
                            }
                        }
                        // Spotlights are replaced as a whole, and only when the array has items;
                        // an empty array keeps the previous ones. The test is on raw text, so
                        // getJSONArray throws if the word appears without the key.
                        if (response.contains("spotlights")) {
                            val spotlights_list: MutableList<Spotlight> = java.util.ArrayList()
                            val spotlight = obj.getJSONArray("spotlights")
                            if (spotlight.length() > 0) {
                                val len1_ = spotlight.length()
                                for (i in 0 until len1_) {
                                    val item = spotlight.getJSONObject(i)
                                    val model =
                                        AdvisorGroupResponse.Spotlight(
                                            item.getString("name"),
                                            item.getString("advisor_id"),
                                            item.getString("display_order")
                                        )
                                    spotlights_list.add(model)
                                }
                                advisorgroupmodelGlobal.message?.spotlights = spotlights_list
                            }
                        }
                    }
                    else if (obj.getString("status_type").equals("normal")
                        ||obj.getString("status_type").equals("reading_count")
                        ||obj.getString("status_type").equals("rush")
                        ||obj.getString("status_type").equals("update_advisor"))
                    {
                        // The helper catches its own errors, so sorting and the callback hand-off
                        // still happen when its parsing fails.
                        updateStatusFromNotification(response){}
                        HomeListSorting().sortGroups{

                            callBack.invoke(false)

                        }
                        return
                    } else if (obj.getString("status_type").equals("activation")) {
                        // Same pattern as above: the helper swallows its own errors and sorting
                        // still follows.
                        updateActivationFromNotification(response){}
                        HomeListSorting().sortGroups{

                            callBack.invoke(false)

                        }
                        return
                    }
                }

            }

            // Reached by group updates, by unhandled status types and by payloads without
            // "status_type". Any payload mentioning "promotion" clears the current promotion
            // first; a text promotion is rebuilt only when the text also contains "discount", so a
            // promotion message without it leaves none set.
            if (response.contains("promotion")) {
                    val gson_obj = JSONObject(response)
                    PromotionSingleton.getInstance().setPromotion(null)
                    if (gson_obj.toString().contains("discount")) {
                        val getProm = GetPromotionsAdvisorGroups(response)
                        getProm.addTextPromotion()
                    }


            }

        } catch (e: Exception) {
            // State edited before the exception stays edited; nothing is rolled back and the
            // callback is not handed on.
            Logs.e(Tag, "Nu", e)
        }
    }

    /**
     * Refreshes one advisor's record in the map and list for normal, reading_count, rush and
     * update_advisor messages; unlike the live and activation paths it leaves advisor groups
     * untouched.
     */
    private fun updateStatusFromNotification(response: String?, callBack: (Boolean) -> Unit) {
        var advisorUpdate = AdvisorInfo()
        if (response != null) {
            try {
                val res = JSONObject(response)
                val advisor = res.getJSONObject("advisor")
                val iter1 = advisor.names()
                val len = iter1!!.length()
                for (i in 0 until len) {
                    val k = iter1.getString(i)
                    val advi = advisor.getJSONObject(k)
                    // As in the live branch, only the last entry of the advisor object survives
                    // this loop.
                    advisorUpdate = (Gson().fromJson(advi.toString(), AdvisorInfo::class.java))
                }
                val advisorExist =
                    AppController.getInstance().advisorsListmap[advisorUpdate.id]
                if (advisorUpdate.id.equals(advisorExist?.id)) {
                    // List.remove drops the first element equal to the parsed object, so which
                    // entry goes depends on AdvisorInfo equality, the same equality the
                    // deduplication at the end relies on.
                    AdvisorSingleton.getInstance().advisorArrayList.remove(advisorUpdate)
                    AppController.instance?.advisorsListmap?.remove(advisorUpdate.id)
                    if (advisorUpdate.deactivated != "1") {
                        if (userSession?.get_test_client() != "0" || advisorUpdate.is_test_advisor != "1") {
                            AdvisorSingleton.getInstance().advisorArrayList.add(advisorUpdate)
                            AppController.instance?.advisorsListmap
                                ?.put(advisorUpdate.id, advisorUpdate)
                            userSession?.setUserProfilePictureUrl(
                                advisorUpdate.id,
                                advisorUpdate.displayPicture
                            )
                        }
                    }
                } else {
                    // An unknown advisor is added only when deactivated is exactly "0", a stricter
                    // test than the "not 1" used for a known advisor, so a missing or other value
                    // keeps it out.
                    if (advisorUpdate.deactivated == "0") {
                        if (userSession?.get_test_client() != "0" || advisorUpdate.is_test_advisor != "1") {
                            AdvisorSingleton.getInstance().advisorArrayList.add(advisorUpdate)
                            AppController.instance?.advisorsListmap
                                ?.put(advisorUpdate.id, advisorUpdate)
                            userSession?.setUserProfilePictureUrl(
                                advisorUpdate.id,
                                advisorUpdate.displayPicture
                            )
                        }
                    }
                }
                // Copying through a HashSet drops entries equal by equals and hashCode, but also
                // loses the list's order, since HashSet has no defined order;
                // Util.removeDuplicatesAdvisors then runs on the rebuilt list.
                val uniqueEntries =
                    HashSet(AdvisorSingleton.getInstance().advisorArrayList)
                AdvisorSingleton.getInstance().advisorArrayList.clear()
                AdvisorSingleton.getInstance().advisorArrayList.addAll(uniqueEntries)
                Util.removeDuplicatesAdvisors(AdvisorSingleton.getInstance().advisorArrayList)
            } catch (e: Exception) {
                Logs.e(Tag, "Exce_normal", e)
            }
        }
    }

    /**
     * Replaces one advisor's record on activation changes, then strips a deactivated advisor's id
     * from every group. Unlike the status helper, it applies no test-advisor filter.
     */
    private fun updateActivationFromNotification(
        response: String?,
        callBack: (Boolean) -> Unit
    ) {
        var advisorUpdate = AdvisorInfo()
        if (response != null) {
            try {
                val res = JSONObject(response)
                val advisor = res.getJSONObject("advisor")
                val iter1 = advisor.names()
                val len = iter1!!.length()
                for (i in 0 until len) {
                    val k = iter1.getString(i)
                    val advi = advisor.getJSONObject(k)
                    advisorUpdate = Gson().fromJson(advi.toString(), AdvisorInfo::class.java)
                }
                val advisorExist =
                    AppController.getInstance().advisorsListmap[advisorUpdate.id]
                if (advisorUpdate.id.equals(advisorExist?.id)) {
                    // This removes the stored advisorExist object itself rather than the parsed
                    // copy, so the old list entry goes even if its fields differ.
                    AdvisorSingleton.getInstance().advisorArrayList.remove(advisorExist)
                    AppController.instance?.advisorsListmap?.remove(advisorExist?.id)
                    if (advisorUpdate.deactivated != "1") {
                        AdvisorSingleton.getInstance().advisorArrayList.add(advisorUpdate)
                        AppController.instance?.advisorsListmap
                            ?.put(advisorUpdate.id, advisorUpdate)
                        userSession?.setUserProfilePictureUrl(
                            advisorUpdate.id,
                            advisorUpdate.displayPicture
                        )
                    }
                } else {
                    if (advisorUpdate.deactivated != "1") {
                        AdvisorSingleton.getInstance().advisorArrayList.add(advisorUpdate)
                        AppController.instance?.advisorsListmap
                            ?.put(advisorUpdate.id, advisorUpdate)
                        userSession?.setUserProfilePictureUrl(
                            advisorUpdate.id,
                            advisorUpdate.displayPicture
                        )
                    }
                }
                // No group is removed in this loop, so the size captured here stays valid for the
                // whole scan.
                val size: Int = advisorgroupmodelGlobal.message?.advisorGroups!!.size
                for (i in 0 until size) {
                    if (advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).slug
                            .equals("live")
                    ) {
                        if (advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).values !=
                            null
                        ) {
                            // The live group gains the id only when its list is empty, the advisor
                            // has deactivated "0" and is online; a non-empty live list is not
                            // extended here.
                            if (advisorgroupmodelGlobal.message?.advisorGroups!!.get(i)
                                    .values!!.size == 0 && advisorUpdate.deactivated == "0"
                            ) {
                                if (advisorUpdate.live_status == "1"
                                    || advisorUpdate.live_status == "2"
                                ) {
                                    advisorgroupmodelGlobal.message?.advisorGroups!!.get(i)
                                        .values!!.add(advisorUpdate.id)
                                }
                            }
                        }
                    }
                    // Every group, the live one included, is scanned. For a deactivated advisor,
                    // the first matching id is removed from values and every advisorList entry
                    // with that id is removed. Example: values ["x","y","z"] and advisor "y"
                    // deactivated gives ["x","z"]; the break right after avoids reading shifted
                    // indexes.
                    if (advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).values !=
                        null
                    ) {
                        val size2: Int = advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).values!!.size
                        for (j in 0 until size2) {
                            if (advisorUpdate.id
                                    .equals(advisorgroupmodelGlobal.message?.advisorGroups!!.get(i).values!!.get(j)) && advisorUpdate.deactivated == "1"
                            ) {
                                advisorgroupmodelGlobal.message?.advisorGroups!!.get(i)
                                    .values!!.removeAt(j)
                                advisorgroupmodelGlobal.message?.advisorGroups!!.get(i)
                                    .advisorList?.removeAll { it.id == advisorUpdate.id }
                                break
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Logs.e(Tag, "JSON", e)
            }
        }
    }
}
