/*
 * Starts applying the theme at a list position in ThemeSetWidgetDialog. Non-VIP users are sent to
 * VipPayActivity and nothing else happens. For VIP users it shows the dialog's shared progress
 * dialog with a "setting" message. It then issues an EasyHttp GET for that item's widget config,
 * and WidgetConfigHttpListener receives the result along with the item's id and preview URL.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.content.Intent;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.GetRequest;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetWidgetConfig;
import com.bravotor.windchimeswidget.databinding.DialogProgressLayoutBinding;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;

public final class ThemeApplyHelper {

    public final ThemeSetWidgetDialog dialog;

    public ThemeApplyHelper(ThemeSetWidgetDialog dialog) {
        this.dialog = dialog;
    }

    public final void applyTheme(int position) {

        if (!MyBaseConfig.isVipUser()) {
            Activity activity = dialog.activity;
            Intent intent = new Intent(activity, VipPayActivity.class);
            dialog.activity.startActivity(intent);
            return;
        }

        ThemeSetWidgetDialog outerDialog = dialog;
        // Created once and kept on the dialog, so TaskFinisher later dismisses this same instance.
        if (outerDialog.progressDialog == null) {
            outerDialog.progressDialog = new ProgressDialog(outerDialog.activity);
        }

        BaseDialog<?> progress = outerDialog.progressDialog;
        // R.raw.progress is used only if this resource id is 0.
        int progressAnimRes = R.raw.lottie_dialog_progress;
        ((DialogProgressLayoutBinding) progress.binding).animationView.setAnimation(progressAnimRes == 0 ? R.raw.progress : progressAnimRes);
        ((DialogProgressLayoutBinding) outerDialog.progressDialog.binding).proText.setText("正在设置...");
        outerDialog.progressDialog.show();

        // position must be a valid index into items, or get throws before any request is sent,
        // while the progress dialog is already showing.
        long widgetId = outerDialog.items.get(position).getId();
        String previewUrl = outerDialog.items.get(position).getPreviewUrl();
        GetWidgetConfig configApi = new GetWidgetConfig(widgetId);
        GetRequest getRequest = EasyHttp.get(ApplicationLifecycle.getInstance());
        GetRequest apiRequest = getRequest.api(configApi);
        // The listener captures id and preview URL now, so later changes to items do not affect
        // this request.
        WidgetConfigHttpListener listener = new WidgetConfigHttpListener(outerDialog, previewUrl, widgetId);
        apiRequest.request(listener);
    }
}
