/*
 * Holds one home feed entry: the source application's id, name and icon URL, a title, a message
 * and a thumbnail URL, a creation time, and a click URL with a clickable flag. It is a
 * Serializable bean with a fixed serialVersionUID.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class HomeFeedLiteDto implements Serializable {
    /**
     * Keeping this value fixed lets Java deserialization accept instances written before
     * compatible field changes; altering it makes them fail to load.
     */
    public static final long serialVersionUID = 365425810684091066L;
    /**
     * Application Id of application
     * Example :30
     */
    public long applicationId;
    /**
     * Application name
     */
    public String applicationName;
    /**
     * Feed Message
     * Example : test message
     */

    public String feedMessage;
    /**
     * Image Thumbnail URL
     */
    public String thumbUrl;
    /**
     * Application Icon URL
     */

    public String appIconURL;

    /**
     * Long value for time
     * Example : 1532505030208
     */
    public Long createdAt;

    /**
     * Url for further action when user click on feed
     */

    public String clickUrl;


    /**
     * Title of feed
     */
    public String feedTitle;

    /**
     * Is feed clickable
     */
    public boolean isClickable;

    public String getAppIconURL() {
        return appIconURL;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    /**
     * Returns a boxed Long, so the result is null when no time was set. By contrast applicationId
     * is a primitive and reads 0 when unset.
     */
    public Long getCreatedAt() {
        return createdAt;
    }

    public String getFeedMessage() {
        return feedMessage;
    }

    public String getFeedTitle() {
        return feedTitle;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean isClickable() {
        return isClickable;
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

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    /**
     * Writes isClickable; together with isClickable() it forms a bean property named clickable.
     */
    public void setClickable(boolean clickable) {
        isClickable = clickable;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setFeedMessage(String feedMessage) {
        this.feedMessage = feedMessage;
    }

    public void setFeedTitle(String feedTitle) {
        this.feedTitle = feedTitle;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
