/*
 * Holds one shared string constant, RESTART_INTENT, set to the app's package name.
 */
package com.priretia.mytarotadvisornet.AutoStart;

public class Globals {
    public static final String RESTART_INTENT = "com.priretia.mytarotadvisornet";
}
