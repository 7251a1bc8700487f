/*
 * Carries the values of a channel video post request as a Serializable bean: a caption, an
 * optional location, a start and end time in milliseconds, identifiers for an application and a
 * sub-content tag, and source and destination path strings. Every field is public, so callers may
 * set it directly or through its setter, and both reach the same storage.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class ChannelContentVideoPostRequestDTO implements Serializable {
    public String caption;
    /**
     * Latitude and longitude are boxed Double, so each can be null when no location is given. The
     * millisecond fields below are primitive long and read 0 when unset.
     */
    public Double latitude;
    public Double longitude;
    public long startMillis;
    public long endMillis;
    public Long applicationId;
    public Long subContentTagID;
    public String sourcePath;
    public String destinationPath;
    public boolean isTalentDikhao;

    public Long getApplicationId() {
        return applicationId;
    }

    public String getCaption() {
        return caption;
    }

    public String getDestinationPath() {
        return destinationPath;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public Long getSubContentTagID() {
        return subContentTagID;
    }

    public void setApplicationId(Long applicationId) {
        this.applicationId = applicationId;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setDestinationPath(String destinationPath) {
        this.destinationPath = destinationPath;
    }

    public void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public void setSubContentTagID(Long subContentTagID) {
        this.subContentTagID = subContentTagID;
    }
}
