/*
 * Holds one question option: an id and slug that Gson reads from "question_option_id" and "slug",
 * plus question_id and position. Those last two have no annotations, so Gson would use their field
 * names as the keys. The two constructors let code build instances directly, and the shorter one
 * leaves position at its default.
 */
package com.priretia.mytarotadvisornet.Object.ReviewMetadata;

import com.google.gson.annotations.SerializedName;

public class QuestionOptionExtended {

    @SerializedName("question_option_id")
    private String mQuestionOptionId;

    @SerializedName("slug")
    private String mSlug;

    private String question_id;
    /**
     * As an int, position is 0 when never set, whether the three-argument constructor was used or
     * a parsed reply lacked the key. That 0 cannot be told apart from an explicitly stored 0.
     */
    private int position;

    public QuestionOptionExtended(String mQuestionOptionId, String mSlug, String question_id) {
        this.mQuestionOptionId = mQuestionOptionId;
        this.mSlug = mSlug;
        this.question_id = question_id;
    }

    public QuestionOptionExtended(String mQuestionOptionId, String mSlug, String question_id, int position) {
        this.mQuestionOptionId = mQuestionOptionId;
        this.mSlug = mSlug;
        this.question_id = question_id;
        this.position = position;
    }

    public String getQuestionOptionId() {
        return mQuestionOptionId;
    }

    public void setQuestionOptionId(String mQuestionOptionId) {
        this.mQuestionOptionId = mQuestionOptionId;
    }

    public String getSlug() {
        return mSlug;
    }

    public void setSlug(String mSlug) {
        this.mSlug = mSlug;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
