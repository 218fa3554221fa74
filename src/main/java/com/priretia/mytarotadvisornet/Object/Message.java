/*
 * Mutable row object for locally kept messages: its fields start as "" or 0, and three
 * constructors fill them in layers. The 18-argument constructor sets the core columns. The
 * 19-argument one delegates to it with s_id forced to 0, then adds position and response_time. The
 * 21-argument one delegates with the caller's s_id, then adds offer_id, response_time and
 * offer_status. Any field a constructor does not cover keeps its default until a setter runs.
 */
package com.priretia.mytarotadvisornet.Object;

/**
 * One chat or order message as the app keeps it locally (list rows and the message database).
 * date is the display date, rid the conversation key (receiver id plus sender id) and s_id the
 * local sequence id. Strings default to "" so a row built field by field never holds null text.
 */
public class Message {

    /**
     * The id fields here are int, unlike the String ids of the Gson models, so converting server
     * text into them needs a parse that fails on empty or non-numeric input.
     */
    private int id;
    /**
     * The "" default holds only until a value is assigned; a constructor or setter given null
     * stores null.
     */
    private String sender_id = "";
    private String sender_display_name = "";
    /**
     * Field and accessor names keep the spelling reciever, so getReciever_id and setReciever_id
     * are the names to call.
     */
    private String reciever_id = "";
    private String reciever_display_name = "";
    private String text = "";
    private String date = "";
    private int status;
    private String url = "";
    private String type = "";
    private String sender_type = "";
    private String reciever_type = "";
    private String review_status = "";
    private String message_review_id = "";
    /**
     * Stored as given: nothing here builds rid from reciever_id and sender_id, so a caller that
     * changes either id must update rid itself.
     */
    private String rid = "";
    private String dob = "";
    private String gender = "";
    /**
     * s_id, position and offer_id default to 0; position and offer_id change only through their
     * own constructor or setter.
     */
    private int s_id;
    private int position;
    private int offer_id;
    private String response_time = "";
    private String offer_status = "";

    /**
     * Leaves every String at "" and every int at 0, for building a row field by field with
     * setters.
     */
    public Message() {
    }

    /**
     * Copies each argument as given with no null check, so a null argument replaces the ""
     * default. position, offer_id, response_time and offer_status keep their defaults.
     */
    public Message(int id, String sender_id, String sender_display_name, String reciever_id,
                   String reciever_display_name, String text, String date, int status, String url,
                   String type, String sender_type, String reciever_type, String review_status,
                   String message_review_id, String rid, String dob, String gender, int s_id) {
        this.id = id;
        this.sender_id = sender_id;
        this.sender_display_name = sender_display_name;
        this.reciever_id = reciever_id;
        this.reciever_display_name = reciever_display_name;
        this.text = text;
        this.date = date;
        this.status = status;
        this.url = url;
        this.type = type;
        this.sender_type = sender_type;
        this.reciever_type = reciever_type;
        this.review_status = review_status;
        this.message_review_id = message_review_id;
        this.rid = rid;
        this.dob = dob;
        this.gender = gender;
        this.s_id = s_id;
    }

    public Message(int id, String sender_id, String sender_display_name, String reciever_id,
                   String reciever_display_name, String text, String date, int status, String url,
                   String type, String sender_type, String reciever_type, String review_status,
                   String message_review_id, String rid, String dob, String gender, int position,
                   String response_time) {
        // Delegates with s_id fixed at 0, so a row built this way has no sequence id: a caller
        // passing position 5 ends with s_id 0 and position 5.
        this(id, sender_id, sender_display_name, reciever_id, reciever_display_name, text, date,
                status, url, type, sender_type, reciever_type, review_status, message_review_id, rid,
                dob, gender, 0);
        // These assignments follow the this(...) call, which Java requires to come first; offer_id
        // stays 0 and offer_status stays "".
        this.position = position;
        this.response_time = response_time;
    }

    public Message(int id, String sender_id, String sender_display_name, String reciever_id,
                   String reciever_display_name, String text, String date, int status, String url,
                   String type, String sender_type, String reciever_type, String review_status,
                   String message_review_id, String rid, String dob, String gender, int s_id,
                   int offer_id, String response_time, String offer_status) {
        // Passes the caller's s_id through, unlike the position constructor, then adds the offer
        // fields; position stays 0.
        this(id, sender_id, sender_display_name, reciever_id, reciever_display_name, text, date,
                status, url, type, sender_type, reciever_type, review_status, message_review_id, rid,
                dob, gender, s_id);
        this.offer_id = offer_id;
        // Of the extra fields, response_time is the only one both extended constructors set.
        this.response_time = response_time;
        this.offer_status = offer_status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getSender_display_name() {
        return sender_display_name;
    }

    public void setSender_display_name(String sender_display_name) {
        this.sender_display_name = sender_display_name;
    }

    public String getReciever_id() {
        return reciever_id;
    }

    public void setReciever_id(String reciever_id) {
        this.reciever_id = reciever_id;
    }

    public String getReciever_display_name() {
        return reciever_display_name;
    }

    public void setReciever_display_name(String reciever_display_name) {
        this.reciever_display_name = reciever_display_name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSender_type() {
        return sender_type;
    }

    public void setSender_type(String sender_type) {
        this.sender_type = sender_type;
    }

    public String getReciever_type() {
        return reciever_type;
    }

    public void setReciever_type(String reciever_type) {
        this.reciever_type = reciever_type;
    }

    public String getReview_status() {
        return review_status;
    }

    public void setReview_status(String review_status) {
        this.review_status = review_status;
    }

    public String getMessage_review_id() {
        return message_review_id;
    }

    public void setMessage_review_id(String message_review_id) {
        this.message_review_id = message_review_id;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getS_id() {
        return s_id;
    }

    public void setS_id(int s_id) {
        this.s_id = s_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(int offer_id) {
        this.offer_id = offer_id;
    }

    public String getResponse_time() {
        return response_time;
    }

    public void setResponse_time(String response_time) {
        this.response_time = response_time;
    }

    public String getOffer_status() {
        return offer_status;
    }

    public void setOffer_status(String offer_status) {
        this.offer_status = offer_status;
    }
}
