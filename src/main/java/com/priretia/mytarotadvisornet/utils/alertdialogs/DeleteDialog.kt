/*
 * Asks the user to confirm account deletion. Cancel and the close icon only dismiss the dialog;
 * Delete shows a progress indicator and calls ApiHelper.deleteAccount. The JSON reply is then
 * parsed: result 1 logs the user out, dismisses the dialog and records an AccountDeleted event,
 * while any other value shows the server's message in a toast.
 */
package com.priretia.mytarotadvisornet.utils.alertdialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Toast
import com.priretia.mytarotadvisornet.databinding.DeletedialogBinding
import com.priretia.mytarotadvisornet.helper.ApiHelper
import com.priretia.mytarotadvisornet.helper.Logs
import com.priretia.mytarotadvisornet.utils.Clevertaputils.CtEvents
import com.priretia.mytarotadvisornet.utils.Util
import org.json.JSONObject

class DeleteDialog(private val activity: Activity) : Dialog(activity) {

    private lateinit var binding: DeletedialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding= DeletedialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

      binding.btnCancel.setOnClickListener { dismiss() }
        binding.ivCancel.setOnClickListener { dismiss() }
        binding.btnDelete.setOnClickListener { deleteAccount() }
    }

    /**
     * The progress indicator is hidden before parsing, so it also goes away when the reply is
     * malformed. Bad JSON or a missing "result" or "message" key is caught and only logged. In
     * that case the dialog stays open with no toast. Dismissing and sending the event are posted
     * to the UI thread.
     */
    private fun deleteAccount() {
        Util.showProgress(activity, true, "")
        ApiHelper.deleteAccount {
            try {
                Util.showProgress(activity, false, "")
                val obj = JSONObject(it)
                if (obj.getInt("result") == 1) {
                    Util.logout(activity)
                    activity.runOnUiThread {
                        dismiss()
                        Util.getInstance().pushclevertap_event(activity, CtEvents.AccountDeleted)
                    }
                } else {
                    Toast.makeText(activity, obj.getString("message"), Toast.LENGTH_SHORT).show()
                }
            } catch (ex: Exception) {
                Logs.e("delete", "ex", ex)
            }

        }
    }
}
