/*
 * Holds a popup's four text values as Gson reads them from the JSON keys title, body, btn_text and
 * deeplink. Subclasses add no fields, so those popup objects decode into this shape, and a missing
 * key leaves its field null.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a server-defined popup: title, body, button text and an optional deeplink.
 */
public class GenericPopupData {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("btn_text")
    @Expose
    private String btnText;
    /**
     * Unlike the other three fields, this one has no setter, so its value comes from the decoded
     * JSON.
     */
    @SerializedName("deeplink")
    @Expose
    private String deeplink;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getDeeplink() {
        return deeplink;
    }

    @Override
    public String toString() {
        // String concatenation prints a missing value as the word null inside the quotes, e.g.
        // title='null'.
        return "GenericPopupData{" +
                "title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", btnText='" + btnText + '\'' +
                ", deeplink='" + deeplink + '\'' +
                '}';
    }
}
