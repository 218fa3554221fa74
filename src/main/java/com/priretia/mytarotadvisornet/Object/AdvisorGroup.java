/*
 * Every accessor reads or writes its field directly, with no copy. A list returned by a getter is
 * the stored list, so changes to it show in this group. The id list and the two AdvisorInfo lists
 * are held separately, and nothing here keeps them in step.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of one advisor group. The JSON "values" array holds the group's advisor ids; the
 * AdvisorInfo lists are filled locally from those ids and are not part of the JSON.
 */
public class AdvisorGroup {

    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("display_order")
    @Expose
    private String display_order;
    /**
     * Starts null and stays null when the reply has no "values" key, so callers must check for
     * null before iterating.
     */
    @SerializedName("values")
    @Expose
    private ArrayList<String> advisor_ids = null;

    private ArrayList<AdvisorInfo> advisorGroupValues = null;
    private ArrayList<AdvisorInfo> advisorGroupValuesforSection = null;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * The order arrives as a String, so a numeric sort has to parse it first.
     */
    public String getDisplay_order() {
        return display_order;
    }

    public void setDisplay_order(String display_order) {
        this.display_order = display_order;
    }

    public ArrayList<String> getAdvisor_ids() {
        return advisor_ids;
    }

    public void setAdvisor_ids(ArrayList<String> advisor_ids) {
        this.advisor_ids = advisor_ids;
    }

    public ArrayList<AdvisorInfo> getAdvisorGroupValues() {
        return advisorGroupValues;
    }

    public void setAdvisorGroupValues(ArrayList<AdvisorInfo> advisorGroupValues) {
        this.advisorGroupValues = advisorGroupValues;
    }

    public ArrayList<AdvisorInfo> getAdvisorGroupValuesforSection() {
        return advisorGroupValuesforSection;
    }

    public void setAdvisorGroupValuesforSection(ArrayList<AdvisorInfo> advisorGroupValuesforSection) {
        this.advisorGroupValuesforSection = advisorGroupValuesforSection;
    }
}
