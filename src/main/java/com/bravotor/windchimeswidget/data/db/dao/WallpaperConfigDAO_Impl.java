/*
 * Reads and writes rows of the wallpaper_config table through the RoomDatabase passed to the
 * constructor. Inserts go through one insertion adapter whose SQL and bind order must agree column
 * for column, and deletes compile a statement sized to the id list. The three lookups each acquire
 * a pooled query, run it, copy cursor rows field by field into new WallpaperConfigDO objects, and
 * close the cursor and release the query in a finally block. Every method first calls
 * assertNotSuspendingTransaction, and both writes run inside a transaction that commits only if
 * the statement returns normally.
 */
package com.bravotor.windchimeswidget.data.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * WallpaperConfigDAO over wallpaper_config, written by hand in the shape Room 2.6 generates
 * (room-compiler is not run in this build). Every value goes in as a bound parameter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpaperConfigDAO_Impl implements WallpaperConfigDAO {
  // Shared by all methods for queries, statement compilation and transactions; it is never
  // replaced after construction.
  private final RoomDatabase __db;

  // Created once in the constructor and reused by every insertRecord call.
  private final EntityInsertionAdapter<WallpaperConfigDO> __insertionAdapterOfWallpaperConfigDO;

  public WallpaperConfigDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWallpaperConfigDO = new EntityInsertionAdapter<WallpaperConfigDO>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Values in the column order of the table; nullif(?, 0) turns an unset id of 0 into
        // NULL so SQLite assigns the next key.
        return "INSERT OR ABORT INTO `wallpaper_config` (`id`,`config_id`,`create_time`,`height`,`previewUrl`,`savePath`,`type`,`url`,`urlMd5`,`width`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 10 in the column order of createQuery; moving a column in one
      // without the other stores values in the wrong columns. The five primitive fields are always
      // bound as numbers and so are never NULL, while each reference field binds NULL when unset.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final WallpaperConfigDO value) {
        // A nonzero id is bound unchanged and nullif keeps it, so the row is stored under that key
        // instead of a new one; an id of 12 stays 12.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getConfigId());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getHeight());
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPreviewUrl());
        }
        if (value.getSavePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSavePath());
        }
        // type is a boxed Integer, so a row may be stored without one.
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          // The Integer is unboxed to long here, which is why the null test above has to come
          // first.
          stmt.bindLong(7, value.getType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getUrlMd5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUrlMd5());
        }
        stmt.bindLong(10, value.getWidth());
      }
    };
  }

  // No type converters: every column maps to a primitive, a boxed number or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // The first row with this URL hash, or null. A null hash binds NULL, which matches no row.
  @Override
  public WallpaperConfigDO hasRecord(String urlMd5) {
    // select * returns every column, so each column index is found by name below instead of by
    // position.
    final String _sql = "select * from wallpaper_config where urlMd5=?";
    // The 1 is the number of placeholders; the acquired query comes from a shared pool and is
    // handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (urlMd5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, urlMd5);
    }
    // Room's guard that throws when a suspending transaction is in progress on this database.
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of copying it into memory, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is absent, so a table missing any of the ten columns
      // fails here instead of returning half-filled objects.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "urlMd5");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final WallpaperConfigDO _result;
      // An empty cursor gives null, never an exception.
      if (_cursor.moveToFirst()) {
        // Only the first row is mapped; the query has no ORDER BY, so when several rows share a
        // hash, which one comes first is up to SQLite.
        _result = new WallpaperConfigDO();
        final long _tmpId;
        // The primitive columns are read without a NULL check; a NULL stored there comes back from
        // the cursor as 0.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _result.setConfigId(_tmpConfigId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final String _tmpPreviewUrl;
        // Nullable columns are tested with isNull so the entity field gets null rather than a
        // default value.
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _result.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpSavePath;
        if (_cursor.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
        }
        _result.setSavePath(_tmpSavePath);
        final Integer _tmpType;
        // Without this test a NULL type would read back as 0 through getInt and look like a real
        // type.
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpUrlMd5;
        if (_cursor.isNull(_cursorIndexOfUrlMd5)) {
          _tmpUrlMd5 = null;
        } else {
          _tmpUrlMd5 = _cursor.getString(_cursorIndexOfUrlMd5);
        }
        _result.setUrlMd5(_tmpUrlMd5);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs also when a column lookup above throws, so the cursor is closed and the pooled query
      // returned in every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the row in its own transaction and returns the key SQLite assigned.
  @Override
  public long insertRecord(WallpaperConfigDO record) {
    __db.assertNotSuspendingTransaction();
    // Begun after the thread check and ended in the finally block, so a failed insert leaves no
    // open transaction.
    __db.beginTransaction();
    try {
      // The adapter uses createQuery's SQL, binds the entity through bind and returns the new row
      // id; under OR ABORT a constraint conflict throws instead of inserting.
      final long _result = __insertionAdapterOfWallpaperConfigDO.insertAndReturnId(record);
      // Only reached if the insert returned normally; endTransaction then commits, and without
      // this call it rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Every row, newest first; an empty list, not null, when there are none.
  @Override
  public List<WallpaperConfigDO> getAllRecord() {
    // The second sort key breaks ties: two rows with the same create_time and ids 4 and 7 come
    // back as 7 then 4.
    final String _sql = "select * from wallpaper_config order by create_time desc, id desc";
    // No placeholders, so the argument count is 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "urlMd5");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      // Sized from the cursor's row count so the list does not grow while filling.
      final List<WallpaperConfigDO> _result = new ArrayList<WallpaperConfigDO>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once; with no rows
      // the loop is skipped and the empty list is returned.
      while (_cursor.moveToNext()) {
        final WallpaperConfigDO _item;
        _item = new WallpaperConfigDO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _item.setConfigId(_tmpConfigId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpSavePath;
        if (_cursor.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
        }
        _item.setSavePath(_tmpSavePath);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpUrlMd5;
        if (_cursor.isNull(_cursorIndexOfUrlMd5)) {
          _tmpUrlMd5 = null;
        } else {
          _tmpUrlMd5 = _cursor.getString(_cursorIndexOfUrlMd5);
        }
        _item.setUrlMd5(_tmpUrlMd5);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        // Rows are added in cursor order, which keeps the newest-first ordering of the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes every row whose id is in the collection; the SQL gets one placeholder per id.
  @Override
  public void removeList(Collection<Long> removeIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from wallpaper_config where id IN (");
    // A null collection still gets one placeholder, bound to NULL below, which deletes nothing.
    final int _inputSize = removeIds == null ? 1 : removeIds.size();
    // For ids {3, 8, 9} this appends three placeholders, giving delete from wallpaper_config where
    // id IN (?,?,?), and the loop below binds 3, 8 and 9 to positions 1 to 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled directly rather than taken from the query pool because the SQL text changes with
    // the number of ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (removeIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Binding follows the collection's iteration order, which does not matter for IN; a null
      // element binds NULL, which equals no id.
      for (Long _item : removeIds) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        // Advanced once per element so the bound positions match the number of placeholders
        // appended above.
        _argIndex ++;
      }
    }
    // The statement is built and bound first; only its execution runs inside the transaction,
    // which commits when executeUpdateDelete returns normally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The touch wallpaper (type 2) row for this server id, or null. A null id binds NULL and
  // matches no row.
  @Override
  public WallpaperConfigDO getRecordForConfigId(Long configId) {
    // The type filter is a literal in the SQL, so rows whose type is any other value or NULL never
    // match.
    final String _sql = "select * from wallpaper_config where config_id=? and type=2";
    // One placeholder, for config_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (configId == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The Long is unboxed here, after the null test that keeps a null id from failing.
      _statement.bindLong(_argIndex, configId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfUrlMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "urlMd5");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final WallpaperConfigDO _result;
      // An empty cursor gives null, never an exception.
      if (_cursor.moveToFirst()) {
        // As in hasRecord, only the first matching row is mapped, and without ORDER BY which of
        // several matches that is is not fixed.
        _result = new WallpaperConfigDO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _result.setConfigId(_tmpConfigId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _result.setPreviewUrl(_tmpPreviewUrl);
        final String _tmpSavePath;
        if (_cursor.isNull(_cursorIndexOfSavePath)) {
          _tmpSavePath = null;
        } else {
          _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
        }
        _result.setSavePath(_tmpSavePath);
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpUrlMd5;
        if (_cursor.isNull(_cursorIndexOfUrlMd5)) {
          _tmpUrlMd5 = null;
        } else {
          _tmpUrlMd5 = _cursor.getString(_cursorIndexOfUrlMd5);
        }
        _result.setUrlMd5(_tmpUrlMd5);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Close and release run also when mapping throws, as in the other two queries.
      _cursor.close();
      _statement.release();
    }
  }
}
