package com.priretia.mytarotadvisornet.Object;

import java.util.ArrayList;
import java.util.List;

/**
 * One home screen section: its title, slug, sort position and advisors.
 */
public class HomeClassAdvisors {

    private String section_name;
    private String slug;
    private String displayPosition;
    private ArrayList<AdvisorInfo> advisors = new ArrayList<>();

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getDisplayPosition() {
        return displayPosition;
    }

    public void setDisplayPosition(String displayPosition) {
        this.displayPosition = displayPosition;
    }

    public ArrayList<AdvisorInfo> getAdvisors() {
        return advisors;
    }

    public void setAdvisors(ArrayList<AdvisorInfo> advisors) {
        this.advisors = advisors;
    }

    // Callers also pass a plain MutableList; an ArrayList is kept as is, anything else is copied.
    public void setAdvisors(List<AdvisorInfo> advisors) {
        this.advisors = advisors instanceof ArrayList ? (ArrayList<AdvisorInfo>) advisors : new ArrayList<>(advisors);
    }
}
