/*
 * Keeps no state and closes whatever dialog it is handed.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.app.Dialog

// Dismisses the prior popup
internal object PriorPopupDismissLambda : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) { dialog.dismiss() }
}
