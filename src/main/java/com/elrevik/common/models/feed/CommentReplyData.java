/*
 * Holds one reply to a comment as public fields with getters and setters and no JSON annotations.
 * Being Serializable lets it be written inside ContentCommentData's replies list. Every numeric
 * field is a boxed Long that stays null until set, so unboxing one without a check throws
 * NullPointerException.
 */
package com.elrevik.common.models.feed;

import java.io.Serializable;

public class CommentReplyData implements Serializable {
    public Long commentId;
    public Long createdAt;
    public Long id;
    public String reply;
    public String userNickName;

    public Long getCommentId() {
        return commentId;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getId() {
        return id;
    }

    public String getReply() {
        return reply;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setCommentId(Long commentId) {
        this.commentId = commentId;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
