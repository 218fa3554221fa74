/*
 * Handles the server reply to a submitted end-of-stream rating. When the reply's result field is
 * "1", it logs a rating event with the advisor name and the chosen star value. It then restores
 * the submit button, hides the progress bar, shows the reply message and dismisses the end sheet.
 * Any other result does nothing.
 */
package com.priretia.mytarotadvisornet.ui.golive

import com.priretia.mytarotadvisornet.databinding.ViewDialogStreamCallEndedBinding
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Util
import com.ixnerio.psychictxtapplication.extensions.gone
import com.ixnerio.psychictxtapplication.extensions.show
import com.ixnerio.psychictxtapplication.extensions.showToast

import org.json.JSONObject

import java.util.HashMap

internal class StreamSessionEndResultHandler(
    private val activity: LiveRoomBaseActivity,
    private val binding: ViewDialogStreamCallEndedBinding, private val dialogBinding: ViewDialogStreamCallEndedBinding
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Malformed JSON or a missing key throws JSONException, which is not caught here.
        if (JSONObject(it).getString("result") == "1") {
            val cleverTapEvent = HashMap<String, String?>()
            cleverTapEvent["Advisor Name"] = activity.advisorInfo?.username
            cleverTapEvent["Rating"] = binding.ratingbar.rating.toString()
            Util.getInstance().cleverTap_Events_with_metadata(
                activity, CtEvents.Leave_Rating, cleverTapEvent
            )
            dialogBinding.btnSubmit.show()
            dialogBinding.pb.gone()
            activity.showToast(JSONObject(it).getString("message"))
            activity.streamEndbottomSheet?.dismiss()
        }
    }
}
