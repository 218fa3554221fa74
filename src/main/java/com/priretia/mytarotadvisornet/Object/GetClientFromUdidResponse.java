/*
 * Gson model with an Integer result and a raw JsonArray message. message has no accessor here, so
 * only result can be read through this class.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonArray;

public class GetClientFromUdidResponse {

@SerializedName("message")
    @Expose
    private JsonArray message;
@SerializedName("result")
@Expose
private Integer result;

    public Integer getresult() {
        return result;
    }

    public void setresult(Integer result) {
        this.result = result;
    }

}
