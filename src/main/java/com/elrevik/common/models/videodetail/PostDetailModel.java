/*
 * Holds one post's detail as a mutable data holder: identity, publisher, media links, engagement
 * counters, viewer-specific flags, tags, comments, related posts and an attached product ad. Every
 * field is public and also has a plain getter and setter pair, so code may read or write either
 * way and both see the same value. No method computes, validates or copies anything. Gson
 * annotations pin the JSON keys for bookmarked and the two tag objects. As a Serializable type it
 * can pass through Java serialization, but writing it out fails if any referenced object, such as
 * a list element, is not serializable.
 */
package com.elrevik.common.models.videodetail;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.enums.FeedCardViewType;
import com.elrevik.common.models.ContentSubTagDTO;
import com.elrevik.common.models.ContentTagDTO;
import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.models.sandookModels.SandookPostDTO;

import java.io.Serializable;
import java.util.List;

public class PostDetailModel implements Serializable {

	public long id;

	public long createdAt;

	public long publisherId;

	public String title;

	public String mediaUrl;

	public String mediaType;

	public String thumbUrl;

	/**
	 * The counters are primitive longs, so an unset value reads as 0 and cannot be told apart from
	 * a real zero. applicationId and contentSupporterCount are boxed instead and stay null when
	 * unset.
	 */
	public long likeCount;

	public long shareCount;

	public long repostCount;

	public long commentCount;

	public long dislikeCount;

	public boolean canRepost;

	/**
	 * A field and a method may share a name in Java; isFollowing() simply returns this field.
	 */
	public boolean isFollowing;

	/**
	 * Null until set. getLikes returns this same array, so writes through the returned array
	 * change this model.
	 */
	public String[] likes;

	public String publisherName;

	public boolean isRecommended;

	/**
	 * Boxed Long, so it may be null; unboxing it into a long without a null check throws
	 * NullPointerException.
	 */
	public Long applicationId;

	public boolean isPublisherFollowedByUser;

	public long downloadCount;

	public long viewCount;

	public String city;

	public long publisherFollowerCount;

	/**
	 * The field and its accessors are named for an image ad, but the type they hold is
	 * ProductVideoAdDTO.
	 */
	public ProductVideoAdDTO productImageAdDTO;

	public FeedCardViewType feedCardViewType;

	/**
	 * Null until set. getComments returns the stored list itself, so adding to it changes this
	 * model.
	 */
	public List<CommentModel> comments;

	public UserLiteModel user;

	/**
	 * The explicit key matches the field name, so it stays bound to "bookmarked" even if the field
	 * is renamed.
	 */
	@SerializedName("bookmarked")
	public boolean bookmarked;

    /**
     * Returns the boxed value, which is null after setLiked(null) or a direct null write. Using it
     * in an if or assigning it to a boolean then throws NullPointerException.
     */
    public Boolean getLiked() {
        return isLiked;
    }

    public void setLiked(Boolean liked) {
        isLiked = liked;
    }

    /**
     * Starts as false rather than null, so a freshly constructed object reports not liked.
     */
    public Boolean isLiked = false;

	public boolean isFollowing() {
		return isFollowing;
	}

	public void setFollowing(boolean following) {
		isFollowing = following;
	}

	public long getDownloadCount() {
		return downloadCount;
	}

	public void setDownloadCount(long downloadCount) {
		this.downloadCount = downloadCount;
	}

	public long getViewCount() {
		return viewCount;
	}

	public void setViewCount(long viewCount) {
		this.viewCount = viewCount;
	}

	public long getDislikeCount() {
		return dislikeCount;
	}

	public void setDislikeCount(long dislikeCount) {
		this.dislikeCount = dislikeCount;
	}

	public String sharableMessage;


	/**
	 * Boxed, so null means no value was set, unlike the primitive counters above.
	 */
	public Long contentSupporterCount;

	/**
	 * Read and written through getReleventContentDTOS and setReleventContentDTOS, whose names
	 * differ from this field.
	 */
	public List<SandookPostDTO> relevantContents;

	/**
	 * Getter for canRepost; its setter, setCanRepost, appears further down.
	 */
	public boolean isCanRepost() {
		return canRepost;
	}

	/**
	 * Boxed with a false default, so it has the same null caveat as isLiked.
	 */
	public Boolean isTalentDikhao = false;

	public Long getContentSupporterCount() {
		return contentSupporterCount;
	}

