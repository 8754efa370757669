/*
 * Shows or hides MainActivity's ivIndexFreeAdBanner around an animation. Mode 1 makes the banner
 * visible as soon as the animation starts, so it can be seen while animating in, and mode 0
 * removes it once the animation ends. Callbacks that the mode does not handle fall through to the
 * adapter's empty defaults.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * MainActivity 中控制 binding.ivIndexFreeAdBanner 显隐的动画监听。
 * mode=0：动画结束时隐藏；mode=1：动画开始时显示。
 */
public final class MainAnimatorListener extends AnimatorListenerAdapter {

    public final MainActivity activity;
    public final int mode;

    public MainAnimatorListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * Mode 0 hides ivIndexFreeAdBanner when the animation ends; mode 1 only uses the start callback.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (mode == 0) {
            // GONE rather than INVISIBLE also frees the banner's layout space once it has animated
            // out.
            activity.binding.ivIndexFreeAdBanner.setVisibility(View.GONE);
        } else {
            super.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (mode == 1) {
            activity.binding.ivIndexFreeAdBanner.setVisibility(View.VISIBLE);
        } else {
            super.onAnimationStart(animation);
        }
    }
}
