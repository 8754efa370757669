/*
 * Callback with one hook for when an action starts and one for when it ends.
 */
package com.bravotor.windchimeswidget.ui.dialog;

public interface ActionListener {

    void onStart();

    void onEnd();
}
