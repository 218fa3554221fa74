/*
 * Dialog callback that leaves the dialog untouched and does nothing.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.app.Dialog

internal object ShowDialogOnQuestionRejectedLambda1 : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // No action.
    }
}
