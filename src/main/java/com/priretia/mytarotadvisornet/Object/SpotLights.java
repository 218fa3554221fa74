/*
 * Represents a named spotlight entry read by Gson, with its display order and advisor identifier,
 * all kept as strings.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpotLights {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Maps the singular advisor_id key to a single string despite the plural field name, and the
     * getter returns it unsplit.
     */
    @SerializedName("advisor_id")
    @Expose
    private String advisor_ids=null;

    public String getDisplay_order() {
        return display_order;
    }

    public void setDisplay_order(String display_order) {
        this.display_order = display_order;
    }

    @SerializedName("display_order")
    @Expose
    private String display_order;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdvisor_ids() {
        return advisor_ids;
    }

    public void setAdvisor_ids(String advisor_ids) {
        this.advisor_ids = advisor_ids;
    }
}
