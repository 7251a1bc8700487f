/*
 * Carries a click action as a Serializable object with public fields and accessors: an action
 * type, a MiniAppModel, a click URL, a string map, an event name and a performClick flag.
 */
package com.elrevik.common.models.scratch_card;

import com.elrevik.common.models.MiniAppModel;
import com.elrevik.common.models.app_home.HomeDataActionType;

import java.io.Serializable;
import java.util.Map;

public class ScratchCardLocalBroadCastDTO implements Serializable {
    public HomeDataActionType actionType;
    public MiniAppModel miniAppModel;
    public String clickUrl;
    /**
     * Declared as Map, so whichever map the caller passes is kept by reference; serializing this
     * object succeeds only if that map implementation is itself Serializable.
     */
    public Map<String,String> dataMap;
    /**
     * Primitive boolean, read through isPerformClick and false on a new instance.
     */
    public boolean performClick;
    public String eventName;


    /**
     * Leaves every field at its default: null for references and false for performClick.
     */
    public ScratchCardLocalBroadCastDTO() {
    }

    public HomeDataActionType getActionType() {
        return actionType;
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

    public boolean isPerformClick() {
        return performClick;
    }

    public void setActionType(HomeDataActionType actionType) {
        this.actionType = actionType;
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

    public void setPerformClick(boolean performClick) {
        this.performClick = performClick;
    }
}
