/*
 * Stores and reads rows of the widget_config table through Room's RoomDatabase, converting each
 * row to and from a WidgetConfigDO with seventeen fields. The constructor prepares one insertion
 * adapter and three reusable shared statements: one rewrites the two text configuration columns,
 * one sets widget_id, and one deletes by id. Write methods acquire, bind and execute these inside
 * a database transaction, then release them. Read methods bind their arguments to a pooled
 * RoomSQLiteQuery, run it, resolve every column index by name, and copy each row into a new
 * WidgetConfigDO, keeping SQL NULL as Java null for the nullable fields. Every read and write
 * method first calls assertNotSuspendingTransaction, and each cursor is closed in a finally block.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Implements WidgetConfigDAO over a single RoomDatabase. The queries are fixed SQL strings, apart
 * from the IN list in removeList, and they all target the widget_config table. The shared
 * statements held in the fields belong to this instance and are reused across calls, so each
 * acquire must be paired with the matching release.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetConfigDAO_Impl implements WidgetConfigDAO {
  // Database that runs every query, statement and transaction in this class. It is also the owner
  // that the insertion adapter and the shared statements are built against.
  private final RoomDatabase __db;

  // Holds the INSERT statement for widget_config and the bind logic that copies a WidgetConfigDO's
  // fields into its seventeen placeholders. insertRecord uses it inside a transaction.
  private final EntityInsertionAdapter<WidgetConfigDO> __insertionAdapterOfWidgetConfigDO;

  // Reusable UPDATE that rewrites widget_config_bo and widget_config_vo for one id.
  // updateRecordWidgetConfig acquires it and releases it in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordWidgetConfig;

  // Reusable UPDATE that sets widget_id for one id. It is used only by updateRecordWidgetId, which
  // acquires and releases it around each call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateRecordWidgetId;

  // Reusable DELETE for a single id. It is used only by removeItem. removeList builds its own
  // statement instead, because the length of its IN list changes from call to call.
  private final SharedSQLiteStatement __preparedStmtOfRemoveItem;

  // Wires the database and then creates the insertion adapter and the three shared statements,
  // each bound to that same database. No query runs in the constructor itself.
  public WidgetConfigDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWidgetConfigDO = new EntityInsertionAdapter<WidgetConfigDO>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the placeholder indexes that bind uses, from 1 for id to 17
        // for previewUrl. nullif(?, 0) passes NULL instead of 0 for id, so an object whose id is
        // still 0 is inserted without an explicit id value. OR ABORT makes a constraint conflict
        // end the statement with an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `widget_config` (`id`,`config_id`,`widget_id`,`previewImgPath`,`widgetName`,`x`,`y`,`width`,`height`,`previewWidth`,`previewHeight`,`scaleWidth`,`scaleHeight`,`widget_config_bo`,`widget_config_vo`,`create_time`,`previewUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the INSERT placeholders from one WidgetConfigDO, in the same order as the column
      // list above. Reordering either the columns or the bind calls without the other would store
      // values in the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final WidgetConfigDO value) {
        // id is always bound as a long. A value of 0 then becomes NULL through nullif in the
        // query, while a value such as 7 is stored as 7.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getConfigId());
        // widgetId is an Integer and may be null, so NULL is bound explicitly instead of unboxing.
        // getRecord reads this column back with an isNull check to keep the difference between
        // null and 0.
        if (value.getWidgetId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getWidgetId());
        }
        // previewImgPath and widgetName are nullable strings. Each gets the same null branch so
        // that a missing value is stored as SQL NULL rather than as text.
        if (value.getPreviewImgPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreviewImgPath());
        }
        if (value.getWidgetName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWidgetName());
        }
        // The eight position, size and scale values go through bindDouble with no null branch. The
        // read methods restore them with getDouble, so they round-trip as doubles.
        stmt.bindDouble(6, value.getX());
        stmt.bindDouble(7, value.getY());
        stmt.bindDouble(8, value.getWidth());
        stmt.bindDouble(9, value.getHeight());
        stmt.bindDouble(10, value.getPreviewWidth());
        stmt.bindDouble(11, value.getPreviewHeight());
        stmt.bindDouble(12, value.getScaleWidth());
        stmt.bindDouble(13, value.getScaleHeight());
        // The two configuration strings are stored as text or NULL. updateRecordWidgetConfig can
        // later replace both of them for an existing row without rewriting the other columns.
        if (value.getWidgetConfigBO() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWidgetConfigBO());
        }
        if (value.getWidgetConfigVO() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getWidgetConfigVO());
        }
        // create_time is bound as a long with no null branch. The read side restores it with
        // getLong.
        stmt.bindLong(16, value.getCreateTime());
        // previewUrl fills the last placeholder, 17. It is nullable like the other string fields.
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPreviewUrl());
        }
      }
    };
    this.__preparedStmtOfUpdateRecordWidgetConfig = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the bo text, 2 is the vo text and 3 is the row id.
        // updateRecordWidgetConfig binds them in exactly that order.
        final String _query = "update widget_config set widget_config_bo=?,widget_config_vo=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRecordWidgetId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new widget_id and 2 is the row id, matching the bind order in
        // updateRecordWidgetId.
        final String _query = "update widget_config set widget_id=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes at most the rows whose id equals the single bound value. A NULL argument matches
        // no row, because a comparison with NULL is never true.
        final String _query = "delete from widget_config where id = ?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column here maps directly to a long, an int, a double or a
  // String, so no type converters are involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Returns the first row whose widget_id equals the argument, or null when none matches. The
  // query has no ORDER BY, so if several rows share a widget_id, which one is returned is up to
  // SQLite.
  @Override
  public WidgetConfigDO getRecord(int widgetId) {
    final String _sql = "select * from widget_config where widget_id=?";
    // Takes a pooled query sized for one argument. It must be released after use, which the
    // finally block does even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, widgetId);
    // Fails fast if the calling thread is inside a suspending Room transaction, before any
    // database work starts. Every read and write method in this class makes the same check.
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT and returns a cursor over the result. The cursor must stay open while the
    // fields are read and be closed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name rather than assumed from select *. A table without
      // one of these columns throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final WidgetConfigDO _result;
      // moveToFirst is false for an empty result, which leads to the null return below. Only the
      // first row is ever mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        _result = new WidgetConfigDO();
        // id and config_id are read as longs with no null check, matching how the insert binds
        // them as plain longs.
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _result.setConfigId(_tmpConfigId);
        // widget_id is the only nullable numeric column. isNull is checked first so that a stored
        // NULL stays null instead of turning into 0 through getInt.
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _result.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _result.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _result.setWidgetName(_tmpWidgetName);
        // The size, preview and scale columns are read with getDouble, so a value stored as the
        // integer 4 comes back as 4.0.
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        _result.setX(_tmpX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        _result.setY(_tmpY);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final double _tmpPreviewWidth;
        _tmpPreviewWidth = _cursor.getDouble(_cursorIndexOfPreviewWidth);
        _result.setPreviewWidth(_tmpPreviewWidth);
        final double _tmpPreviewHeight;
        _tmpPreviewHeight = _cursor.getDouble(_cursorIndexOfPreviewHeight);
        _result.setPreviewHeight(_tmpPreviewHeight);
        final double _tmpScaleWidth;
        _tmpScaleWidth = _cursor.getDouble(_cursorIndexOfScaleWidth);
        _result.setScaleWidth(_tmpScaleWidth);
        final double _tmpScaleHeight;
        _tmpScaleHeight = _cursor.getDouble(_cursorIndexOfScaleHeight);
        _result.setScaleHeight(_tmpScaleHeight);
        // The two configuration text columns keep NULL as null. Callers must handle both being
        // absent, for example on a row that has never been updated through
        // updateRecordWidgetConfig.
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _result.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _result.setWidgetConfigVO(_tmpWidgetConfigVO);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _result.setPreviewUrl(_tmpPreviewUrl);
      } else {
        // No matching row. Callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both run whether the method
      // returns normally or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the rows where x and y both equal 4. The values are literals, so the pooled query is
  // acquired with zero arguments. SQLite compares numbers by value, so a stored 4.0 also matches.
  @Override
  public List<WidgetConfigDO> getRecordBig() {
    final String _sql = "select * from widget_config where x=4 and y=4 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      // The list is presized to the cursor's row count. An empty table returns an empty list,
      // never null.
      final List<WidgetConfigDO> _result = new ArrayList<WidgetConfigDO>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // stops returning true after the last row.
      while (_cursor.moveToNext()) {
        final WidgetConfigDO _item;
        // Each row gets its own fresh WidgetConfigDO, so the objects in the returned list share no
        // state with each other.
        _item = new WidgetConfigDO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _item.setConfigId(_tmpConfigId);
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _item.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        _item.setX(_tmpX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        _item.setY(_tmpY);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final double _tmpPreviewWidth;
        _tmpPreviewWidth = _cursor.getDouble(_cursorIndexOfPreviewWidth);
        _item.setPreviewWidth(_tmpPreviewWidth);
        final double _tmpPreviewHeight;
        _tmpPreviewHeight = _cursor.getDouble(_cursorIndexOfPreviewHeight);
        _item.setPreviewHeight(_tmpPreviewHeight);
        final double _tmpScaleWidth;
        _tmpScaleWidth = _cursor.getDouble(_cursorIndexOfScaleWidth);
        _item.setScaleWidth(_tmpScaleWidth);
        final double _tmpScaleHeight;
        _tmpScaleHeight = _cursor.getDouble(_cursorIndexOfScaleHeight);
        _item.setScaleHeight(_tmpScaleHeight);
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _item.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _item.setWidgetConfigVO(_tmpWidgetConfigVO);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        // Rows are added in cursor order. With no ORDER BY, that order is whatever SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows matching both coordinates exactly. The two ints are bound as longs, so a row with x
  // stored as 4.5 can never match.
  @Override
  public List<WidgetConfigDO> getRecordForXY(int x, int y) {
    final String _sql = "select * from widget_config where x=? and y=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, x);
    // The second placeholder takes y. Swapping these two binds would query x=y-value and
    // y=x-value, for example returning 2 by 4 rows when 4 by 2 was asked for.
    _argIndex = 2;
    _statement.bindLong(_argIndex, y);
    __db.assertNotSuspendingTransaction();
    // Each call to this method opens and closes its own cursor. Nothing from one call is kept for
    // the next.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      // An empty match yields an empty list, so callers can iterate the result without a null
      // check.
      final List<WidgetConfigDO> _result = new ArrayList<WidgetConfigDO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetConfigDO _item;
        _item = new WidgetConfigDO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _item.setConfigId(_tmpConfigId);
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _item.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        _item.setX(_tmpX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        _item.setY(_tmpY);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final double _tmpPreviewWidth;
        _tmpPreviewWidth = _cursor.getDouble(_cursorIndexOfPreviewWidth);
        _item.setPreviewWidth(_tmpPreviewWidth);
        final double _tmpPreviewHeight;
        _tmpPreviewHeight = _cursor.getDouble(_cursorIndexOfPreviewHeight);
        _item.setPreviewHeight(_tmpPreviewHeight);
        final double _tmpScaleWidth;
        _tmpScaleWidth = _cursor.getDouble(_cursorIndexOfScaleWidth);
        _item.setScaleWidth(_tmpScaleWidth);
        final double _tmpScaleHeight;
        _tmpScaleHeight = _cursor.getDouble(_cursorIndexOfScaleHeight);
        _item.setScaleHeight(_tmpScaleHeight);
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _item.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _item.setWidgetConfigVO(_tmpWidgetConfigVO);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows with x equal to 4 and y equal to 2. This is the same as getRecordForXY(4, 2), but
  // written with fixed literals.
  @Override
  public List<WidgetConfigDO> getRecordMedium() {
    final String _sql = "select * from widget_config where x=4 and y=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      // The list is sized from the cursor count and filled in a single pass over the cursor.
      final List<WidgetConfigDO> _result = new ArrayList<WidgetConfigDO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetConfigDO _item;
        _item = new WidgetConfigDO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _item.setConfigId(_tmpConfigId);
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _item.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        _item.setX(_tmpX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        _item.setY(_tmpY);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final double _tmpPreviewWidth;
        _tmpPreviewWidth = _cursor.getDouble(_cursorIndexOfPreviewWidth);
        _item.setPreviewWidth(_tmpPreviewWidth);
        final double _tmpPreviewHeight;
        _tmpPreviewHeight = _cursor.getDouble(_cursorIndexOfPreviewHeight);
        _item.setPreviewHeight(_tmpPreviewHeight);
        final double _tmpScaleWidth;
        _tmpScaleWidth = _cursor.getDouble(_cursorIndexOfScaleWidth);
        _item.setScaleWidth(_tmpScaleWidth);
        final double _tmpScaleHeight;
        _tmpScaleHeight = _cursor.getDouble(_cursorIndexOfScaleHeight);
        _item.setScaleHeight(_tmpScaleHeight);
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _item.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _item.setWidgetConfigVO(_tmpWidgetConfigVO);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows with x and y both equal to 2. It is equivalent to getRecordForXY(2, 2).
  @Override
  public List<WidgetConfigDO> getRecordSmall() {
    final String _sql = "select * from widget_config where x=2 and y=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      // A cursor with no rows skips the loop entirely, and an empty list is returned.
      final List<WidgetConfigDO> _result = new ArrayList<WidgetConfigDO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetConfigDO _item;
        _item = new WidgetConfigDO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _item.setConfigId(_tmpConfigId);
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _item.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        _item.setX(_tmpX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        _item.setY(_tmpY);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final double _tmpPreviewWidth;
        _tmpPreviewWidth = _cursor.getDouble(_cursorIndexOfPreviewWidth);
        _item.setPreviewWidth(_tmpPreviewWidth);
        final double _tmpPreviewHeight;
        _tmpPreviewHeight = _cursor.getDouble(_cursorIndexOfPreviewHeight);
        _item.setPreviewHeight(_tmpPreviewHeight);
        final double _tmpScaleWidth;
        _tmpScaleWidth = _cursor.getDouble(_cursorIndexOfScaleWidth);
        _item.setScaleWidth(_tmpScaleWidth);
        final double _tmpScaleHeight;
        _tmpScaleHeight = _cursor.getDouble(_cursorIndexOfScaleHeight);
        _item.setScaleHeight(_tmpScaleHeight);
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _item.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _item.setWidgetConfigVO(_tmpWidgetConfigVO);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists rows with x at least 4 and y strictly above 4. For example, 4 by 5 and 6 by 8 match,
  // while 4 by 4 belongs only to getRecordBig and 5 by 4 is matched by neither of these two
  // methods.
  @Override
  public List<WidgetConfigDO> getRecordSuperBig() {
    final String _sql = "select * from widget_config where x>=4 and y>4";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      // Same mapping as the other list queries. Only the WHERE clause above differs between them.
      final List<WidgetConfigDO> _result = new ArrayList<WidgetConfigDO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetConfigDO _item;
        _item = new WidgetConfigDO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _item.setConfigId(_tmpConfigId);
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _item.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        _item.setX(_tmpX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        _item.setY(_tmpY);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final double _tmpPreviewWidth;
        _tmpPreviewWidth = _cursor.getDouble(_cursorIndexOfPreviewWidth);
        _item.setPreviewWidth(_tmpPreviewWidth);
        final double _tmpPreviewHeight;
        _tmpPreviewHeight = _cursor.getDouble(_cursorIndexOfPreviewHeight);
        _item.setPreviewHeight(_tmpPreviewHeight);
        final double _tmpScaleWidth;
        _tmpScaleWidth = _cursor.getDouble(_cursorIndexOfScaleWidth);
        _item.setScaleWidth(_tmpScaleWidth);
        final double _tmpScaleHeight;
        _tmpScaleHeight = _cursor.getDouble(_cursorIndexOfScaleHeight);
        _item.setScaleHeight(_tmpScaleHeight);
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _item.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _item.setWidgetConfigVO(_tmpWidgetConfigVO);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Uses OR, so any row with x equal to 1 or y equal to 1 matches. For example, 1 by 4 and 3 by 1
  // are both returned, and 1 by 1 appears once, not twice.
  @Override
  public List<WidgetConfigDO> getRecordSuperSmall() {
    final String _sql = "select * from widget_config where x=1 or y=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "config_id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
      final int _cursorIndexOfPreviewImgPath = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImgPath");
      final int _cursorIndexOfWidgetName = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetName");
      final int _cursorIndexOfX = CursorUtil.getColumnIndexOrThrow(_cursor, "x");
      final int _cursorIndexOfY = CursorUtil.getColumnIndexOrThrow(_cursor, "y");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfPreviewWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "previewWidth");
      final int _cursorIndexOfPreviewHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "previewHeight");
      final int _cursorIndexOfScaleWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleWidth");
      final int _cursorIndexOfScaleHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "scaleHeight");
      final int _cursorIndexOfWidgetConfigBO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_bo");
      final int _cursorIndexOfWidgetConfigVO = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_config_vo");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      // Rows matched on either coordinate are mapped exactly like those of the other list queries.
      final List<WidgetConfigDO> _result = new ArrayList<WidgetConfigDO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetConfigDO _item;
        _item = new WidgetConfigDO();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpConfigId;
        _tmpConfigId = _cursor.getLong(_cursorIndexOfConfigId);
        _item.setConfigId(_tmpConfigId);
        final Integer _tmpWidgetId;
        if (_cursor.isNull(_cursorIndexOfWidgetId)) {
          _tmpWidgetId = null;
        } else {
          _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
        }
        _item.setWidgetId(_tmpWidgetId);
        final String _tmpPreviewImgPath;
        if (_cursor.isNull(_cursorIndexOfPreviewImgPath)) {
          _tmpPreviewImgPath = null;
        } else {
          _tmpPreviewImgPath = _cursor.getString(_cursorIndexOfPreviewImgPath);
        }
        _item.setPreviewImgPath(_tmpPreviewImgPath);
        final String _tmpWidgetName;
        if (_cursor.isNull(_cursorIndexOfWidgetName)) {
          _tmpWidgetName = null;
        } else {
          _tmpWidgetName = _cursor.getString(_cursorIndexOfWidgetName);
        }
        _item.setWidgetName(_tmpWidgetName);
        final double _tmpX;
        _tmpX = _cursor.getDouble(_cursorIndexOfX);
        _item.setX(_tmpX);
        final double _tmpY;
        _tmpY = _cursor.getDouble(_cursorIndexOfY);
        _item.setY(_tmpY);
        final double _tmpWidth;
        _tmpWidth = _cursor.getDouble(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final double _tmpPreviewWidth;
        _tmpPreviewWidth = _cursor.getDouble(_cursorIndexOfPreviewWidth);
        _item.setPreviewWidth(_tmpPreviewWidth);
        final double _tmpPreviewHeight;
        _tmpPreviewHeight = _cursor.getDouble(_cursorIndexOfPreviewHeight);
        _item.setPreviewHeight(_tmpPreviewHeight);
        final double _tmpScaleWidth;
        _tmpScaleWidth = _cursor.getDouble(_cursorIndexOfScaleWidth);
        _item.setScaleWidth(_tmpScaleWidth);
        final double _tmpScaleHeight;
        _tmpScaleHeight = _cursor.getDouble(_cursorIndexOfScaleHeight);
        _item.setScaleHeight(_tmpScaleHeight);
        final String _tmpWidgetConfigBO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigBO)) {
          _tmpWidgetConfigBO = null;
        } else {
          _tmpWidgetConfigBO = _cursor.getString(_cursorIndexOfWidgetConfigBO);
        }
        _item.setWidgetConfigBO(_tmpWidgetConfigBO);
        final String _tmpWidgetConfigVO;
        if (_cursor.isNull(_cursorIndexOfWidgetConfigVO)) {
          _tmpWidgetConfigVO = null;
        } else {
          _tmpWidgetConfigVO = _cursor.getString(_cursorIndexOfWidgetConfigVO);
        }
        _item.setWidgetConfigVO(_tmpWidgetConfigVO);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpPreviewUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
          _tmpPreviewUrl = null;
        } else {
          _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        }
        _item.setPreviewUrl(_tmpPreviewUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts one row inside a transaction and returns the row id that the adapter reports for the
  // new row. If the insert throws, for example when OR ABORT hits a constraint, the transaction
  // ends without being marked successful and the exception reaches the caller.
  @Override
  public long insertRecord(WidgetConfigDO wcdo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds every field of wcdo through bind above, then executes the insert.
      final long _result = __insertionAdapterOfWidgetConfigDO.insertAndReturnId(wcdo);
      // Marking the transaction successful before returning means that endTransaction in the
      // finally block commits the row instead of rolling it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the given id. A null id binds NULL, which matches nothing, so the call
  // does nothing. An id that is absent also deletes nothing and raises no error.
  @Override
  public void removeItem(Long id) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared DELETE statement. The outer finally block pairs this with release so
    // that the statement can be reused by the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveItem.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    // The nested try blocks keep two duties apart. The inner one ends the transaction, and the
    // outer one releases the statement even if the transaction or the delete throws.
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows returned here is discarded, so callers cannot tell whether
        // anything was removed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRemoveItem.release(_stmt);
    }
  }

  // Deletes every row whose id is in the collection, using one placeholder per element. For
  // example, ids 3, 8 and null give "IN (?,?,?)" bound to 3, 8 and NULL, which deletes rows 3 and
  // 8.
  @Override
  public void removeList(Collection<Long> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from widget_config where id IN (");
    // A null collection still gets one placeholder, which is later bound to NULL and so matches no
    // row. An empty collection gets no placeholders, which produces IN () with nothing bound.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled from scratch on each call, because the SQL text changes with the
    // number of ids.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // The bind order follows the collection's iteration order. A duplicate id simply takes its
      // own placeholder and still matches the same single row.
      for (Long _item : ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, _item);
        }
        // Placeholder indexes start at 1 and advance by one per element, so they end one past the
        // collection size.
        _argIndex ++;
      }
    }
    // The delete runs in its own transaction, so it is committed only when
    // setTransactionSuccessful is reached.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces both configuration text columns of one row, leaving every other column untouched. A
  // null argument stores NULL in its column, and an id with no row changes nothing without raising
  // an error.
  @Override
  public void updateRecordWidgetConfig(long id, String boJson, String voJson) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordWidgetConfig.acquire();
    int _argIndex = 1;
    if (boJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boJson);
    }
    // The vo text goes to placeholder 2. Swapping it with the bo text would store each value in
    // the other's column.
    _argIndex = 2;
    if (voJson == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, voJson);
    }
    // The row id is bound last, to the WHERE placeholder, as the query text requires.
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRecordWidgetConfig.release(_stmt);
    }
  }

  // Sets widget_id on one row. The parameter is a primitive int, so this method can never set the
  // column back to NULL. It uses the same acquire, transaction and release pattern as removeItem.
  @Override
  public void updateRecordWidgetId(long id, int widgetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRecordWidgetId.acquire();
    int _argIndex = 1;
    // Placeholder 1 takes the new widget id and placeholder 2 takes the row id. Swapping them
    // would target the wrong row.
    _stmt.bindLong(_argIndex, widgetId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateRecordWidgetId.release(_stmt);
    }
  }
}
