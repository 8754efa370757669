package com.bravotor.windchimeswidget.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.bravotor.windchimeswidget.data.db.xdo.WallpaperConfigDO;

import java.util.Collection;
import java.util.List;

/**
 * Room DAO over the wallpaper_config table (the wallpapers saved on this phone: static type 0,
 * live type 1, touch type 2). Its implementation, WallpaperConfigDAO_Impl, is written by hand in
 * the shape Room 2.6 generates, since room-compiler is not run in this build.
 */
@Dao
public interface WallpaperConfigDAO {
    /**
     * The row saved for this URL hash (WallpaperUtils' duplicate check), or null.
     */
    @Query("select * from wallpaper_config where urlMd5=:urlMd5")
    WallpaperConfigDO hasRecord(String urlMd5);

    /**
     * Returns the row id Room assigns, since id is autoGenerate and left at 0.
     */
    @Insert
    long insertRecord(WallpaperConfigDO record);

    /**
     * Every saved wallpaper, newest first (MyWallpaperActivity's list).
     */
    @Query("select * from wallpaper_config order by create_time desc, id desc")
    List<WallpaperConfigDO> getAllRecord();

    /**
     * Room expands the collection into one bound parameter per element.
     */
    @Query("delete from wallpaper_config where id IN (:removeIds)")
    void removeList(Collection<Long> removeIds);

    /**
     * The touch wallpaper (type 2) saved for this server id, or null. Only touch rows are
     * matched: the one caller reads savePath as the {topPath,bottomPath} JSON that only type 2
     * rows hold, and a static wallpaper's server id may equal a touch wallpaper's.
     */
    @Query("select * from wallpaper_config where config_id=:configId and type=2")
    WallpaperConfigDO getRecordForConfigId(Long configId);
}
