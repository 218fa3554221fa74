package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the missed live-chat requests response: result ("1" = ok), the total missed count
 * and one page of missed requests.
 */
public class MissedCallResponse {

    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("missed_count")
    @Expose
    private String missed_count;
    @SerializedName("message")
    @Expose
    private List<MessageBean> message = new ArrayList<>();

    public String getResult() {
        return result;
    }

    public String getMissed_count() {
        return missed_count;
    }

    public List<MessageBean> getMessage() {
        return message;
    }

    /**
     * One missed request: its id, the client and the session type and date.
     */
    public static class MessageBean {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("client_id")
        @Expose
        private String client_id;
        @SerializedName("client_username")
        @Expose
        private String client_username;
        @SerializedName("session_type")
        @Expose
        private String session_type;
        @Expose
        private String session_date;

        public String getId() {
            return id;
        }

        public String getClient_id() {
            return client_id;
        }

        public String getClient_username() {
            return client_username;
        }

        public String getSession_type() {
            return session_type;
        }

        public String getSession_date() {
            return session_date;
        }
    }
}
