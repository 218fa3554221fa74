package com.priretia.mytarotadvisornet.Object.ReviewMetadata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the review metadata reply: one Message per star value.
 */
public class RatingMetaData {

    @SerializedName("message")
    private List<Message> mMessage;

    public List<Message> getMessage() {
        return mMessage;
    }
}
