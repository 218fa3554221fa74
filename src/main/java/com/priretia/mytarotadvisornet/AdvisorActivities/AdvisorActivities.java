/*
 * String constants naming advisor activity types; AdvisorPayActivity passes PAY_PAGE_VIEWED to
 * AdvisorActivityManager.sendActivity, which posts the chosen string as activity_type.
 */
package com.priretia.mytarotadvisornet.AdvisorActivities;

public class AdvisorActivities {
    public static final String REVIEWS_PAGE_VIEWED="reviews page viewed",PAY_PAGE_VIEWED="pay page viewed",APPLICATION_OPENED="application opened",ORDER_PAGE_VIEWED="orders page viewed";

    public static final String RECEIVED_CALL_REQUEST = "received call request";
    public static final String RECEIVED_LIVE_CHAT_REQUEST = "received live chat request";
    public static final String IS_ACTIVE_REQUEST_ACKNOWLEDGED = "is active request acknowledged";
}
