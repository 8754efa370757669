/*
 * Fills in the feedback page's title and page key for the shared feedback base screen and leaves
 * its click handler empty.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.view.View;

import com.bravotor.lib_base.base.BaseFeedbackActivity;

public class FeedbackActivity extends BaseFeedbackActivity {

    @Override
    public void onClick(View v) {

    }

    @Override
    public final String getPageHint() {
        return "意见反馈";
    }

    @Override
    public final String getPageKey() {
        return "FeedbackActivity";
    }
}
