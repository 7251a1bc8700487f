/*
 * Request body for posting content to a channel. It carries an application id, a category string,
 * location fields (state, district, latitude and longitude), an integer media type, a media URL, a
 * title and a sub-content tag id. The fields have no Gson annotations, so JSON keys equal the
 * field names.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class ChannelContentPostRequestDTO implements Serializable {
    /**
     * The boxed Long and Double fields can each be null on their own, while mediaType cannot.
     */
    public Long applicationId;
    /**
     * A plain String rather than the Category enum; no check against Category names happens here.
     */
    public String category;
    public Long districtId;
    public Double latitude;
    public Double longitude;
    /**
     * A primitive int that defaults to 0, which MediaType.contains rejects; codes 1 to 7
     * correspond to MediaType constants.
     */
    public int mediaType;
    public String mediaUrl;
    public String postTitle;
    public Long stateId;
    /**
     * The field ends in "ID", so the default JSON key is subContentTagID.
     */
    public Long subContentTagID;

    public Long getApplicationId() {
        return applicationId;
    }

    public String getCategory() {
        return category;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public Long getStateId() {
        return stateId;
    }

    public Long getSubContentTagID() {
        return subContentTagID;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setStateId(Long stateId) {
        this.stateId = stateId;
    }

    public void setSubContentTagID(Long subContentTagID) {
        this.subContentTagID = subContentTagID;
    }
}
