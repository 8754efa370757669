/*
 * Reacts to ad callbacks for MainActivity, and only a close does anything. With mode 0, a close
 * schedules a DispatchRunnable on the root view. Any other mode empties adBoxWelcome, clears its
 * background and removes it from layout.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;

import app.ad.AdListener;
import androidx.constraintlayout.helper.widget.DispatchRunnable;

/**
 * MainActivity 的广告监听。
 * mode=0：关闭后延迟 1 秒执行后续任务；其它：清空并隐藏广告容器。
 */
public final class MainAdListener implements AdListener {

    public final MainActivity activity;
    public final int mode;

    public MainAdListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onAdShow() {
    }

    private void releaseAdView() {
    }

    private void prepareAdView() {
    }

    @Override
    public void onAdClose() {
        if (mode == 0) {
            // Posted on the root view, so it runs on the UI thread after a one-second delay.
            activity.binding.getRoot().postDelayed(
                    new DispatchRunnable(MainAdListener.this, 18), 1000);
        } else {
            activity.binding.adBoxWelcome.removeAllViews();
            // Color 0 is fully transparent, so the emptied box paints nothing behind it.
            activity.binding.adBoxWelcome.setBackgroundColor(0);
            activity.binding.adBoxWelcome.setVisibility(View.GONE);
        }
    }
}
