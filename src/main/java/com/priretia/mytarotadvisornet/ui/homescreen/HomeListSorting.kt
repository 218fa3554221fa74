/*
 * Replaces each advisor group's list of ids, held on the AppController singleton, with the
 * matching active AdvisorInfo objects from advisorsListmap, then sorts the groups by numeric
 * displayOrder. It then fills each group's advisorListSection with a new list holding the same
 * advisors. All work mutates the shared advisorGroupResponse in place, so advisorsListmap must
 * already be filled before sortGroups runs. The callback receives true only after every step
 * finishes. Any exception, including a NullPointerException from a `!!` on missing data, is logged
 * instead and the callback is not invoked.
 */
package com.priretia.mytarotadvisornet.ui.homescreen

import com.priretia.mytarotadvisornet.AppController
import com.priretia.mytarotadvisornet.Object.AdvisorInfo
import com.priretia.mytarotadvisornet.helper.Logs
import java.util.Collections

class HomeListSorting {
    /**
     * Simple class name, used as the log tag when sortGroups fails.
     */
    private val Tag = HomeListSorting::class.java.getSimpleName()

    /**
     * Needs a non-null message and advisorGroups, and displayOrder values that parse as integers;
     * otherwise the thrown exception is caught below and callBack never runs.
     */
    fun sortGroups(callBack: (Boolean) -> Unit) {
        try {
            val advisorGroupResponse = AppController.instance?.advisorGroupResponse

            val groups = advisorGroupResponse?.message
            // keep only the active advisors of each group
            for (x in 0 .. (groups?.advisorGroups!!.size - 1)) {
                var advisorsFilteredList: MutableList<AdvisorInfo> = mutableListOf<AdvisorInfo>()

                // Groups whose values is null are skipped, so they keep whatever advisorList they
                // already had.
                if (groups.advisorGroups!![x].values != null) {
                    for (i in 0 .. (groups.advisorGroups!![x].values!!.size - 1)) {
                        // Each entry in values is a key into advisorsListmap, and ids with no
                        // entry there are dropped.
                        var advisor = AppController.getInstance().advisorsListmap[groups.advisorGroups!![x].values!![i]]
                        // Only advisors with deactivated equal to "0" are kept. For example,
                        // values [a, b, c] where b has "1" and c has no map entry gives
                        // advisorList [a].
                        if((advisor != null) && advisor.deactivated == "0"){
                            advisorsFilteredList.add(advisor!!)
                        }

                        // This is reassigned on every inner pass, but always to the same list
                        // object. A group with an empty, non-null values list never reaches this
                        // line.
                        groups.advisorGroups!![x].advisorList = advisorsFilteredList
                        advisorGroupResponse!!.message?.advisorGroups = groups.advisorGroups
                    }
                }
            }
            // sorting groups by key "displayOrder"
            Collections.sort(advisorGroupResponse!!.message!!.advisorGroups!!) { s1, s2 ->
                when {
                    // The comparison is numeric, so "2" sorts before "10". Equal orders return 0,
                    // and Collections.sort is stable, so such groups keep their earlier relative
                    // order.
                    s1.displayOrder!!.toInt() > s2.displayOrder!!.toInt() -> 1
                    s1.displayOrder!!.toInt() < s2.displayOrder!!.toInt() -> -1
                    else -> 0
                }
            }

            AppController.instance?.advisorGroupResponse = advisorGroupResponse

            // Groups with the recent_advisors or fav_advisors slug, or with a null advisorList,
            // are not passed to checkLiveStatus.
            for (x in 0 .. (advisorGroupResponse.message?.advisorGroups!!.size - 1)) {
                if(advisorGroupResponse.message?.advisorGroups!![x].slug != "recent_advisors" && advisorGroupResponse.message?.advisorGroups!![x].slug != "fav_advisors"){
                    if(advisorGroupResponse.message?.advisorGroups!![x].advisorList != null){
                        checkLiveStatus(advisorGroupResponse.message?.advisorGroups!![x].advisorList!!)

                    }
                }
            }

            advisorGroupResponse.message = advisorGroupResponse.message
            advisorGroupResponse.result = advisorGroupResponse.result
            // building the section list of each group, last group first
        for(x in  advisorGroupResponse.message?.advisorGroups!!.size-1 downTo 0){

                // A fresh list is made per group, so advisorListSection and advisorList are
                // separate lists that hold the same AdvisorInfo objects.
                var advisorListDAD : MutableList<AdvisorInfo> = mutableListOf<AdvisorInfo>()
                if(advisorGroupResponse.message?.advisorGroups!![x].advisorList != null) {
                    // The "foryou" branch copies by index and the other branch uses addAll; both
                    // give the same contents in the same order.
                    if (advisorGroupResponse.message?.advisorGroups!![x].slug == "foryou") {
                        for(i in 0..advisorGroupResponse.message?.advisorGroups!![x].advisorList!!.size-1){
                            advisorListDAD.add(advisorGroupResponse.message?.advisorGroups!![x].advisorList!![i])
                        }
                        advisorGroupResponse.message?.advisorGroups!![x].advisorListSection = advisorListDAD
                    }else{
                        advisorListDAD.addAll(advisorGroupResponse.message?.advisorGroups!![x].advisorList!!)
                        advisorGroupResponse.message?.advisorGroups!![x].advisorListSection = advisorListDAD

                    }
                }
            }
            // This is reached only when every step above has completed without throwing.
            callBack.invoke(true)
        } catch (error: Exception) {
            Logs.e(Tag, "sortGroups", error)
        }


    }



    /**
     * Returns true only when every advisor has status "0", at least one advisor has live_status
     * "1" or "2", and the last advisor's live_status is neither. For example, three advisors with
     * status "0" and live_status ["1", "0", "0"] give true at i = 2. An empty list gives false.
     */
    private fun checkLiveStatus(advisorGroupValues: List<AdvisorInfo>) : Boolean{

        var groupMaxEell = advisorGroupValues.size
        var busyTextchats = 0
        var availableTextchats = 0

        for (i in 0 .. groupMaxEell -1){
            if(advisorGroupValues[i].status == "0"){
                busyTextchats+=1
            }
            if(advisorGroupValues[i].live_status == "1" || advisorGroupValues[i].live_status == "2"){
                availableTextchats = 1
            } else if(i == (advisorGroupValues.size - 1)){
                // At the last index, a group with no live advisor returns false before the busy
                // count is checked.
                if(availableTextchats == 0){
                    return false
                }
                if(busyTextchats == advisorGroupValues.size) {
                    return true
                }
            }
        }
        return false

    }
}
