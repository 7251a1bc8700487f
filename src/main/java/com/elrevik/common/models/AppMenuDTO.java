/*
 * Describes one menu entry: display title, icon and click URLs, an event name, a string map, a
 * mini-app model, an animation, an action type and a URL for fetching a badge count. Unlike the
 * annotated models, it has no Gson annotations and is not Serializable, so JSON keys come from the
 * field names themselves.
 */
package com.elrevik.common.models;

import com.elrevik.common.enums.AnimationType;
import com.elrevik.common.models.app_home.HomeDataActionType;

import java.util.Map;

public class AppMenuDTO {
    public String title;
    public String iconUrl;
    public String clickUrl;
    public String eventName;
    /**
     * The setter stores the caller's map reference, so later changes to that map show through
     * getDataMap().
     */
    public Map<String, String> dataMap;
    public MiniAppModel miniAppModel;
    /**
     * AnimationType has a single constant, so any non-null value here is SHAKE.
     */
    public AnimationType animationType;
    public HomeDataActionType actionType;
    /**
     * Only the URL is stored; no count is held in this object.
     */
    public String badgeCountApiUrl;

    public HomeDataActionType getActionType() {
        return actionType;
    }

    public void setActionType(HomeDataActionType actionType) {
        this.actionType = actionType;
    }

    public AnimationType getAnimationType() {
        return animationType;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public String getBadgeCountApiUrl() {
        return badgeCountApiUrl;
    }

    public void setBadgeCountApiUrl(String badgeCountApiUrl) {
        this.badgeCountApiUrl = badgeCountApiUrl;
    }
}
