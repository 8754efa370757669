package com.bravotor.windchimeswidget.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Waits for the launcher's "shortcut created" callback (com.bravotor.windchimeswidget
 * .SHORTCUT_CREATED) of one pin request, then unregisters itself and runs next, which pins the
 * following shortcut.
 */
public final class ShortcutReceiver extends BroadcastReceiver {
    public final Runnable next;

    public ShortcutReceiver(Runnable next) {
        this.next = next;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Unregistering first ties one receiver to one pin request. If it is already gone, the
            // IllegalArgumentException is ignored so next still runs.
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
        next.run();
    }
}
