/*
 * Describes one piece of status media: its type, its media and thumbnail URLs, its view count, its
 * size and duration, its status id and a local visibility flag. The numeric fields are boxed, so
 * each one reads null until set, while the visibility flag is a primitive.
 */
package com.elrevik.common.models.status;

import com.elrevik.common.enums.MediaType;

import java.io.Serializable;

public class UserStatusMediaDTO implements Serializable {

    public MediaType mediaType;

    public String mediaUrl;

    public String thumbUrl;

    public Long userViewCount;

    /**
     * Measured in bytes, as the name states, and null when unknown.
     */
    public Long fileSizeInBytes;

    /**
     * Measured in milliseconds and null until set.
     */
    public Long durationInMillis;

    public Long statusId;

    /**
     * Primitive boolean, so it is false until set and can never be null.
     */
    public boolean isVisibleLocally;

    public Long getDurationInMillis() {
        return durationInMillis;
    }

    public Long getFileSizeInBytes() {
        return fileSizeInBytes;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public Long getStatusId() {
        return statusId;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Long getUserViewCount() {
        return userViewCount;
    }

    /**
     * This method has the same name as the field. Java allows that because methods and fields are
     * in separate namespaces.
     */
    public boolean isVisibleLocally() {
        return isVisibleLocally;
    }

    public void setDurationInMillis(Long durationInMillis) {
        this.durationInMillis = durationInMillis;
    }

    public void setFileSizeInBytes(Long fileSizeInBytes) {
        this.fileSizeInBytes = fileSizeInBytes;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setUserViewCount(Long userViewCount) {
        this.userViewCount = userViewCount;
    }

    /**
     * The parameter drops the "is" prefix, so the bare field name refers to the field and no
     * "this." is needed.
     */
    public void setVisibleLocally(boolean visibleLocally) {
        isVisibleLocally = visibleLocally;
    }
}
