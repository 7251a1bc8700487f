/*
 * Serializable bean for one merchandise banner: an id, a title, a banner image URL and a click
 * URL, all plain strings stored and returned as given.
 */
package com.elrevik.common.models.mallFeed;

import java.io.Serializable;

public class MerchandiseBannerDTO implements Serializable {

    public String bannerUrl;
    public String clickUrl;
    /**
     * The id is a String, not a number, so compare it with equals rather than ==.
     */
    public String id;
    public String title;

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
