/*
 * Handles the report post result: success shows a toast and closes the screen with imageLoaded
 * still set, while failure shows a retry toast and clears imageLoaded so submit can be tapped
 * again.
 */
package com.bravotor.windchimeswidget.ui.activity;

import app.ad.ToastUtil;
import com.bravotor.windchimeswidget.data.net.api.PostReportApi;

public final class ReportSubmitCallback implements PostReportApi.PostReportCallback {

    public final ReportActivity reportActivity;

    public ReportSubmitCallback(ReportActivity activity) {
        reportActivity = activity;
    }

    @Override
    public void onSuccess() {
        reportActivity.imageLoaded = true;
        ToastUtil.show("提交成功！");
        reportActivity.finish();
    }

    @Override
    public void onFailure(String error) {
        ToastUtil.show("请求失败，请稍后重试！");
        reportActivity.imageLoaded = false;
    }
}
