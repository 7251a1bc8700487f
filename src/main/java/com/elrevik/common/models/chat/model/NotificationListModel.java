/*
 * Holds one notification list entry. It records who the notification concerns (a user hash id and
 * profile image URL) and the app it comes from (name, icon URL and id). It also holds the content
 * id, text, media and post URLs, and a creation time. Every field is a reference type that stays
 * null until set, and the class adds no logic beyond its accessors.
 */
package com.elrevik.common.models.chat.model;

import java.io.Serializable;

public class NotificationListModel implements Serializable {

	public String userHashId;
	public String appName;
	public String appIconUrl;
	public String mediaUrl;
	/**
	 * A Long with no unit fixed here.
	 */
	public Long createdDate;
	public String text;
	/**
	 * The field and its accessors share the spelling appplicationId, so serialized output and bean
	 * tools use exactly that name.
	 */
	public Long appplicationId;
	public Long contentId;
	public String postUrl;
	public String userProfileImageUrl;

	public String getAppIconUrl() {
		return appIconUrl;
	}

	public String getAppName() {
		return appName;
	}

	public Long getAppplicationId() {
		return appplicationId;
	}

	public Long getContentId() {
		return contentId;
	}

	public Long getCreatedDate() {
		return createdDate;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public String getPostUrl() {
		return postUrl;
	}

	public String getText() {
		return text;
	}

	public String getUserHashId() {
		return userHashId;
	}

	public String getUserProfileImageUrl() {
		return userProfileImageUrl;
	}

	public void setAppIconUrl(String appIconUrl) {
		this.appIconUrl = appIconUrl;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppplicationId(Long appplicationId) {
		this.appplicationId = appplicationId;
	}

	public void setContentId(Long contentId) {
		this.contentId = contentId;
	}

	public void setCreatedDate(Long createdDate) {
		this.createdDate = createdDate;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public void setPostUrl(String postUrl) {
		this.postUrl = postUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUserHashId(String userHashId) {
		this.userHashId = userHashId;
	}

	public void setUserProfileImageUrl(String userProfileImageUrl) {
		this.userProfileImageUrl = userProfileImageUrl;
	}
}
