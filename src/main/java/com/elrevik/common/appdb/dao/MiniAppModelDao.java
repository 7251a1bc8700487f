/*
 * Room queries for the stored mini app list: all apps sorted by click frequency, one app by id,
 * insert with replacement, delete by id, and an unordered read of every row.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevik.common.models.MiniAppModel;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface MiniAppModelDao {
    /**
     * Highest click_frequency first. Ties have no defined order.
     */
    @Query("SELECT * FROM mini_app_list ORDER BY click_frequency DESC")
    List<MiniAppModel> fetchMiniAppList();

    @Query("SELECT * FROM mini_app_list WHERE id LIKE :id")
    MiniAppModel fetMiniAppData(long id);

    /**
     * Rows with a clashing key are replaced, so inserting an app again overwrites every stored
     * field, click_frequency included, with the new object's values.
     */
    @Insert(onConflict = REPLACE)
    void insertData(MiniAppModel... MiniAppModels);

    @Query("DELETE FROM mini_app_list where id like :id")
    void deleteMiniAppData( long id);
    
    @Query("SELECT * FROM mini_app_list")
    List<MiniAppModel> getAll();

}
