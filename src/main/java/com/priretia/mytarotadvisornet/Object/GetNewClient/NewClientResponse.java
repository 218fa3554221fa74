/*
 * Mirrors a JSON reply for Gson: top-level status strings, a token, banner text and image, several
 * flags, and two nested objects, Popups and User, which Gson fills from the matching nested JSON
 * objects. Callers parse the reply once and then read it through the getters. Nothing here checks
 * or converts values, so each flag arrives as the raw text the server sent and any key missing
 * from the JSON leaves its field null.
 */
package com.priretia.mytarotadvisornet.Object.GetNewClient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewClientResponse {

    /**
     * The element type is Object, so Gson builds each entry generically: a JSON object becomes a
     * Map, a number becomes a Double, and a string stays a String. Callers must cast each element
     * themselves.
     */
    @SerializedName("client_selected_tags")
    private List<Object> clientSelectedTags;
    @SerializedName("initial_banner_img")
    private String initialBannerImg;
    @SerializedName("initial_banner_text")
    private String initialBannerText;
    @Expose
    private String jwt;
    @Expose
    private String message;
    /**
     * Stays null when the reply has no "popups" object, so check it before calling its getters.
     */
    @Expose
    private Popups popups;
    @Expose
    private String result;
    /**
     * Typed String, so Gson stores a JSON true as "true" and a JSON 1 as "1". Any test must
     * compare against the exact text the server sends.
     */
    @SerializedName("should_show_banner")
    private String shouldShowBanner;
    @SerializedName("tarot_id_exists")
    private String tarotIdExists;
    /**
     * The JSON key and the field name are identical here, so the underscore form must be kept in
     * both places.
     */
    @SerializedName("show_green_button")
    private String show_green_button;
    @Expose
    private String type;
    @Expose
    private User user;

    public List<Object> getClientSelectedTags() {
        return clientSelectedTags;
    }

    public void setClientSelectedTags(List<Object> clientSelectedTags) {
        this.clientSelectedTags = clientSelectedTags;
    }

    public String getInitialBannerImg() {
        return initialBannerImg;
    }

    public void setInitialBannerImg(String initialBannerImg) {
        this.initialBannerImg = initialBannerImg;
    }

    public String getInitialBannerText() {
        return initialBannerText;
    }

    public void setInitialBannerText(String initialBannerText) {
        this.initialBannerText = initialBannerText;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Popups getPopups() {
        return popups;
    }

    public void setPopups(Popups popups) {
        this.popups = popups;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getShouldShowBanner() {
        return shouldShowBanner;
    }

    public void setShouldShowBanner(String shouldShowBanner) {
        this.shouldShowBanner = shouldShowBanner;
    }

    public String getTarotIdExists() {
        return tarotIdExists;
    }

    public void setTarotIdExists(String tarotIdExists) {
        this.tarotIdExists = tarotIdExists;
    }

    public String getShow_green_button() {
        return show_green_button;
    }

    public void setShow_green_button(String show_green_button) {
        this.show_green_button = show_green_button;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Concatenation prints a null field as "null" and delegates nested popups and user to their
     * own toString.
     */
    @Override
    public String toString() {
        return "NewClientResponse{" +
                "clientSelectedTags=" + clientSelectedTags +
                ", initialBannerImg='" + initialBannerImg + '\'' +
                ", initialBannerText='" + initialBannerText + '\'' +
                ", jwt='" + jwt + '\'' +
                ", message='" + message + '\'' +
                ", popups=" + popups +
                ", result='" + result + '\'' +
                ", shouldShowBanner='" + shouldShowBanner + '\'' +
                ", tarotIdExists='" + tarotIdExists + '\'' +
                ", type='" + type + '\'' +
                ", user=" + user +
                '}';
    }
}
