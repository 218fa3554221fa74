/*
 * Hyphenated lower-case strings, all non-final, so each is read at runtime and any code can
 * reassign it.
 */
package com.priretia.mytarotadvisornet.utils.Clevertaputils;

public class EventProperties {

    public static String TYPE = "type";
    public static String ADVISOR_NAME = "advisor-name";
    public static String Order_Reading_Step_1 = "order-reading-step-1";
    public static String Chat_Live_Step_1 = "chat-live_step-1";
    public static String REWARD_WON = "reward-won";
}
