/*
 * Callback through which a chosen QuestionOptionExtended answer option reaches a listener.
 */
package com.priretia.mytarotadvisornet.Ratings;

import com.priretia.mytarotadvisornet.Object.ReviewMetadata.QuestionOptionExtended;

public interface AnswerRecyclerListener {
    public void onAnswerSelected(QuestionOptionExtended option);
}
