/*
 * Serializable description of one carousel entry for an application: its id, name, icon URL and
 * background colour, display text and description, plus target details (event name, package name,
 * class name, click URL) and a free-form string map. Fields are public, and the getters and
 * setters only read or assign them.
 */
package com.elrevik.common.models.carousels;

import java.io.Serializable;
import java.util.Map;

public class CarouselDto implements Serializable{

	/**
	 * Boxed Long, so it stays null when no id was supplied rather than reading as zero.
	 */
	public Long appId;
	public String appIconUrl;
	public String applicationName;
	public String bgColor;
	public String text;
	public String description;
    public String eventName;
    public String packageName;
    public String className;
    public String clickUrl;
    /**
     * The setter keeps the caller's map rather than a copy, so edits to that map show through
     * getDataMap.
     */
    public Map<String,String> dataMap;

	/**
	 * Explicit no-argument constructor; it only calls Object's constructor and leaves every field
	 * null.
	 */
	public CarouselDto() {
		super();
	}

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public Long getAppId() {
        return appId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getClassName() {
        return className;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public String getDescription() {
        return description;
    }

    public String getEventName() {
        return eventName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getText() {
        return text;
    }

    public void setAppIconUrl(String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDataMap(Map<String, String> dataMap) {
        this.dataMap = dataMap;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setText(String text) {
        this.text = text;
    }
}
