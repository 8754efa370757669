package com.bravotor.windchimeswidget.data.db.xdo;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "launch_widget_app")
public class AppQuickStartVO {

    /**
     * Left at 0, Room treats the key as unset and generates a new uid on insert. Any non-zero
     * value set through setUid is used as the key instead.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid = 0;
    @ColumnInfo(name = "appActivityName")
    private String appActivityName;
    @ColumnInfo(name = "appActivityNameBackup")
    private String appActivityNameBackup;
    @ColumnInfo(name = "appIcon")
    private String appIcon;
    @ColumnInfo(name = "appJumpUrl")
    private String appJumpUrl;
    @ColumnInfo(name = "appName")
    private String appName;
    @ColumnInfo(name = "appPackage")
    private String appPackage;

    /**
     * Plain long column; no foreign key or index is declared on it.
     */
    @ColumnInfo(name = "config_id")
    private long configId;

    /**
     * A string column distinct from the primary key uid. Nothing here declares it unique or
     * indexed.
     */
    @ColumnInfo(name = "id")
    private String id;


    public String getAppActivityName() {
        return appActivityName;
    }

    public String getAppActivityNameBackup() {
        return appActivityNameBackup;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getAppJumpUrl() {
        return appJumpUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public long getConfigId() {
        return configId;
    }

    public String getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public void setAppActivityName(String appActivityName) {
        this.appActivityName = appActivityName;
    }

    public void setAppActivityNameBackup(String appActivityNameBackup) {
        this.appActivityNameBackup = appActivityNameBackup;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppJumpUrl(String appJumpUrl) {
        this.appJumpUrl = appJumpUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setConfigId(long configId) {
        this.configId = configId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
