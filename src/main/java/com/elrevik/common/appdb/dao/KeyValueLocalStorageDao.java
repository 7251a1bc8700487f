/*
 * Key-value store backed by one Room table. Each row holds a key name, typed columns for string,
 * int, boolean and double values, and a last-updated time. Callers read back the column matching
 * the type they wrote. putValue replaces on conflict, so writing a key again overwrites its row.
 * The nested KeyName constants give readers and writers the same key strings.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevik.common.appdb.entities.KeyValueLocalStorage;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface KeyValueLocalStorageDao {
    @Query("SELECT stringValue FROM key_value_local_storage where keyName LIKE :key")
    String getStringValueFor(String key);
    /**
     * Primitive return type, so a key with no row reads as false rather than null.
     */
    @Query("SELECT booleanValue FROM key_value_local_storage where keyName LIKE :key")
    boolean getBooleanValueFor(String key);
    /**
     * Boxed, so a missing key or a NULL column comes back as null.
     */
    @Query("SELECT doubleValue FROM key_value_local_storage where keyName LIKE :key")
    Double getDoubleValueFor(String key);
    @Query("SELECT intValue FROM key_value_local_storage where keyName LIKE :key")
    Integer getIntValueFor(String key);
    /**
     * Primitive long, so a missing key yields 0 and cannot be told apart from a stored 0.
     */
    @Query("SELECT lastUpdatedMillis FROM key_value_local_storage where keyName LIKE :key")
    long getLastUpdatedMillis(String key);
    /**
     * REPLACE writes the whole row, so any typed field left null on the new object is stored as
     * NULL.
     */
    @Insert(onConflict = REPLACE)
    void putValue(KeyValueLocalStorage mKeyValueLocalStorage);
    @Query("DELETE from key_value_local_storage where keyName LIKE :key")
    void deleteDataFor(String key);

    /**
     * Key names shared by every reader and writer of the table. Each value is the same text as its
     * constant name.
     */
    interface KeyName {
        String DYNAMIC_MENU_LIST_V1 = "DYNAMIC_MENU_LIST_V1";

        String LANGUAGE_MODEL = "LANGUAGE_MODEL";

        String FRESH_CHAT_URL = "FRESH_CHAT_URL";

        String PRIVATE_UUID = "PRIVATE_UUID";

        String DEVELOPER_KEY = "DEVELOPER_KEY";

        String IS_GUEST_LOGIN = "IS_GUEST_LOGIN";

        String IS_GUEST_LOGIN_ENABLED = "IS_GUEST_LOGIN_ENABLED";

        String IS_TUTORIAL_DONE = "IS_TUTORIAL_DONE";

        String STATUS_DOWNLOADED_FOLDER_LAST_DELETE_MILLIS = "STATUS_DOWNLOADED_FOLDER_LAST_DELETE_MILLIS";

        String STATUS_LOCAL_VIDEO_LAST_DELETE_MILLIS = "STATUS_LOCAL_VIDEO_LAST_DELETE_MILLIS";

        String LAST_CACHE_CLEAR_MILLIS = "LAST_CACHE_CLEAR_MILLIS";

        String APP_UPDATE_LAST_MILLIS = "APP_UPDATE_LAST_MILLIS";

        String VERTICAL_VIDEO_FOLDER_LAST_DELETE_MILLIS = "VERTICAL_VIDEO_FOLDER_LAST_DELETE_MILLIS";

        String WITHDRAW_VIDEO_ID = "WITHDRAW_VIDEO_ID";

        String SCRATCH_CARD_LAST_MILLIS = "SCRATCH_CARD_LAST_MILLIS";

        String REPORTING_REASONS = "REPORTING_REASONS";

        String USER_SESSION_UPDATE_INTERVAL = "USER_SESSION_UPDATE_INTERVAL";

        String LAST_SESSION_UPLOAD_MILLIS = "LAST_SESSION_UPLOAD_MILLIS";
        String GIFT_TYPE_LIST = "GIFT_TYPE_LIST";
        String LATEST_LOCATION_LATITUDE = "LATEST_LOCATION_LATITUDE";
        String LATEST_LOCATION_LONGITUDE = "LATEST_LOCATION_LONGITUDE";
        String LATEST_LOCATION = "LATEST_LOCATION";

    }

}
