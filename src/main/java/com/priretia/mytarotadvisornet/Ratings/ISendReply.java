/*
 * Callback a review row uses to pass its review and reply text up; AdvisorRating implements it.
 */
package com.priretia.mytarotadvisornet.Ratings;

import com.priretia.mytarotadvisornet.Object.ReviewMetadata.AdvisorRatingModel;

public interface ISendReply {

    void getReply(AdvisorRatingModel.Message rating, String editable);
}
