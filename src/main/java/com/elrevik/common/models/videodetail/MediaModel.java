package com.elrevik.common.models.videodetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * URLs for one media item in its original, thumbnail and GIF forms.
 */
public class MediaModel implements Serializable {

    @SerializedName("originalUrl")
    public String originalUrl;

    @SerializedName("thumbnailUrl")
    public String thumbnailUrl;

    /**
     * May be null when no GIF form exists, since nothing sets a default.
     */
    @SerializedName("gifUrl")
    public String gifUrl;


    public String getGifUrl() {
        return gifUrl;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
