/*
 * Describes one post on the share board as Gson reads it: its identity and type, the author's id,
 * name, profile image and level, the share title, URL and message, media and tags, counts, votes,
 * follow state, location and timing. Every field is public and bound to the JSON key in its
 * annotation. Getters and setters only read or write those fields, without checking or copying.
 * All fields are reference types, so any absent key leaves null rather than zero or false.
 */
package com.elrevik.common.models.ShareBoardPostModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.Media;

import java.util.List;

public class PostArr {
    @SerializedName("postName")
    @Expose
    public String postName;
    /**
     * The post id is a String here, unlike the Long postId of ReleventContentDTO, so convert
     * before matching the two.
     */
    @SerializedName("postId")
    @Expose
    public String postId;
    @SerializedName("isAnnoyomous")
    @Expose
    public Boolean isAnnoyomous;
    @SerializedName("displayString")
    @Expose
    public String displayString;
    /**
     * Unlike the Boolean flags around it, this one is a String, so a caller must compare its text.
     * Boolean.parseBoolean returns true only for "true", ignoring case, and false for null or
     * anything else.
     */
    @SerializedName("isProfileViewable")
    @Expose
    public String isProfileViewable;
    /**
     * Null when missing. Boolean.TRUE.equals(isLikeDislikeEnabled) treats null as false without an
     * unboxing NullPointerException.
     */
    @SerializedName("isLikeDislikeEnabled")
    @Expose
    public Boolean isLikeDislikeEnabled;
    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("profileImage")
    @Expose
    public String profileImage;
    /**
     * The author's name, kept separate from displayString; either may be null.
     */
    @SerializedName("userName")
    @Expose
    public String userName;
    @SerializedName("shareTitle")
    @Expose
    public String shareTitle;
    @SerializedName("shareUrl")
    @Expose
    public String shareUrl;
    /**
     * Stays null when medias is absent and is returned by getMedias without copying, so changes
     * made through the returned list alter this post.
     */
    @SerializedName("medias")
    @Expose
    public List<Media> medias = null;
    @SerializedName("postType")
    @Expose
    public String postType;
    /**
     * Kept as the raw String from the JSON; nothing in this class parses it into a time value.
     */
    @SerializedName("postCreateTime")
    @Expose
    public String postCreateTime;
    @SerializedName("shareMessage")
    @Expose
    public String shareMessage;
    /**
     * Author ids appear as both userId and creatorXAuthId; the class does not check that they
     * refer to the same author.
     */
    @SerializedName("creatorXAuthId")
    @Expose
    public String creatorXAuthId;
    /**
     * Counts arrive as Strings and must be parsed with Integer.parseInt before arithmetic: "12"
     * plus one gives 13 only after parsing, while string concatenation gives "121".
     */
    @SerializedName("commentCount")
    @Expose
    public String commentCount;
    /**
     * A Boolean wrapper like the other yes/no fields, null when the key is absent or null.
     */
    @SerializedName("isViewerFollowing")
    @Expose
    public Boolean isViewerFollowing;
    @SerializedName("followCount")
    @Expose
    public String followCount;
    /**
     * A String id with no parsing or lookup in this class.
     */
    @SerializedName("poiId")
    @Expose
    public String poiId;
    /**
     * Null, not an empty list, when postTags is missing; getPostTags returns the same list object.
     */
    @SerializedName("postTags")
    @Expose
    public List<String> postTags = null;
    /**
     * Vote totals are Strings. Comparing "9" with "10" through compareTo puts "10" first, so parse
     * them before ranking.
     */
    @SerializedName("upvote")
    @Expose
    public String upvote;
    @SerializedName("downvote")
    @Expose
    public String downvote;
    @SerializedName("categoryName")
    @Expose
    public String categoryName;
    /**
     * A ready-made text from the JSON, separate from postCreateTime; nothing here keeps the two in
     * step.
     */
    @SerializedName("timeAgo")
    @Expose
    public String timeAgo;
    @SerializedName("userLevelMessage")
    @Expose
    public String userLevelMessage;
    @SerializedName("userAction")
    @Expose
    public String userAction;
    @SerializedName("userLevelIcon")
    @Expose
    public String userLevelIcon;
    /**
     * A nested object mapped by Gson from the address key; it stays null when that key is absent.
     */
    @SerializedName("address")
    @Expose
    public Address address;
    @SerializedName("f")
    @Expose
    public String f;

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public Boolean getIsAnnoyomous() {
        return isAnnoyomous;
    }

    public void setIsAnnoyomous(Boolean isAnnoyomous) {
        this.isAnnoyomous = isAnnoyomous;
    }

    public String getDisplayString() {
        return displayString;
    }

    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }

    public String getIsProfileViewable() {
        return isProfileViewable;
    }

    public void setIsProfileViewable(String isProfileViewable) {
        this.isProfileViewable = isProfileViewable;
    }

    public Boolean getIsLikeDislikeEnabled() {
        return isLikeDislikeEnabled;
    }

    public void setIsLikeDislikeEnabled(Boolean isLikeDislikeEnabled) {
        this.isLikeDislikeEnabled = isLikeDislikeEnabled;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getPostCreateTime() {
        return postCreateTime;
    }

    public void setPostCreateTime(String postCreateTime) {
        this.postCreateTime = postCreateTime;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public void setShareMessage(String shareMessage) {
        this.shareMessage = shareMessage;
    }

    public String getCreatorXAuthId() {
        return creatorXAuthId;
    }

    public void setCreatorXAuthId(String creatorXAuthId) {
        this.creatorXAuthId = creatorXAuthId;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public Boolean getIsViewerFollowing() {
        return isViewerFollowing;
    }

    public void setIsViewerFollowing(Boolean isViewerFollowing) {
        this.isViewerFollowing = isViewerFollowing;
    }

    public String getFollowCount() {
        return followCount;
    }

    public void setFollowCount(String followCount) {
        this.followCount = followCount;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public List<String> getPostTags() {
        return postTags;
    }

    public void setPostTags(List<String> postTags) {
        this.postTags = postTags;
    }

    public String getUpvote() {
        return upvote;
    }

    public void setUpvote(String upvote) {
        this.upvote = upvote;
    }

    public String getDownvote() {
        return downvote;
    }

    public void setDownvote(String downvote) {
        this.downvote = downvote;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public String getUserLevelMessage() {
        return userLevelMessage;
    }

    public void setUserLevelMessage(String userLevelMessage) {
        this.userLevelMessage = userLevelMessage;
    }

    public String getUserAction() {
        return userAction;
    }

    public void setUserAction(String userAction) {
        this.userAction = userAction;
    }

    public String getUserLevelIcon() {
        return userLevelIcon;
    }

    public void setUserLevelIcon(String userLevelIcon) {
        this.userLevelIcon = userLevelIcon;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }
}
