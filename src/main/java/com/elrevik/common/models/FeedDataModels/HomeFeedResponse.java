/*
 * Wraps the home feed as a list of ViewTypeHomeFeed sections. With no annotation, Gson reads it
 * from the key homeFeed, matching the field name.
 */
package com.elrevik.common.models.FeedDataModels;

import java.io.Serializable;
import java.util.List;

public class HomeFeedResponse implements Serializable {
    public List<ViewTypeHomeFeed> homeFeed;

    public List<ViewTypeHomeFeed> getHomeFeed() {
        return homeFeed;
    }

    public void setHomeFeed(List<ViewTypeHomeFeed> homeFeed) {
        this.homeFeed = homeFeed;
    }
}
