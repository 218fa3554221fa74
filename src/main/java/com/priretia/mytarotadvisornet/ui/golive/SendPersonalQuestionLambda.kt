/*
 * Closes the dialog passed in and does nothing else.
 */
package com.priretia.mytarotadvisornet.ui.golive

import android.app.Dialog

internal object SendPersonalQuestionLambda : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
