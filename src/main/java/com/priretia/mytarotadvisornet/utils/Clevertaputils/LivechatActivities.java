/*
 * Holds live-chat action strings in two spellings, with "livechat_" and "live_chat_" prefixes,
 * plus two mutable static fields that act as process-wide shared state.
 */
package com.priretia.mytarotadvisornet.utils.Clevertaputils;

import com.priretia.mytarotadvisornet.Object.Payload;

public class LivechatActivities {
    /**
     * These values differ from the live_chat_ group only by an underscore, as livechat_pause does
     * from live_chat_pause, so the two never compare equal.
     */
    public  static final  String livechat_request= "livechat_request";
    public static final String livechat_accepted = "livechat_accepted";
    public static final String livechat_ended = "livechat_ended";
    public static final String livechat_rejected = "livechat_rejected";
    public static final String livechat_canceled = "livechat_canceled";
    public static final String livechat_pause = "livechat_pause";
    public static  final  String livechat_start = "livechat_start";
    public static  final  String livechat_resume = "livechat_resume";
    public static  final  String livechat_continue = "livechat_continue";
    public static final String livechat_discard = "livechat_discard";
    public static final String stop_ringing = "stop_ringing";
    public static final String logout = "logout";
    public static final String updateCredits = "update_credits";

    public static final String live_chat_start = "live_chat_start";
    public static final String live_chat_pause = "live_chat_pause";
    public static final String live_chat_cancel = "live_chat_cancel";
    public static final String live_chat_reject = "live_chat_reject";
    public static final String live_chat_accept = "live_chat_accept";
    public static final String live_chat_miss = "live_chat_miss";
    public static final String live_chat_end = "live_chat_end";

    public static final String live_text = "live_text";
    public static final String live_photo = "live_photo";
    public static final String live_chat_discard = "live_chat_discard";
    public static final String live_chat_resume = "live_chat_resume";
    public static final String live_chat_continue = "live_chat_continue";
    public static final String live_chat_wait = "live_chat_wait";

    /**
     * Static and non-final: one value shared by all code in the process. It starts false and
     * changes only by explicit assignment.
     */
    public static boolean showincomingrequest = false;
    /**
     * Null until some code assigns it, so readers must handle null; every reader sees the last
     * assignment.
     */
    public static Payload payload;

}
