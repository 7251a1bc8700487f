/*
 * Room entity with one row per int id. Each row holds two display names, an enum name as text, a
 * user allow flag and an icon URL. Every column is marked @NonNull, so every field must be filled
 * before insert. The class has no constructor that fills them and relies on the implicit
 * no-argument one.
 */
package com.elrevik.common.appdb.entities.session;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "notification_type_status")
public class NotificationStatusModel {

    @PrimaryKey
    @ColumnInfo(name = "id")
    @NonNull
    public int id;

    @ColumnInfo(name = "display_name")
    @NonNull
    public String displayName;

    @ColumnInfo(name = "display_name_hi")
    @NonNull
    public String displayNameHi;

    /**
     * Held as plain text rather than an enum, so no converter checks it against any set of names.
     */
    @ColumnInfo(name = "enum_name")
    @NonNull
    public String enumName;

    /**
     * A boxed Boolean whose accessors, getAllowedByUser and setAllowedByUser, drop the field's
     * "is" prefix.
     */
    @ColumnInfo(name = "is_allowed_by_user")
    @NonNull
    public Boolean isAllowedByUser;

    @ColumnInfo(name = "app_icon_url")
    @NonNull
    public String appIconUrl;

    @NonNull
    public Boolean getAllowedByUser() {
        return isAllowedByUser;
    }

    @NonNull
    public String getAppIconUrl() {
        return appIconUrl;
    }

    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    @NonNull
    public String getDisplayNameHi() {
        return displayNameHi;
    }

    @NonNull
    public String getEnumName() {
        return enumName;
    }

    @NonNull
    public int getId() {
        return id;
    }

    public void setAllowedByUser(@NonNull Boolean allowedByUser) {
        isAllowedByUser = allowedByUser;
    }

    public void setAppIconUrl(@NonNull String appIconUrl) {
        this.appIconUrl = appIconUrl;
    }

    public void setDisplayName(@NonNull String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayNameHi(@NonNull String displayNameHi) {
        this.displayNameHi = displayNameHi;
    }

    public void setEnumName(@NonNull String enumName) {
        this.enumName = enumName;
    }

    public void setId(@NonNull int id) {
        this.id = id;
    }
}
