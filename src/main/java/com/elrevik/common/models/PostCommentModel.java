/*
 * Holds one comment's id, text and posting time as strings under their @SerializedName keys; Gson
 * fills the fields directly.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostCommentModel implements Serializable {

    @SerializedName("commentId")
    public String commentId;

    @SerializedName("content")
    public String content;

    /**
     * Stays the raw string from JSON; no date parsing or time-zone handling happens here.
     */
    @SerializedName("postedAt")
    public String postedAt;

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public String getPostedAt() {
        return postedAt;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPostedAt(String postedAt) {
        this.postedAt = postedAt;
    }
}
