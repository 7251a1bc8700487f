/*
 * Room entity for the sessions table, where each row records one session's type, app id, start and
 * end times, and time spent. Every field but sessionType is a primitive long, which defaults to 0
 * when unset.
 */
package com.elrevik.common.appdb.entities.session;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;

@Entity(tableName = "sessions")
public class SessionBean implements Serializable {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    public long uid;

    /**
     * Stored as the constant name; unknown stored text reads back as SessionType.DEFAULT.
     */
    @NonNull
    @TypeConverters(SessionTypeConverter.class)
    @ColumnInfo(name = "session_type")
    public SessionType sessionType;

    @ColumnInfo(name = "app_id")
    public long appId;

    @ColumnInfo(name = "start_millis")
    public long startMillis;

    @ColumnInfo(name = "end_millis")
    public long endMillis;

    /**
     * Stored as given and not derived from startMillis and endMillis in this class, so callers
     * must keep the three consistent.
     */
    @ColumnInfo(name = "time_spent_in_millis")
    public long timeSpentInMillis;

    public long getAppId() {
        return appId;
    }

    public long getEndMillis() {
        return endMillis;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public long getStartMillis() {
        return startMillis;
    }

    public long getTimeSpentInMillis() {
        return timeSpentInMillis;
    }

    public long getUid() {
        return uid;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }

    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public void setTimeSpentInMillis(long timeSpentInMillis) {
        this.timeSpentInMillis = timeSpentInMillis;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
