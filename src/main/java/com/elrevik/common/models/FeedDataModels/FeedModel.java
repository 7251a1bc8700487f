/*
 * Describes one feed entry: flags for profile display, access, clicking, reading and sharing, ids,
 * a creation time, a message, a notification type and data, the user, and a nested FeedDataModel.
 * Gson maps each field to the key in its annotation. Serializable lets the whole tree, including
 * FeedDataModel and UserProfileModel, go through Java serialization as long as each nested type
 * supports it. Accessors only read or write the fields.
 */
package com.elrevik.common.models.FeedDataModels;

import com.google.gson.annotations.SerializedName;

import com.elrevik.common.models.UserProfileModel;

import java.io.Serializable;

public class FeedModel implements Serializable {

    /**
     * Primitive booleans such as this one become false when their key is missing, so false cannot
     * be told apart from an absent flag.
     */
    @SerializedName("canShowProfile")
    public boolean canShowProfile;

    @SerializedName("contentId")
    public String contentId;

    @SerializedName("createdAt")
    public long createdAt;

    @SerializedName("")
    public FeedDataModel feedDataModel;

    @SerializedName("feedType")
    public long feedType;

    @SerializedName("id")
    public long id;

    @SerializedName("isAccessed")
    public boolean isAccessed;

    @SerializedName("isClickable")
    public boolean isClickable;

    @SerializedName("isRead")
    public boolean isRead;

    @SerializedName("message")
    public String message;

    /**
     * The Java field name is spelled differently from the JSON key. The annotation fixes the key,
     * so renaming the field or its accessors does not change the wire format.
     */
    @SerializedName("notificationType")
    public int notificaionType;

    @SerializedName("notificationData")
    public String notificationData;

    /**
     * A Boolean wrapper with an initializer. When Gson creates the object through the no-arg
     * constructor and the key is missing, it stays false, but an explicit JSON null or
     * setSharable(null) leaves null.
     */
    @SerializedName("isSharable")
    public Boolean isSharable=false;

    @SerializedName("sharableMessage")
    public String sharableMessage;

    @SerializedName("user")
    public UserProfileModel user;

    public String getSharableMessage()
    {
        return sharableMessage;
    }

    public String getContentId() {
        return contentId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public FeedDataModel getFeedDataModel() {
        return feedDataModel;
    }

    public long getFeedType() {
        return feedType;
    }

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getNotificaionType() {
        return notificaionType;
    }

    public String getNotificationData(){
        return notificationData;
    }

    public UserProfileModel getUser() {
        return user;
    }

    public boolean isAccessed() {
        return isAccessed;
    }

    public boolean isCanShowProfile() {
        return canShowProfile;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public boolean isRead() {
        return isRead;
    }

    /**
     * Returns the wrapper, which may be null; unboxing it in a condition throws
     * NullPointerException, so test for null first.
     */
    public Boolean isSharable() {
        return isSharable;
    }

    public void setAccessed(boolean accessed) {
        isAccessed = accessed;
    }

    public void setCanShowProfile(boolean canShowProfile) {
        this.canShowProfile = canShowProfile;
    }

    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setFeedDataModel(FeedDataModel feedDataModel) {
        this.feedDataModel = feedDataModel;
    }

    public void setFeedType(long feedType) {
        this.feedType = feedType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificaionType(int notificaionType) {
        this.notificaionType = notificaionType;
    }

    public void setNotificationData(String notificationData) {
        this.notificationData = notificationData;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSharable(Boolean sharable) {
        isSharable = sharable;
    }

    public void setSharableMessage(String sharableMessage) {
        this.sharableMessage = sharableMessage;
    }

    public void setUser(UserProfileModel user) {
        this.user = user;
    }
}
