/*
 * Animator listener that, in mode 0, finishes closing a PinWidgetDialog once its animation ends.
 * It first calls the dialog's pinCallback if one is set, then dismisses the dialog. Any other mode
 * does nothing.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画结束监听
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final int mode;
    public final Object target;

    public AnimationEndListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Mode 0: the target is a PinWidgetDialog (the only mode in use).
        switch (mode) {
            case 0:
                super.onAnimationEnd(animation);
                PinWidgetDialog widgetDialog = (PinWidgetDialog) target;
                DismissCallback callback = widgetDialog.pinCallback;
                if (callback != null) {
                    // Runs before dismiss, so the callback still sees the dialog open.
                    callback.onDismiss();
                }
                widgetDialog.dismiss();
                break;
        }
    }
}
