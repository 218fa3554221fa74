/*
 * Holds the server's reply to a promo code request: its status and message, the credits or
 * discount it grants, and the text and images to show for it. Gson fills every field from its
 * snake_case key, and all values are strings. Three getters cover missing data. getDestroyable and
 * getDiscount_cents fall back to "0", and getExpiryHours falls back to an empty string. Every
 * other getter returns null when its key was absent.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoCodeReponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("credit")
    @Expose
    private String credit;
    @SerializedName("live_credit")
    @Expose
    private String liveCredit;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("expiry_hours")
    @Expose
    private String expiryHours;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("destroyable")
    @Expose
    private String destroyable;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("promotion_img")
    @Expose
    private String promotion_img;

    @SerializedName("discount_cents")
    @Expose
    private String discount_cents;

    /**
     * Returns "0" when the reply had no destroyable value, so callers comparing against a flag
     * string never receive null.
     */
    public String getDestroyable() {
        if (destroyable != null) {
            return destroyable;
        }
        return "0";
    }

    public void setDestroyable(String destroyable) {
        this.destroyable = destroyable;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Maps null to "0". For example, a reply without discount_cents yields "0", which
     * Integer.parseInt turns into 0 without a null check.
     */
    public String getDiscount_cents() {

        if (discount_cents != null) {
            return discount_cents;
        }

        return "0";
    }

    public String getPromotion_img() {
        return promotion_img;
    }

    public void setPromotion_img(String promotion_img) {
        this.promotion_img = promotion_img;
    }

    public void setDiscount_cents(String discount_cents) {
        this.discount_cents = discount_cents;
    }

    public String getStatus() {
        return status;

    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getLiveCredit() {
        return liveCredit;
    }

    public void setLiveCredit(String liveCredit) {
        this.liveCredit = liveCredit;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Falls back to an empty string rather than "0", so callers must check for emptiness before
     * parsing hours, because Integer.parseInt("") throws.
     */
    public String getExpiryHours() {

        if (expiryHours != null) {
            return expiryHours;
        }

        return "";
    }

    public void setExpiryHours(String expiryHours) {
        this.expiryHours = expiryHours;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
     * The field is declared after its accessors, and field order has no effect on Gson mapping.
     * Unlike discount_cents, a missing value stays null here.
     */
    @SerializedName("discount_percentage")
    @Expose
  private String discountPercentage;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGradient_text() {
        return gradient_text;
    }

    public void setGradient_text(String gradient_text) {
        this.gradient_text = gradient_text;
    }

    /**
     * Read from the gradient_text key. Its getter passes null through when the key is absent.
     */
    @SerializedName("gradient_text")
    @Expose
    private String gradient_text;

}
