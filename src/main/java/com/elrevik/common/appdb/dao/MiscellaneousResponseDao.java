/*
 * Declares Room access to the miscellaneousResponse table, keyed by misc_key.
 * MiscResponseKeysConverter turns the MiscellaneousResponseKeys argument into the column value
 * that LIKE matches against. Rows can be removed either by key or by passing an entity.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.TypeConverters;

import com.elrevik.common.appdb.entities.session.MiscResponseKeysConverter;
import com.elrevik.common.appdb.entities.session.MiscellaneousResponse;
import com.elrevik.common.appdb.entities.session.MiscellaneousResponseKeys;

import java.util.List;

@Dao
public interface MiscellaneousResponseDao {

    /**
     * REPLACE overwrites any stored row that has the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserData(MiscellaneousResponse data);

    /**
     * Returns every row whose misc_key matches, or an empty list when none do.
     */
    @Query("SELECT * FROM miscellaneousResponse WHERE misc_key LIKE :miscKey")
    @TypeConverters(MiscResponseKeysConverter.class)
    List<MiscellaneousResponse> getResponseForKey(MiscellaneousResponseKeys miscKey);

    @Query("DELETE FROM miscellaneousResponse WHERE misc_key LIKE :miscKey")
    @TypeConverters(MiscResponseKeysConverter.class)
    void delete(MiscellaneousResponseKeys miscKey);

    /**
     * Deletes by the entity's primary key; the other field values of the passed object do not
     * affect which row is removed.
     */
    @Delete
    void deleteMiniAppData(MiscellaneousResponse miscellaneousResponse);
}
