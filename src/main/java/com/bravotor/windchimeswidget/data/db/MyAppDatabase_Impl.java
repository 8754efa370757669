/*
 * Backs MyAppDatabase with the schema, the open-time checks and the DAO objects for its three
 * tables: widget_config, wallpaper_config and launch_widget_app. createOpenHelper hands Room a
 * RoomOpenHelper whose delegate creates, drops and validates those tables. The helper is made by
 * the factory in the builder's configuration. createInvalidationTracker names the same three
 * tables, so observers hear about their changes. clearAllTables empties all three at once. Each
 * DAO getter builds its DAO on first call and then returns that one object for this database.
 */
package com.bravotor.windchimeswidget.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravotor.windchimeswidget.data.db.dao.LaunchAppDAO;
import com.bravotor.windchimeswidget.data.db.dao.LaunchAppDAO_Impl;
import com.bravotor.windchimeswidget.data.db.dao.WallpaperConfigDAO;
import com.bravotor.windchimeswidget.data.db.dao.WallpaperConfigDAO_Impl;
import com.bravotor.windchimeswidget.data.db.dao.WidgetConfigDAO;
import com.bravotor.windchimeswidget.data.db.dao.WidgetConfigDAO_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * MyAppDatabase as Room 2.6 would generate it, written by hand (room-compiler is not run in this
 * build). Room.databaseBuilder finds it by the name MyAppDatabase_Impl.
 *
 * The CREATE TABLE statements follow the entities' fields and annotations: long, int and Integer
 * are INTEGER, double is REAL, String is TEXT, primitives are NOT NULL, and each autoGenerate key
 * is INTEGER PRIMARY KEY AUTOINCREMENT. widget_config keeps the column order of the insert query
 * in WidgetConfigDAO_Impl. The identity hash is the MD5 of "1\n" (the version) followed by the
 * three CREATE TABLE statements sorted and joined with "\n"; it is not Room's own key, so it
 * changes whenever a statement here changes, and must be changed with the version when the
 * schema does.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyAppDatabase_Impl extends MyAppDatabase {
  // Volatile so that the unlocked read in getWidgetConfigHelper never sees a half-built DAO from
  // another thread. The two fields below serve their getters the same way.
  private volatile WidgetConfigDAO _widgetConfigDAO;

  private volatile WallpaperConfigDAO _wallpaperConfigDAO;

  private volatile LaunchAppDAO _launchAppDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to the Delegate is the schema version and must equal version = 1 on @Database.
    // The two equal hash strings at the end of this call are the identity hash and the legacy
    // hash. On every open, RoomOpenHelper compares them with the hash stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Columns without NOT NULL, such as widget_id and previewImgPath, accept SQL NULL. The
        // validation below must mark exactly these as nullable, or the table is reported as
        // mismatched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config_id` INTEGER NOT NULL, `widget_id` INTEGER, `previewImgPath` TEXT, `widgetName` TEXT, `x` REAL NOT NULL, `y` REAL NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `previewWidth` REAL NOT NULL, `previewHeight` REAL NOT NULL, `scaleWidth` REAL NOT NULL, `scaleHeight` REAL NOT NULL, `widget_config_bo` TEXT, `widget_config_vo` TEXT, `create_time` INTEGER NOT NULL, `previewUrl` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_config` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `config_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `height` INTEGER NOT NULL, `previewUrl` TEXT, `savePath` TEXT, `type` INTEGER, `url` TEXT, `urlMd5` TEXT, `width` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `launch_widget_app` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appActivityName` TEXT, `appActivityNameBackup` TEXT, `appIcon` TEXT, `appJumpUrl` TEXT, `appName` TEXT, `appPackage` TEXT, `config_id` INTEGER NOT NULL, `id` TEXT)");
        // room_master_table is Room's own bookkeeping table, so dropAllTables leaves it in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must stay identical to the two strings passed to RoomOpenHelper
        // above; otherwise the next open of an existing file fails Room's identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '830ccf78336d84d1e456fa33c20fb35f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the three entity tables. The IF EXISTS clause means a partly created file
        // does not make the drop fail.
        db.execSQL("DROP TABLE IF EXISTS `widget_config`");
        db.execSQL("DROP TABLE IF EXISTS `wallpaper_config`");
        db.execSQL("DROP TABLE IF EXISTS `launch_widget_app`");
        // mCallbacks is copied to a local before the null check, and the null check covers a
        // database configured without callbacks. The same pattern repeats in onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open connection is stored, and change tracking is set up on it, before any user
        // callback runs. A callback that queries or observes tables therefore already works.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Clears Room's FTS sync triggers before migrations run. None of the three tables here is
        // declared as FTS.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to rebuild after a migration, because onPreMigrate removed nothing that belongs to
      // these tables.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table as SQLite reports it with what the entities expect (column names,
      // types, NOT NULL, primary key); a mismatch fails the open with both descriptions.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The map is sized for the 17 columns of widget_config. Each TableInfo.Column gives name,
        // type affinity, not-null flag, primary-key position, default value and origin. For
        // example, "id" is INTEGER, true, 1: it is not null and is the first and only primary-key
        // column. Every other column passes 0, meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsWidgetConfig = new HashMap<String, TableInfo.Column>(17);
        _columnsWidgetConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("config_id", new TableInfo.Column("config_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here matches the missing NOT NULL on widget_id in the CREATE statement. Flipping
        // one without the other makes every open fail validation.
        _columnsWidgetConfig.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("previewImgPath", new TableInfo.Column("previewImgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("widgetName", new TableInfo.Column("widgetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("x", new TableInfo.Column("x", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("y", new TableInfo.Column("y", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("width", new TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("previewWidth", new TableInfo.Column("previewWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("previewHeight", new TableInfo.Column("previewHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("scaleWidth", new TableInfo.Column("scaleWidth", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("scaleHeight", new TableInfo.Column("scaleHeight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("widget_config_bo", new TableInfo.Column("widget_config_bo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("widget_config_vo", new TableInfo.Column("widget_config_vo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetConfig.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty sets declare no foreign keys and no indices. TableInfo.equals also compares
        // indices read from disk, so an index added to the file without being listed here fails
        // the check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetConfig = new TableInfo("widget_config", _columnsWidgetConfig, _foreignKeysWidgetConfig, _indicesWidgetConfig);
        // Reads the table's real shape (columns, keys, indices) from the open file, so the
        // comparison is against what is on disk.
        final TableInfo _existingWidgetConfig = TableInfo.read(db, "widget_config");
        if (!_infoWidgetConfig.equals(_existingWidgetConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_config(com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO).\n"
                  + " Expected:\n" + _infoWidgetConfig + "\n"
                  + " Found:\n" + _existingWidgetConfig);
        }
        // Sized for the 10 columns of wallpaper_config. type is the only INTEGER column here
        // marked nullable, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsWallpaperConfig = new HashMap<String, TableInfo.Column>(10);
        _columnsWallpaperConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("config_id", new TableInfo.Column("config_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("savePath", new TableInfo.Column("savePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("urlMd5", new TableInfo.Column("urlMd5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaperConfig.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaperConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpaperConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaperConfig = new TableInfo("wallpaper_config", _columnsWallpaperConfig, _foreignKeysWallpaperConfig, _indicesWallpaperConfig);
        final TableInfo _existingWallpaperConfig = TableInfo.read(db, "wallpaper_config");
        if (!_infoWallpaperConfig.equals(_existingWallpaperConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "wallpaper_config(com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO).\n"
                  + " Expected:\n" + _infoWallpaperConfig + "\n"
                  + " Found:\n" + _existingWallpaperConfig);
        }
        // Sized for the 9 columns of launch_widget_app. The key is uid; the column named id is
        // plain nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsLaunchWidgetApp = new HashMap<String, TableInfo.Column>(9);
        _columnsLaunchWidgetApp.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLaunchWidgetApp.put("appActivityName", new TableInfo.Column("appActivityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLaunchWidgetApp.put("appActivityNameBackup", new TableInfo.Column("appActivityNameBackup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLaunchWidgetApp.put("appIcon", new TableInfo.Column("appIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLaunchWidgetApp.put("appJumpUrl", new TableInfo.Column("appJumpUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLaunchWidgetApp.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLaunchWidgetApp.put("appPackage", new TableInfo.Column("appPackage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLaunchWidgetApp.put("config_id", new TableInfo.Column("config_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLaunchWidgetApp.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLaunchWidgetApp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLaunchWidgetApp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLaunchWidgetApp = new TableInfo("launch_widget_app", _columnsLaunchWidgetApp, _foreignKeysLaunchWidgetApp, _indicesLaunchWidgetApp);
        final TableInfo _existingLaunchWidgetApp = TableInfo.read(db, "launch_widget_app");
        if (!_infoLaunchWidgetApp.equals(_existingLaunchWidgetApp)) {
          return new RoomOpenHelper.ValidationResult(false, "launch_widget_app(com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO).\n"
                  + " Expected:\n" + _infoLaunchWidgetApp + "\n"
                  + " Found:\n" + _existingLaunchWidgetApp);
        }
        // Reached only after all three tables compared equal. The null message is unused when the
        // result is valid.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "830ccf78336d84d1e456fa33c20fb35f", "830ccf78336d84d1e456fa33c20fb35f");
    // config.name is the file name given to Room.databaseBuilder, here
    // MyAppDatabase.DATABASE_NAME. The callback is the RoomOpenHelper above, so create, validate
    // and open all pass through it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is FTS (no shadow tables) and no database view is
    // declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The InvalidationTracker watches exactly these three table names. A table added to the schema
    // must also be added here, or observers of it never hear of changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget_config","wallpaper_config","launch_widget_app");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread only when main-thread queries are disallowed. MyAppDatabase
    // builds with allowMainThreadQueries, so it passes there.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables end empty or, if one delete
      // throws, none are changed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `widget_config`");
      _db.execSQL("DELETE FROM `wallpaper_config`");
      _db.execSQL("DELETE FROM `launch_widget_app`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Still in the finally block, after the transaction ends: the WAL checkpoint pushes the
      // deletions into the main file, and VACUUM then shrinks it. VACUUM cannot run inside a
      // transaction, so it is skipped when a caller's outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks that every converter class listed for a DAO was supplied to the builder.
    // LaunchAppDAO_Impl lists none.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WidgetConfigDAO.class, WidgetConfigDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(WallpaperConfigDAO.class, WallpaperConfigDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(LaunchAppDAO.class, LaunchAppDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: version 1 declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty: with a single schema version, there is nothing to auto-migrate.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the fast path is a plain volatile read. The slow path locks this
  // database and checks again, so two threads racing on the first call still share one
  // WidgetConfigDAO_Impl. The other two getters follow the same pattern.
  @Override
  public WidgetConfigDAO getWidgetConfigHelper() {
    if (_widgetConfigDAO != null) {
      return _widgetConfigDAO;
    } else {
      synchronized(this) {
        if(_widgetConfigDAO == null) {
          _widgetConfigDAO = new WidgetConfigDAO_Impl(this);
        }
        return _widgetConfigDAO;
      }
    }
  }

  @Override
  public WallpaperConfigDAO getWallpaperConfigHelper() {
    if (_wallpaperConfigDAO != null) {
      return _wallpaperConfigDAO;
    } else {
      synchronized(this) {
        if(_wallpaperConfigDAO == null) {
          _wallpaperConfigDAO = new WallpaperConfigDAO_Impl(this);
        }
        return _wallpaperConfigDAO;
      }
    }
  }

  @Override
  public LaunchAppDAO getLaunchAppHelper() {
    if (_launchAppDAO != null) {
      return _launchAppDAO;
    } else {
      synchronized(this) {
        if(_launchAppDAO == null) {
          _launchAppDAO = new LaunchAppDAO_Impl(this);
        }
        return _launchAppDAO;
      }
    }
  }
}
