/*
 * Carries one advisor's profile from a Gson reply to the code that uses it, plus a few values that
 * local code sets afterwards. Nearly every member reads or writes one field directly, with no
 * checks or conversions. The only logic is identity: equals and hashCode both use id alone.
 * Collections therefore treat two parsed copies of one advisor as one entry, which works only
 * while id stays unchanged for an object held in hash-based storage.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Gson model of an advisor profile. Values arrive as Strings (statuses, rates, flags "0"/"1"), so
 * callers parse them. sectionName, display_spotlight and c_name are set on the device, not sent by
 * the server. Two advisors are equal when their ids are equal.
 */
public class AdvisorInfo {

    @Expose
    private int spotlight;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("username")
    @Expose
    private String username;
    @Expose
    private String shortDescription;
    @SerializedName("instructions")
    @Expose
    private String instructions;
    @Expose
    private String bioData;
    @Expose
    private String featured_text;
    @Expose
    private String displayPicture;
    @SerializedName("profile_picture")
    @Expose
    private String profile_picture;
    @Expose
    private String introVideo;
    @Expose
    private String videoThumb;
    /**
     * Kept as the server's String; it is null when the key is absent, so compare with the constant
     * first, e.g. "1".equals(getStatus()).
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * rush_status and live_status are fields separate from status, each read from its own value;
     * setting one leaves the others as they were.
     */
    @SerializedName("rush_status")
    @Expose
    private String rush_status;
    @SerializedName("live_status")
    @Expose
    private String live_status;
    /**
     * The rate is text, so turning it into a number is up to the caller, which must handle null or
     * non-numeric values.
     */
    @SerializedName("live_rate")
    @Expose
    private String live_rate;
    @SerializedName("deactivated")
    @Expose
    private String deactivated;
    /**
     * The JSON key display_order is stored in a field named displayorder, so code that refers to
     * Gson field names must use this spelling and the getDisplayorder accessor.
     */
    @SerializedName("display_order")
    @Expose
    private String displayorder;
    @SerializedName("ratings")
    @Expose
    private String ratings;
    @SerializedName("review_count")
    @Expose
    private String review_count;
    @SerializedName("total_orders")
    @Expose
    private String total_orders;
    @SerializedName("year_joined")
    @Expose
    private String year_joined;
    @SerializedName("response_time_message")
    @Expose
    private String response_time_message;
    /**
     * Flags like this one arrive as text, so a check such as "1".equals(getIs_favourite()) is
     * null-safe where Integer.parseInt would throw on a missing value.
     */
    @SerializedName("is_favourite")
    @Expose
    private String is_favourite;
    @SerializedName("is_new_advisor")
    @Expose
    private String is_new_advisor;
    @SerializedName("is_spanish")
    @Expose
    private String is_spanish;
    @SerializedName("is_test_advisor")
    @Expose
    private String is_test_advisor;
    @SerializedName("super_advisor")
    @Expose
    private String super_advisor;
    @Expose
    private String liveStreamEnabled;
    /**
     * The subscribe_type field and each per-kind subscription field are kept exactly as received;
     * nothing here checks that they agree with each other.
     */
    @SerializedName("subscribe_type")
    @Expose
    private String subscribe_type;
    @SerializedName("live_subscription")
    @Expose
    private String live_subscription;
    @SerializedName("text_subscription")
    @Expose
    private String text_subscription;
    @SerializedName("rush_subscription")
    @Expose
    private String rush_subscription;
    @SerializedName("live_stream_subscription")
    @Expose
    private String live_stream_subscription;
    /**
     * Maps each key to a list of Strings; it is null when the reply omits the key.
     */
    @SerializedName("template")
    @Expose
    private HashMap<String, ArrayList<String>> template;
    /**
     * Both review lists start empty because the implicit no-argument constructor runs these
     * initializers, so an absent key leaves an empty list. An explicit JSON null still sets the
     * field to null.
     */
    @SerializedName("reviews")
    @Expose
    private ArrayList<Review> reviews = new ArrayList<>();
    @Expose
    private List<AggregatedReviews> aggregatedReviewsList = new ArrayList<>();
    private String sectionName;
    private int display_spotlight;
    private String c_name;

    public String getId() {
        return id;
    }

