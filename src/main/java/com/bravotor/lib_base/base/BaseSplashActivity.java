/*
 * Runs the startup sequence of a splash screen. On every resume it checks the app version, then
 * gates on the privacy agreement and the required permissions before starting one request chain.
 * Each static step fires one EasyHttp request tagged "BaseSplashActivity", and its callback object
 * calls the next steps; silentLogin leads to fetchAdConfig, whose callback starts the ad SDK and
 * fans out the user-info, quick-start, VIP and whitelist requests. The flags userInfoInited and
 * adSdkInited must both become true before checkInitDone reports the init event and calls
 * enterMainPage. onStop sets stopped, cancels tagged requests and drops the handler, and every
 * request step checks stopped first so late callbacks start nothing new.
 */
package com.bravotor.lib_base.base;

import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import b6.AdManager;
import app.ad.AdPrivacyController;
import app.ad.MainHandler;
import app.ad.ToastUtil;

import cn.hutool.core.io.IoUtil;
import cn.hutool.core.util.RandomUtil;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.config.ReportOperateTypeEnum;
import com.bravotor.lib_base.data.net.api.GetAdConfigApi;
import com.bravotor.lib_base.data.net.api.GetAppVestConfigApi;
import com.bravotor.lib_base.data.net.api.GetCheckWhiteUserApi;
import com.bravotor.lib_base.data.net.api.GetLauncherVipApi;
import com.bravotor.lib_base.data.net.api.GetMaxRequestPromotionApi;
import com.bravotor.lib_base.data.net.api.GetQuickStartApi;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;
import com.bravotor.lib_base.data.net.api.GetVersionApi;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.lib_base.dialog.PrivacyProtectionDialog;
import com.bravotor.lib_base.dialog.RequestPermissionsDialog;
import com.tencent.bugly.proguard.e1_2;

