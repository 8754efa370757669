package com.bravotor.windchimeswidget.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;

import java.util.List;

/**
 * Room DAO over the launch_widget_app table: the server's list of apps a widget layer can open
 * (GetLaunchAppListApi stores it, the editors and dialogs read it). Its implementation,
 * LaunchAppDAO_Impl, is written by hand in the shape Room 2.6 generates.
 */
@Dao
public interface LaunchAppDAO {
    /**
     * Every stored app, in the order the server sent them (uid grows with each insert).
     */
    @Query("select * from launch_widget_app order by uid")
    List<AppQuickStartVO> getAllRecord();

    /**
     * This runs in its own transaction, except inside replaceAllUsers, where it joins the outer
     * one.
     */
    @Query("delete from launch_widget_app")
    void deleteAll();

    /**
     * uid is left at 0 by the server's JSON, so each row gets a new key; REPLACE keeps a row
     * that does carry a uid from failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AppQuickStartVO> records);

    /**
     * Swaps the stored list for the given one in one transaction, so readers never see it half
     * replaced.
     */
    @Transaction
    default void replaceAllUsers(List<AppQuickStartVO> records) {
        // The delete must come first so the table ends up holding exactly the given list. An empty
        // list leaves the table empty.
        deleteAll();
        insertAll(records);
    }
}
