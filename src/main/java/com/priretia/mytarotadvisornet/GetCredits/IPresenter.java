/*
 * Request-outcome callbacks that both default to no-ops, so implementers override only what they
 * need.
 */
package com.priretia.mytarotadvisornet.GetCredits;

public interface IPresenter {
    default void getResponse(boolean response_success, String response, String message) {
    }
    default void onError(String url, String e) {
    }
}
