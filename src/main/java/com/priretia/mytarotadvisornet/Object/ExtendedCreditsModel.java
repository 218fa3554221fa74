/*
 * Gson model for an extended-credits reply: an Integer result and a list of offers. Each offer is
 * a static nested Message holding an id, product id, credits, prices, type, chat rate and discount
 * figures. discount_price_locale, initialprice_locale, discount_price_server and discount_percen
 * carry no annotations. A Gson set to require Expose therefore skips them, and they stay null
 * until set in code. All other Message fields come from the JSON keys named in their annotations.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExtendedCreditsModel {

    @SerializedName("result")
    @Expose
    private Integer result;
    /**
     * message holds a list of offer objects, not text, and is null when the key is absent.
     */
    @SerializedName("message")
    @Expose
    private List<Message> message = null;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public List<Message> getMessage() {
        return message;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }

    /**
     * Declared static, so Message instances can be created without an enclosing
     * ExtendedCreditsModel.
     */
    public static class Message {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("product_id")
        @Expose
        private String productId;
        /**
         * Credits and prices are strings as sent, so comparing them as text gives wrong orders.
         * For example, "10".compareTo("9") is negative, which puts 10 before 9. Parse them first.
         */
        @SerializedName("credits")
        @Expose
        private String credits;
        @SerializedName("discounted_price")
        @Expose
        private String discountedPrice;
        /**
         * These sit beside the server price fields but have no annotations, so under an
         * Expose-only Gson they are filled only through their setters.
         */
        private String discount_price_locale;
        private String initialprice_locale;
        @SerializedName("initial_price")
        @Expose
        private String initialPrice;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("chat_rate")
        @Expose
        private String chatRate;
        @SerializedName("discount_percentage")
        @Expose
        private String discount_percentage;
        public String getDiscount_price_locale() {
            return discount_price_locale;
        }

        public void setDiscount_price_locale(String discount_price_locale) {
            this.discount_price_locale = discount_price_locale;
        }

        public String getInitialprice_locale() {
            return initialprice_locale;
        }

        public void setInitialprice_locale(String initialprice_locale) {
            this.initialprice_locale = initialprice_locale;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getCredits() {
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public String getDiscountedPrice() {
            return discountedPrice;
        }

        public void setDiscountedPrice(String discountedPrice) {
            this.discountedPrice = discountedPrice;
        }

        public String getInitialPrice() {
            return initialPrice;
        }

        public void setInitialPrice(String initialPrice) {
            this.initialPrice = initialPrice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getChatRate() {
            return chatRate;
        }

        public void setChatRate(String chatRate) {
            this.chatRate = chatRate;
        }
        /**
         * discount_price_server is separate from discountedPrice, so setting one does not change
         * the other.
         */
        private String discount_price_server;
        public String getDiscount_price_server() {
            return discount_price_server;
        }

        public void setDiscount_price_server(String discount_price_server) {
            this.discount_price_server = discount_price_server;
        }

        public String getNew_credits() {
            return new_credits;
        }

        public void setNew_credits(String new_credits) {
            this.new_credits = new_credits;
        }

        /**
         * new_credits is a separate string from credits, and nothing here derives one from the
         * other.
         */
        @SerializedName("new_credits")
        @Expose
        private String new_credits;
        public String getDiscount_percentage() {
            return discount_percentage;
        }

        public void setDiscount_percentage(String discount_percentage) {
            this.discount_percentage = discount_percentage;
        }

        /**
         * discount_percen is unannotated and independent of discount_percentage, which is read
         * from the discount_percentage key.
         */
        public String getDiscount_percen() {
            return discount_percen;
        }

        public void setDiscount_percen(String discount_percen) {
            this.discount_percen = discount_percen;
        }

        private String discount_percen;
        }

}
