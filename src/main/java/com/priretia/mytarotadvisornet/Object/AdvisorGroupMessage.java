/*
 * Gson model for a reply holding a promotion, the tags the client selected, advisor groups and
 * spotlights. Each field maps to the JSON key named in its SerializedName and has a plain getter
 * and setter. The list fields start null and stay null when their key is missing, so any list
 * getter can return null.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdvisorGroupMessage {

    /**
     * Promotion has no initializer and, like the lists, is null when the promotion key is absent.
     */
    @SerializedName("promotion")
    @Expose
    private Promotion promotion;
    /**
     * Holds plain strings, while the other two lists hold nested model objects.
     */
    @SerializedName("client_selected_tags")
    @Expose
    private ArrayList<String> clientSelectedTags = null;
    @SerializedName("advisor_groups")
    @Expose
    private ArrayList<AdvisorGroup> advisorGroups = null;
    @SerializedName("spotlights")
    @Expose
    private ArrayList<SpotLights> spotlights = null;

    public Promotion getPromotion() {
        return promotion;
    }

    public void setPromotion(Promotion promotion) {
        this.promotion = promotion;
    }

    public ArrayList<String> getClientSelectedTags() {
        return clientSelectedTags;
    }

    public void setClientSelectedTags(ArrayList<String> clientSelectedTags) {
        this.clientSelectedTags = clientSelectedTags;
    }

    public ArrayList<AdvisorGroup> getAdvisorGroups() {
        return advisorGroups;
    }

    public void setAdvisorGroups(ArrayList<AdvisorGroup> advisorGroups) {
        this.advisorGroups = advisorGroups;
    }

    public ArrayList<SpotLights> getSpotlights() {
        return spotlights;
    }

    public void setSpotlights(ArrayList<SpotLights> spotlights) {
        this.spotlights = spotlights;
    }

}
