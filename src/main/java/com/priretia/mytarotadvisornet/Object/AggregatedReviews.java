package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one rating category of an advisor: its title, number of ratings and the share of
 * them as a whole-number percentage string.
 */
public class AggregatedReviews {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("percentage")
    @Expose
    private String percentage;

    public String getTitle() {
        return title;
    }

    public String getCount() {
        return count;
    }

    public String getPercentage() {
        return percentage;
    }
}
