/*
 * Room data-access interface for the widget_config table. It looks up a single row by host widget
 * id, and it selects rows by their stored x and y sizes, using fixed pairs or caller-supplied
 * ones. It also inserts rows and returns the generated key. Deletes and updates are keyed on the
 * primary key id, not on widget_id.
 */
package com.bravotor.windchimeswidget.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bravotor.windchimeswidget.data.db.xdo.WidgetConfigDO;

import java.util.Collection;
import java.util.List;

@Dao
public interface WidgetConfigDAO {
    /**
     * If no row matches, Room returns null. If several rows share a widget id, only one row is
     * returned.
     */
    @Query("select * from widget_config where widget_id=:widgetId")
    WidgetConfigDO getRecord(int widgetId);

    @Query("select * from widget_config where x=4 and y=4 ")
    List<WidgetConfigDO> getRecordBig();


    @Query("select * from widget_config where x=4 and y=2")
    List<WidgetConfigDO> getRecordMedium();


    @Query("select * from widget_config where x=:x and y=:y")
    List<WidgetConfigDO> getRecordForXY(int x, int y);

    @Query("select * from widget_config where x=2 and y=2")
    List<WidgetConfigDO> getRecordSmall();

    /**
     * The y>4 test is strict, so a 4x4 row is not selected here, but a 4x5 or a 6x6 row is.
     */
    @Query("select * from widget_config where x>=4 and y>4")
    List<WidgetConfigDO> getRecordSuperBig();

    /**
     * Uses OR, so 1x4 and 4x1 both match, as does 1x1.
     */
    @Query("select * from widget_config where x=1 or y=1")
    List<WidgetConfigDO> getRecordSuperSmall();

    /**
     * Returns the row id that SQLite assigned to the new row.
     */
    @Insert
    long insertRecord(WidgetConfigDO record);


    @Query("delete from widget_config where id = :removeId")
    void removeItem(Long removeId);

    @Query("delete from widget_config where id IN (:removeIds)")
    void removeList(Collection<Long> removeIds);

    /**
     * Overwrites both serialized config strings at once for the row whose primary key is recordId.
     */
    @Query("update widget_config set widget_config_bo=:widgetBO,widget_config_vo=:widgetVO where id=:recordId")
    void updateRecordWidgetConfig(long recordId, String widgetBO, String widgetVO);

    @Query("update widget_config set widget_id=:widgetId where id=:recordId")
    void updateRecordWidgetId(long recordId, int widgetId);
}
