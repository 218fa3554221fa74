/*
 * Gson model of a client's credit balance: free and paid seconds and credits, plus result,
 * enabled, is_deleted and is_test_client. The four balance getters return "0" instead of null when
 * their key was absent, so a missing balance reads as zero. result, enabled and the two flags are
 * returned as stored and may be null.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMyCreditsResponse {

    /**
     * These flags are strings with no fallback, so a missing key returns null, unlike the balance
     * getters.
     */
    @SerializedName("is_deleted")
    @Expose
    private String is_deleted;
    @SerializedName("is_test_client")
    @Expose
    private String is_test_client;

    @SerializedName("result")
    @Expose
    private Integer result;

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getIs_test_client() {
        return is_test_client;
    }

    public void setIs_test_client(String is_test_client) {
        this.is_test_client = is_test_client;
    }
    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
    @SerializedName("paid_seconds")
    @Expose
    private String paidSeconds;

    /**
     * Example: JSON without paid_credit leaves the field null, so this returns "0". An empty
     * string from the server is returned unchanged.
     */
    public String getPaid_credit() {
        if (paid_credit!=null){
            return paid_credit;
        }else {
            return "0";
        }
    }

    public void setPaid_credit(String paid_credit) {
        this.paid_credit = paid_credit;
    }

    @SerializedName("paid_credit")
    @Expose
    private String paid_credit;


    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    @SerializedName("enabled")
    @Expose
    private String enabled;


    public String getPaidSeconds() {
        if (paidSeconds!=null){
            return paidSeconds;
        }else {
            return "0";
        }
    }

    public void setPaidSeconds(String paidSeconds) {
        this.paidSeconds = paidSeconds;
    }

    @SerializedName("free_seconds")
    @Expose
    private String freeSeconds;

    /**
     * Uses the same null-to-"0" fallback as getPaidSeconds. The setter stores null as given, and
     * the getter still maps it to "0".
     */
    public String getFreeSeconds() {
        if (freeSeconds!=null){
            return freeSeconds;
        }else {
            return "0";
        }

    }

    public void setFreeSeconds(String freeSeconds) {
        this.freeSeconds = freeSeconds;
    }

    public String getFree_credit() {
        if (free_credit!=null){
            return free_credit;
        }else {
            return "0";
        }
    }

    public void setFree_credit(String free_credit) {
        this.free_credit = free_credit;
    }

    @SerializedName("free_credit")
    @Expose
    private String free_credit;
}
