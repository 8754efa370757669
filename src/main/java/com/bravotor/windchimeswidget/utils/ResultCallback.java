/*
 * Callback reporting only success or failure; neither method carries result data.
 */
package com.bravotor.windchimeswidget.utils;

public interface ResultCallback {
    void onSuccess();
    void onFailure();
}
