/*
 * Maps the login reply into a result code, a message, the account kind and a nested User record;
 * there are only getters, so the values are read as decoded. Gson matches each private field by
 * its @SerializedName key. Renaming a Java field is therefore harmless, but changing an annotation
 * string stops that value from decoding. The nested User is null whenever the reply carries no
 * user object.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the login reply: result, message, the account type ("client" or "advisor") and
 * the user.
 */
public class LoginResponse {

    /**
     * A boxed Integer, so a reply without result leaves it null, and comparing it with == against
     * an int unboxes it and throws NullPointerException.
     */
    @SerializedName("result")
    @Expose
    private Integer result;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("user")
    @Expose
    private User user;

    public Integer getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    /**
     * Credits and counts arrive as text, e.g. paid_credit "10" and free_credit "2.5".
     */
    public static class User {

        /**
         * Every User value is a String even when it is numeric. Reading free_credit such as "2.5"
         * therefore needs a decimal parse, since Integer.parseInt would throw.
         */
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("dob")
        @Expose
        private String dob;
        @SerializedName("username")
        @Expose
        private String username;
        /**
         * The Java name totalOrders differs from the key total_orders; the annotation, not the
         * field name, controls the mapping.
         */
        @SerializedName("total_orders")
        @Expose
        private String totalOrders;
        @SerializedName("super_advisor")
        @Expose
        private String super_advisor;
        @SerializedName("paid_credit")
        @Expose
        private String paid_credit;
        @SerializedName("free_credit")
        @Expose
        private String free_credit;
        @SerializedName("profile_picture")
        @Expose
        private String profilePicture;
        /**
         * show_pay and status stay raw text with no parsing, so any flag check on them has to be a
         * string comparison.
         */
        @SerializedName("show_pay")
        @Expose
        private String show_pay;
        @SerializedName("status")
        @Expose
        private String status;

        public String getId() {
            return id;
        }

        public String getEmail() {
            return email;
        }

        public String getDob() {
            return dob;
        }

        public String getUsername() {
            return username;
        }

        public String getTotalOrders() {
            return totalOrders;
        }

        public String getSuper_advisor() {
            return super_advisor;
        }

        public String getPaid_credit() {
            return paid_credit;
        }

        public String getFree_credit() {
            return free_credit;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public String getShow_pay() {
            return show_pay;
        }

        public String getStatus() {
            return status;
        }
    }
}
