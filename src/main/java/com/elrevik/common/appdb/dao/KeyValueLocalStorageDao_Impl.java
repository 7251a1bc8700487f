/*
 * Implements KeyValueLocalStorageDao against a RoomDatabase by binding SQLite statements directly.
 * The constructor builds one INSERT OR REPLACE adapter and one shared DELETE statement. Writes run
 * inside a transaction that is marked successful only after the statement completes. Reads acquire
 * a RoomSQLiteQuery, bind the key, read at most the first cursor row, and release cursor and query
 * in finally. Each getter has its own fallback when no row matches: null for boxed types, false or
 * 0 for primitives.
 */
package com.elrevik.common.appdb.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrevik.common.appdb.entities.KeyValueLocalStorage;

@SuppressWarnings("unchecked")
public final class KeyValueLocalStorageDao_Impl implements KeyValueLocalStorageDao {
  /**
   * Database that every statement and transaction in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds a KeyValueLocalStorage's six fields to it on
   * each insert.
   */
  public final EntityInsertionAdapter __insertionAdapterOfKeyValueLocalStorage;

  /**
   * DELETE statement reused across calls. Each acquire must be paired with a release so the
   * statement can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteDataFor;

  public KeyValueLocalStorageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyValueLocalStorage = new EntityInsertionAdapter<KeyValueLocalStorage>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 6 in bind below.
        return "INSERT OR REPLACE INTO `key_value_local_storage`(`keyName`,`stringValue`,`intValue`,`booleanValue`,`doubleValue`,`lastUpdatedMillis`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValueLocalStorage value) {
        // Each field is bound as NULL when unset, since bindString and bindLong take non-null
        // values.
        if (value.keyName == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.keyName);
        }
        if (value.stringValue == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.stringValue);
        }
        if (value.intValue == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.intValue);
        }
        final Integer _tmp;
        // Booleans are stored as integers: true becomes 1, false becomes 0, and null stays NULL.
        _tmp = value.booleanValue == null ? null : (value.booleanValue ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.doubleValue == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.doubleValue);
        }
        if (value.lastUpdatedMillis == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.lastUpdatedMillis);
        }
      }
    };
    // The LIKE parameter is bound on each call to deleteDataFor.
    this.__preparedStmtOfDeleteDataFor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from key_value_local_storage where keyName LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void putValue(KeyValueLocalStorage mKeyValueLocalStorage) {
    // Without setTransactionSuccessful, an exception from insert makes endTransaction roll back
    // rather than commit.
    __db.beginTransaction();
    try {
      __insertionAdapterOfKeyValueLocalStorage.insert(mKeyValueLocalStorage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDataFor(String key) {
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDataFor.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null key binds NULL, and LIKE NULL is never true, so nothing is deleted.
      if (key == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, key);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDataFor.release(_stmt);
    }
  }

  @Override
  public String getStringValueFor(String key) {
    final String _sql = "SELECT stringValue FROM key_value_local_storage where keyName LIKE ?";
    // The query has one bind slot for the key. Releasing it in finally returns the query object
    // for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Only the first matching row is read; if several keys match the pattern, the first one
      // SQLite returns wins. No row gives null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
  public boolean getBooleanValueFor(String key) {
    final String _sql = "SELECT booleanValue FROM key_value_local_storage where keyName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero stored integer reads as true, and a missing row gives false.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Double getDoubleValueFor(String key) {
    final String _sql = "SELECT doubleValue FROM key_value_local_storage where keyName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if (_cursor.moveToFirst()) {
        // isNull is checked first so a stored NULL returns null rather than a numeric default.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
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
  public Integer getIntValueFor(String key) {
    final String _sql = "SELECT intValue FROM key_value_local_storage where keyName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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
  public long getLastUpdatedMillis(String key) {
    final String _sql = "SELECT lastUpdatedMillis FROM key_value_local_storage where keyName LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // No matching row yields 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
