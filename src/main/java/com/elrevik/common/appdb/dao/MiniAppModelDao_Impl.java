/*
 * Implements MiniAppModelDao against the mini_app_list table through a RoomDatabase. Writes go
 * through an insertion adapter or a shared delete statement inside a transaction. Reads bind their
 * arguments into a pooled RoomSQLiteQuery, walk the Cursor and map each row into a MiniAppModel.
 * The thirteen columns are bound and read in one fixed order, with data_map passing through
 * DataMapTypeConverter as a string and is_landscape stored as 0 or 1. Every read and delete
 * releases its cursor and statement in a finally block, so pooled objects go back even when
 * mapping or execution throws.
 */
package com.elrevik.common.appdb.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrevik.common.appdb.entities.session.DataMapTypeConverter;
import com.elrevik.common.models.MiniAppModel;

import java.util.ArrayList;
import java.util.List;

public final class MiniAppModelDao_Impl implements MiniAppModelDao {
  /**
   * Database that every statement and transaction in this class runs on.
   */
  public final RoomDatabase __db;

  /**
   * Builds an INSERT OR REPLACE statement, so a model whose id already exists replaces the whole
   * stored row instead of failing.
   */
  public final EntityInsertionAdapter __insertionAdapterOfMiniAppModel;

  /**
   * One delete statement reused across calls to deleteMiniAppData; each acquire must be matched by
   * a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteMiniAppData;

  public MiniAppModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMiniAppModel = new EntityInsertionAdapter<MiniAppModel>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 13 used in bind, so adding or
        // moving a column means changing both this list and every bind index below.
        return "INSERT OR REPLACE INTO `mini_app_list`(`id`,`name`,`display_name`,`description`,`icon_image_url`,`application_url`,`data_map`,`package_name`,`browser_url`,`class_name`,`application_type`,`click_frequency`,`is_landscape`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MiniAppModel value) {
        // id is a primitive long and can never be null; each nullable string below gets bindNull
        // instead, because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getIconImageURL() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIconImageURL());
        }
        if (value.getApplicationURL() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getApplicationURL());
        }
        final String _tmp;
        // The data map is stored as the converter's string form; if the converter returns null the
        // column is stored as NULL.
        _tmp = DataMapTypeConverter.toString(value.getDataMap());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPackageName());
        }
        if (value.getBrowserUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBrowserUrl());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getClassName());
        }
        stmt.bindLong(11, value.getApplicationType());
        // Click frequency is read back with getInt in the readers below, so it round-trips
        // unchanged only within int range.
        stmt.bindLong(12, value.getClickFrequency());
        final int _tmp_1;
        // The boolean is stored as 1 for true and 0 for false; the readers treat any nonzero value
        // as true.
        _tmp_1 = value.isLandscape() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteMiniAppData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes the app id bound in deleteMiniAppData.
        String _query = "DELETE FROM mini_app_list where id like ?";
        return _query;
      }
    };
  }

  @Override
  public void insertData(final MiniAppModel... miniAppModel) {
    // All models in the varargs array are written in one transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch. An empty
    // array commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMiniAppModel.insert(miniAppModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMiniAppData(final long miniAppId) {
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, inside finally, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMiniAppData.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, miniAppId);
      // The count of deleted rows is discarded, so deleting an id that is not stored is a silent
      // no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMiniAppData.release(_stmt);
    }
  }

  @Override
  public MiniAppModel fetMiniAppData(final long id) {
    // Maps at most one row into a MiniAppModel, using the same column mapping as the list readers.
    final String _sql = "SELECT * FROM mini_app_list WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read; getColumnIndexOrThrow
      // throws IllegalArgumentException if the table lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("display_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIconImageURL = _cursor.getColumnIndexOrThrow("icon_image_url");
      final int _cursorIndexOfApplicationURL = _cursor.getColumnIndexOrThrow("application_url");
      final int _cursorIndexOfDataMap = _cursor.getColumnIndexOrThrow("data_map");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
      final int _cursorIndexOfBrowserUrl = _cursor.getColumnIndexOrThrow("browser_url");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfApplicationType = _cursor.getColumnIndexOrThrow("application_type");
      final int _cursorIndexOfClickFrequency = _cursor.getColumnIndexOrThrow("click_frequency");
      final int _cursorIndexOfIsLandscape = _cursor.getColumnIndexOrThrow("is_landscape");
      final MiniAppModel _result;
      // Only the first matching row is used and any further matches are ignored; when nothing
      // matches the method returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new MiniAppModel();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setIconImageURL(_cursor.getString(_cursorIndexOfIconImageURL));
        _result.setApplicationURL(_cursor.getString(_cursorIndexOfApplicationURL));
        // A NULL data_map reaches the converter as a null string, and whatever it returns for null
        // is stored on the model.
        _result.setDataMap(DataMapTypeConverter.toDataMap(_cursor.getString(_cursorIndexOfDataMap)));
        _result.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
        _result.setBrowserUrl(_cursor.getString(_cursorIndexOfBrowserUrl));
        _result.setClassName(_cursor.getString(_cursorIndexOfClassName));
        _result.setApplicationType(_cursor.getLong(_cursorIndexOfApplicationType));
        _result.setClickFrequency(_cursor.getInt(_cursorIndexOfClickFrequency));
        // For example, a stored 1 gives true and a stored 0 gives false.
        _result.setLandscape(_cursor.getInt(_cursorIndexOfIsLandscape) != 0);
      } else {
        _result = null;
      }
      // Returning from inside try still runs the finally block, which closes the cursor and
      // releases the pooled query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MiniAppModel> getAll() {
    // No ORDER BY is given, so the list follows whatever row order SQLite returns.
    final String _sql = "SELECT * FROM mini_app_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("display_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIconImageURL = _cursor.getColumnIndexOrThrow("icon_image_url");
      final int _cursorIndexOfApplicationURL = _cursor.getColumnIndexOrThrow("application_url");
      final int _cursorIndexOfDataMap = _cursor.getColumnIndexOrThrow("data_map");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
      final int _cursorIndexOfBrowserUrl = _cursor.getColumnIndexOrThrow("browser_url");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfApplicationType = _cursor.getColumnIndexOrThrow("application_type");
      final int _cursorIndexOfClickFrequency = _cursor.getColumnIndexOrThrow("click_frequency");
      final int _cursorIndexOfIsLandscape = _cursor.getColumnIndexOrThrow("is_landscape");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<MiniAppModel> _result = new ArrayList<MiniAppModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once.
      while(_cursor.moveToNext()) {
        final MiniAppModel _item;
        _item = new MiniAppModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setIconImageURL(_cursor.getString(_cursorIndexOfIconImageURL));
        _item.setApplicationURL(_cursor.getString(_cursorIndexOfApplicationURL));
        _item.setDataMap(DataMapTypeConverter.toDataMap(_cursor.getString(_cursorIndexOfDataMap)));
        _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
        _item.setBrowserUrl(_cursor.getString(_cursorIndexOfBrowserUrl));
        _item.setClassName(_cursor.getString(_cursorIndexOfClassName));
        _item.setApplicationType(_cursor.getLong(_cursorIndexOfApplicationType));
        _item.setClickFrequency(_cursor.getInt(_cursorIndexOfClickFrequency));
        _item.setLandscape(_cursor.getInt(_cursorIndexOfIsLandscape) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MiniAppModel> fetchMiniAppList() {
    // Rows come sorted by click_frequency, highest first; for example, frequencies 3, 9 and 5 come
    // back as 9, 5, 3. Rows with equal frequency have no defined order among themselves.
    final String _sql = "SELECT * FROM mini_app_list ORDER BY click_frequency DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDisplayName = _cursor.getColumnIndexOrThrow("display_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfIconImageURL = _cursor.getColumnIndexOrThrow("icon_image_url");
      final int _cursorIndexOfApplicationURL = _cursor.getColumnIndexOrThrow("application_url");
      final int _cursorIndexOfDataMap = _cursor.getColumnIndexOrThrow("data_map");
      final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("package_name");
      final int _cursorIndexOfBrowserUrl = _cursor.getColumnIndexOrThrow("browser_url");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfApplicationType = _cursor.getColumnIndexOrThrow("application_type");
      final int _cursorIndexOfClickFrequency = _cursor.getColumnIndexOrThrow("click_frequency");
      final int _cursorIndexOfIsLandscape = _cursor.getColumnIndexOrThrow("is_landscape");
      // The row mapping is the same as in getAll and fetMiniAppData, so a column change must be
      // made in all three readers and in bind.
      final List<MiniAppModel> _result = new ArrayList<MiniAppModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MiniAppModel _item;
        _item = new MiniAppModel();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setIconImageURL(_cursor.getString(_cursorIndexOfIconImageURL));
        _item.setApplicationURL(_cursor.getString(_cursorIndexOfApplicationURL));
        _item.setDataMap(DataMapTypeConverter.toDataMap(_cursor.getString(_cursorIndexOfDataMap)));
        _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
        _item.setBrowserUrl(_cursor.getString(_cursorIndexOfBrowserUrl));
        _item.setClassName(_cursor.getString(_cursorIndexOfClassName));
        _item.setApplicationType(_cursor.getLong(_cursorIndexOfApplicationType));
        _item.setClickFrequency(_cursor.getInt(_cursorIndexOfClickFrequency));
        _item.setLandscape(_cursor.getInt(_cursorIndexOfIsLandscape) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
