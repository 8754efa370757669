/*
 * Single-method callback that hands one AppQuickStartVO to the receiver.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import com.bravotor.windchimeswidget.data.db.xdo.AppQuickStartVO;

public interface AppQuickStartCallback {
    void call(AppQuickStartVO vo);
}
