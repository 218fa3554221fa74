/*
 * Callback that hands a whole list of chosen Clickable items to a listener at once.
 */
package com.priretia.mytarotadvisornet.Ratings;

import com.priretia.mytarotadvisornet.Object.ReviewMetadata.Clickable;

import java.util.List;

public interface ClickableRecyclerListener {
    public void onClickableItemSelected(List<Clickable> clickableList);
}
