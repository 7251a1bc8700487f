/*
 * Carries the channel content nested inside a feed item's data: an id, a numeric media type,
 * media, video and source URLs, a title and a notification message, all filled by Gson from the
 * matching JSON keys. Getters and setters are plain field accessors with no checks.
 */
package com.elrevik.common.models.FeedDataModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing
 * fields makes earlier serialized copies unreadable with an InvalidClassException.
 */
public class ChannelContentDTO implements Serializable {

        /**
         * Kept as a String, unlike the long id of ApplicationDTO, so compare ids with equals.
         */
        @SerializedName("id")
        public String id;

        /**
         * A primitive long: an absent mediaType key leaves 0.
         */
        @SerializedName("mediaType")
        public long mediaType;

        @SerializedName("mediaUrl")
        public String mediaUrl;

        @SerializedName("notificationMsg")
        public String notificationMsg;

        @SerializedName("sourceURL")
        public String sourceURL;

        @SerializedName("title")
        public String title;

        @SerializedName("videoId")
        public String videoId;

        @SerializedName("videoUrl")
        public String videoUrl;


        public String getId() {
            return id;
        }

        public long getMediaType() {
            return mediaType;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getNotificationMsg() {
            return notificationMsg;
        }

        public String getSourceURL() {
            return sourceURL;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMediaType(long mediaType) {
            this.mediaType = mediaType;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public void setNotificationMsg(String notificationMsg) {
            this.notificationMsg = notificationMsg;
        }

        public void setSourceURL(String sourceURL) {
            this.sourceURL = sourceURL;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
}
