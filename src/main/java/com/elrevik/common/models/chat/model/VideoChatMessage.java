/*
 * Describes a video chat message by its name, thumbnail URL, video URL and caption. It has no Gson
 * annotations, so JSON keys match the field names as written, and it is not Serializable.
 */
package com.elrevik.common.models.chat.model;

public class VideoChatMessage {

    public String name;
    public String thumbImageUrl;
    public String videoURL;
    public String caption;

    public String getCaption() {
        return caption;
    }


    public String getName() {
        return name;
    }
    public String getThumbImageUrl() {
        return thumbImageUrl;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbImageUrl(String thumbImageUrl) {
        this.thumbImageUrl = thumbImageUrl;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }
}
