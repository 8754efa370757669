package com.bravotor.windchimeswidget.data.db;

import android.app.Application;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.bravotor.windchimeswidget.data.db.dao.LaunchAppDAO;
import com.bravotor.windchimeswidget.data.db.dao.WallpaperConfigDAO;
import com.bravotor.windchimeswidget.data.db.dao.WidgetConfigDAO;
import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;
import com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO;
import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;

import app.ServiceUtilsHolder;

/**
 * The app's Room database: widget_config (saved and placed widgets), wallpaper_config (saved
 * wallpapers) and launch_widget_app (apps a widget can open). Room's runtime finds the
 * implementation, MyAppDatabase_Impl, by name; it is written by hand in the shape Room 2.6
 * generates, because room-compiler is not run in this build (it would write a second
 * WidgetConfigDAO_Impl).
 */
@Database(entities = {WidgetConfigDO.class, WallpaperConfigDO.class, AppQuickStartVO.class},
        version = 1, exportSchema = false)
public abstract class MyAppDatabase extends RoomDatabase {
    /** File name under the app's databases folder. */
    public static final String DATABASE_NAME = "windchimes_widget.db";

    private static volatile MyAppDatabase instance;

    /** The Application the instance was built with. */
    private static volatile Application builtFor;

    /**
     * The one database of the process, built on first use with the Application that
     * BaseModuleInit stores in ServiceUtilsHolder. Main-thread queries are allowed because the
     * callers query from activities, dialogs, widget providers and HTTP callbacks on the main
     * thread. The instance is rebuilt only if the Application changes, which happens only when
     * tests start a new Application in the same JVM.
     */
    public static MyAppDatabase getInstance() {
        Object app = ServiceUtilsHolder.instance.application;
        // This check also rejects a null application, so no database is ever built without a
        // context.
        if (!(app instanceof Application)) {
            throw new IllegalStateException(
                    "MyAppDatabase.getInstance() before BaseModuleInit set the Application");
        }
        Application application = (Application) app;
        // builtFor is read before instance and written after it, so a matching builtFor always
        // comes with the instance built for it.
        Application current = builtFor;
        MyAppDatabase db = instance;
        if (db != null && current == application) {
            return db;
        }
        // The state is checked again under the lock, so two threads racing on first use build only
        // one database.
        synchronized (MyAppDatabase.class) {
            if (instance == null || builtFor != application) {
                // The old instance is closed before it is replaced, so its connections are
                // released.
                if (instance != null) {
                    instance.close();
                }
                // The file name is fixed, so a rebuilt instance opens the same file through the
                // new Application.
                instance = Room.databaseBuilder(application, MyAppDatabase.class, DATABASE_NAME)
                        .allowMainThreadQueries()
                        .build();
                builtFor = application;
            }
            return instance;
        }
    }

    public abstract WidgetConfigDAO getWidgetConfigHelper();

    public abstract WallpaperConfigDAO getWallpaperConfigHelper();

    public abstract LaunchAppDAO getLaunchAppHelper();
}
