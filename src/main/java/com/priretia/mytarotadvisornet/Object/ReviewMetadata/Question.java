/*
 * Maps one review question from JSON (its id, its text and its QuestionOption answers), filled by
 * Gson and read through getters only.
 */
package com.priretia.mytarotadvisornet.Object.ReviewMetadata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A review question with its answer options.
 */
public class Question {

    @SerializedName("question_id")
    private String mQuestionId;

    @SerializedName("question_text")
    private String mQuestionText;

    /**
     * Null when the JSON has no question_options key.
     */
    @SerializedName("question_options")
    private List<QuestionOption> mQuestionOptions;

    public String getQuestionId() {
        return mQuestionId;
    }

    public String getQuestionText() {
        return mQuestionText;
    }

    public List<QuestionOption> getQuestionOptions() {
        return mQuestionOptions;
    }
}
