package com.bravotor.windchimeswidget.utils;

/**
 * Sizes of one storage volume in bytes, as read from StatFs.
 */
public final class StorageInfo {
    /**
     * Both fields start at 0 until they are filled.
     */
    public long totalBytes;
    public long availableBytes;
}
