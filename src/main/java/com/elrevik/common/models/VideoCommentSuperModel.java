/*
 * One comment item mapped from JSON: creation time, author hash id, nickname, profile image, reply
 * count, id and text. The fields without @SerializedName (noComment, forCommentsTitle, startTime,
 * endTime and videoDetail) are still mapped by Gson under their own names. The two boolean flags
 * default to false.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.videodetail.VideoDetailResponseModel;

import java.io.Serializable;

public class VideoCommentSuperModel implements Serializable {

    @SerializedName("createdAt")
    public Long createdAt;

    /**
     * The field is named xAuthId but reads the JSON key "userHashId". Its accessors are getxAuthId
     * and setxAuthId.
     */
    @SerializedName("userHashId")
    public String xAuthId;

    @SerializedName("userNickName")
    public String userNickName;

    @SerializedName("userProfileImage")
    public String userProfileImage;

    /**
     * Boxed Long, so a missing reply count is null, and unboxing it directly throws
     * NullPointerException.
     */
    @SerializedName("replyCount")
    public Long replyCount;


    @SerializedName("id")
    public Long id;

    @SerializedName("comment")
    public String comment;

    /**
     * Not annotated, and primitive, so it stays false unless it is set or present in the JSON.
     */
    public boolean noComment;

    public boolean forCommentsTitle;

    public boolean isForCommentsTitle() {
        return forCommentsTitle;
    }

    public void setForCommentsTitle(boolean forCommentsTitle) {
        this.forCommentsTitle = forCommentsTitle;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserProfileImage() {
        return userProfileImage;
    }

    public String getxAuthId() {
        return xAuthId;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserProfileImage(String userProfileImage) {
        this.userProfileImage = userProfileImage;
    }

    public void setxAuthId(String xAuthId) {
        this.xAuthId = xAuthId;
    }

    public Long getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Long replyCount) {
        this.replyCount = replyCount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Start and end times are kept as strings, unlike createdAt, which is a Long.
     */
    public String endTime;


    public String startTime;

    /**
     * Nested VideoDetailResponseModel, null unless it is set or present under "videoDetail".
     */
    public VideoDetailResponseModel videoDetail;


    public boolean isNoComment() {
        return noComment;
    }

    public void setNoComment(boolean noComment) {
        this.noComment = noComment;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public VideoDetailResponseModel getVideoDetail() {
        return videoDetail;
    }

    public void setVideoDetail(VideoDetailResponseModel videoDetail) {
        this.videoDetail = videoDetail;
    }

}
