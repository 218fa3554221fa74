/*
 * Maps the message-history reply into a boxed result code and a list of nested Message rows whose
 * values all stay Strings. The nested class has the same simple name as the package's own Message
 * class. Inside this class plain Message means the nested type, while other code in the package
 * must write MessageHistoryResponse.Message to reach it. Each row maps its server keys through
 * @SerializedName. The one exception is server_date, which has no key and is filled through its
 * setter.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of the message-history response: result (1 = ok) and the message rows. All row values
 * are Strings as the server sends them.
 */
public class MessageHistoryResponse {

    /**
     * A boxed Integer, null when the reply has no result key, so check for null or use equals
     * before comparing it to 1.
     */
    @SerializedName("result")
    @Expose
    private Integer result;
    /**
     * Gson creates the object through its no-argument constructor, so this empty list remains when
     * the key is missing. A decoded array replaces it, and an explicit JSON null sets the field to
     * null.
     */
    @SerializedName("message")
    @Expose
    private ArrayList<Message> message = new ArrayList<>();

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public ArrayList<Message> getMessage() {
        return message;
    }

    /**
     * Stores the passed list itself, with no copy, so later changes to that list show through
     * getMessage.
     */
    public void setMessage(ArrayList<Message> message) {
        this.message = message;
    }

    /**
     * One message row. server_date keeps the server's msg_date after msgDate is rewritten for
     * display.
     */
    public static class Message {

        /**
         * The id is text here but an int in the local Message, so converting a row needs a parse,
         * which fails on null or non-digit values.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("message_review_id")
        @Expose
        private String messageReviewId;
        @SerializedName("sender_id")
        @Expose
        private String senderId;
        @SerializedName("sender_displayname")
        @Expose
        private String senderDisplayname;
        @SerializedName("sender_type")
        @Expose
        private String senderType;
        @SerializedName("receiver_id")
        @Expose
        private String receiverId;
        @SerializedName("receiver_displayname")
        @Expose
        private String receiverDisplayname;
        @SerializedName("receiver_type")
        @Expose
        private String receiverType;
        @SerializedName("message_type")
        @Expose
        private String messageType;
        /**
         * status arrives as a String here, whereas the local Message keeps status as an int.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("review_status")
        @Expose
        private String reviewStatus;
        @SerializedName("video_url")
        @Expose
        private String videoUrl;
        @SerializedName("response_time")
        @Expose
        private String responseTime;
        @SerializedName("msg_text")
        @Expose
        private String msgText;
        /**
         * setMsgDate overwrites the decoded value, so server_date must be filled from getMsgDate
         * before the display rewrite, or the server's value is lost.
         */
        @SerializedName("msg_date")
        @Expose
        private String msgDate;
        @SerializedName("client_dob")
        @Expose
        private String clientDob;
        /**
         * This field keeps a snake-case Java name, so its accessors are getClient_gender and
         * setClient_gender, unlike the camel-case ones around it.
         */
        @SerializedName("client_gender")
        @Expose
        private String client_gender;
        private String server_date;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessageReviewId() {
            return messageReviewId;
        }

        public void setMessageReviewId(String messageReviewId) {
            this.messageReviewId = messageReviewId;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getSenderDisplayname() {
            return senderDisplayname;
        }

        public void setSenderDisplayname(String senderDisplayname) {
            this.senderDisplayname = senderDisplayname;
        }

        public String getSenderType() {
            return senderType;
        }

        public void setSenderType(String senderType) {
            this.senderType = senderType;
        }

        public String getReceiverId() {
            return receiverId;
        }

        public void setReceiverId(String receiverId) {
            this.receiverId = receiverId;
        }

        public String getReceiverDisplayname() {
            return receiverDisplayname;
        }

        public void setReceiverDisplayname(String receiverDisplayname) {
            this.receiverDisplayname = receiverDisplayname;
        }

        public String getReceiverType() {
            return receiverType;
        }

        public void setReceiverType(String receiverType) {
            this.receiverType = receiverType;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(String reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getResponseTime() {
            return responseTime;
        }

        public void setResponseTime(String responseTime) {
            this.responseTime = responseTime;
        }

        public String getMsgText() {
            return msgText;
        }

        public void setMsgText(String msgText) {
            this.msgText = msgText;
        }

        public String getMsgDate() {
            return msgDate;
        }

        public void setMsgDate(String msgDate) {
            this.msgDate = msgDate;
        }

        public String getClientDob() {
            return clientDob;
        }

        public void setClientDob(String clientDob) {
            this.clientDob = clientDob;
        }

        public String getClient_gender() {
            return client_gender;
        }

        public void setClient_gender(String client_gender) {
            this.client_gender = client_gender;
        }

        public String getServer_date() {
            return server_date;
        }

        public void setServer_date(String server_date) {
            this.server_date = server_date;
        }
    }
}
