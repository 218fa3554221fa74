/*
 * Maps the FAQ reply into a numeric result and a list of question-and-answer entries read from the
 * key message. The list field has no initializer, so when the key is absent Gson leaves it null,
 * and callers of getMessage must handle null as well as an empty list.
 */
package com.priretia.mytarotadvisornet.Object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Retrofit reply of the FAQ list.
 */
public class GetFAQsResponse {

    @SerializedName("result")
    @Expose
    private Integer result;
    @SerializedName("message")
    @Expose
    private List<MessageFAQ> message;

    public Integer getResult() {
        return result;
    }

    public List<MessageFAQ> getMessage() {
        return message;
    }

    /**
     * One FAQ entry; question and answer are HTML text, ref_video an optional video link.
     */
    public static class MessageFAQ {

        @SerializedName("question")
        @Expose
        private String question;
        @SerializedName("answer")
        @Expose
        private String answer;
        /**
         * The Java name keeps the key's underscore, so the getter is getRef_video; it returns null
         * when the entry carries no video.
         */
        @SerializedName("ref_video")
        @Expose
        private String ref_video;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }

        public String getRef_video() {
            return ref_video;
        }
    }
}
