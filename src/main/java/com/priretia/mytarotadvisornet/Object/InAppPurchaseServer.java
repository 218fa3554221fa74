/*
 * Holds one credit pack as independent String fields with matching getters and setters and no
 * logic, so nothing here parses, checks or derives a value. Credits, prices, rates and percentages
 * stay text. Converting them is left to callers, which must cope with null and non-numeric values.
 */
package com.priretia.mytarotadvisornet.Object;

/**
 * One credit pack offered for in-app purchase, filled from the server's pack list and then given
 * the store's local price. All values are text: ids, credits, prices, chat rate and discount
 * percentage. product_type is "credits" (video) or "minutes" (live chat).
 */
public class InAppPurchaseServer {

    /**
     * Kept apart from productId; setting one never updates the other.
     */
    private String id;
    private String productId;
    /**
     * Separate from type below: the two fields are independent, so code that reads the pack kind
     * must use the one its source filled.
     */
    private String product_type;
    private String type;
    private String credits;
    /**
     * Free text, so a formatted value such as a price with a currency sign is stored exactly as
     * given.
     */
    private String price;
    private String initialPrice;
    /**
     * The _server pair is stored apart from price and initialPrice, so overwriting the display
     * price leaves these values unchanged.
     */
    private String product_price_server;
    private String discount_price_server;
    private String chatRate;
    /**
     * discount_percentage and discount_percen are two unrelated fields. Setting one leaves the
     * other unchanged, so a caller that reads the wrong one gets null.
     */
    private String discount_percentage;
    private String discount_percen;
    private String description;
    private String icon;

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

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getInitialPrice() {
        return initialPrice;
    }

    public void setInitialPrice(String initialPrice) {
        this.initialPrice = initialPrice;
    }

    public String getProduct_price_server() {
        return product_price_server;
    }

    public void setProduct_price_server(String product_price_server) {
        this.product_price_server = product_price_server;
    }

    public String getDiscount_price_server() {
        return discount_price_server;
    }

    public void setDiscount_price_server(String discount_price_server) {
        this.discount_price_server = discount_price_server;
    }

    public String getChatRate() {
        return chatRate;
    }

    public void setChatRate(String chatRate) {
        this.chatRate = chatRate;
    }

    public String getDiscount_percentage() {
        return discount_percentage;
    }

    public void setDiscount_percentage(String discount_percentage) {
        this.discount_percentage = discount_percentage;
    }

    public String getDiscount_percen() {
        return discount_percen;
    }

    public void setDiscount_percen(String discount_percen) {
        this.discount_percen = discount_percen;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
