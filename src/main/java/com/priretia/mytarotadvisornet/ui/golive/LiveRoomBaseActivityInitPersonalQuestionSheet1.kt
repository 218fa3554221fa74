/*
 * Handles a JSON response string by hiding the activity's keyboard and then parsing it; when
 * result is 1, it copies the activity's dateString into the session's userDOB and syncs the
 * profile.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.utils.userSession
import com.ixnerio.psychictxtapplication.extensions.hideKeyboard

import org.json.JSONObject

class LiveRoomBaseActivityInitPersonalQuestionSheet1(private val activity: LiveRoomBaseActivity) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        activity.hideKeyboard()
        // The keyboard is hidden before parsing, so it stays hidden even when JSONObject or getInt
        // throws on bad JSON or a missing integer result.
        val jsonObject = JSONObject(it)
        val result = jsonObject.getInt("result")
        if (result == 1) {
            // With a null userSession the assignment is skipped, but setProfileToCleverTap still
            // runs.
            userSession?.userDOB = activity.dateString
            activity.setProfileToCleverTap()


        }
    }
}
