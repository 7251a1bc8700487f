/*
 * Per-user settings: a Language, a pincode, a notification value and an integer ads mode. No field
 * has @SerializedName, so Gson maps JSON keys by field name.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class UserSetting implements Serializable {

    public Language language;

    public String pincode;

    /**
     * Stored as a String, not a boolean as in UserSettings, so it holds whatever text the JSON
     * gives rather than a true/false flag.
     */
    public String notificationEnabled;

    public int adsMode;

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public String getNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(String notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public int getAdsMode() {
        return adsMode;
    }

    public void setAdsMode(int adsMode) {
        this.adsMode = adsMode;
    }
}
