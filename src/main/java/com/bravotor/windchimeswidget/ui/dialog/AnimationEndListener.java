package com.bravotor.windchimeswidget.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.bugly.proguard.q;
import com.yalantis.ucrop.view.OverlayView;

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
        // Mode picks the target type: 0 PinWidgetDialog, 1 OverlayView, anything else the object
        // in the default branch; a wrong pairing throws ClassCastException.
        switch (mode) {
            case 0:
                super.onAnimationEnd(animation);
                PinWidgetDialog widgetDialog = (PinWidgetDialog) target;
                DismissCallback callback = widgetDialog.pinCallback;
                // The dismiss callback runs before the dialog is dismissed, and only when one is
                // set.
                if (callback != null) {
                    callback.onDismiss();
                }
                widgetDialog.dismiss();
                break;
            case 1:
                OverlayView overlay = (OverlayView) target;
                b7.c changeListener = overlay.A;
                if (changeListener != null) {
                    RectF cropRect = overlay.a;
                    ((g7.g) changeListener).a.a.setCropRect(cropRect);
                }
                break;
            default:
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ((l5.a_2) ((q) target).c).c;
                // The flag is set before the state listener is notified, so the listener sees the
                // new value.
                refreshLayout.N = true;
                m5.d stateListener = refreshLayout.n0;
                if (stateListener != null) {
                    stateListener.b();
                }
                break;
        }
    }
}
