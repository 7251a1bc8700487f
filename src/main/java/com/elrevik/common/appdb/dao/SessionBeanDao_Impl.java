/*
 * Implements SessionBeanDao against the sessions table through a RoomDatabase. Inserts and the
 * full delete run inside transactions through a reusable adapter and a shared statement. Queries
 * bind the session type string directly as the LIKE argument, while stored rows carry the session
 * type converted by SessionTypeConverter. The sum queries read the single aggregate value from
 * column 0 and return null when it is NULL. Every cursor and pooled query is released in finally.
 */
package com.elrevik.common.appdb.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrevik.common.appdb.entities.session.SessionBean;
import com.elrevik.common.appdb.entities.session.SessionTypeConverter;

import java.util.ArrayList;
import java.util.List;

public final class SessionBeanDao_Impl implements SessionBeanDao {
  /**
   * Database that every statement and transaction in this class runs on.
   */
  public final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR ABORT, so a key conflict throws instead of replacing the row.
   */
  public final EntityInsertionAdapter __insertionAdapterOfSessionBean;

  /**
   * Reusable statement that empties the sessions table; each acquire is matched by a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SessionBeanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSessionBean = new EntityInsertionAdapter<SessionBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a uid of 0 as NULL instead of 0. OR ABORT makes a constraint
        // conflict throw, which also undoes the surrounding insert transaction.
        return "INSERT OR ABORT INTO `sessions`(`uid`,`app_id`,`start_millis`,`end_millis`,`time_spent_in_millis`,`session_type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionBean value) {
        // All numeric fields are primitive longs and are bound without null checks.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getAppId());
        stmt.bindLong(3, value.getStartMillis());
        stmt.bindLong(4, value.getEndMillis());
        stmt.bindLong(5, value.getTimeSpentInMillis());
        final String _tmp;
        // The session type is stored as the converter's string; a null result is stored as NULL,
        // which no LIKE query below can match.
        _tmp = SessionTypeConverter.toString(value.getSessionType());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "DELETE FROM sessions";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SessionBean... sessionBeans) {
    // The whole varargs batch goes in one transaction, so one conflicting bean makes the insert
    // throw, skips setTransactionSuccessful, and leaves none of the batch stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSessionBean.insert(sessionBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after endTransaction, inside
    // finally, so it is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<SessionBean> getSessionsFor(final String sessionType) {
    final String _sql = "SELECT * FROM sessions WHERE session_type LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type is bound as NULL; since LIKE NULL is never true, no rows match and an empty list
    // is returned.
    if (sessionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("app_id");
      final int _cursorIndexOfStartMillis = _cursor.getColumnIndexOrThrow("start_millis");
      final int _cursorIndexOfEndMillis = _cursor.getColumnIndexOrThrow("end_millis");
      final int _cursorIndexOfTimeSpentInMillis = _cursor.getColumnIndexOrThrow("time_spent_in_millis");
      final int _cursorIndexOfSessionType = _cursor.getColumnIndexOrThrow("session_type");
      final List<SessionBean> _result = new ArrayList<SessionBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SessionBean _item;
        _item = new SessionBean();
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setAppId(_cursor.getLong(_cursorIndexOfAppId));
        _item.setStartMillis(_cursor.getLong(_cursorIndexOfStartMillis));
        _item.setEndMillis(_cursor.getLong(_cursorIndexOfEndMillis));
        _item.setTimeSpentInMillis(_cursor.getLong(_cursorIndexOfTimeSpentInMillis));
        // The stored string is turned back into a session type by the converter.
        _item.setSessionType(SessionTypeConverter.toSessionType(_cursor.getString(_cursorIndexOfSessionType)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getTotalMillisFor(final String sessionType) {
    // Without GROUP BY the aggregate always yields exactly one row; for example, matching rows
    // spending 1500 and 2500 ms give 4000.
    final String _sql = "SELECT SUM(time_spent_in_millis) as Total FROM sessions WHERE session_type LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // Column 0 is NULL when no rows matched, so the method returns null rather than 0.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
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
  public Long getTotalMiniAppMillisFor(final String sessionType, final long miniAppId) {
    final String _sql = "SELECT SUM(time_spent_in_millis) as Total FROM sessions WHERE session_type LIKE ? AND app_id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionType);
    }
    // The app id fills the second placeholder, after the session type.
    _argIndex = 2;
    _statement.bindLong(_argIndex, miniAppId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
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
  public List<Long> getUniqueMiniAppIds(final String sessionType) {
    final String _sql = "SELECT app_id FROM sessions WHERE session_type LIKE ? GROUP BY app_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL app_id becomes a null entry in the list, not a skipped row.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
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
