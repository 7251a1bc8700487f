/*
 * Represents one comment for JSON mapping: its id, the author's hash id, nickname and profile
 * image, the comment text, its creation time and its reply count. Every field carries a
 * @SerializedName key equal to its own name, and no field uses @Expose, so a default Gson instance
 * maps all of them. The Long fields are boxed, so any key missing from the JSON leaves that field
 * null, not 0.
 */
package com.elrevik.common.models.videodetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentModel implements Serializable {

    /**
     * The key repeats the field name, so renaming this field leaves the JSON key "id" unchanged.
     */
    @SerializedName("id")
    public Long id;

    @SerializedName("userHashId")
    public String userHashId;

    @SerializedName("userNickName")
    public String userNickName;

    @SerializedName("userProfileImage")
    public String userProfileImage;

    @SerializedName("comment")
    public String comment;

    @SerializedName("createdAt")
    public Long createdAt;

    /**
     * Null when the JSON omits it, so callers should not unbox it without a check.
     */
    @SerializedName("replyCount")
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
