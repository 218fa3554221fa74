/*
 * Five button kinds; values() returns them in this declared order.
 */
package com.priretia.mytarotadvisornet.utils.Call;

public enum PopUpButtonType {
    PURCHASE, CALL, OK, NOTIFICATION_FROM_HOME, NOTIFICATION_FROM_DETAILS
}
