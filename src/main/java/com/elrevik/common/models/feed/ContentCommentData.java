/*
 * Holds one comment on a content item, its author's nickname, hash id and profile image, and a
 * list of CommentReplyData replies, as Serializable public fields with getters and setters. The
 * reply list and replyCount are stored separately and nothing here keeps them in step, so
 * replyCount can differ from replies.size(), for example 5 against an empty list.
 */
package com.elrevik.common.models.feed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentCommentData implements Serializable {
    public String comment;
    public Long createdAt;
    public Long id;

    /**
     * Starts as an empty ArrayList, so a new instance can be iterated without a null check.
     * setReplies stores the caller's list itself, not a copy, so later changes to that list show
     * here, and passing null makes getReplies return null.
     */
    public List<CommentReplyData> replies = new ArrayList<>();
    public Long replyCount;
    public String userHashId;
    public String userNickName;
    public String userProfileImage;

    public String getComment() {
        return comment;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getId() {
        return id;
    }

    public List<CommentReplyData> getReplies() {
        return replies;
    }

    public Long getReplyCount() {
        return replyCount;
    }

    public String getUserHashId() {
        return userHashId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setReplies(List<CommentReplyData> replies) {
        this.replies = replies;
    }

    public void setReplyCount(Long replyCount) {
        this.replyCount = replyCount;
    }

    public void setUserHashId(String userHashId) {
        this.userHashId = userHashId;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }
}