    /**
     * Changing the id changes both equality and the hash. An advisor already stored in a HashSet,
     * or used as a HashMap key, must be removed before this call and re-added after it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getBioData() {
        return bioData;
    }

    public void setBioData(String bioData) {
        this.bioData = bioData;
    }

    public String getFeatured_text() {
        return featured_text;
    }

    public void setFeatured_text(String featured_text) {
        this.featured_text = featured_text;
    }

    public String getDisplayPicture() {
        return displayPicture;
    }

    public void setDisplayPicture(String displayPicture) {
        this.displayPicture = displayPicture;
    }

    public String getProfile_picture() {
        return profile_picture;
    }

    public void setProfile_picture(String profile_picture) {
        this.profile_picture = profile_picture;
    }

    public String getIntroVideo() {
        return introVideo;
    }

    public void setIntroVideo(String introVideo) {
        this.introVideo = introVideo;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRush_status() {
        return rush_status;
    }

    public void setRush_status(String rush_status) {
        this.rush_status = rush_status;
    }

    public String getLive_status() {
        return live_status;
    }

    public void setLive_status(String live_status) {
        this.live_status = live_status;
    }

    public String getLive_rate() {
        return live_rate;
    }

    public void setLive_rate(String live_rate) {
        this.live_rate = live_rate;
    }

    public String getDeactivated() {
        return deactivated;
    }

    public void setDeactivated(String deactivated) {
        this.deactivated = deactivated;
    }

    public String getDisplayorder() {
        return displayorder;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public String getRatings() {
        return ratings;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public String getReview_count() {
        return review_count;
    }

    public void setReview_count(String review_count) {
        this.review_count = review_count;
    }

    public String getTotal_orders() {
        return total_orders;
    }

    public void setTotal_orders(String total_orders) {
        this.total_orders = total_orders;
    }

    public String getYear_joined() {
        return year_joined;
    }

    public void setYear_joined(String year_joined) {
        this.year_joined = year_joined;
    }

    public String getResponse_time_message() {
        return response_time_message;
    }

    public void setResponse_time_message(String response_time_message) {
        this.response_time_message = response_time_message;
    }

    public String getIs_favourite() {
        return is_favourite;
    }

    public void setIs_favourite(String is_favourite) {
        this.is_favourite = is_favourite;
    }

    public String getIs_new_advisor() {
        return is_new_advisor;
    }

    public void setIs_new_advisor(String is_new_advisor) {
        this.is_new_advisor = is_new_advisor;
    }

    public String getIs_spanish() {
        return is_spanish;
    }

    public void setIs_spanish(String is_spanish) {
        this.is_spanish = is_spanish;
    }

    public String getIs_test_advisor() {
        return is_test_advisor;
    }

    public void setIs_test_advisor(String is_test_advisor) {
        this.is_test_advisor = is_test_advisor;
    }

    public String getSuper_advisor() {
        return super_advisor;
    }

    public void setSuper_advisor(String super_advisor) {
        this.super_advisor = super_advisor;
    }

    public String getLiveStreamEnabled() {
        return liveStreamEnabled;
    }

    public void setLiveStreamEnabled(String liveStreamEnabled) {
        this.liveStreamEnabled = liveStreamEnabled;
    }

    public String getSubscribe_type() {
        return subscribe_type;
    }

    public void setSubscribe_type(String subscribe_type) {
        this.subscribe_type = subscribe_type;
    }

    public String getLive_subscription() {
        return live_subscription;
    }

    public void setLive_subscription(String live_subscription) {
        this.live_subscription = live_subscription;
    }

    public String getText_subscription() {
        return text_subscription;
    }

    public void setText_subscription(String text_subscription) {
        this.text_subscription = text_subscription;
    }

    public String getRush_subscription() {
        return rush_subscription;
    }

    public void setRush_subscription(String rush_subscription) {
        this.rush_subscription = rush_subscription;
    }

    public String getLive_stream_subscription() {
        return live_stream_subscription;
    }

    public void setLive_stream_subscription(String live_stream_subscription) {
        this.live_stream_subscription = live_stream_subscription;
    }

    public HashMap<String, ArrayList<String>> getTemplate() {
        return template;
    }

    public void setTemplate(HashMap<String, ArrayList<String>> template) {
        this.template = template;
    }

    /**
     * Returns the stored list itself, so adding to it changes this advisor's reviews.
     */
    public ArrayList<Review> getReviews() {
        return reviews;
    }

    /**
     * Accepts null, which replaces the empty default; getReviews then returns null.
     */
    public void setReviews(ArrayList<Review> reviews) {
        this.reviews = reviews;
    }

    public List<AggregatedReviews> getAggregatedReviewsList() {
        return aggregatedReviewsList;
    }

    public void setAggregatedReviewsList(List<AggregatedReviews> aggregatedReviewsList) {
        this.aggregatedReviewsList = aggregatedReviewsList;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getDisplay_spotlight() {
        return display_spotlight;
    }

    public void setDisplay_spotlight(int display_spotlight) {
        this.display_spotlight = display_spotlight;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    /**
     * Reads the same field as getLive_status, so both accessors always return the same value.
     */
    public String getlive_status() {
        return live_status;
    }

    /**
     * Reads the same field as getFeatured_text.
     */
    public String getfeatured_text() {
        return featured_text;
    }

    // By id, so a freshly parsed update replaces the stored advisor in lists and sets.
    @Override
    public boolean equals(Object o) {
        // The same reference is equal without comparing ids.
        if (this == o) return true;
        // The instanceof check also accepts subclasses and rejects null, so equals(null) returns
        // false.
        if (!(o instanceof AdvisorInfo)) return false;
        AdvisorInfo other = (AdvisorInfo) o;
        // Two advisors whose ids are both null count as equal. An advisor with id "12" equals any
        // other with id "12", whatever their other fields hold.
        return id == null ? other.id == null : id.equals(other.id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which matches equals treating all null-id advisors as one; equal
        // ids always give equal hashes, as HashSet and HashMap require.
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Independent of display_spotlight; setting one leaves the other unchanged.
     */
    public int getSpotlight() {
        return spotlight;
    }

    public void setSpotlight(int spotlight) {
        this.spotlight = spotlight;
    }
}
