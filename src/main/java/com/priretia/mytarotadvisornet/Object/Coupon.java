package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one coupon from the coupon inbox. end_date is empty when the coupon does not
 * expire.
 */
public class Coupon {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("end_date")
    @Expose
    private String end_date;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }

    public String getCategory() {
        return category;
    }

    public String getEnd_date() {
        return end_date;
    }
}
