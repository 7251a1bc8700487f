/*
 * Declares Room queries over notification_type_status, where each row pairs an enum_name with an
 * is_allowed_by_user flag stored as 0 or 1. Rows can be found by id or name, split into allowed
 * and not-allowed names, updated one at a time, and pruned down to a given set of names.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elrevik.common.appdb.entities.session.NotificationStatusModel;

import java.util.List;

@Dao
public interface NotificationTypeStatusDao {

    /**
     * With no conflict strategy given Room aborts on conflict, so inserting a row whose primary
     * key already exists throws.
     */
    @Insert
    void insertUserSettingsData(NotificationStatusModel notificationStatusModel);

    @Query("SELECT * FROM notification_type_status")
    List<NotificationStatusModel> getAll();

    @Query("SELECT * FROM notification_type_status WHERE id LIKE :id")
    NotificationStatusModel findById(int id);

    /**
     * Returns null when no row has this name.
     */
    @Query("SELECT * FROM notification_type_status WHERE enum_name LIKE :enumName")
    NotificationStatusModel findByEnumName(String enumName);

    /**
     * Room expands the list into one placeholder per element; the result holds the rows whose
     * enum_name is not in the list.
     */
    @Query("SELECT * FROM notification_type_status WHERE enum_name not in (:enumName)")
    List<NotificationStatusModel> findByEnumNameNotIn(List<String> enumName);

    /**
     * Only rows whose flag is exactly 0 are returned here, and only their enum_name values, not
     * whole rows.
     */
    @Query("SELECT enum_name FROM notification_type_status WHERE is_allowed_by_user = 0 ")
    List<String> findNotAllowedSetting();


    @Query("SELECT enum_name FROM notification_type_status WHERE is_allowed_by_user = 1 ")
    List<String> findAllowedSettings();

    /**
     * Finds the stored row by the model's primary key and overwrites its columns; if no row has
     * that key, nothing changes.
     */
    @Update
    void updateUserSettingsData(NotificationStatusModel module);

    @Delete
    void delete(NotificationStatusModel user);

    /**
     * Keeps only the rows named in the list and deletes all others; this is the delete form of
     * findByEnumNameNotIn.
     */
    @Query("DELETE  FROM notification_type_status WHERE enum_name not in (:enumName)")
    void deleteByEnumNameNotIn(List<String> enumName);


}
