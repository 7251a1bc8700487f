/*
 * Holds the details of one published media item: counts of views, likes, dislikes, comments and
 * publisher followers, along with its ids, title, media type and URL, creation time, publisher
 * name, a recommended flag and a list of comments. Every numeric field is a boxed Integer, so an
 * unset or absent value reads as null, and unboxing it into an int throws NullPointerException.
 * Unlike most classes here, it does not implement Serializable.
 */
package com.elrevik.common.models.videodetail;

import java.util.List;

public class Data {

    public Integer publisherFollowerCount;
    public Integer viewCount;
    public Integer dislikeCount;
    public Integer id;
    public String title;
    public Integer likeCount;
    public String mediaType;
    /**
     * Held as an Integer, so it cannot store values above 2147483647.
     */
    public Integer createdAt;
    public Integer commentCount;
    public Integer publisherId;
    /**
     * Set to null explicitly, so getComments returns null, not an empty list, until a list is set.
     */
    public List<Object> comments = null;
    public String mediaUrl;
    public String publisherName;
    public Boolean isRecommended;

    public Integer getCommentCount() {
        return commentCount;
    }

    public List<Object> getComments() {
        return comments;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }

    public Integer getDislikeCount() {
        return dislikeCount;
    }

    public Integer getId() {
        return id;
    }

    /**
     * The getter keeps the "Is" in its name because the field is a Boolean named isRecommended. It
     * returns null when unset.
     */
    public Boolean getIsRecommended() {
        return isRecommended;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public Integer getPublisherFollowerCount() {
        return publisherFollowerCount;
    }

    public Integer getPublisherId() {
        return publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getTitle() {
        return title;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public void setComments(List<Object> comments) {
        this.comments = comments;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }

    public void setDislikeCount(Integer dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsRecommended(Boolean isRecommended) {
        this.isRecommended = isRecommended;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setPublisherFollowerCount(Integer publisherFollowerCount) {
        this.publisherFollowerCount = publisherFollowerCount;
    }

    public void setPublisherId(Integer publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

}
