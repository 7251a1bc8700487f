/*
 * Holds an app update record: a package name, a version code, a title, release notes text, a
 * force-update flag, an app URL and a daily board flag. ForceUpdateResponse carries it as its data
 * field.
 */
package com.elrevik.common.models;

import java.io.Serializable;

public class Data implements Serializable {

    /**
     * A fixed serialVersionUID lets Java deserialization accept stored instances after compatible
     * edits; changing it makes older serialized forms fail to load.
     */
    public static final long serialVersionUID = 2477107277444805878L;

    public String appPackage;

    public int versionCode;

    public String title;

    public String whatsNew;

    public boolean isForceUpdate;

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public String appURL;

    public boolean isShouldTakeToDailyBoard() {
        return shouldTakeToDailyBoard;
    }

    public void setShouldTakeToDailyBoard(boolean shouldTakeToDailyBoard) {
        this.shouldTakeToDailyBoard = shouldTakeToDailyBoard;
    }

    public boolean shouldTakeToDailyBoard;

    public String getAppURL() {
        return appURL;
    }

    public void setAppURL(String appURL) {
        this.appURL = appURL;
    }

    public boolean isIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(boolean isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The accessor pair named VersionNumber reads and writes the versionCode field; there is no
     * getVersionCode.
     */
    public int getVersionNumber() {
        return versionCode;
    }

    public void setVersionNumber(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getWhatsNew() {
        return whatsNew;
    }

    public void setWhatsNew(String whatsNew) {
        this.whatsNew = whatsNew;
    }
}
