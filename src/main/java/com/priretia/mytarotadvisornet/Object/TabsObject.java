package com.priretia.mytarotadvisornet.Object;

/**
 * One tab button: its label and whether it is the selected one.
 */
public class TabsObject {

    private String name;
    private boolean isselected;

    public String getName() {
        return name;
    }

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }
}
