/*
 * Describes one media item as Gson maps it: an id, a type string and a list of MediaVariantDTO
 * variants. It does not implement Serializable.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Media {

    /**
     * mediaId is typed Object, so Gson picks the Java type from the JSON value. With default
     * settings a number such as 1 arrives as the Double 1.0, so callers must not cast it to
     * Integer or Long.
     */
    @Expose
    @SerializedName("mediaId")
    public Object mediaId;
    @Expose
    @SerializedName("mediaType")
    public String mediaType;
    @Expose
    @SerializedName("mediaVariantDTOs")
    public List<MediaVariantDTO> mediaVariantDTOs = null;

    /**
     * Media id
     * Example:1
     */

    public Object getMediaId() {
        return mediaId;
    }

    /**
     * Media type IMAGE/VIDEO
     * Example:IMAGE
     */

    public String getMediaType() {
        return mediaType;
    }

    /**
     * List of MediaVariantDTO
     */

    public List<MediaVariantDTO> getMediaVariantDTOs() {
        return mediaVariantDTOs;
    }

    /**
     * Media id
     * Example:1
     */

    public void setMediaId(Object mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * Media type IMAGE/VIDEO
     * Example:IMAGE
     */
    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * List of MediaVariantDTO
     */
    public void setMediaVariantDTOs(List<MediaVariantDTO> mediaVariantDTOs) {
        this.mediaVariantDTOs = mediaVariantDTOs;
    }

}
