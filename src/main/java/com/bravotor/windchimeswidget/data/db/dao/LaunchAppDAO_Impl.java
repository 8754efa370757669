/*
 * Reads and writes launch_widget_app through the RoomDatabase passed in. An insertion adapter
 * binds each AppQuickStartVO into one reusable INSERT statement. A shared statement clears the
 * table. getAllRecord maps each cursor row into a new AppQuickStartVO by column name. The writes
 * each run in their own transaction on __db. replaceAllUsers opens an outer transaction around
 * deleteAll and insertAll, so both take effect together or not at all.
 */
package com.bravotor.windchimeswidget.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * LaunchAppDAO over launch_widget_app, written by hand in the shape Room 2.6 generates
 * (room-compiler is not run in this build). Every value goes in as a bound parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LaunchAppDAO_Impl implements LaunchAppDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppQuickStartVO> __insertionAdapterOfAppQuickStartVO;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LaunchAppDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles createQuery once, then calls bind once for each entity it inserts.
    this.__insertionAdapterOfAppQuickStartVO = new EntityInsertionAdapter<AppQuickStartVO>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an unset uid of 0 into NULL so SQLite assigns the next key; OR
        // REPLACE (onConflict = REPLACE) overwrites a row whose uid is already taken.
        return "INSERT OR REPLACE INTO `launch_widget_app` (`uid`,`appActivityName`,`appActivityNameBackup`,`appIcon`,`appJumpUrl`,`appName`,`appPackage`,`config_id`,`id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final AppQuickStartVO value) {
        // Positions 1 to 9 follow the column list in createQuery; for example, config_id is the
        // eighth column and binds at 8. With nullif, a uid of 0 gets a fresh key, while a uid of 5
        // overwrites stored row 5.
        stmt.bindLong(1, value.getUid());
        // bindString does not take null, so each nullable text field is checked first and bound as
        // SQL NULL instead. The same check repeats for every String column below.
        if (value.getAppActivityName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppActivityName());
        }
        if (value.getAppActivityNameBackup() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppActivityNameBackup());
        }
        if (value.getAppIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppIcon());
        }
        if (value.getAppJumpUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppJumpUrl());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppName());
        }
        if (value.getAppPackage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAppPackage());
        }
        // config_id is a NOT NULL column, so it is always bound as a number with no null branch.
        stmt.bindLong(8, value.getConfigId());
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
    // A SharedSQLiteStatement compiles its query once and lends the statement to one caller at a
    // time, through paired acquire and release calls.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from launch_widget_app";
        return _query;
      }
    };
  }

  // No type converters: every column maps to a primitive or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Every row in insertion order; an empty list, not null, when there are none.
  @Override
  public List<AppQuickStartVO> getAllRecord() {
    final String _sql = "select * from launch_widget_app order by uid";
    // acquire takes a pooled query object with zero bind arguments. The finally block below
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking call inside a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied into memory and the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are found by name once, before the loop, so the column order of select * does not
      // matter. A missing column throws here instead of reading wrong data.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAppActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "appActivityName");
      final int _cursorIndexOfAppActivityNameBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "appActivityNameBackup");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "appIcon");
      final int _cursorIndexOfAppJumpUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appJumpUrl");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackage");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // The list is presized to the row count; with no rows, the loop never runs and the list is
      // returned empty.
      final List<AppQuickStartVO> _result = new ArrayList<AppQuickStartVO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppQuickStartVO _item;
        _item = new AppQuickStartVO();
        final long _tmpUid;
        // uid and config_id are NOT NULL columns, so they are read with getLong and need no isNull
        // check.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpAppActivityName;
        // A NULL text column is mapped to a null field through isNull, not read with getString.
        if (_cursor.isNull(_cursorIndexOfAppActivityName)) {
          _tmpAppActivityName = null;
        } else {
          _tmpAppActivityName = _cursor.getString(_cursorIndexOfAppActivityName);
        }
        _item.setAppActivityName(_tmpAppActivityName);
        final String _tmpAppActivityNameBackup;
        if (_cursor.isNull(_cursorIndexOfAppActivityNameBackup)) {
          _tmpAppActivityNameBackup = null;
        } else {
          _tmpAppActivityNameBackup = _cursor.getString(_cursorIndexOfAppActivityNameBackup);
        }
        _item.setAppActivityNameBackup(_tmpAppActivityNameBackup);
        final String _tmpAppIcon;
        if (_cursor.isNull(_cursorIndexOfAppIcon)) {
          _tmpAppIcon = null;
        } else {
          _tmpAppIcon = _cursor.getString(_cursorIndexOfAppIcon);
        }
        _item.setAppIcon(_tmpAppIcon);
        final String _tmpAppJumpUrl;
        if (_cursor.isNull(_cursorIndexOfAppJumpUrl)) {
          _tmpAppJumpUrl = null;
        } else {
          _tmpAppJumpUrl = _cursor.getString(_cursorIndexOfAppJumpUrl);
        }
        _item.setAppJumpUrl(_tmpAppJumpUrl);
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpAppPackage;
        if (_cursor.isNull(_cursorIndexOfAppPackage)) {
          _tmpAppPackage = null;
        } else {
          _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        }
        _item.setAppPackage(_tmpAppPackage);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _item.setConfigId(_tmpConfigId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when a column lookup or a
      // setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally. That way
    // it goes back to the shared slot even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Inserts all rows in one transaction; a null list throws before anything is written.
  @Override
  public void insertAll(final List<AppQuickStartVO> records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert walks the list and runs the compiled statement once per record; an empty list
      // writes nothing but still commits.
      __insertionAdapterOfAppQuickStartVO.insert(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default body (deleteAll, then insertAll) inside one transaction: the
  // inner transactions nest in it, so a failed insert also undoes the delete.
  @Override
  public void replaceAllUsers(final List<AppQuickStartVO> records) {
    __db.beginTransaction();
    try {
      // LaunchAppDAO.super calls the interface's default body; calling replaceAllUsers on this
      // object would recurse into this override.
      LaunchAppDAO.super.replaceAllUsers(records);
      // Reached only when both deleteAll and insertAll returned. If either throws, endTransaction
      // rolls back the whole replacement.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
