// Stand-in for EasyWindow (com.hjq:window, not served): tracks where a floating window's view sits on screen.
package com.hjq.window.draggable;

import android.view.View;

/**
 * Unlike EasyWindow's BaseDraggable, this never drags the window on touch.
 */
public class BaseDraggable {
    private final View view;
    private int windowX;
    private int windowY;

    public BaseDraggable(View view) {
        this.view = view;
    }

    /** Re-reads the view's position on screen. */
    public void refreshLocationCoordinate() {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        windowX = location[0];
        windowY = location[1];
    }

    public int getWindowX() {
        return windowX;
    }

    public int getWindowY() {
        return windowY;
    }
}
