/*
 * Wraps one follow-up load step on a WidgetListListener as a Runnable so it can be posted, picking
 * the failure or success path by mode.
 */
package com.bravotor.windchimeswidget.ui.fragment;

public final class WidgetFragmentDispatcher implements Runnable {
    public final int mode;
    public final WidgetListListener owner;
    public final int position;

    /**
     * Argument order is listener, position, mode; mode 0 means failure and any other value means
     * success.
     */
    public /* synthetic */ WidgetFragmentDispatcher(WidgetListListener widgetListListener, int i, int i2) {
        this.mode = i2;
        this.owner = widgetListListener;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.loadNextAfterFail(this.position);
                return;
            default:
                this.owner.loadNextAfterSuccess(this.position);
                return;
        }
    }
}
