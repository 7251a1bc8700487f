/*
 * Describes a native post card: the app's id, name and icon, the post id and URL, a large image
 * URL and the view type used to show the card. Each field is a plain public field with a matching
 * getter and setter, so the getters and setters add no checks.
 */
package com.elrevik.common.models.videodetail;

import com.elrevik.common.enums.FeedCardViewType;

import java.io.Serializable;

public class NativePostModel implements Serializable {


        /**
         * The ids are boxed Longs, so each reads null until set and throws NullPointerException if
         * unboxed while null.
         */
        public Long appId;
        public Long postId;
        public String postUrl;
        public String appName;
        public String appIconUrl;
        public String bigImageUrl;
        public FeedCardViewType feedCardViewType;


    public String getAppIconUrl() {
        return appIconUrl;
    }

    public Long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public FeedCardViewType getFeedCardViewType() {
        return feedCardViewType;
    }

    public Long getPostId() {
        return postId;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public void setFeedCardViewType(FeedCardViewType feedCardViewType) {
        this.feedCardViewType = feedCardViewType;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }
}
