/*
 * Maps one JSON option entry: its id, title, value and icon code as strings, plus nested lists of
 * Clickable and Question that Gson builds element by element. The fields carry only
 * @SerializedName, so a Gson set to skip fields without @Expose would leave every one of them
 * null.
 */
package com.priretia.mytarotadvisornet.Object.ReviewMetadata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Message {

    /**
     * A missing "clickables" or "questions" key leaves the list null rather than empty, so check
     * for null before iterating.
     */
    @SerializedName("clickables")
    private List<Clickable> mClickables;
    @SerializedName("option_id")
    private String mOptionId;

    @SerializedName("icon_code")
    private String iconCode;

    @SerializedName("option_title")
    private String mOptionTitle;

    @SerializedName("option_value")
    private String mOptionValue;

    @SerializedName("questions")
    private List<Question> mQuestions;

    public List<Clickable> getClickables() {
        return mClickables;
    }

    public void setClickables(List<Clickable> mClickables) {
        this.mClickables = mClickables;
    }

    public String getOptionId() {
        return mOptionId;
    }

    public void setOptionId(String mOptionId) {
        this.mOptionId = mOptionId;
    }

    public String getOptionTitle() {
        return mOptionTitle;
    }

    public void setOptionTitle(String mOptionTitle) {
        this.mOptionTitle = mOptionTitle;
    }

    public String getOptionValue() {
        return mOptionValue;
    }

    public void setOptionValue(String mOptionValue) {
        this.mOptionValue = mOptionValue;
    }

    public List<Question> getQuestions() {
        return mQuestions;
    }

    public void setQuestions(List<Question> mQuestions) {
        this.mQuestions = mQuestions;
    }

    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }
}
