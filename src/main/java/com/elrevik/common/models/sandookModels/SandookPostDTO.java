/*
 * Carries one post as read from JSON: the card and view types that decide how it is shown, the
 * source application, the friend who posted, the media and text, prices, counters and flags. Every
 * field is public and bound by @SerializedName, and each getter or setter reads or writes one
 * field unchanged. With no constructor declared, Java supplies a public no-argument one, and every
 * field starts at its type's default until set.
 */
package com.elrevik.common.models.sandookModels;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.enums.FeedCardViewType;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.AppHomeDataViewType;

import java.io.Serializable;

public class SandookPostDTO implements Serializable {

    /**
     * An enum; under Gson's default enum handling, a JSON string that matches no constant leaves
     * this null, so a switch over it needs a null case.
     */
    @SerializedName("feedCardViewType")
    public FeedCardViewType feedCardViewType;

    @SerializedName("appIconURL")
    public String appIconURL;

    @SerializedName("applicationId")
    public long applicationId;

    @SerializedName("applicationName")
    public String applicationName;

    @SerializedName("bookmarked")
    public boolean bookmarked;

    @SerializedName("canViewProfile")
    public boolean canViewProfile;

    @SerializedName("city")
    public String city;

    @SerializedName("clickUrl")
    public String clickUrl;

    /**
     * downloadCount, viewCount, likeCount and commentCount are primitive longs and read 0 when
     * their key is absent.
     */
    @SerializedName("downloadCount")
    public long downloadCount;

    @SerializedName("friendName")
    public String friendName;

    @SerializedName("friendProfileImageUrl")
    public String friendProfileImageUrl;

    @SerializedName("friendXmppId")
    public String friendXmppId;

    /**
     * The JSON key keeps the is prefix, while the accessor pair is isSharable and setSharable;
     * renaming the field leaves the key unchanged because the annotation fixes it.
     */
    @SerializedName("isSharable")
    public boolean isSharable;

    /**
     * As with isSharable, the key keeps the is prefix, and the accessors are isTalentDikhao and
     * setTalentDikhao.
     */
    @SerializedName("isTalentDikhao")
    public boolean isTalentDikhao;

    /**
     * mediaType is a free string, not an enum, so any value the JSON sends is kept as it is.
     */
    @SerializedName("mediaType")
    public String mediaType;

    @SerializedName("mediaUrl")
    public String mediaUrl;

    @SerializedName("message")
    public String message;

    /**
     * A nested object parsed into MiniAppModel; null when the key is absent.
     */
    @SerializedName("miniAppModel")
    public MiniAppModel miniAppModel;

    /**
     * mrp and sellingPrice are boxed Double, so an absent price stays null, and unboxing either
     * for arithmetic without a null check throws NullPointerException.
     */
    @SerializedName("mrp")
    public Double mrp;

    @SerializedName("postId")
    public String postId;

    @SerializedName("sellingPrice")
    public Double sellingPrice;

    @SerializedName("sharableMessage")
    public String sharableMessage;

    @SerializedName("viewCount")
    public long viewCount;


    /**
     * The field name differs from its JSON key noOfLikes; the annotation, not the field name,
     * decides which key is read.
     */
    @SerializedName("noOfLikes")
    public long likeCount;

    /**
     * The key is noOfcomments with a lowercase c, and it must match the JSON exactly, since Gson
     * looks up keys case-sensitively.
     */
    @SerializedName("noOfcomments")
    public long commentCount;

    /**
     * Boxed Long, unlike the other counters, so getShareCount can return null and needs a check
     * before unboxing.
     */
    @SerializedName("shareCount")
    public Long shareCount;

    /**
     * A plain long whose unit the code does not state; a missing key reads as 0.
     */
    @SerializedName("createdAt")
    public long createdAt;

    /**
     * Boxed Boolean, so an absent key reads null; getRelevantPost returns it as is, and using it
     * in an if unboxes it and throws NullPointerException when it is null.
     */
    @SerializedName("isRelevantPost")
    public Boolean isRelevantPost;

    /**
     * A second view type, AppHomeDataViewType, alongside feedCardViewType; its key is the
     * all-lowercase viewtype.
     */
    @SerializedName("viewtype")
    public AppHomeDataViewType viewtype;

    public String getAppIconURL() {
        return appIconURL;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getCity() {
        return city;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getDownloadCount() {
        return downloadCount;
    }

    public FeedCardViewType getFeedCardViewType() {
        return feedCardViewType;
    }

    public String getFriendName() {
        return friendName;
    }

    public String getFriendProfileImageUrl() {
        return friendProfileImageUrl;
    }

    public String getFriendXmppId() {
        return friendXmppId;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getMessage() {
        return message;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public Double getMrp() {
        return mrp;
    }

    public String getPostId() {
        return postId;
    }

    public Boolean getRelevantPost() {
        return isRelevantPost;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public String getSharableMessage() {
        return sharableMessage;
    }

    public Long getShareCount() {
        return shareCount;
    }

    public long getViewCount() {
        return viewCount;
    }

    public AppHomeDataViewType getViewtype() {
        return viewtype;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public boolean isCanViewProfile() {
        return canViewProfile;
    }

    public boolean isSharable() {
        return isSharable;
    }

    public boolean isTalentDikhao() {
        return isTalentDikhao;
    }

    public void setAppIconURL(String appIconURL) {
        this.appIconURL = appIconURL;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public void setCanViewProfile(boolean canViewProfile) {
        this.canViewProfile = canViewProfile;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDownloadCount(long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setFeedCardViewType(FeedCardViewType feedCardViewType) {
        this.feedCardViewType = feedCardViewType;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setFriendProfileImageUrl(String friendProfileImageUrl) {
        this.friendProfileImageUrl = friendProfileImageUrl;
    }

    public void setFriendXmppId(String friendXmppId) {
        this.friendXmppId = friendXmppId;
    }

    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setRelevantPost(Boolean isRelevantPost) {
        this.isRelevantPost = isRelevantPost;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSharable(boolean isSharable) {
        this.isSharable = isSharable;
    }

    public void setSharableMessage(String sharableMessage) {
        this.sharableMessage = sharableMessage;
    }

    public void setShareCount(Long shareCount) {
        this.shareCount = shareCount;
    }

    public void setTalentDikhao(boolean isTalentDikhao) {
        this.isTalentDikhao = isTalentDikhao;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }

    public void setViewtype(AppHomeDataViewType viewtype) {
        this.viewtype = viewtype;
    }
}
