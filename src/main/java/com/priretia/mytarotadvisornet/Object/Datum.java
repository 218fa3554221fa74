/*
 * Holds one open room as parsed by Gson. The room id and advisor id can also be replaced later
 * through setters, while event name and language have no setter, so only parsing fills them.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one open live video room: its id, the advisor streaming, the event name and its
 * language.
 */
public class Datum {

    /**
     * Each of the four fields is null when its key is missing from the reply.
     */
    @SerializedName("video_room_id")
    @Expose
    private String videoRoomId;
    @SerializedName("advisor_id")
    @Expose
    private String advisorId;
    @SerializedName("event_name")
    @Expose
    private String eventName;
    @SerializedName("language")
    @Expose
    private String language;

    public String getVideoRoomId() {
        return videoRoomId;
    }

    /**
     * Replaces the parsed id in place, so every holder of this object sees the new value.
     */
    public void setVideoRoomId(String videoRoomId) {
        this.videoRoomId = videoRoomId;
    }

    public String getAdvisorId() {
        return advisorId;
    }

    public void setAdvisorId(String advisorId) {
        this.advisorId = advisorId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getLanguage() {
        return language;
    }
}
