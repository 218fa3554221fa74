/*
 * Receives the raw reply text that ExtendedCredits_Presenter gets from the server.
 */
package com.priretia.mytarotadvisornet.ExtendedCredits_MVP;

public interface IExtendedCredits_Presenter {
    public void getResponse(String response);
}
