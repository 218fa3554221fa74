/*
 * Holds one tag as Gson reads it: its id, its name and the images for its two states, plus a
 * selected flag that the UI toggles. Every field has a setter, so a tag can also be built or
 * edited in code.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One selectable tag. The selection flag is local state and not part of the JSON.
 */
public class Tags {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The JSON key is "name", but the field and its accessors are called tag.
     */
    @SerializedName("name")
    @Expose
    private String tag;
    @SerializedName("selected_img")
    @Expose
    private String selected_img;
    @SerializedName("unselected_img")
    @Expose
    private String unselected_img;

    /**
     * Starts false on a newly read tag; after that only setSelected changes it.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSelected_img() {
        return selected_img;
    }

    public void setSelected_img(String selected_img) {
        this.selected_img = selected_img;
    }

    public String getUnselected_img() {
        return unselected_img;
    }

    public void setUnselected_img(String unselected_img) {
        this.unselected_img = unselected_img;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
