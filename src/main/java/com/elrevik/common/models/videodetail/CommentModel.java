package com.elrevik.common.models.videodetail;

import c.g.c.p.c_2;

import java.io.Serializable;

/**
 * A single comment with its author's id, nickname, image and reply count.
 */
public class CommentModel implements Serializable {

    @c_2("id")
    public Long id;

    @c_2("userHashId")
    public String userHashId;

    @c_2("userNickName")
    public String userNickName;

    @c_2("userProfileImage")
    public String userProfileImage;

    @c_2("comment")
    public String comment;

    /**
     * Long here, while Data.createdAt is an Integer, so the two types are not interchangeable.
     */
    @c_2("createdAt")
    public Long createdAt;

    /**
     * Boxed Long, so null means no count was supplied, which is not the same as zero.
     */
    @c_2("replyCount")
    public Long replyCount;


    public String getComment() {
        return comment;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Long getId() {
        return id;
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
