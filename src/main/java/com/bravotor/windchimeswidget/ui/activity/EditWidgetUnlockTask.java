/*
 * Runnable that requests the "ad_widget_4" ad for the editing screen. It passes the unlock dialog
 * to the ad callback so the result can reach that dialog.
 */
package com.bravotor.windchimeswidget.ui.activity;

import b6.AdManager;

import com.bravotor.windchimeswidget.ui.dialog.UnlockWidgetDialog;
import callbacks.UnlockAdCallback;

public final class EditWidgetUnlockTask implements Runnable {

    public final EditWidgetActivity activity;
    public final UnlockWidgetDialog dialog;

    public EditWidgetUnlockTask(EditWidgetActivity activity, UnlockWidgetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        AdManager.INSTANCE.showAd("ad_widget_4", new EditWidgetHost(activity, 4), new UnlockAdCallback(activity, dialog));
    }
}
