/*
 * Holds the advisor's reviews reply as Gson reads it. The outer object maps the "message" key to a
 * list of Message entries, and each entry carries one review's fields exactly as the JSON gives
 * them. There are no setters, so values come only from deserialization. A key missing from the
 * JSON leaves its field null.
 */
package com.priretia.mytarotadvisornet.Object.ReviewMetadata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the advisor's reviews reply; message holds one page of reviews.
 */
public class AdvisorRatingModel {

    @SerializedName("message")
    @Expose
    private List<Message> message;

    public List<Message> getMessage() {
        return message;
    }

    /**
     * Every field here is a String, can_reply and review included, so callers compare or parse the
     * text themselves.
     */
    public static class Message {

        @SerializedName("submission_id")
        @Expose
        private String submissionId;
        @SerializedName("client_username")
        @Expose
        private String clientUsername;
        @SerializedName("comment")
        @Expose
        private String comment;
        @SerializedName("review")
        @Expose
        private String review;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("reply_text")
        @Expose
        private String replyText;
        @SerializedName("can_reply")
        @Expose
        private String canReply;

        public String getSubmissionId() {
            return submissionId;
        }

        public String getClientUsername() {
            return clientUsername;
        }

        public String getComment() {
            return comment;
        }

        public String getReview() {
            return review;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getReplyText() {
            return replyText;
        }

        public String getCanReply() {
            return canReply;
        }
    }
}
