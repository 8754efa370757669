package com.bravotor.windchimeswidget.ui.activity;

/**
 * 持有 WallPaperScrollActivity 的引用。
 */
public final class WallPaperScrollRef {

    /**
     * Holds only the scroll activity reference.
     */
    public final WallPaperScrollActivity activity;

    public WallPaperScrollRef(WallPaperScrollActivity activity) {
        this.activity = activity;
    }
}
