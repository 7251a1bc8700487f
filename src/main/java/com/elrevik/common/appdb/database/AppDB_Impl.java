/*
 * Implements AppDB on top of Room's open-helper machinery. createOpenHelper supplies the SQL that
 * creates, drops and checks the four entity tables and a master table holding a schema identity
 * hash, then hands that callback to the configured SQLite helper factory. When the database opens,
 * the callback records it and starts invalidation tracking over the same four tables listed in
 * createInvalidationTracker. clearAllTables empties all four tables in one transaction, then
 * checkpoints and vacuums the file. Each DAO accessor creates its implementation at most once per
 * database object, using a lock-guarded second null check on a volatile field.
 */
package com.elrevik.common.appdb.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elrevik.common.appdb.dao.KeyValueLocalStorageDao;
import com.elrevik.common.appdb.dao.KeyValueLocalStorageDao_Impl;
import com.elrevik.common.appdb.dao.LanguageStringsDao;
import com.elrevik.common.appdb.dao.LanguageStringsDao_Impl;
import com.elrevik.common.appdb.dao.MiniAppModelDao;
import com.elrevik.common.appdb.dao.MiniAppModelDao_Impl;
import com.elrevik.common.appdb.dao.SessionBeanDao;
import com.elrevik.common.appdb.dao.SessionBeanDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDB_Impl extends AppDB {
  /**
   * The DAO fields are volatile so that the unlocked null check in each accessor sees an
   * implementation that another thread fully built and assigned inside the synchronized block.
   */
  public volatile SessionBeanDao _sessionBeanDao;

  public volatile KeyValueLocalStorageDao _keyValueLocalStorageDao;

  public volatile LanguageStringsDao _languageStringsDao;

  public volatile MiniAppModelDao _miniAppModelDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries version 1, matching the @Database version. The first hash string passed
    // below equals the one written into room_master_table, and the helper compares them on open to
    // detect a mismatch between the file's schema and this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes running this against an existing table harmless. AUTOINCREMENT on
        // uid keeps ids of deleted rows from being handed out again, and every sessions column is
        // NOT NULL, matching the notNull flags checked in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_id` INTEGER NOT NULL, `start_millis` INTEGER NOT NULL, `end_millis` INTEGER NOT NULL, `time_spent_in_millis` INTEGER NOT NULL, `session_type` TEXT NOT NULL)");
        // keyName is the only key, so each key holds one row. All value columns are nullable,
        // which lets a row fill only the column for its type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `key_value_local_storage` (`keyName` TEXT NOT NULL, `stringValue` TEXT, `intValue` INTEGER, `booleanValue` INTEGER, `doubleValue` REAL, `lastUpdatedMillis` INTEGER, PRIMARY KEY(`keyName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `language_strings` (`language_code` TEXT NOT NULL, `version_code` INTEGER, `language_json` TEXT, `updated_at` INTEGER, PRIMARY KEY(`language_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mini_app_list` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `description` TEXT NOT NULL, `icon_image_url` TEXT NOT NULL, `application_url` TEXT NOT NULL, `data_map` TEXT, `package_name` TEXT, `browser_url` TEXT, `class_name` TEXT, `application_type` INTEGER NOT NULL, `click_frequency` INTEGER NOT NULL, `is_landscape` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table holds a single row at id 42. INSERT OR REPLACE overwrites that row
        // instead of adding a second one when the tables are created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6ca0b5f5a8e784f7e5ac5329b5a7149f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped; room_master_table remains and is overwritten by
        // the next createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `key_value_local_storage`");
        _db.execSQL("DROP TABLE IF EXISTS `language_strings`");
        _db.execSQL("DROP TABLE IF EXISTS `mini_app_list`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered. Otherwise each callback runs in
        // list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and invalidation tracking is set up before the registered
        // callbacks run, so any query a callback issues already goes through an initialized
        // tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Each table gets an expected TableInfo, which is compared with what TableInfo.read finds
        // on disk. Any difference throws, and the message shows both descriptions. In each Column,
        // the boolean is the NOT NULL flag and the last number is the primary-key position, 1 for
        // the key column and 0 otherwise. For example, if a migration left session_type nullable,
        // the read column reports notNull false against the expected true, equals fails, and the
        // exception names sessions.
        final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(6);
        _columnsSessions.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1));
        _columnsSessions.put("app_id", new TableInfo.Column("app_id", "INTEGER", true, 0));
        _columnsSessions.put("start_millis", new TableInfo.Column("start_millis", "INTEGER", true, 0));
        _columnsSessions.put("end_millis", new TableInfo.Column("end_millis", "INTEGER", true, 0));
        _columnsSessions.put("time_spent_in_millis", new TableInfo.Column("time_spent_in_millis", "INTEGER", true, 0));
        _columnsSessions.put("session_type", new TableInfo.Column("session_type", "TEXT", true, 0));
        // Empty sets record that no foreign keys or indices are declared. A table that has an
        // index on disk therefore no longer equals the expected info.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
        final TableInfo _existingSessions = TableInfo.read(_db, "sessions");
        if (! _infoSessions.equals(_existingSessions)) {
          throw new IllegalStateException("Migration didn't properly handle sessions(com.elrevik.common.appdb.entities.session.SessionBean).\n"
                  + " Expected:\n" + _infoSessions + "\n"
                  + " Found:\n" + _existingSessions);
        }
        // The value columns are expected as nullable (false) and keyName as the primary key,
        // matching the CREATE statement above.
        final HashMap<String, TableInfo.Column> _columnsKeyValueLocalStorage = new HashMap<String, TableInfo.Column>(6);
        _columnsKeyValueLocalStorage.put("keyName", new TableInfo.Column("keyName", "TEXT", true, 1));
        _columnsKeyValueLocalStorage.put("stringValue", new TableInfo.Column("stringValue", "TEXT", false, 0));
        _columnsKeyValueLocalStorage.put("intValue", new TableInfo.Column("intValue", "INTEGER", false, 0));
        _columnsKeyValueLocalStorage.put("booleanValue", new TableInfo.Column("booleanValue", "INTEGER", false, 0));
        _columnsKeyValueLocalStorage.put("doubleValue", new TableInfo.Column("doubleValue", "REAL", false, 0));
        _columnsKeyValueLocalStorage.put("lastUpdatedMillis", new TableInfo.Column("lastUpdatedMillis", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysKeyValueLocalStorage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesKeyValueLocalStorage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKeyValueLocalStorage = new TableInfo("key_value_local_storage", _columnsKeyValueLocalStorage, _foreignKeysKeyValueLocalStorage, _indicesKeyValueLocalStorage);
        final TableInfo _existingKeyValueLocalStorage = TableInfo.read(_db, "key_value_local_storage");
        if (! _infoKeyValueLocalStorage.equals(_existingKeyValueLocalStorage)) {
          throw new IllegalStateException("Migration didn't properly handle key_value_local_storage(com.elrevik.common.appdb.entities.KeyValueLocalStorage).\n"
                  + " Expected:\n" + _infoKeyValueLocalStorage + "\n"
                  + " Found:\n" + _existingKeyValueLocalStorage);
        }
        // language_code is the sole key; the version, JSON and timestamp columns are expected as
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsLanguageStrings = new HashMap<String, TableInfo.Column>(4);
        _columnsLanguageStrings.put("language_code", new TableInfo.Column("language_code", "TEXT", true, 1));
        _columnsLanguageStrings.put("version_code", new TableInfo.Column("version_code", "INTEGER", false, 0));
        _columnsLanguageStrings.put("language_json", new TableInfo.Column("language_json", "TEXT", false, 0));
        _columnsLanguageStrings.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageStrings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageStrings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageStrings = new TableInfo("language_strings", _columnsLanguageStrings, _foreignKeysLanguageStrings, _indicesLanguageStrings);
        final TableInfo _existingLanguageStrings = TableInfo.read(_db, "language_strings");
        if (! _infoLanguageStrings.equals(_existingLanguageStrings)) {
          throw new IllegalStateException("Migration didn't properly handle language_strings(com.elrevik.common.appdb.entities.LanguageStrings).\n"
                  + " Expected:\n" + _infoLanguageStrings + "\n"
                  + " Found:\n" + _existingLanguageStrings);
        }
        // The capacity of 13 matches the thirteen columns put below. Only id is the primary key,
        // and the four optional text columns are the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsMiniAppList = new HashMap<String, TableInfo.Column>(13);
        _columnsMiniAppList.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMiniAppList.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsMiniAppList.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0));
        _columnsMiniAppList.put("description", new TableInfo.Column("description", "TEXT", true, 0));
        _columnsMiniAppList.put("icon_image_url", new TableInfo.Column("icon_image_url", "TEXT", true, 0));
        _columnsMiniAppList.put("application_url", new TableInfo.Column("application_url", "TEXT", true, 0));
        _columnsMiniAppList.put("data_map", new TableInfo.Column("data_map", "TEXT", false, 0));
        _columnsMiniAppList.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0));
        _columnsMiniAppList.put("browser_url", new TableInfo.Column("browser_url", "TEXT", false, 0));
        _columnsMiniAppList.put("class_name", new TableInfo.Column("class_name", "TEXT", false, 0));
        _columnsMiniAppList.put("application_type", new TableInfo.Column("application_type", "INTEGER", true, 0));
        _columnsMiniAppList.put("click_frequency", new TableInfo.Column("click_frequency", "INTEGER", true, 0));
        _columnsMiniAppList.put("is_landscape", new TableInfo.Column("is_landscape", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMiniAppList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMiniAppList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMiniAppList = new TableInfo("mini_app_list", _columnsMiniAppList, _foreignKeysMiniAppList, _indicesMiniAppList);
        final TableInfo _existingMiniAppList = TableInfo.read(_db, "mini_app_list");
        if (! _infoMiniAppList.equals(_existingMiniAppList)) {
          throw new IllegalStateException("Migration didn't properly handle mini_app_list(com.elrevik.common.models.MiniAppModel).\n"
                  + " Expected:\n" + _infoMiniAppList + "\n"
                  + " Found:\n" + _existingMiniAppList);
        }
      }
    }, "6ca0b5f5a8e784f7e5ac5329b5a7149f", "1ae98e2c106ff3de7730ee3cda472d8b");
    // The helper configuration takes the database file name from the Room configuration, which
    // holds the name given to the builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables exactly, because observers are notified per table
    // name.
    return new InvalidationTracker(this, "sessions","key_value_local_storage","language_strings","mini_app_list");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless main-thread queries were allowed when the database was
    // built, which AppDB.getInstance does allow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All four deletes share one transaction, so either every table is emptied or, on a failure,
    // none is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sessions`");
      _db.execSQL("DELETE FROM `key_value_local_storage`");
      _db.execSQL("DELETE FROM `language_strings`");
      _db.execSQL("DELETE FROM `mini_app_list`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and otherwise rolls
      // back. It sits in finally so the transaction is closed even when a delete throws.
      super.endTransaction();
      // A full WAL checkpoint copies the pending write-ahead log into the main file before VACUUM
      // compacts it. VACUUM cannot run inside a transaction, so it is skipped while an outer
      // transaction is still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SessionBeanDao sessionBeanDao() {
    // This is the fast path without a lock. The repeated null check inside the synchronized block
    // means two threads that both saw null still create only one SessionBeanDao_Impl, and the
    // other three accessors follow the same pattern.
    if (_sessionBeanDao != null) {
      return _sessionBeanDao;
    } else {
      synchronized(this) {
        if(_sessionBeanDao == null) {
          _sessionBeanDao = new SessionBeanDao_Impl(this);
        }
        return _sessionBeanDao;
      }
    }
  }

  @Override
  public KeyValueLocalStorageDao keyValueLocalStorageDao() {
    if (_keyValueLocalStorageDao != null) {
      return _keyValueLocalStorageDao;
    } else {
      synchronized(this) {
        if(_keyValueLocalStorageDao == null) {
          _keyValueLocalStorageDao = new KeyValueLocalStorageDao_Impl(this);
        }
        return _keyValueLocalStorageDao;
      }
    }
  }

  @Override
  public LanguageStringsDao languageStringsDao() {
    if (_languageStringsDao != null) {
      return _languageStringsDao;
    } else {
      synchronized(this) {
        if(_languageStringsDao == null) {
          _languageStringsDao = new LanguageStringsDao_Impl(this);
        }
        return _languageStringsDao;
      }
    }
  }

  @Override
  public MiniAppModelDao miniAppModelDao() {
    if (_miniAppModelDao != null) {
      return _miniAppModelDao;
    } else {
      synchronized(this) {
        if(_miniAppModelDao == null) {
          _miniAppModelDao = new MiniAppModelDao_Impl(this);
        }
        return _miniAppModelDao;
      }
    }
  }
}
