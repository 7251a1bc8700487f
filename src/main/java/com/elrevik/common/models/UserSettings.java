/*
 * Account-level flags: whether login happened within the app, whether notifications are on, the
 * chosen Language and the VerifiedVia method. Three fields carry @SerializedName keys equal to
 * their own names. verifiedVia has none, so Gson maps it by field name.
 */
package com.elrevik.common.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserSettings implements Serializable {

    @SerializedName("loggedInWithinApp")
    public boolean loggedInWithinApp;

    @SerializedName("notificationEnabled")
    public boolean notificationEnabled;

    @SerializedName("language")
    public Language language;

    /**
     * Enum value PHONE or TRUE_CALLER, which Gson matches by constant name. It stays null when the
     * key is absent.
     */
    public VerifiedVia verifiedVia;

    public boolean isLoggedInWithinApp() {
        return loggedInWithinApp;
    }

    public void setLoggedInWithinApp(boolean loggedInWithinApp) {
        this.loggedInWithinApp = loggedInWithinApp;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public VerifiedVia getVerifiedVia() {
        return verifiedVia;
    }

    public void setVerifiedVia(VerifiedVia verifiedVia) {
        this.verifiedVia = verifiedVia;
    }
}
