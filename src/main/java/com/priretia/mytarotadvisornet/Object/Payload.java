/*
 * Flat Gson model whose String fields carry message values, live-session billing counters, client
 * and device details and push sections; no method parses or validates any of them. PnApns and
 * PnGcm wrap Aps and Data, which hold the notification text, badge and sender, and Gson writes the
 * whole tree in one pass. toString is the serializer, so printing a Payload yields its JSON.
 * Getters and setters store and return references without conversion.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a chat, stream or push message, as published over PubNub, stored in Firebase and
 * posted to the chat-save endpoint. Every value is a String; a missing key leaves its field null.
 */
public class Payload {

    /**
     * message_type, msg_date and msg_text use the same keys as the history rows, so both models
     * read these values under the same JSON names.
     */
    @SerializedName("message_type")
    @Expose
    private String messageType;
    @SerializedName("msg_date")
    @Expose
    private String msgDate;
    @SerializedName("msg_text")
    @Expose
    private String msgText;
    /**
     * pnApns and pnGcm are objects rather than Strings, so each serializes as a nested JSON
     * section. Their setters keep the object passed in, so edits made to it afterwards show in the
     * output.
     */
    @SerializedName("pn_apns")
    @Expose
    private PnApns pnApns;
    @SerializedName("pn_gcm")
    @Expose
    private PnGcm pnGcm;
    @SerializedName("receiver_displayname")
    @Expose
    private String receiverDisplayname;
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
    /**
     * Text here, but an int in the local Message, so copying it across needs a parse.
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
    /**
     * The Java name reviewId maps to the key message_review_id; the annotation, not the name,
     * decides the key.
     */
    @SerializedName("message_review_id")
    @Expose
    private String reviewId;
    /**
     * The field and its accessors keep the spelling reponseTime, so getReponseTime is the method
     * to call even though the key is response_time.
     */
    @SerializedName("response_time")
    @Expose
    private String reponseTime;
    /**
     * The Java name dob is shorter than its key client_dob; renaming the field is harmless as long
     * as the annotation stays.
     */
    @SerializedName("client_dob")
    @Expose
    private String dob;
    @SerializedName("client_gender")
    @Expose
    private String client_gender;
    /**
     * app_Version and device_Type differ from their keys only in letter case; Gson writes the
     * annotation string, so the capitals never reach the JSON.
     */
    @SerializedName("app_version")
    @Expose
    private String app_Version;
    @SerializedName("device_type")
    @Expose
    private String device_Type;
    @SerializedName("auth_key")
    @Expose
    private String auth_key;
    @SerializedName("email_notification_enabled")
    @Expose
    private String email_notification_enabled;
    /**
     * is_free, the used counters and the seconds fields hold numbers as text, so any arithmetic on
     * them needs parsing, which fails on null or non-numeric values.
     */
    @SerializedName("is_free")
    @Expose
    private String is_free;
    @SerializedName("free_used")
    @Expose
    private String free_used;
    @SerializedName("paid_used")
    @Expose
    private String paid_used;
    @SerializedName("free_seconds")
    @Expose
    private String free_seconds;
    /**
     * The key paid_seconds maps to paidseconds with no underscore, unlike free_seconds beside it,
     * so the accessors are getPaidseconds and setPaidseconds.
     */
    @SerializedName("paid_seconds")
    @Expose
    private String paidseconds;
    @SerializedName("live_rate")
    @Expose
    private String live_rate;
    @SerializedName("duration")
    @Expose
    private String duration;
    /**
     * livesessionid (key live_session_id) and session_id below are separate fields; setting one
     * leaves the other null.
     */
    @SerializedName("live_session_id")
    @Expose
    private String livesessionid;
    @Expose
    private String userminutes;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * uuid and id are independent. This id is a String, unlike the int id of the local Message.
     */
    @SerializedName("uuid")
    @Expose
    private String uuid;
    @SerializedName("session_id")
    @Expose
    private String session_id;
    /**
     * Like userminutes, request_time is keyed by its own field name.
     */
    @Expose
    private String request_time;
    /**
     * This top-level alert is separate from Aps.alert and Data.alert; setting one leaves the
     * others unchanged, so notification text must be set in each place that needs it.
     */
    @SerializedName("alert")
    @Expose
    private String alert;
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    // Typing state arrives as presence state {"isTyping": ..., "type": ...}, see PubnubManager.
    @SerializedName("isTyping")
    @Expose
    private String typing;

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMsgDate() {
        return msgDate;
    }

    public void setMsgDate(String msgDate) {
        this.msgDate = msgDate;
    }

