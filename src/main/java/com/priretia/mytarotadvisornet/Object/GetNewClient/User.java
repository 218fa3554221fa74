/*
 * Holds the account record nested under the reply's "user" key. Every value is typed String,
 * including counts such as free_seconds and flags such as is_enabled, so Gson stores the literal
 * text of a JSON number or boolean and callers parse it themselves. The one exception is tags,
 * typed Object, which holds whatever generic structure Gson builds. Each of the fields has a plain
 * getter and setter, and toString prints all of them.
 */
package com.priretia.mytarotadvisornet.Object.GetNewClient;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("apple_auth_value")
    private String appleAuthValue;
    @SerializedName("auth_type")
    private String authType;
    @SerializedName("auth_value")
    private String authValue;
    /**
     * Kept as the raw string from the reply; no date parsing happens here, so its format is
     * whatever the server sends.
     */
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    private String dob;
    @Expose
    private String email;
    @SerializedName("email_subscription")
    private String emailSubscription;
    @SerializedName("fb_accountkit_id")
    private String fbAccountkitId;
    @SerializedName("firebase_id")
    private String firebaseId;
    /**
     * A JSON 120 becomes "120", but 120.0 becomes "120.0". Integer.parseInt accepts the first,
     * throws NumberFormatException on the second, and also throws on null when the key is absent.
     */
    @SerializedName("free_seconds")
    private String freeSeconds;
    @SerializedName("full_name")
    private String fullName;
    @Expose
    private String gender;
    /**
     * A JSON true is stored as "true" and a 1 as "1". Boolean.parseBoolean("1") returns false, so
     * the check must match the representation the server actually uses.
     */
    @SerializedName("has_made_inapp_purchase")
    private String hasMadeInappPurchase;
    @Expose
    private String id;
    @SerializedName("is_enabled")
    private String isEnabled;
    @SerializedName("is_test_client")
    private String isTestClient;
    /**
     * Same handling as freeSeconds: the literal number text is kept, and it stays null when
     * absent.
     */
    @SerializedName("paid_seconds")
    private String paidSeconds;
    @SerializedName("show_quiz")
    private String showQuiz;
    /**
     * Raw string with no date handling, like createdAt.
     */
    @SerializedName("spin_date")
    private String spinDate;
    /**
     * Gson's generic handling applies here: a JSON array becomes an ArrayList, an object becomes a
     * Map, a number becomes a Double, and JSON null stays null. Callers must check the runtime
     * type before casting.
     */
    @Expose
    private Object tags;
    @SerializedName("tarot_id")
    private String tarotId;
    @Expose
    private String username;

    public String getAppleAuthValue() {
        return appleAuthValue;
    }

    public void setAppleAuthValue(String appleAuthValue) {
        this.appleAuthValue = appleAuthValue;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthValue() {
        return authValue;
    }

    public void setAuthValue(String authValue) {
        this.authValue = authValue;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailSubscription() {
        return emailSubscription;
    }

    public void setEmailSubscription(String emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    public String getFbAccountkitId() {
        return fbAccountkitId;
    }

    public void setFbAccountkitId(String fbAccountkitId) {
        this.fbAccountkitId = fbAccountkitId;
    }

    public String getFirebaseId() {
        return firebaseId;
    }

    public void setFirebaseId(String firebaseId) {
        this.firebaseId = firebaseId;
    }

    public String getFreeSeconds() {
        return freeSeconds;
    }

    public void setFreeSeconds(String freeSeconds) {
        this.freeSeconds = freeSeconds;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHasMadeInappPurchase() {
        return hasMadeInappPurchase;
    }

    public void setHasMadeInappPurchase(String hasMadeInappPurchase) {
        this.hasMadeInappPurchase = hasMadeInappPurchase;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getIsTestClient() {
        return isTestClient;
    }

    public void setIsTestClient(String isTestClient) {
        this.isTestClient = isTestClient;
    }

    public String getPaidSeconds() {
        return paidSeconds;
    }

    public void setPaidSeconds(String paidSeconds) {
        this.paidSeconds = paidSeconds;
    }

    public String getShowQuiz() {
        return showQuiz;
    }

    public void setShowQuiz(String showQuiz) {
        this.showQuiz = showQuiz;
    }

    public String getSpinDate() {
        return spinDate;
    }

    public void setSpinDate(String spinDate) {
        this.spinDate = spinDate;
    }

    public Object getTags() {
        return tags;
    }

    public void setTags(Object tags) {
        this.tags = tags;
    }

    public String getTarotId() {
        return tarotId;
    }

    public void setTarotId(String tarotId) {
        this.tarotId = tarotId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Null fields print as "null", and tags prints through its own toString, so a list shows as
     * "[a, b]".
     */
    @Override
    public String toString() {
        return "User{" +
                "appleAuthValue='" + appleAuthValue + '\'' +
                ", authType='" + authType + '\'' +
                ", authValue='" + authValue + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", dob='" + dob + '\'' +
                ", email='" + email + '\'' +
                ", emailSubscription='" + emailSubscription + '\'' +
                ", fbAccountkitId='" + fbAccountkitId + '\'' +
                ", firebaseId='" + firebaseId + '\'' +
                ", freeSeconds='" + freeSeconds + '\'' +
                ", fullName='" + fullName + '\'' +
                ", gender='" + gender + '\'' +
                ", hasMadeInappPurchase='" + hasMadeInappPurchase + '\'' +
                ", id='" + id + '\'' +
                ", isEnabled='" + isEnabled + '\'' +
                ", isTestClient='" + isTestClient + '\'' +
                ", paidSeconds='" + paidSeconds + '\'' +
                ", showQuiz='" + showQuiz + '\'' +
                ", spinDate='" + spinDate + '\'' +
                ", tags=" + tags +
                ", tarotId='" + tarotId + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
