/*
 * Parses a server JSON reply and, only when its result is the string 1, announces the gift to the
 * room over PubNub and records a GiftSent analytics event with the session, advisor and gift
 * details.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.Object.Agora.Gifts
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.ixnerio.psychictxtapplication.extensions.cleverTapEvents
import org.json.JSONObject

// On result == "1": announces the gift over PubNub and logs the GiftSent event
internal class GiftSentLambda(
    private val activity: LiveRoomBaseActivity,
    private val data: Gifts
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The JSONObject constructor throws on malformed text and getString throws when the result
        // key is absent; any other value, such as 0, skips both steps.
        if (JSONObject(it).getString("result").equals("1")) {
            activity.sendMessageToPubnub(data.name, StreamMessageType.SM_GIFT, data.imageUrl)
            // LinkedHashMap keeps the four event properties in insertion order.
            val hashMap: LinkedHashMap<String, String> = LinkedHashMap()
            hashMap["Session ID"] = videoRoomId
            hashMap["Advisor Id"] = advisorId
            hashMap["Gift Name"] = data.name
            hashMap["Gift Cost"] = data.cost

            activity.cleverTapEvents(
                CtEvents.GiftSent,
                hashMap
            )
        }
    }
}
