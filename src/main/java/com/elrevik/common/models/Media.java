package com.elrevik.common.models;

import c.g.c.p.a_2;
import c.g.c.p.c_2;

import java.util.List;

/**
 * One media item with its variants.
 */
public class Media {

    @a_2
    @c_2("mediaId")
    public Object mediaId;
    @a_2
    @c_2("mediaType")
    public String mediaType;
    @a_2
    @c_2("mediaVariantDTOs")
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
