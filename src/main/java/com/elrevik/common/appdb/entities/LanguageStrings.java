/*
 * Room entity with one row per languageCode, holding a JSON string of app text plus a version
 * number and an update time. Every column but the key is a boxed type and may be null. With no
 * explicit constructor, Room uses the implicit no-argument one.
 */
package com.elrevik.common.appdb.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "language_strings")
public class LanguageStrings {

    @ColumnInfo(name = "language_code")
    @PrimaryKey
    @NonNull
    public String languageCode;

    @ColumnInfo(name = "version_code")
    public Long versionCode;

    /**
     * Stored as raw text; this class neither parses nor checks the JSON.
     */
    @ColumnInfo(name = "language_json")
    public String appLanguageJson;

    @ColumnInfo(name = "updated_at")
    public Long lastUpdatedAt;

    public String getAppLanguageJson() {
        return appLanguageJson;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public Long getLastUpdatedAt() {
        return lastUpdatedAt;
    }

    public Long getVersionCode() {
        return versionCode;
    }

    public void setAppLanguageJson(String appLanguageJson) {
        this.appLanguageJson = appLanguageJson;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLastUpdatedAt(Long lastUpdatedAt) {
        this.lastUpdatedAt = lastUpdatedAt;
    }

    public void setVersionCode(Long versionCode) {
        this.versionCode = versionCode;
    }
}
