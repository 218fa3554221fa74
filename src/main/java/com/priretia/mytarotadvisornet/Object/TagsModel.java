/*
 * Pairs a tag question with the Tags offered as its answers, read by Gson from the "question" and
 * "values" keys. Setters let code build or replace either part.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One tag question with the tags offered as answers.
 */
public class TagsModel {

    @SerializedName("question")
    @Expose
    private String question;
    /**
     * Null when values is absent. The getter returns this list itself, not a copy.
     */
    @SerializedName("values")
    @Expose
    private ArrayList<Tags> tagsArrayList;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public ArrayList<Tags> getTagsArrayList() {
        return tagsArrayList;
    }

    public void setTagsArrayList(ArrayList<Tags> tagsArrayList) {
        this.tagsArrayList = tagsArrayList;
    }
}
