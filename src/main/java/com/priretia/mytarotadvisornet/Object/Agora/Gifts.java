package com.priretia.mytarotadvisornet.Object.Agora;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one gift a client can send during a live stream: its id, name, cost in credits
 * (as text) and image.
 */
public class Gifts {

    @SerializedName("gift_id")
    @Expose
    private String giftId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("cost")
    @Expose
    private String cost;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    public String getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getCost() {
        return cost;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
