/*
 * Runnable that drives the ad banner on the widget editing screen, with the branch picked by kind.
 * Kind 0 sizes the bottom spacer. VIP users get the smaller height and no banner. Other users get
 * a visible banner box, the taller spacer and, 50 ms later, a new task of kind 1 that requests the
 * "ad_widget_7" ad. Any kind other than 0 takes the ad-request path.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import b6.AdManager;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.config.MyBaseConfig;

public final class EditWidgetTask implements Runnable {

    public final int kind;
    public final EditWidgetActivity activity;

    public EditWidgetTask(EditWidgetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The early return means VIP users never reach the banner or the ad request.
                if (MyBaseConfig.isVipUser()) {
                    if (activity.bottomSpacerView != null) {
                        ViewGroup.LayoutParams params = activity.bottomSpacerView.getLayoutParams();
                        params.height = (int) activity.getResources().getDimension(R.dimen.base_dp_125);
                        activity.bottomSpacerView.setLayoutParams(params);
                    }
                    return;
                }

                activity.binding.adBoxBanner.setVisibility(View.VISIBLE);
                if (activity.bottomSpacerView != null) {
                    ViewGroup.LayoutParams params = activity.bottomSpacerView.getLayoutParams();
                    params.height = (int) activity.getResources().getDimension(R.dimen.base_dp_165);
                    activity.bottomSpacerView.setLayoutParams(params);
                }
                // The new task has kind 1, so it runs the default branch. It is posted on the root
                // view after the visibility and spacer changes have been queued.
                activity.binding.rootView.postDelayed(new EditWidgetTask(activity, 1), 50L);
                break;
            default:
                // EditWidgetHost uses code 1 here and AdCloseListener code 0.
                AdManager.INSTANCE.showAd("ad_widget_7", new EditWidgetHost(activity, 1), new AdCloseListener(activity, 0));
                break;
        }
    }
}
