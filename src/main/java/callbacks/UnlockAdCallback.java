package callbacks;

import android.content.Context;
import android.util.Log;

import androidx.constraintlayout.helper.widget.DispatchRunnable;

import app.ad.AdListener;

import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.ui.dialog.UnlockWidgetDialog;
import com.bravotor.windchimeswidget.utils.WidgetConfigUtils;
import com.hjq.http.listener.OnDownloadListener;

import java.io.File;

/**
 * Two roles by constructor: the reward-to-unlock ad listener of EditWidgetActivity (owner and the
 * waiting dialog; on close the dialog goes and the widget is added or saved, DispatchRunnable kind
 * 16), and mode 3, the download listener of one widget material (records the local path and
 * retries WidgetConfigUtils.saveWidgetConfig).
 */
public final class UnlockAdCallback implements AdListener, OnDownloadListener {
    public final int mode;
    public final Object owner;
    public final UnlockWidgetDialog dialog;
    public final String url;
    public final WidgetConfigBO widgetConfigBO;
    public final Context context;

    public UnlockAdCallback(EditWidgetActivity owner, UnlockWidgetDialog dialog) {
        // Mode 0 marks the ad role, and the download fields stay null.
        this.mode = 0;
        this.owner = owner;
        this.dialog = dialog;
        this.url = null;
        this.widgetConfigBO = null;
        this.context = null;
    }

    public UnlockAdCallback(int mode, String url, WidgetConfigBO widgetConfigBO, Context context) {
        this.mode = mode;
        this.owner = null;
        this.dialog = null;
        this.url = url;
        this.widgetConfigBO = widgetConfigBO;
        this.context = context;
    }

    @Override
    public void onAdClose() {
        // The dialog is null in the download role, so it is checked first. It is dismissed only
        // while still showing. Then the add or save step runs on the activity's UI thread.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        ((EditWidgetActivity) owner).runOnUiThread(new DispatchRunnable(this, 16));
    }

    @Override
    public void onDownloadSuccess(File file) {
        // The path is recorded before saveWidgetConfig runs again, so the retry finds this url's
        // local file.
        WidgetConfigUtils.downloadedPaths.put(url, file.getAbsolutePath());
        WidgetConfigUtils.saveWidgetConfig(widgetConfigBO, context);
    }

    @Override
    public void onDownloadFail(File file, Throwable throwable) {
        // A failed download is only logged, and the config is not saved again.
        Log.e("WidgetConfigUtils", "素材下载失败：" + url, throwable);
    }
}
