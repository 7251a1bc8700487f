/*
 * Room converter that stores a VideoStatus as its constant name and reads it back ignoring case.
 */
package com.elrevik.common.appdb.entities.content_post;

import androidx.room.TypeConverter;

public class VideoStatusConverter {

    @TypeConverter
    public static String toString(VideoStatus videoStatus) {
        return videoStatus.name();
    }

    @TypeConverter
    public static VideoStatus toVideoStatus(String enumValue) {
        for (VideoStatus type : VideoStatus.values()) {
            if (type.name().equalsIgnoreCase(enumValue)) {
                return type;
            }
        }
        // Null or unmatched text, such as the name of a renamed constant, reads back as NONE.
        return VideoStatus.NONE;
    }
}
