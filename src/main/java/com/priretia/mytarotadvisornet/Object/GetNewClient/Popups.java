/*
 * Groups the two popup objects nested under the reply's "popups" key. Gson fills each from its
 * JSON object and leaves it null when that key is absent. toString delegates to HomescreenPopup
 * and LivechatPopup.
 */
package com.priretia.mytarotadvisornet.Object.GetNewClient;

import com.google.gson.annotations.SerializedName;

public class Popups {

    @SerializedName("homescreen_popup")
    private HomescreenPopup homescreenPopup;
    @SerializedName("livechat_popup")
    private LivechatPopup livechatPopup;

    public HomescreenPopup getHomescreenPopup() {
        return homescreenPopup;
    }

    public void setHomescreenPopup(HomescreenPopup homescreenPopup) {
        this.homescreenPopup = homescreenPopup;
    }

    public LivechatPopup getLivechatPopup() {
        return livechatPopup;
    }

    public void setLivechatPopup(LivechatPopup livechatPopup) {
        this.livechatPopup = livechatPopup;
    }

    @Override
    public String toString() {
        return "Popups{" +
                "homescreenPopup=" + homescreenPopup +
                ", livechatPopup=" + livechatPopup +
                '}';
    }
}
