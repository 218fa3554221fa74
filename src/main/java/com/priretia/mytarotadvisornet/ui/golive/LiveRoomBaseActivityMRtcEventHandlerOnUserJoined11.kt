/*
 * Ignores its string argument and builds a JoinSession analytics event from the shared videoRoomId
 * and advisorId values plus the activity's advisor username, then sends it through
 * cleverTapEvents.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.ixnerio.psychictxtapplication.extensions.cleverTapEvents

import java.util.LinkedHashMap

class LiveRoomBaseActivityMRtcEventHandlerOnUserJoined11(private val activity: LiveRoomBaseActivity) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        // LinkedHashMap keeps insertion order, so the keys reach cleverTapEvents in the order they
        // are added.
        val hashMap: LinkedHashMap<String, String> = LinkedHashMap<String, String>()
        hashMap["Session ID"] = videoRoomId
        hashMap["Advisor Id"] = advisorId
        // Returns without sending the event when advisorInfo or its username is null.
        hashMap["Advisor Name"] = activity.advisorInfo?.username ?: return
        activity.cleverTapEvents(CtEvents.JoinSession, hashMap)

    }

}
