/*
 * Pairs an id read from "clickable_id" with a "title" as one entry of Message's clickables list.
 * Both fields carry @Expose as well as @SerializedName, so Gson reads them under those keys even
 * when it skips unexposed fields.
 */
package com.priretia.mytarotadvisornet.Object.ReviewMetadata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Clickable {

    @Expose
    @SerializedName("clickable_id")
    private String clickableId;

    @Expose
    @SerializedName("title")
    private String title;

    public String getClickableId() {
        return clickableId;
    }

    public void setClickableId(String clickableId) {
        this.clickableId = clickableId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
