/*
 * Holds a list of HomeClassAdvisors. The field starts null, and the setter stores the given list
 * reference rather than a copy.
 */
package com.priretia.mytarotadvisornet.Object;

import java.util.ArrayList;

public class HomeClass {
    private ArrayList<HomeClassAdvisors> Advisors;

    public ArrayList<HomeClassAdvisors> getAdvisors() {
        return Advisors;
    }

    public void setAdvisors(ArrayList<HomeClassAdvisors> advisors) {
        Advisors = advisors;
    }
}
