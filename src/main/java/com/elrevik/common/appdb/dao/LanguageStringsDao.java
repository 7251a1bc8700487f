/*
 * Room queries over cached language strings by language code: fetch the rows for one code, read
 * its update time, read every row, insert with replacement, and clear the table.
 */
package com.elrevik.common.appdb.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.elrevik.common.appdb.entities.LanguageStrings;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface LanguageStringsDao {
    @Query("SELECT * FROM language_strings WHERE language_code LIKE :langCode")
    List<LanguageStrings> getLanguageFor(String langCode);

    /**
     * Boxed return: null when no row matches. If several rows match, only the first row's value is
     * returned.
     */
    @Query("SELECT updated_at FROM language_strings WHERE language_code LIKE :langCode")
    Long getLastUpdatedFor(String langCode);

    @Query("SELECT * FROM language_strings")
    List<LanguageStrings> getAllDTOs();

    /**
     * Returns the SQLite row id of the inserted row.
     */
    @Insert(onConflict = REPLACE)
    long insert(LanguageStrings mLanguageStrings);

    @Query("DELETE FROM language_strings")
    void deleteAll();
}
