/*
 * Pairs MainActivity with an optional container for the EditHost interface, so callers of
 * getContainer must handle the null that mode 0 returns. With other modes the container is
 * adBoxWelcome, the same box that MainAdListener empties and hides after an ad closes.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.ViewGroup;

import app.ad.EditHost;
import com.bravotor.lib_base.base.BaseActivity;

/**
 * 为 MainActivity 提供宿主 Activity 与容器视图。
 * mode=0 返回 null（不提供容器），其它返回 binding.adBoxWelcome。
 */
public final class MainRootProvider implements EditHost {

    public final MainActivity activity;
    public final int mode;

    public MainRootProvider(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public BaseActivity getActivity() {
        return activity;
    }

    @Override
    public ViewGroup getContainer() {
        if (mode == 0) {
            return null;
        }
        return activity.binding.adBoxWelcome;
    }
}
