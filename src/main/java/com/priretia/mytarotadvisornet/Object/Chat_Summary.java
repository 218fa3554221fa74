/*
 * Gson model summarizing a chat: duration, credits used, free, paid and total seconds, message
 * type and auth key. Only duration is numeric. The seconds and credit values are strings, so
 * callers must parse them before doing arithmetic.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Chat_Summary {
    public String getCredits_used() {
        return credits_used;
    }

    public void setCredits_used(String credits_used) {
        this.credits_used = credits_used;
    }

    public String getFreeSeconds() {
        return freeSeconds;
    }

    public void setFreeSeconds(String freeSeconds) {
        this.freeSeconds = freeSeconds;
    }

    public String getPaidSeconds() {
        return paidSeconds;
    }

    public void setPaidSeconds(String paidSeconds) {
        this.paidSeconds = paidSeconds;
    }

    public String getTotalSeconds() {
        return totalSeconds;
    }

    public void setTotalSeconds(String totalSeconds) {
        this.totalSeconds = totalSeconds;
    }

    /**
     * Returns Integer, so a missing duration key yields null, and unboxing that into an int throws
     * NullPointerException.
     */
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("credits_used")
    @Expose
    private String credits_used;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    @SerializedName("message_type")
    @Expose
    private String messageType;

    /**
     * These keys are camelCase (freeSeconds, paidSeconds, totalSeconds), unlike the snake_case
     * keys above, and the JSON must use exactly that spelling.
     */
    @SerializedName("freeSeconds")
    @Expose
    private String freeSeconds;

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    @SerializedName("auth_key")
    @Expose
    private String authKey;

    @SerializedName("paidSeconds")
    @Expose
    private String paidSeconds;
    @SerializedName("totalSeconds")
    @Expose
    private String totalSeconds;
}
