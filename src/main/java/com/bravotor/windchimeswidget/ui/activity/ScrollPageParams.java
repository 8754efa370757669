/*
 * Immutable holder that bundles a WallPaperScrollActivity with an id and a mode; every field is
 * final and is set once in the constructor.
 */
package com.bravotor.windchimeswidget.ui.activity;

/**
 * 保存 WallPaperScrollActivity、id 与 mode。
 */
public final class ScrollPageParams {
    public final WallPaperScrollActivity activity;
    public final long id;
    public final int mode;

    public ScrollPageParams(WallPaperScrollActivity activity, long id, int mode) {
        this.activity = activity;
        this.id = id;
        this.mode = mode;
    }
}
