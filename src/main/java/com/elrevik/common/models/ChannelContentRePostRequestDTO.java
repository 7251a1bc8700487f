/*
 * Request to repost existing content by its contentId, with latitude and longitude as boxed
 * Doubles that may be null. It has no Gson annotations, so JSON keys follow the field names.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class ChannelContentRePostRequestDTO implements Serializable {
    public Long contentId;
    public Double latitude;
    public Double longitude;

    public Long getContentId() {
        return contentId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