import com.tencent.bugly.crashreport.CrashReport;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public abstract class BaseSplashActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    public static final int INIT_STATE = 0;
    /**
     * Cleared in onResume and set in onStop; each request step reads it so callbacks that arrive
     * after the screen stops begin no new work.
     */
    public boolean stopped = false;
    public boolean flag = false;
    public MainHandler handler;
    /**
     * Set once the user-info step is over, either after a 200 answer or after giving up past 50
     * attempts; one of the two conditions checkInitDone waits for.
     */
    public boolean userInfoInited = false;
    /**
     * initAdSdk sets this at once when it skips the SDK or finds it already ready; otherwise it
     * stays false after initAdSdk returns.
     */
    public boolean adSdkInited = false;
    /**
     * Makes getAppVestConfig start the chain only once while the screen is visible, even if
     * onResume and a permission callback both reach it; onStop resets it so a later resume can
     * start again.
     */
    private boolean chainStarted = false;

    @Override
    public String getPageKey() {
        return "DefaultSplashPageKey";
    }

    @Override
    public String getPageHint() {
        return "默认启动描述";
    }

    @Override
    public final void initView() {
        // Defaults to true when nothing is stored and is written back unchanged, so quickStartMode
        // stays true until some other code stores false.
        boolean flag = e1_2.d.getBoolean("KEY_BASE_FIRST_START", true);
        AdManager.INSTANCE.quickStartMode = flag;
        e1_2.d.putBoolean("KEY_BASE_FIRST_START", flag);

        // Main-thread handler that retryRefreshUserInfo posts its delayed 3510 messages to.
        handler = new MainHandler(this, Looper.getMainLooper(), 2);
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onResume() {
        super.onResume();

        stopped = false;
        // onStop nulls the handler, so it is rebuilt here when the activity returns to the
        // foreground.
        if (handler == null) {
            handler = new MainHandler(this, Looper.getMainLooper(), 2);
        }

        Log.e("BaseSplashActivity", "生命周期回调：onResume");

        if (!stopped) {
            String channelId = MyBaseConfig.getChannelId();
            String versionName = MyBaseConfig.getVersionName();
            // The version check runs on every resume, separately from the agreement gate below;
            // its callback can switch review status on, which initAdSdk reads later.
            EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity")
                    .api(new GetVersionApi(channelId, versionName))
                    .request(new VersionCallback(this));
        }

        // Three-way gate: without the stored agreement the privacy dialog is shown, with missing
        // required permissions the permission dialog is shown, and only when both are satisfied
        // does the chain start.
        if (!e1_2.d.getBoolean("KEY_BASE_AGREE_AGREEMENT", false)) {
            SplashPermissionListener listener = new SplashPermissionListener(this);
            new PrivacyProtectionDialog(this, listener).show();
        } else if (!hasPermissions(PermissionCode.INIT_NECESSARY_CODE)) {
            String[] tips = {"程序启动,需要获取设备信息"};
            SplashPermissionListener listener = new SplashPermissionListener(this);
            RequestPermissionsDialog requestPermissionsDialog = new RequestPermissionsDialog(this);
            requestPermissionsDialog.message = "请授权程序启动所需的必要权限后重试";
            requestPermissionsDialog.permissions = tips;
            requestPermissionsDialog.permissionRequester = listener;
            requestPermissionsDialog.show();
        } else {
            getAppVestConfig();
        }
    }

    @Override
    public final void onStop() {
        stopped = true;
        chainStarted = false;
        binding.getRoot().removeCallbacks(null);
        // Cancels the pending requests tagged for this screen; together with stopped this halts
        // the chain mid-way, and onResume starts it over.
        EasyHttp.cancelByTag("BaseSplashActivity");
        if (handler != null) {
            handler.removeMessages(3510);
        }
        // With the handler gone, retryRefreshUserInfo skips scheduling; onResume creates a new
        // one.
        handler = null;

        super.onStop();
    }

    /**
     * Reached from onResume or onPermissionsGranted once agreement and permissions are in place;
     * reports the AppStart growth event, then requests the vest config, whose callback continues
     * startup.
     */
    public final void getAppVestConfig() {
        if (stopped || chainStarted) {
            return;
        }
        chainStarted = true;

        ReportOperateTypeEnum reportOperateTypeEnum = ReportOperateTypeEnum.AppStart;
        AdManager.reportGrowthEvent(reportOperateTypeEnum, reportOperateTypeEnum.name(), "启动应用");

        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity")
                .api(new GetAppVestConfigApi())
                .request(new VestConfigCallback(this));
    }

    /**
     * Decides whether the ad SDK must be started; when ads are off, review status is on, or the
     * SDK already reports ready, it marks adSdkInited at once and lets checkInitDone decide
     * whether to move on.
     */
    public static void initAdSdk(BaseSplashActivity activity) {
        if (activity.stopped) {
            return;
        }

        // && binds tighter than ||, so this reads (PROD and not debug) or debugAdFree != -1; for
        // example a debug build with debugAdFree 0 still counts as ads enabled.
        boolean isAdEnabled = MyBaseConfig.getEnvironment() == EnvironmentEnum.PROD && !MyBaseConfig.isDebug() || MyBaseConfig.getDebugAdFree() != -1;
        if (!isAdEnabled) {
            Log.e("BaseSplashActivity", "广告SDK TTAdSdk.start 调试模式，已禁用所有广告");
            activity.adSdkInited = true;
            activity.checkInitDone();
            return;
        }

        if (MyBaseConfig.isIsReviewStatus()) {
            Log.e("BaseSplashActivity", "广告SDK TTAdSdk.start 审核中，不再初始化GroMore");
            activity.adSdkInited = true;
            activity.checkInitDone();
            return;
        }

        Log.e("BaseSplashActivity", "广告SDK TTAdSdk.start 是否初始化完成？" + TTAdSdk.isSdkReady());
        if (TTAdSdk.isSdkReady()) {
            activity.adSdkInited = true;
            activity.checkInitDone();
            return;
        }

        JSONObject jsonObject = null;
        try {
            // If the asset is missing or not valid JSON the exception is only printed, and
            // jsonObject stays null and is passed to setCustomLocalConfig as is.
            byte[] bytes = IoUtil.readBytes(activity.getAssets().open("csj_site_config.json"));
            jsonObject = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(MyBaseConfig.getTtAdSdkAppId())
                .useMediation(true)
                .debug(MyBaseConfig.isDebug())
                .themeStatus(0)
                .supportMultiProcess(false)
                .customController(new AdPrivacyController(activity))
                .setMediationConfig(new MediationConfig.Builder()
                        .setCustomLocalConfig(jsonObject) // 设置GroMore本地配置信息
                        .build())
                .build();
        TTAdSdk.init(activity, config);
        // The start result goes to SplashAdInitCallback; a SplashInitTimeoutTask with argument 1
        // is also queued on the root view to run 6000 ms later.
        TTAdSdk.start(new SplashAdInitCallback(activity));

        activity.binding.getRoot().postDelayed(new SplashInitTimeoutTask(activity, 1), 6000);
    }

    public static void getQuickStart(BaseSplashActivity activity) {
        if (activity.stopped) {
            return;
        }

        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity")
                .api(new GetQuickStartApi(MyBaseConfig.getVersionName()))
                .request(new QuickStartCallback(activity));
    }

    public static void getLauncherVip(BaseSplashActivity activity) {
        if (activity.stopped) {
            return;
        }

        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity")
                .api(new GetLauncherVipApi(MyBaseConfig.getVersionName()))
                .request(new LauncherVipCallback(activity));
    }

    public static void getMaxRequestPromotion(BaseSplashActivity activity) {
        if (activity.stopped) {
            return;
        }

        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity")
                .api(new GetMaxRequestPromotionApi(MyBaseConfig.getVersionName()))
                .request(new MaxRequestPromotionCallback(activity));
    }

    /**
     * retry is the attempt number, 1 for the first request from the ad-config callback;
     * UserInfoCallback passes retry + 1 to retryRefreshUserInfo on every path that needs another
     * try.
     */
    public static void getUserInfo(final BaseSplashActivity activity, final int retry) {
        if (activity.stopped) {
            return;
        }

        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity")
                .api(new GetUserInfoApi())
                .request(new UserInfoCallback(activity, retry));
    }

    /**
     * Caps user-info polling: past 50 attempts it marks the step done at most once so startup is
     * not blocked, otherwise it posts message 3510 carrying the attempt in arg1, 300 ms later.
     */
    public static void retryRefreshUserInfo(BaseSplashActivity activity, int retry) {
        if (activity.stopped) {
            return;
        }

        // Example: the first request is attempt 1, its first retry is posted as 2, and the value
        // 51 is the first one that ends polling instead of posting.
        if (retry > 50) {
            Log.e("BaseSplashActivity", "EasyHttp 刷新用户信息，尝试次数达到" + retry + "次，进入下一步初始化");
            if (!activity.userInfoInited) {
                activity.userInfoInited = true;
                activity.checkInitDone();
            }
        } else if (activity.handler != null) {
            Log.e("BaseSplashActivity", "EasyHttp 刷新用户信息，非归因用户，延时300毫秒后重试");
            Message msg = new Message();
            msg.what = 3510;
            msg.arg1 = retry;
            // Removing any pending 3510 first keeps at most one retry queued, even when a success
            // poll and a failure arrive close together.
            activity.handler.removeMessages(3510);
            activity.handler.sendMessageDelayed(msg, 300);
        }
    }

    public static void checkWhiteUser(BaseSplashActivity activity) {
        if (activity.stopped) {
            return;
        }

        String uniqueDeviceId = MyBaseConfig.getCsjDeviceId();
        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity")
                .api(new GetCheckWhiteUserApi(uniqueDeviceId))
                .request(new CheckWhiteUserCallback(activity));
    }

    public static void fetchVipItems(BaseSplashActivity activity) {
        if (activity.stopped) {
            return;
        }

        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity")
                .api(new GetVipItemsV2Api())
                .request(new VipItemsCallback(activity));
    }

    public static void fetchAdConfig(BaseSplashActivity activity) {
        if (activity.stopped) {
            return;
        }

        EasyHttp.get(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity")
                .api(new GetAdConfigApi())
                .request(new AdConfigCallback(activity));
    }

    /**
     * Called from each path that finishes one of the two init steps; only the caller that finds
     * both flags set reports AppInit and calls enterMainPage.
     */
    public final void checkInitDone() {
        if (userInfoInited && adSdkInited) {
            ReportOperateTypeEnum reportOperateTypeEnum = ReportOperateTypeEnum.AppInit;
            // count_start_times and count_start_days are sent as the constant 1; the other fields
            // are read from MyBaseConfig at this moment.
            AdManager.reportGrowthEvent(reportOperateTypeEnum, reportOperateTypeEnum.name(), "应用初始化完成",
                    "count_start_times", String.valueOf(1),
                    "count_start_days", String.valueOf(1),
                    "is_promotion", String.valueOf(MyBaseConfig.isPromotionUser()),
                    "is_vip", String.valueOf(MyBaseConfig.isVipUser()),
                    "is_black", String.valueOf(MyBaseConfig.isIsBlackUser()),
                    "is_review_status", String.valueOf(MyBaseConfig.isIsReviewStatus()),
                    "is_debug", String.valueOf(MyBaseConfig.isDebug())
            );
            enterMainPage();
        } else {
            Log.e("BaseSplashActivity", "广告SDK TTAdSdk.start isInitUserInfo=" + userInfoInited + ",,isInitAdSdk=" + adSdkInited);
        }
    }

    public abstract void enterMainPage();

    public abstract void onSplashReady();

    /**
     * Builds the guest-login request and posts it; SilentLoginCallback calls fetchAdConfig whether
     * the login succeeds or fails.
     */
    public final void silentLogin() {
        if (stopped) {
            return;
        }

        String uniqueDeviceId = MyBaseConfig.getCsjDeviceId();
        String oaid = MyBaseConfig.getOpenAndroidId();
        String aid = MyBaseConfig.getAndroidId();
        if (TextUtils.isEmpty(uniqueDeviceId)) {
            // Fallback order when no device id is stored: OAID, then Android id, then "Random_"
            // plus 50 random characters; the chosen value is stored under KEY_BASE_DID only in
            // this case.
            uniqueDeviceId = !TextUtils.isEmpty(oaid) ? oaid : !TextUtils.isEmpty(aid) ? aid : "Random_" + RandomUtil.randomString(50);
            e1_2.d.putString("KEY_BASE_DID", uniqueDeviceId);
        }
        String imeiUnique = MyBaseConfig.getImei();
        String version = MyBaseConfig.getVersionName();
        // Crash reports are tagged with the same id that is sent to the login request.
        CrashReport.setUserId(uniqueDeviceId);

        PostSilenceLoginApi api = new PostSilenceLoginApi(uniqueDeviceId, version, oaid, aid, imeiUnique, "", "");

        EasyHttp.post(ApplicationLifecycle.getInstance()).tag("BaseSplashActivity")
                .api(api)
                .request(new SilentLoginCallback(this, api));
    }

    @Override
    public final void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {
        // Only results for the required-permission request are handled; other request codes are
        // ignored.
        if (requestCode == PermissionCode.INIT_NECESSARY_CODE.ordinal() + 15830) {
            for (String permission : permissions) {
                showPermissionDeniedDialog(permission);
                // Only the first denied permission in the list is passed to the dialog.
                break;
            }
        }
    }

    @Override
    public final void onPermissionsGranted(int requestCode, @NonNull List<String> granted) {

        if (requestCode == PermissionCode.INIT_NECESSARY_CODE.ordinal() + 15830) {
            // Goes through the required permissions in order and passes the first one not in
            // granted to the dialog; if every one is in granted, init continues.
            for (String permission : PermissionCode.INIT_NECESSARY_CODE.getPerms()) {
                if (granted.contains(permission)) {
                    continue;
                }

                showPermissionDeniedDialog(permission);
                return;
            }

            getAppVestConfig();
        }
    }

    /**
     * When shouldShowRequestPermissionRationale returns false, a one-button dialog is shown whose
     * confirm click goes to SplashPermissionListener; when it returns true only a toast appears.
     */
    public final void showPermissionDeniedDialog(String permission) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            GeneralInfoDialog dialog = new GeneralInfoDialog(this);
            dialog.setTitle("申请授权失败");
            dialog.setContent("请前往设置页开启\"电话\"权限后重试");
            dialog.setRightText("确定");
            dialog.setRightClickListener(new SplashPermissionListener(this));
            dialog.hideLeftButton();
            dialog.show();
        } else {
            ToastUtil.show("由于缺少电话权限，无法获取设备信息，请前往设置页授权后重试");
        }
    }
}
