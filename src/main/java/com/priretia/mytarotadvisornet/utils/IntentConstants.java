/*
 * Collects shared string constants in two nested groups, Key and Values, so each literal is
 * referenced from one place.
 */
package com.priretia.mytarotadvisornet.utils;

public class IntentConstants {
    /**
     * Field names and values differ in places: advisorId holds "advisor_id", and the value is what
     * any receiver sees.
     */
    public class Key{
        public static final String secureAccount = "secureAccount";
        public static final String orderCredits = "orderCredits";
        public static final String advisorId = "advisor_id";
        public static final String slug = "slug";
        public static final String topupcredits = "topupcredits";
        public static final String loadTutorial = "loadTutorial";
        public static final String fromMenu = "fromMenu";
    }

    public class Values{
        public static final String secureAccount = "Secure your account by registering in";
        public static final String livetab = "livetab";
        public static final String videotab = "videotab";

    }
}
