package com.elrevik.common.models.sandookModels;

import c.g.c.p.c_2;

import com.elrevik.common.enums.FeedCardViewType;
import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.AppHomeDataViewType;

import java.io.Serializable;

/**
 * A feed post. It has only the implicit no-argument constructor. Primitive fields read 0 or false
 * when absent, while the boxed fields (mrp, sellingPrice, shareCount, isRelevantPost) read null.
 * Code reading boxed fields must check for null before unboxing.
 */
public class SandookPostDTO implements Serializable {

    @c_2("feedCardViewType")
    public FeedCardViewType feedCardViewType;

    @c_2("appIconURL")
    public String appIconURL;

    @c_2("applicationId")
    public long applicationId;

    @c_2("applicationName")
    public String applicationName;

    @c_2("bookmarked")
    public boolean bookmarked;

    @c_2("canViewProfile")
    public boolean canViewProfile;

    @c_2("city")
    public String city;

    @c_2("clickUrl")
    public String clickUrl;

    @c_2("downloadCount")
    public long downloadCount;

    @c_2("friendName")
    public String friendName;

    @c_2("friendProfileImageUrl")
    public String friendProfileImageUrl;

    @c_2("friendXmppId")
    public String friendXmppId;

    /**
     * The accessors drop the "is" prefix: isSharable() and setSharable(). The same pattern applies
     * to isTalentDikhao and isRelevantPost, so renaming the field does not rename its accessors.
     */
    @c_2("isSharable")
    public boolean isSharable;

    @c_2("isTalentDikhao")
    public boolean isTalentDikhao;

    @c_2("mediaType")
    public String mediaType;

    @c_2("mediaUrl")
    public String mediaUrl;

    @c_2("message")
    public String message;

    @c_2("miniAppModel")
    public MiniAppModel miniAppModel;

    /**
     * Boxed Double, so a missing price is null rather than 0. Prices as doubles can show rounding,
     * e.g. 0.1 + 0.2 is not exactly 0.3.
     */
    @c_2("mrp")
    public Double mrp;

    @c_2("postId")
    public String postId;

    @c_2("sellingPrice")
    public Double sellingPrice;

    @c_2("sharableMessage")
    public String sharableMessage;

    @c_2("viewCount")
    public long viewCount;


    /**
     * The key "noOfLikes" differs from the field name likeCount. Keep the key spelling when
     * refactoring.
     */
    @c_2("noOfLikes")
    public long likeCount;

    /**
     * The key is spelled "noOfcomments" with a lowercase c. Changing the case changes the key.
     */
    @c_2("noOfcomments")
    public long commentCount;

    /**
     * Unlike the other counts, this is a boxed Long and may be null. Unboxing getShareCount()
     * without a check throws a NullPointerException.
     */
    @c_2("shareCount")
    public Long shareCount;

    @c_2("createdAt")
    public long createdAt;

    /**
     * Can be null as well as true or false. Using getRelevantPost() directly in a condition throws
     * a NullPointerException when it is null.
     */
    @c_2("isRelevantPost")
    public Boolean isRelevantPost;

    /**
     * The key is "viewtype" with a lowercase t, which differs from "feedCardViewType" above. These
     * are separate fields of different types.
     */
    @c_2("viewtype")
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
