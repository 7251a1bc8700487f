/*
 * Serializable description of one image carousel slide: the image URL plus what tapping it leads
 * to, given as a click URL, an event name, a string map, a MiniAppModel and a HomeDataActionType.
 * Getters and setters only read or assign the public fields.
 */
package com.elrevik.common.models.carousels;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.Serializable;
import java.util.Map;

public class ImageCarouselDTO implements Serializable {
    public String clickUrl;
    /**
     * Stored by reference through setDataMap, with null left as null.
     */
    public Map<String, String> dataMap;
    public String eventName;
    public String imageUrl;
    public MiniAppModel miniAppModel;
    /**
     * Null until set; no default action type is chosen here.
     */
    public HomeDataActionType type;

    public ImageCarouselDTO() {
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

    public String getImageUrl() {
        return imageUrl;
    }

    public MiniAppModel getMiniAppModel() {
        return miniAppModel;
    }

    public HomeDataActionType getType() {
        return type;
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

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMiniAppModel(MiniAppModel miniAppModel) {
        this.miniAppModel = miniAppModel;
    }

    public void setType(HomeDataActionType type) {
        this.type = type;
    }
}
