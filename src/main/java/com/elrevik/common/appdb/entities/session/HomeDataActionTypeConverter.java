/*
 * Room converter between HomeDataActionType and its stored name, falling back to NONE in both
 * directions.
 */
package com.elrevik.common.appdb.entities.session;

import androidx.room.TypeConverter;

import com.elrevik.common.models.app_home.HomeDataActionType;

public class HomeDataActionTypeConverter {
    @TypeConverter
    public static HomeDataActionType toHomeDataActionType(String enumValue) {
        if (enumValue == null) {
            return HomeDataActionType.NONE;
        }
        // Matching ignores case, so "none" and "NONE" both read back as NONE; unmatched text also
        // yields NONE.
        for (HomeDataActionType type : HomeDataActionType.values()) {
            if (type.name().equalsIgnoreCase(enumValue)) {
                return type;
            }
        }
        return HomeDataActionType.NONE;
    }

    @TypeConverter
    public static String toString(HomeDataActionType type) {
        if (type == null) {
            // This branch uses NONE's toString(), while non-null values use name().
            return HomeDataActionType.NONE.toString();
        }
        return type.name();
    }
}
