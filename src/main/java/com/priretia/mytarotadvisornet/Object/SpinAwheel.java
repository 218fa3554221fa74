/*
 * Holds the wheel reply as Gson reads it: a result string, the spin flag and the list of Item
 * prizes. Each prize carries its id, status, shown value, type, weight and promo code details.
 * Every value arrives as a String, numeric ones included, so code that draws from the wheel parses
 * chancePercentage and discount_percentage itself. There are no setters, and absent keys leave
 * fields null.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the wheel items reply. should_spin_wheel is "1" when the client may spin now.
 */
public class SpinAwheel {

    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("should_spin_wheel")
    @Expose
    private String should_spin_wheel;
    /**
     * Null when wheel_items is absent, so check it before iterating.
     */
    @SerializedName("wheel_items")
    @Expose
    private List<Item> wheelItems;

    public String getResult() {
        return result;
    }

    public String getShould_spin_wheel() {
        return should_spin_wheel;
    }

    public List<Item> getWheelItems() {
        return wheelItems;
    }

    /**
     * One prize of the wheel. Only items with status "1" are shown; chancePercentage is the
     * item's weight in the draw. type is "text", "live" or "discount_promocode".
     */
    public static class Item {

        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("value")
        @Expose
        private String value;
        @SerializedName("type")
        @Expose
        private String type;
        /**
         * A String weight that must be parsed before summing. For example, items weighted "10",
         * "30" and "60" give a draw total of 100, so the last item has a 60 in 100 chance.
         */
        @SerializedName("chance_percentage")
        @Expose
        private String chancePercentage;
        @SerializedName("promocode")
        @Expose
        private String promocode;
        @SerializedName("promocode_type")
        @Expose
        private String promocode_type;
        /**
         * Also a String, like chancePercentage; a missing key leaves it null.
         */
        @SerializedName("discount_percentage")
        @Expose
        private String discount_percentage;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }

        public String getChancePercentage() {
            return chancePercentage;
        }

        public String getPromocode() {
            return promocode;
        }

        public String getPromocode_type() {
            return promocode_type;
        }

        public String getDiscount_percentage() {
            return discount_percentage;
        }
    }
}
