/*
 * Listener for incoming messages, session-connection changes and credit updates; every method
 * defaults to a no-op.
 */
package com.priretia.mytarotadvisornet.PubNub;

public interface IPubNub {
    default void getMessage(String message) {
    }

    default void onConnectedSession(boolean value) {

    }

    default void onUpdateCredits(String message, String science, String credits, String cost){

    }

}