	public void setContentSupporterCount(Long contentSupporterCount) {
		this.contentSupporterCount = contentSupporterCount;
	}

	public ContentSubTagDTO getContentSubTagDTO() {
		return contentSubTagDTO;
	}

	public void setContentSubTagDTO(ContentSubTagDTO contentSubTagDTO) {
		this.contentSubTagDTO = contentSubTagDTO;
	}

	/**
	 * Pins the JSON key to the field's current name, so renaming the field does not change the
	 * key.
	 */
	@SerializedName("contentSubTagDTO")
	public ContentSubTagDTO contentSubTagDTO;

	public ContentTagDTO getContentTagDTO() {
		return contentTagDTO;
	}

	public void setContentTagDTO(ContentTagDTO contentTagDTO) {
		this.contentTagDTO = contentTagDTO;
	}

	/**
	 * Same explicit key binding as the sub-tag above.
	 */
	@SerializedName("contentTagDTO")
	public ContentTagDTO contentTagDTO;

	public void setCanRepost(boolean canRepost) {
		this.canRepost = canRepost;
	}

	public boolean isBookmarked() {
		return bookmarked;
	}

	public void setBookmarked(boolean bookmarked) {
		this.bookmarked = bookmarked;
	}
	public long getId(){
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(long createdAt) {
		this.createdAt = createdAt;
	}

	public long getPublisherId() {
		return publisherId;
	}

	public void setPublisherId(long publisherId) {
		this.publisherId = publisherId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public long getLikeCount() {
		return likeCount;
	}

	public void setLikeCount(long likeCount) {
		this.likeCount = likeCount;
	}

	public long getShareCount() {
		return shareCount;
	}

	public void setShareCount(long shareCount) {
		this.shareCount = shareCount;
	}

	public long getRepostCount() {
		return repostCount;
	}

	public void setRepostCount(long repostCount) {
		this.repostCount = repostCount;
	}

	public long getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(long commentCount) {
		this.commentCount = commentCount;
	}

	public boolean isPublisherFollowedByUser() {
		return isPublisherFollowedByUser;
	}

	public void setPublisherFollowedByUser(boolean publisherFollowedByUser) {
		isPublisherFollowedByUser = publisherFollowedByUser;
	}

	public FeedCardViewType getFeedCardViewType() {
		return feedCardViewType;
	}

	public void setFeedCardViewType(FeedCardViewType feedCardViewType) {
		this.feedCardViewType = feedCardViewType;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public List<CommentModel> getComments() {
		return comments;
	}

	public void setComments(List<CommentModel> comments) {
		this.comments = comments;
	}

	public ProductVideoAdDTO getProductImageAdDTO() {
		return productImageAdDTO;
	}

	public void setProductImageAdDTO(ProductVideoAdDTO productImageAdDTO) {
		this.productImageAdDTO = productImageAdDTO;
	}

	public boolean isRecommended() {
		return isRecommended;
	}

	public void setRecommended(boolean recommended) {
		isRecommended = recommended;
	}

	public Long getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(Long applicationId) {
		this.applicationId = applicationId;
	}

	public String getSharableMessage() {
		return sharableMessage;
	}

	public void setSharableMessage(String sharableMessage) {
		this.sharableMessage = sharableMessage;
	}

	public String[] getLikes() {
		return likes;
	}

	public void setLikes(String[] likes) {
		this.likes = likes;
	}

	public String getPublisherName() {
		return publisherName;
	}

	public void setPublisherName(String publisherName) {
		this.publisherName = publisherName;
	}

	public UserLiteModel getUser() {
		return user;
	}

	public void setUser(UserLiteModel user) {
		this.user = user;
	}

	public long getPublisherFollowerCount() {
		return publisherFollowerCount;
	}

	public void setPublisherFollowerCount(long publisherFollowerCount) {
		this.publisherFollowerCount = publisherFollowerCount;
	}

	/**
	 * Returns the stored list reference, not a copy.
	 */
	public List<SandookPostDTO> getReleventContentDTOS() {
		return relevantContents;
	}

	public void setReleventContentDTOS(List<SandookPostDTO> relevantContents) {
		this.relevantContents = relevantContents;
	}

	public Boolean getTalentDikhao() {
		return isTalentDikhao;
	}

	public void setTalentDikhao(Boolean talentDikhao) {
		isTalentDikhao = talentDikhao;
	}
}
