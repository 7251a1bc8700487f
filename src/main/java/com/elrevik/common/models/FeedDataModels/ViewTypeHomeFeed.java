/*
 * Pairs a layout direction with the list of HomeFeedLiteDto items shown in that section. Gson maps
 * viewType by constant name, and an unknown name leaves it null.
 */
package com.elrevik.common.models.FeedDataModels;

import com.elrevik.common.models.HomeFeedLiteDto;

import java.io.Serializable;
import java.util.List;

public class ViewTypeHomeFeed implements Serializable{
    public ViewType viewType;
    public List<HomeFeedLiteDto> homeFeed;

    public List<HomeFeedLiteDto> getHomeFeed() {
        return homeFeed;
    }

    public ViewType getViewType() {
        return viewType;
    }

    public void setHomeFeed(List<HomeFeedLiteDto> homeFeed) {
        this.homeFeed = homeFeed;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType;
    }
}
