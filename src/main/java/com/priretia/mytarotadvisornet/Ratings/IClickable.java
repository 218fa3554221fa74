/*
 * Callback receiving a list of Clickable items; the default body does nothing, so overriding it is
 * optional.
 */
package com.priretia.mytarotadvisornet.Ratings;

import com.priretia.mytarotadvisornet.Object.ReviewMetadata.Clickable;

import java.util.ArrayList;

public interface IClickable {
    default void getClickableList(ArrayList<Clickable> clickables) {
    }
}
