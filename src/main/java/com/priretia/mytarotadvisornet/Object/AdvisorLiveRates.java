/*
 * Gson model for a rates reply: a result string plus two lists of per-advisor rate entries,
 * live_rates and call_rates. Both lists are null when their key is missing. The entry types are
 * inner, non-static classes, so creating one in code needs an enclosing AdvisorLiveRates instance.
 * Every value, including the rates, is kept as the string sent.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdvisorLiveRates {
    /**
     * result is a String here, while ExtendedCreditsModel and GetMyCreditsResponse read their
     * result as Integer.
     */
    @SerializedName("result")
    @Expose
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public ArrayList<LiveRatesArray> getLive_rates() {
        return live_rates;
    }

    public void setLive_rates(ArrayList<LiveRatesArray> live_rates) {
        this.live_rates = live_rates;
    }

    public ArrayList<CallRatesArray> getCall_rates() {
        return call_rates;
    }

    public void setCall_rates(ArrayList<CallRatesArray> call_rates) {
        this.call_rates = call_rates;
    }

    @SerializedName("live_rates")
    @Expose
    private ArrayList<LiveRatesArray> live_rates = null;
    @SerializedName("call_rates")
    @Expose
    private ArrayList<CallRatesArray> call_rates = null;



    /**
     * One live_rates entry with rate, advisor_id, chat_rate_id and status, all kept as strings.
     */
    public class LiveRatesArray {
        @SerializedName("live_rate")
        @Expose
        private String liveRate;
        @SerializedName("advisor_id")
        @Expose
        private String advisorId;
        @SerializedName("chat_rate_id")
        @Expose
        private String chatRateId;
        @SerializedName("status")
        @Expose
        private String status;
        public String getLiveRate() {
            return liveRate;
        }

        public void setLiveRate(String liveRate) {
            this.liveRate = liveRate;
        }
        public String getAdvisorId() {
            return advisorId;
        }

        public void setAdvisorId(String advisorId) {
            this.advisorId = advisorId;
        }
        public String getChatRateId() {
            return chatRateId;
        }

        public void setChatRateId(String chatRateId) {
            this.chatRateId = chatRateId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    /**
     * Has the same shape as LiveRatesArray, but its field liveRate and the matching getter and
     * setter carry the JSON key call_rate. Callers therefore read the call rate through
     * getLiveRate.
     */
    public class CallRatesArray {
        @SerializedName("call_rate")
        @Expose
        private String liveRate;

        public String getLiveRate() {
            return liveRate;
        }

        public void setLiveRate(String liveRate) {
            this.liveRate = liveRate;
        }
        @SerializedName("advisor_id")
        @Expose
        private String advisorId;
        @SerializedName("chat_rate_id")
        @Expose
        private String chatRateId;
        @SerializedName("status")
        @Expose
        private String status;

        public String getAdvisorId() {
            return advisorId;
        }

        public void setAdvisorId(String advisorId) {
            this.advisorId = advisorId;
        }
        public String getChatRateId() {
            return chatRateId;
        }

        public void setChatRateId(String chatRateId) {
            this.chatRateId = chatRateId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

}
