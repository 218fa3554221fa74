/*
 * One-method callback receiving title, message and advisor name to set views.
 */
package com.priretia.mytarotadvisornet.utils.Call;

public interface IPopup {
    void setViews(String title, String msg, String advisorName);
}
