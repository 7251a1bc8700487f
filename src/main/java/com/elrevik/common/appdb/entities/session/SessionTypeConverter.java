/*
 * Room converter that stores a SessionType by constant name and reads it back ignoring case.
 */
package com.elrevik.common.appdb.entities.session;

import androidx.room.TypeConverter;

public class SessionTypeConverter {

    @TypeConverter
    public static SessionType toSessionType(String enumValue) {
        for (SessionType type : SessionType.values()) {
            if (type.name().equalsIgnoreCase(enumValue)) {
                return type;
            }
        }
        // Null or unmatched text, such as the name of a renamed constant, becomes DEFAULT.
        return SessionType.DEFAULT;
    }

    @TypeConverter
    public static String toString(SessionType sessionType) {
        return sessionType.name();
    }
}
