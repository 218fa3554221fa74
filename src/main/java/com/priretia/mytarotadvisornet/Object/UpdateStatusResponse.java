/*
 * Holds the result code and message of the reply. result is an Integer that stays null when the
 * key is absent, so check it before unboxing.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Retrofit reply of the advisor's video-order status update.
 */
public class UpdateStatusResponse {

    @SerializedName("result")
    @Expose
    private Integer result;
    @SerializedName("message")
    @Expose
    private String message;

    public Integer getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
