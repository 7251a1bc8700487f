/*
 * Implements LanguageStringsDao over a RoomDatabase with explicit statement binding and cursor
 * mapping. The constructor prepares an INSERT OR REPLACE adapter and a shared DELETE-all
 * statement. Both write methods wrap their statement in a transaction that commits only on
 * success. The two list reads share one mapping: each cursor row becomes a LanguageStrings whose
 * Long fields stay null when the column is NULL. getLastUpdatedFor reads only the first row's
 * timestamp.
 */
package com.elrevik.common.appdb.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrevik.common.appdb.entities.LanguageStrings;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class LanguageStringsDao_Impl implements LanguageStringsDao {
  /**
   * Database used for every transaction and query in this class.
   */
  public final RoomDatabase __db;

  /**
   * Binds a LanguageStrings' four values, using getters for code and JSON and direct field access
   * for version and timestamp.
   */
  public final EntityInsertionAdapter __insertionAdapterOfLanguageStrings;

  /**
   * Prepared once and reused. deleteAll acquires it and must release it afterwards.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LanguageStringsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguageStrings = new EntityInsertionAdapter<LanguageStrings>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind indexes: 1 code, 2 version, 3 JSON, 4 update time.
        return "INSERT OR REPLACE INTO `language_strings`(`language_code`,`version_code`,`language_json`,`updated_at`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LanguageStrings value) {
        if (value.getLanguageCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLanguageCode());
        }
        // Boxed Long fields are bound as NULL when unset, since unboxing a null would throw.
        if (value.versionCode == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.versionCode);
        }
        if (value.getAppLanguageJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppLanguageJson());
        }
        if (value.lastUpdatedAt == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.lastUpdatedAt);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM language_strings";
        return _query;
      }
    };
  }

  @Override
  public long insert(LanguageStrings mLanguageStrings) {
    __db.beginTransaction();
    try {
      // The row id is kept until finally has ended the transaction. An exception skips the success
      // mark, so the insert is rolled back.
      long _result = __insertionAdapterOfLanguageStrings.insertAndReturnId(mLanguageStrings);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired outside try and released after endTransaction in finally, so the shared statement
    // is returned even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // No WHERE clause, so every row is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LanguageStrings> getLanguageFor(String langCode) {
    final String _sql = "SELECT * FROM language_strings WHERE language_code LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, and LIKE NULL matches nothing, so the list comes back empty.
    if (langCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, langCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once per query, so the column order of SELECT * does not
      // matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfLanguageCode = _cursor.getColumnIndexOrThrow("language_code");
      final int _cursorIndexOfVersionCode = _cursor.getColumnIndexOrThrow("version_code");
      final int _cursorIndexOfAppLanguageJson = _cursor.getColumnIndexOrThrow("language_json");
      final int _cursorIndexOfLastUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      // Sized to the row count. No rows gives an empty list, never null.
      final List<LanguageStrings> _result = new ArrayList<LanguageStrings>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row in order.
      while (_cursor.moveToNext()) {
        final LanguageStrings _item;
        _item = new LanguageStrings();
        final String _tmpLanguageCode;
        _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        _item.setLanguageCode(_tmpLanguageCode);
        // The isNull check keeps an absent version as null instead of a numeric default.
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _item.versionCode = null;
        } else {
          _item.versionCode = _cursor.getLong(_cursorIndexOfVersionCode);
        }
        final String _tmpAppLanguageJson;
        _tmpAppLanguageJson = _cursor.getString(_cursorIndexOfAppLanguageJson);
        _item.setAppLanguageJson(_tmpAppLanguageJson);
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _item.lastUpdatedAt = null;
        } else {
          _item.lastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getLastUpdatedFor(String langCode) {
    final String _sql = "SELECT updated_at FROM language_strings WHERE language_code LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (langCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, langCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // Reads only the first matching row. Both no row and a NULL column give null.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LanguageStrings> getAllDTOs() {
    final String _sql = "SELECT * FROM language_strings";
    // No bind slots are needed, since the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLanguageCode = _cursor.getColumnIndexOrThrow("language_code");
      final int _cursorIndexOfVersionCode = _cursor.getColumnIndexOrThrow("version_code");
      final int _cursorIndexOfAppLanguageJson = _cursor.getColumnIndexOrThrow("language_json");
      final int _cursorIndexOfLastUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      // Same row mapping as getLanguageFor, applied to the whole table.
      final List<LanguageStrings> _result = new ArrayList<LanguageStrings>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LanguageStrings _item;
        _item = new LanguageStrings();
        final String _tmpLanguageCode;
        _tmpLanguageCode = _cursor.getString(_cursorIndexOfLanguageCode);
        _item.setLanguageCode(_tmpLanguageCode);
        if (_cursor.isNull(_cursorIndexOfVersionCode)) {
          _item.versionCode = null;
        } else {
          _item.versionCode = _cursor.getLong(_cursorIndexOfVersionCode);
        }
        final String _tmpAppLanguageJson;
        _tmpAppLanguageJson = _cursor.getString(_cursorIndexOfAppLanguageJson);
        _item.setAppLanguageJson(_tmpAppLanguageJson);
        if (_cursor.isNull(_cursorIndexOfLastUpdatedAt)) {
          _item.lastUpdatedAt = null;
        } else {
          _item.lastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
