/*
 * Describes one feed item: media links, publisher details, engagement counters, the viewer's like,
 * dislike and follow state, comments and chat connection status. Every getter and setter reads or
 * assigns its public field directly, with no checks or derived values, so field access and
 * accessors are interchangeable. Lists and counters start non-null, while ids, text fields and the
 * two follow flags start null. The class is Serializable with a fixed serialVersionUID, and
 * toString builds a one-line text dump of most fields.
 */
package com.elrevik.common.models.feed;

import com.elrevik.common.models.UserLiteModel;
import com.elrevik.common.models.videodetail.ChatConnectionStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContentData implements Serializable {
    /**
     * Java deserialization compares this value with the one in the stream, so changing it makes
     * instances serialized with 1L fail to load with InvalidClassException.
     */
    public static final long serialVersionUID = 1L;
    /**
     * id and publisherId are boxed Long and start null. Compare them with equals, because == on
     * two Long objects compares references once values fall outside the small cached range.
     */
    public Long id;
    public String title;
    public String description;
    public String sourceURL;
    public String mediaType;
    public String mediaUrl;
    public String thumbUrl;
    public String videoUrl;
    public String videoId;
    public String publisherName;
    /**
     * These two follow flags have no default and stay null until set, unlike isLiked, isDisLiked
     * and isRecommended, so an unchecked if (isFollowing) throws NullPointerException.
     */
    public Boolean isPublisherFollowedByUser;
    public Boolean isFollowing;
    /**
     * Each counter starts at 0L, so a new item can be shown or incremented without a null check;
     * the setters still accept null. Nothing ties likeCount to likes.size(), dislikeCount to
     * dislikes.size() or commentCount to comments.size().
     */
    public Long publisherFollowerCount = 0L;
    public Long commentCount = 0L;
    public Long likeCount = 0L;
    public Long dislikeCount = 0L;
    public Long downloadCount = 0L;
    public Long viewCount = 0L;
    public Long shareCount = 0L;
    public Long publisherId;
    /**
     * Serialized with the item: ContentCommentData and its replies are Serializable too.
     */
    public List<ContentCommentData> comments = new ArrayList<>();

    /**
     * Both lists start empty. setLikes and setDislikes store the caller's list itself, so both
     * sides see later changes, and passing null leaves the getter returning null.
     */
    public List<Long> likes = new ArrayList<>();
    public List<Long> dislikes = new ArrayList<>();

    public UserLiteModel getUser() {
        return user;
    }

    public void setUser(UserLiteModel user) {
        this.user = user;
    }

    public UserLiteModel user;
    public Long createdAt;
    /**
     * isRecommended, isLiked and isDisLiked start false, so a new item reads as not recommended,
     * liked or disliked rather than null. Nothing here stops isLiked and isDisLiked from both
     * being true.
     */
    public Boolean isRecommended = false;
    public Boolean isLiked=false;
    public String category;
    /**
     * Primitive int, so it defaults to 0 and can never be null.
     */
    public int position;
    public String sharableMessage;
    public Boolean isDisLiked=false;

    public ChatConnectionStatus getChatConnectionStatus() {
        return chatConnectionStatus;
    }

    public void setChatConnectionStatus(ChatConnectionStatus chatConnectionStatus) {
        this.chatConnectionStatus = chatConnectionStatus;
    }

    /**
     * Java serialization writes user and chatConnectionStatus along with the item, so a non-null
     * value in either must be of a Serializable type or writeObject throws
     * NotSerializableException.
     */
    public ChatConnectionStatus chatConnectionStatus;

    public String getCategory() {
        return category;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    /**
     * Returns the live list, so adding to it changes this item's comments directly.
     */
    public List<ContentCommentData> getComments() {
        return comments;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getDescription() {
        return description;
    }

    public Long getDislikeCount() {
        return dislikeCount;
    }

    public List<Long> getDislikes() {
        return dislikes;
    }

    public Long getDownloadCount() {
        return downloadCount;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsDisLiked() {
        return isDisLiked;
    }
    public Boolean getIsFollowing() {
        return isFollowing;
    }

    public Boolean getIsLiked() {
        return isLiked;
    }

    public Boolean getIsPublisherFollowedByUser() {
        return isPublisherFollowedByUser;
    }

    public Boolean getIsRecommended() {
        return isRecommended;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public List<Long> getLikes() {
        return likes;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public int getPosition() {
        return position;
    }

    public Long getPublisherFollowerCount() {
        return publisherFollowerCount;
    }

    public Long getPublisherId() {
        return publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getSharableMessage() {
        return sharableMessage;
    }

    public Long getShareCount() {
        return shareCount;
    }

    public String getSourceURL() {
        return sourceURL;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }
    public String getVideoId() {
        return videoId;
    }
    public String getVideoUrl() {
        return videoUrl;
    }

    public Long getViewCount() {
        return viewCount;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public void setComments(List<ContentCommentData> comments) {
        this.comments = comments;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDislikeCount(Long dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setDislikes(List<Long> dislikes) {
        this.dislikes = dislikes;
    }

    public void setDownloadCount(Long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDisLiked(Boolean isDisLiked) {
        this.isDisLiked = isDisLiked;
    }
    public void setIsFollowing(Boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setIsLiked(Boolean isLiked) {
        this.isLiked = isLiked;
    }

    public void setIsPublisherFollowedByUser(Boolean isPublisherFollowedByUser) {
        this.isPublisherFollowedByUser = isPublisherFollowedByUser;
    }

    public void setIsRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikes(List<Long> likes) {
        this.likes = likes;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPublisherFollowerCount(Long publisherFollowerCount) {
        this.publisherFollowerCount = publisherFollowerCount;
    }

    public void setPublisherId(Long publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setSharableMessage(String sharableMessage) {
        this.sharableMessage = sharableMessage;
    }

    public void setShareCount(Long shareCount) {
        this.shareCount = shareCount;
    }

    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewCount(Long viewCount) {
        this.viewCount = viewCount;
    }

    @Override
    public String toString() {
        // Concatenates fields in declaration order, and null fields print as the text null. The
        // lists print through List.toString, which shows each ContentCommentData with Object's
        // default class-and-hash form because that class defines no toString. position and
        // isDisLiked are left out.
        return "ContentData [id=" + id + ", title=" + title + ", description=" + description + ", sourceURL="
                + sourceURL + ", mediaType=" + mediaType + ", mediaUrl=" + mediaUrl + ", thumbUrl=" + thumbUrl
                + ", videoUrl=" + videoUrl + ", videoId=" + videoId + ", publisherName=" + publisherName
                + ", isPublisherFollowedByUser=" + isPublisherFollowedByUser + ", isFollowing=" + isFollowing
                + ", publisherFollowerCount=" + publisherFollowerCount + ", commentCount=" + commentCount
                + ", likeCount=" + likeCount + ", dislikeCount=" + dislikeCount + ", downloadCount=" + downloadCount
                + ", viewCount=" + viewCount + ", shareCount=" + shareCount + ", publisherId=" + publisherId
                + ", comments=" + comments + ", likes=" + likes + ", dislikes=" + dislikes + ", user=" + user
                + ", createdAt=" + createdAt + ", isRecommended=" + isRecommended + ", isLiked=" + isLiked
                + ", category=" + category + ", sharableMessage=" + sharableMessage + ", chatConnectionStatus=" + chatConnectionStatus
                + "]";
    }
}