    public String getMsgText() {
        return msgText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public PnApns getPnApns() {
        return pnApns;
    }

    public void setPnApns(PnApns pnApns) {
        this.pnApns = pnApns;
    }

    public PnGcm getPnGcm() {
        return pnGcm;
    }

    public void setPnGcm(PnGcm pnGcm) {
        this.pnGcm = pnGcm;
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

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public String getReponseTime() {
        return reponseTime;
    }

    public void setReponseTime(String reponseTime) {
        this.reponseTime = reponseTime;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getClient_gender() {
        return client_gender;
    }

    public void setClient_gender(String client_gender) {
        this.client_gender = client_gender;
    }

    public String getApp_Version() {
        return app_Version;
    }

    public void setApp_Version(String app_Version) {
        this.app_Version = app_Version;
    }

    public String getDevice_Type() {
        return device_Type;
    }

    public void setDevice_Type(String device_Type) {
        this.device_Type = device_Type;
    }

    public String getAuth_key() {
        return auth_key;
    }

    public void setAuth_key(String auth_key) {
        this.auth_key = auth_key;
    }

    public String getEmail_notification_enabled() {
        return email_notification_enabled;
    }

    public void setEmail_notification_enabled(String email_notification_enabled) {
        this.email_notification_enabled = email_notification_enabled;
    }

    public String getIs_free() {
        return is_free;
    }

    public void setIs_free(String is_free) {
        this.is_free = is_free;
    }

    public String getFree_used() {
        return free_used;
    }

    public void setFree_used(String free_used) {
        this.free_used = free_used;
    }

    public String getPaid_used() {
        return paid_used;
    }

    public void setPaid_used(String paid_used) {
        this.paid_used = paid_used;
    }

    public String getFree_seconds() {
        return free_seconds;
    }

    public void setFree_seconds(String free_seconds) {
        this.free_seconds = free_seconds;
    }

    public String getPaidseconds() {
        return paidseconds;
    }

    public void setPaidseconds(String paidseconds) {
        this.paidseconds = paidseconds;
    }

    public String getLive_rate() {
        return live_rate;
    }

    public void setLive_rate(String live_rate) {
        this.live_rate = live_rate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getLivesessionid() {
        return livesessionid;
    }

    public void setLivesessionid(String livesessionid) {
        this.livesessionid = livesessionid;
    }

    public String getUserminutes() {
        return userminutes;
    }

    public void setUserminutes(String userminutes) {
        this.userminutes = userminutes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getRequest_time() {
        return request_time;
    }

    public void setRequest_time(String request_time) {
        this.request_time = request_time;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the isTyping value as text; Gson's String adapter turns a JSON boolean true into the
     * String "true".
     */
    public String getTyping() {
        return typing;
    }

    public void setTyping(String typing) {
        this.typing = typing;
    }

    /**
     * The payload as JSON, with the same keys it is published under (null fields left out).
     */
    @Override
    public String toString() {
        // A new Gson with default settings is built on every call, so the @Expose marks play no
        // part in this output, while the @SerializedName keys still set the JSON names.
        return new Gson().toJson(this);
    }

    /**
     * The iOS push section, published under "pn_apns".
     */
    public static class PnApns {

        @SerializedName("aps")
        @Expose
        private Aps aps;

        public Aps getAps() {
            return aps;
        }

        public void setAps(Aps aps) {
            this.aps = aps;
        }
    }

    /**
     * The Android push section, published under "pn_gcm".
     */
    public static class PnGcm {

        /**
         * PnGcm has a setter but no getter, so its data can be written for publishing but not read
         * back through this class.
         */
        @SerializedName("data")
        @Expose
        private Data data;

        public void setData(Data data) {
            this.data = data;
        }
    }

    /**
     * The iOS notification: alert text, badge count, sound and the sender.
     */
    public static class Aps {

        @SerializedName("alert")
        @Expose
        private String alert;
        @Expose
        private String appType;
        /**
         * A boxed Integer, so an unset badge stays null and is left out of the JSON rather than
         * written as 0.
         */
        @SerializedName("badge")
        @Expose
        private Integer badge;
        @Expose
        private String senderId;
        @SerializedName("sender_displayname")
        @Expose
        private String senderDisplayname;
        @SerializedName("sound")
        @Expose
        private String sound;

        /**
         * Aps has setters for all six fields but getters only for senderId and senderDisplayname.
         */
        public void setAlert(String alert) {
            this.alert = alert;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public void setBadge(Integer badge) {
            this.badge = badge;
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

        public void setSound(String sound) {
            this.sound = sound;
        }
    }

    /**
     * The Android notification data, with the same fields as {@link Aps}.
     */
    public static class Data {

        /**
         * Data repeats Aps field for field, but the two are separate objects, so a value set on
         * one is not copied to the other.
         */
        @SerializedName("alert")
        @Expose
        private String alert;
        @Expose
        private String appType;
        @SerializedName("badge")
        @Expose
        private Integer badge;
        @Expose
        private String senderId;
        @SerializedName("sender_displayname")
        @Expose
        private String senderDisplayname;
        @SerializedName("sound")
        @Expose
        private String sound;

        /**
         * Data has setters and no getters, so its values can be written through this class but not
         * read back.
         */
        public void setAlert(String alert) {
            this.alert = alert;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public void setBadge(Integer badge) {
            this.badge = badge;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public void setSenderDisplayname(String senderDisplayname) {
            this.senderDisplayname = senderDisplayname;
        }

        public void setSound(String sound) {
            this.sound = sound;
        }
    }
}
