package com.bravotor.windchimeswidget.ui.fragment;

/**
 * Runnable that forwards a position to one of two handlers on the owner; mode 0 picks one, every
 * other value the other.
 */
public final class WidgetFragmentDispatcher implements Runnable {
    public final int mode;
    public final WidgetFragment$8 owner;
    public final int position;

    public /* synthetic */ WidgetFragmentDispatcher(WidgetFragment$8 widgetFragment$8, int i, int i2) {
        this.mode = i2;
        this.owner = widgetFragment$8;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WidgetFragment$8.b(this.owner, this.position);
                return;
            default:
                WidgetFragment$8.a(this.owner, this.position);
                return;
        }
    }
}
