package tasks;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.umeng.umverify.UMVerifyHelper;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.AdListener;
import app.ad.PermissionDialogHelper;
import app.ads.gdt.WallpaperScrollHost;
import app.sla.ServiceUtils;
import b6.AdManager;

import com.bravotor.lib_base.base.MineTokenListener;
import com.bravotor.lib_base.base.OneClickLoginListener;
import com.bravotor.lib_base.base.VipPayTokenListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.windchimeswidget.ui.activity.WallPaperScrollActivity;

/**
 * Two tasks by mode. Mode 1 (target: the one-click token listener of the main, mine or pay page;
 * arg: the one-click token) runs on its
 * own thread and posts the token with the app key and verify id to Umeng's login-quality service,
 * logging the score. Mode 2 (target: WallpaperDetailActivity or WallPaperScrollActivity, arg: the
 * waiting dialog) shows the reward-to-unlock ad and dismisses the dialog when the ad closes.
 */
public final class TokenUploadRunnable implements Runnable {

    /** The owner: read by ServiceUtils mode 11 as the ad host's activity. */
    public final Object activity;
    /**
     * Mode 1 expects a token String here, and other modes expect a Dialog. run casts it without a
     * check.
     */
    public final Object arg;
    public final int mode;

    public TokenUploadRunnable(Object target, Object arg, int mode) {
        this.activity = target;
        this.arg = arg;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Every mode other than 1 takes the ad branch.
        switch (mode) {
            case 1: {
                Context context;
                UMVerifyHelper helper;
                // Any target that is neither of the first two types is cast to
                // VipPayTokenListener.
                if (activity instanceof OneClickLoginListener) {
                    context = ((OneClickLoginListener) activity).activity;
                    helper = ((OneClickLoginListener) activity).activity.verifyHelper;
                } else if (activity instanceof MineTokenListener) {
                    context = ((MineTokenListener) activity).fragment.activity;
                    helper = ((MineTokenListener) activity).fragment.verifyHelper;
                } else {
                    context = ((VipPayTokenListener) activity).activity;
                    helper = ((VipPayTokenListener) activity).activity.verifyHelper;
                }
                JSONObject request = new JSONObject();
                // Nothing is sent when the token cannot be added, and a failure in the remaining
                // fields drops the report.
                try {
                    // putOpt skips a null value, so a null token or verify id leaves that key out
                    // of the report instead of throwing.
                    request.putOpt("token", (String) arg);
                    request.putOpt("appkey", MyBaseConfig.getUmengAppKey());
                    request.putOpt("verifyId", helper.getVerifyId(context));
                } catch (JSONException e) {
                    return;
                }
                // The reply body is returned from this call, so it waits on the network. That is
                // why mode 1 runs on its own thread.
                String score = PermissionDialogHelper.postJsonForBody(request);
                Log.d("robin", "友盟 获取登录质量分" + score);
                break;
            }
            default: {
                // The dialog is captured for the ad listener and closed only when the ad closes.
                final Dialog dialog = (Dialog) arg;
                // The scroll page is hosted through WallpaperScrollHost (ServiceUtils mode 10), the
                // detail page through this task (mode 11).
                ServiceUtils host = activity instanceof WallPaperScrollActivity
                        ? new ServiceUtils(new WallpaperScrollHost((WallPaperScrollActivity) activity), 10)
                        : new ServiceUtils(this, 11);
                // The placement key is the same for both pages. Only the host passed to the ad
                // differs.
                AdManager.INSTANCE.showAd("ad_widget_4", host, new AdListener() {
                    @Override
                    public void onAdClose() {
                        // A dialog the user already closed is left alone.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            }
        }
    }
}
