package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the live video-room list (the "video_rooms" object): a section title and the open
 * rooms.
 */
public class VideoRooms {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("data")
    @Expose
    private List<Datum> data = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<Datum> getData() {
        return data;
    }
}
