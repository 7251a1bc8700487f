/*
 * Describes a post to create: ids for the application, channel entity, channel publisher and user,
 * plus a category, name, type, poi id, anonymity flag and media list. Unlike the other models
 * here, it does not implement Serializable.
 */
package com.elrevik.common.models;

import c.g.c.p.ExcludeField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareboardPostModal  {

	/**
	 * The ids are boxed Longs, except userId, which is a String. An unset Long stays null.
	 */
	public Long applicationId;

	public String categoryName;

	public Long channelEntityId;

	public Long channelPublisherId;
	/**
	 * Carries the imported ExcludeField annotation together with the JSON key "medias". The list
	 * starts null, so getMedias() returns null until setMedias is called or a value is parsed.
	 */
	@ExcludeField
	@SerializedName("medias")
	public List<Media> medias = null;
	public String poiId;

	public String postName;

	public String postType;

	public String userId;
	/**
	 * A primitive boolean, so it reads false unless set. Its accessors are isAnnoyomous and
	 * setAnnoyomous.
	 */
	public boolean isAnnoyomous;

    public Long getApplicationId() {
        return applicationId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Long getChannelEntityId() {
        return channelEntityId;
    }

    public Long getChannelPublisherId() {
        return channelPublisherId;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getPostName() {
        return postName;
    }

    public String getPostType() {
        return postType;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAnnoyomous() {
        return isAnnoyomous;
    }

    public void setAnnoyomous(boolean annoyomous) {
        isAnnoyomous = annoyomous;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChannelEntityId(Long channelEntityId) {
        this.channelEntityId = channelEntityId;
    }

    public void setChannelPublisherId(Long channelPublisherId) {
        this.channelPublisherId = channelPublisherId;
    }

    public void setMedias(List<Media> medias) {
        this.medias = medias;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setPostName(String postName) {
        this.postName = postName;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
