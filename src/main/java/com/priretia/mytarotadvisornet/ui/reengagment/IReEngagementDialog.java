/*
 * Re-engagement callbacks; onMessageClick does nothing by default, so implementers must supply
 * only onDialogDismiss.
 */
package com.priretia.mytarotadvisornet.ui.reengagment;

import com.priretia.mytarotadvisornet.Object.MissedCallResponse;

public interface IReEngagementDialog {
    default void onMessageClick(MissedCallResponse.MessageBean messageBean) {
    }

    void onDialogDismiss();

}
