/*
 * Fills in the about page's title and page key for the shared about-me base screen and leaves its
 * click handler empty.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;

import com.bravotor.lib_base.base.BaseAboutMeActivity;

public class AboutMeActivity extends BaseAboutMeActivity {

    @Override
    public void onClick(View v) {

    }

    @Override
    public final String getPageHint() {
        return "关于我们";
    }

    @Override
    public final String getPageKey() {
        return "AboutMeActivity";
    }
}
