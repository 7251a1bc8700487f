/*
 * Describes what a click should trigger: a URL, an event name, free-form string data, an icon URL,
 * a MiniAppModel and a HomeDataActionType. It is a Serializable bean with public fields and
 * matching accessors, and nothing here checks that the fields agree with the type.
 */
package com.elrevik.common.models;

import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.Serializable;
import java.util.Map;

public class CustomClickModel implements Serializable {
    public String clickUrl;
    /**
     * The setter stores the caller's map by reference, so later changes to that map show through
     * getDataMap.
     */
    public Map<String,String> dataMap;
    public String eventName;
    public String appIconUrl;
    public MiniAppModel miniAppModel;
    public HomeDataActionType type;

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public String getEventName() {
        return eventName;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public HomeDataActionType getType() {
        return type;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setType(HomeDataActionType type) {
        this.type = type;
    }
}
