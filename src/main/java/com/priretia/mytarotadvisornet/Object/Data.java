package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a presence state sent over the chat channel, e.g. {"isTyping":"true","type":"5"}.
 */
public class Data {

    @SerializedName("isTyping")
    @Expose
    private String isTyping;
    @SerializedName("type")
    @Expose
    private String type;

    public String getIsTyping() {
        return isTyping;
    }

    public String getType() {
        return type;
    }
}
