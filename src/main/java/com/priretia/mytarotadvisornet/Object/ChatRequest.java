/*
 * Gson model of one chat message record: sender and receiver ids, display names and types, plus
 * date, text, status, review status, video URL, response time, auth key and message type. Every
 * field is a String mapped by SerializedName, marked Expose and given a plain getter and setter.
 * No field is converted or checked here. Because all fields carry Expose, a Gson built to require
 * that annotation still reads and writes each one. Any key missing from the JSON leaves its field
 * null.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatRequest {
    @SerializedName("message_review_id")
    @Expose
    private String messageReviewId;
    /**
     * msg_date is kept as the raw string from the JSON, and no date parsing happens here.
     */
    @SerializedName("msg_date")
    @Expose
    private String msgDate;
    @SerializedName("msg_text")
    @Expose
    private String msgText;

    @SerializedName("receiver_displayname")
    @Expose
    private String receiverDisplayname;
    /**
     * Sender and receiver each carry an id, display name and type as separate strings, and nothing
     * here checks them against each other.
     */
    @SerializedName("receiver_id")
    @Expose
    private String receiverId;
    @SerializedName("receiver_type")
    @Expose
    private String receiverType;
    @SerializedName("sender_displayname")
    @Expose
    private String senderDisplayname;
    @SerializedName("sender_id")
    @Expose
    private String senderId;
    @SerializedName("sender_type")
    @Expose
    private String senderType;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("review_status")
    @Expose
    private String reviewStatus;

    /**
     * When video_url is absent from the JSON, getVideoUrl returns null.
     */
    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    public String getResponseTime() {
        return responseTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    /**
     * response_time is text, so any arithmetic on it needs parsing by the caller first.
     */
    @SerializedName("response_time")
    @Expose
    private String responseTime;

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    /**
     * auth_key lives in the same model as the message content, so serializing a ChatRequest with
     * it set writes it out as well.
     */
    @SerializedName("auth_key")
    @Expose
    private String authKey;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    /**
     * message_type is a free string, and no set of allowed values is enforced here.
     */
    @SerializedName("message_type")
    @Expose
    private String messageType;

    public String getMessageReviewId() {
        return messageReviewId;
    }

    public void setMessageReviewId(String messageReviewId) {
        this.messageReviewId = messageReviewId;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public String getReceiverDisplayname() {
        return receiverDisplayname;
    }

    public void setReceiverDisplayname(String receiverDisplayname) {
        this.receiverDisplayname = receiverDisplayname;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }

    public String getSenderDisplayname() {
        return senderDisplayname;
    }

    public void setSenderDisplayname(String senderDisplayname) {
        this.senderDisplayname = senderDisplayname;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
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

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }
}
