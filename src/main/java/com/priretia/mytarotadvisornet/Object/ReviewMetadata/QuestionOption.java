package com.priretia.mytarotadvisornet.Object.ReviewMetadata;

import com.google.gson.annotations.SerializedName;

/**
 * One answer option of a review question; the slug is the text shown on its button.
 */
public class QuestionOption {

    @SerializedName("question_option_id")
    private String mQuestionOptionId;

    @SerializedName("slug")
    private String mSlug;

    public String getQuestionOptionId() {
        return mQuestionOptionId;
    }

    public String getSlug() {
        return mSlug;
    }
}
