/*
 * Holds one wheel entry as plain fields with matching getters and setters, and has no checks or
 * logic of its own. SpinningWheelView can take a list of these through setItems, draws each
 * slice's label from toString, and hands the item under the pointer back to its
 * OnRotationListener.
 */
package com.priretia.mytarotadvisornet.utils.spinview;

/**
 * One slice of the spinning wheel: the text drawn on it, the prize it stands for and its weight
 * in the weighted draw.
 */
public class WheelItem {

    private String text;
    private String value;
    private String type;
    /**
     * A primitive int, so it reads 0 until set. The wheel view picks its stop slice from the index
     * passed to rotate, not from this value.
     */
    private int weight;
    private String id;
    private String itemid;
    private String promocode;
    private String promocode_type;
    /**
     * Held as text like the other prize fields; this class neither parses it as a number nor
     * checks its range.
     */
    private String discount_percentage;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getPromocode() {
        return promocode;
    }

    public void setPromocode(String promocode) {
        this.promocode = promocode;
    }

    public String getPromocode_type() {
        return promocode_type;
    }

    public void setPromocode_type(String promocode_type) {
        this.promocode_type = promocode_type;
    }

    public String getDiscount_percentage() {
        return discount_percentage;
    }

    public void setDiscount_percentage(String discount_percentage) {
        this.discount_percentage = discount_percentage;
    }

    // The wheel view draws each slice's label from toString().
    @Override
    public String toString() {
        return text;
    }
}
