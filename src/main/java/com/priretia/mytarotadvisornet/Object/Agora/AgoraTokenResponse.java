/*
 * Holds the parsed body of a server reply that issues an Agora session token, together with the
 * room, pricing, queue and gift data that come with it. Gson fills the fields from their JSON
 * keys, and callers then read them through plain getters; each setter only overwrites its field.
 * Nearly every value arrives as a String, including costs, counts and flags, so callers parse
 * numbers themselves. The nested PendingService, Gifts and WaitingQueue values are built by Gson
 * from the matching JSON object and arrays.
 */
package com.priretia.mytarotadvisornet.Object.Agora;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.priretia.mytarotadvisornet.Model.Agora.WaitingQueue;

import java.util.List;

public class AgoraTokenResponse {

    @Expose
    private String result;
    @Expose
    private String token;
    @SerializedName("channel_name")
    private String channelName;
    @Expose
    private String uid;
    @SerializedName("video_room_id")
    @Expose
    private String videoRoomId;

    @SerializedName("gifts")
    @Expose
    private List<Gifts> gifts = null;

    @Expose
    private String message;

    @SerializedName("live_stream_subscription")
    @Expose
    private String liveStreamSubscription;
 /**
  * Kept as the raw string the server sends, not as a boolean, so callers decide which values mean
  * muted.
  */
 @Expose
    @SerializedName("is_muted")
    private String isMuted;


  @Expose
    @SerializedName("like_image")
    private String likeImage;
  /**
   * The cost, queue and wait fields start at "0". Gson creates the object through the no-argument
   * constructor, so a reply that omits a key keeps "0" instead of null. For example, a reply
   * without question_cost gives getQuestionCost() == "0".
   */
  @Expose
    @SerializedName("question_cost")
    private String questionCost="0";
  @Expose
    @SerializedName("chat_cost")
    private String chatCost="0";

  @Expose
    @SerializedName("queue_number")
    private String queueNumber="0";

  @Expose
    @SerializedName("wait_time")
    private String waitTime="0";

  @Expose
    @SerializedName("audio_call_cost")
    private String audioCallCost="0";

      @Expose
    @SerializedName("pending_service")
    private PendingService pendingService;

      @Expose
    @SerializedName("other_room_pending_service")
    private String otherRoomPendingService;

      @Expose
    @SerializedName("waiting_queue")
    private List<WaitingQueue> waitingQueue;



    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }


  public String getResult() {
    return result;
  }

  public void setResult(String result) {
    this.result = result;
  }

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public String getVideoRoomId() {
    return videoRoomId;
  }

  public void setVideoRoomId(String videoRoomId) {
    this.videoRoomId = videoRoomId;
  }

  public List<Gifts> getGifts() {
    return gifts;
  }

  public void setGifts(List<Gifts> gifts) {
    this.gifts = gifts;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public String getLiveStreamSubscription() {
    return liveStreamSubscription;
  }

  public void setLiveStreamSubscription(String liveStreamSubscription) {
    this.liveStreamSubscription = liveStreamSubscription;
  }

  public String getIsMuted() {
    return isMuted;
  }

  public void setIsMuted(String isMuted) {
    this.isMuted = isMuted;
  }

  public String getLikeImage() {
    return likeImage;
  }

  public void setLikeImage(String likeImage) {
    this.likeImage = likeImage;
  }

  public String getQuestionCost() {
    return questionCost;
  }

  public void setQuestionCost(String questionCost) {
    this.questionCost = questionCost;
  }

  public String getQueueNumber() {
    return queueNumber;
  }

  public void setQueueNumber(String queueNumber) {
    this.queueNumber = queueNumber;
  }

  public String getWaitTime() {
    return waitTime;
  }

  public void setWaitTime(String waitTime) {
    this.waitTime = waitTime;
  }

  public String getAudioCallCost() {
    return audioCallCost;
  }

  public void setAudioCallCost(String audioCallCost) {
    this.audioCallCost = audioCallCost;
  }

  public PendingService getPendingService() {
    return pendingService;
  }

  public void setPendingService(PendingService pendingService) {
    this.pendingService = pendingService;
  }

  public String getOtherRoomPendingService() {
    return otherRoomPendingService;
  }

  public void setOtherRoomPendingService(String otherRoomPendingService) {
    this.otherRoomPendingService = otherRoomPendingService;
  }

  public List<WaitingQueue> getWaitingQueue() {
    return waitingQueue;
  }

  public void setWaitingQueue(List<WaitingQueue> waitingQueue) {
    this.waitingQueue = waitingQueue;
  }

  public String getChatCost() {
    return chatCost;
  }

  public void setChatCost(String chatCost) {
    this.chatCost = chatCost;
  }
}
