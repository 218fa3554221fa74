/*
 * Three call kinds; values() and ordinal() follow this declared order.
 */
package com.priretia.mytarotadvisornet.utils.Call;

public enum CallType {
    VOIP, CONFERENCE, VOIP_CONFERENCE
}
