package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the advisor groups reply: result plus a message holding the groups and promotion.
 */
public class AdvisorGroupModel {

    @SerializedName("result")
    @Expose
    private Integer result;
    @SerializedName("message")
    @Expose
    private AdvisorGroupMessage message;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public AdvisorGroupMessage getMessage() {
        return message;
    }

    public void setMessage(AdvisorGroupMessage message) {
        this.message = message;
    }
}
