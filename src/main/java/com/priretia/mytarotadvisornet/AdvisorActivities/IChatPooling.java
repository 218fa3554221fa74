/*
 * Callback for parsed live-chat poll results; its default implementation ignores them.
 */
package com.priretia.mytarotadvisornet.AdvisorActivities;

public interface IChatPooling {
    default void pollResult(boolean result, String paid_seconds, String free_seconds, String action, String message)
    {

    }
}
