/*
 * Gatekeeper and dispatcher for every ad the app shows, plus the SDK setup and analytics reporting
 * around it. showAd runs a fixed chain of checks against the per-event AdConfig map and the
 * per-type AdFrequencyConfig map, then hands off to one loader per ad type; the loader passes the
 * result to a listener object from app.ad. The dual splash and dual interstitial flows keep two
 * slots each in shared fields (ad reference plus int state), which the listeners update before
 * calling handleSplashState or handleFullScreenState to decide what to show next. The adShowing
 * flag is set before a blocking ad loads and cleared by the end logic, so a new blocking ad is
 * refused until the current flow finishes.
 */
package b6;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.hutool.core.io.IoUtil;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.config.BDConvertConfig;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.util.UriConstants;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.style.CustomToastStyle;
import com.hjq.window.EasyWindow;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.config.AdTypeEnum;
import com.bravotor.lib_base.config.EnvironmentEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.ReportOperateTypeEnum;
import com.bravotor.lib_base.data.net.api.PostAppMatrixReportApi;
import com.tencent.bugly.proguard.e1_2;

import adconfig.AdConfig;
import adconfig.AdFrequencyConfig;

import app.ad.AdListener;
import app.ad.AdPrivacyController;
import app.ad.AdSparkObserver;
import app.ad.BannerAdLoadListener;
import app.ad.EditHost;
import app.ad.FeedAdLoadListener;
import app.ad.FirstInterstitialLoadListener;
import app.ad.FirstSplashLoadListener;
import app.ad.InterstitialLoadListener;
import app.ad.MainHandler;
import app.ad.PangleSplashRequestInfo;
import app.ad.RewardVideoLoadListener;
import app.ad.SdkInitCallback;
import app.ad.SecondInterstitialLoadListener;
import app.ad.SecondSplashLoadListener;
import app.ad.SplashAdListener;
import app.ad.SplashAdLoadTask;
import app.ad.SplashFallbackLoadListener;
import app.ad.SplashLoadListener;
import app.picker2.ListCallback;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Used as a process-wide singleton through INSTANCE; the static helpers below take the instance as
 * a parameter instead of reading INSTANCE.
 */
public final class AdManager {

    public static final AdManager INSTANCE = new AdManager();   // 全局唯一的广告管理器
    public static final int defaultState = 0;                        // 初始状态
    public final HashMap<String, AdConfig> adConfigs = new HashMap<>();            // Key：事件id，Value：广告配置，展示时候根据id查询配置信息
    public final HashMap<AdTypeEnum, AdFrequencyConfig> typeConfigs = new HashMap<>();  // Key：广告类型，Value：广告展示频次配置，展示时根据Type查询频次配置
    public TTRewardVideoAd rewardVideoAd;                           // 激励视频
    public TTFullScreenVideoAd firstFullScreenAd, secondFullScreenAd;  // 广告1 广告2
    public CSJSplashAd splashAd1 = null, splashAd2 = null;          // 广告1 广告2
    public int splashState1 = defaultState, splashState2 = defaultState;  // 双开屏 广告1、广告2 的状态
    public int fullScreenState1 = defaultState, fullScreenState2 = defaultState;  // 双插屏 广告1、广告2 的状态
    public final HashSet<String> noFillEventIds = new HashSet<>();  // 无填充广告
    /**
     * Handler bound to the main looper; handleFullScreenState posts message 0 to it 800 ms after
     * the dual interstitial flow ends.
     */
    public final MainHandler handler = new MainHandler(this, Looper.getMainLooper(), 0);
    public EasyWindow vipHintWindow;                                // 开通会员悬浮窗
    /**
     * Set by showAd before any non-banner, non-reward ad is requested, and reset to false by the
     * dual flows' end logic; while true, showAd refuses every type except banner and reward.
     */
    public final AtomicBoolean adShowing = new AtomicBoolean(false);       // 标记正在展示广告，新广告不可展示
    public String lastShowEventId = "";                             // 标记正在展示的广告的 eventId
    public boolean startupInProgress = false;                       // 是否处于启动过程中
    public boolean quickStartMode = false;                         // 是否启用快速启动模式
    /**
     * Activity started when the user taps the VIP hint window in showVipHint, so it needs to be
     * assigned before any hint can be clicked.
     */
    public Class payActivityClass = null;

    public AdManager() {

    }

    /**
     * 销毁容器内的模板广告并清空容器
     */
    public static void destroyExpressAds(ViewGroup viewGroup) {
        // The outer try covers the container itself; the inner try per child lets one failing
        // destroy() leave the remaining children to be processed.
        try {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                try {
                    View child = viewGroup.getChildAt(i);
                    if (child != null) {
                        // Express ads are found through the view tag stored under this fixed key;
                        // children without that tag, or with a tag of another type, are only
                        // removed, not destroyed.
                        Object viewTag = child.getTag(69985538);
                        if (viewTag != null && viewTag instanceof TTNativeExpressAd) {
                            ((TTNativeExpressAd) viewTag).destroy();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            // Views are removed only after every tagged ad has been destroyed, because
            // removeAllViews drops the references the loop reads.
            viewGroup.removeAllViews();
        } catch (Exception ignored) {
        }
    }

    /**
     * 设置广告配置
     */
    public final void setAdConfigs(@NonNull HashMap<String, AdConfig> list) {
        // Replaces the whole map rather than merging, so any eventId missing from the new list
        // stops resolving in showAd and loadFeedAd2.
        adConfigs.clear();
        if (!list.isEmpty()) adConfigs.putAll(list);
    }

    /**
     * 设置展示频次配置
     */
    public final void setTypeConfigs(@NonNull HashMap<String, AdFrequencyConfig> list) {
        // The incoming map's keys are ignored; entries are re-keyed by each config's own type, and
        // if two configs share a type, whichever the HashMap iterates last wins.
        typeConfigs.clear();
        if (!list.isEmpty()) {
            Collection<AdFrequencyConfig> values = list.values();
            for (AdFrequencyConfig value : values) {
                typeConfigs.put(value.getType(), value);
            }
        }
    }

    /**
     * 错误码为 20005 时记录无填充的广告
     */
    public static void recordNoFill(AdManager instance, String eventId, int errorCode) {
        // Only this exact error code adds the event to noFillEventIds; any other code leaves the
        // set unchanged, and adding the same id again has no effect.
        if (errorCode == 20005) {
            instance.noFillEventIds.add(eventId);
        }
    }

    /**
     * 展示广告
     */
    public final synchronized void showAd(@Nullable String eventId, @NonNull EditHost adOptions, @Nullable AdListener listener) {
        // An empty or null eventId gives a null config, but the user-level checks below still run
        // first, so blocked, reviewing, SDK-not-ready and VIP cases are logged and closed before
        // the missing config is noticed.
        AdConfig adConfig = TextUtils.isEmpty(eventId) ? null : adConfigs.get(eventId);

        // The page check returns without calling the listener, since there is no live activity to
        // continue from.
        if ((adOptions.getActivity() == null || adOptions.getActivity().isFinishing() || adOptions.getActivity().isDestroyed())) {
            Log.e("n0", "广告所属页面上下问为空或已销毁，eventId=".concat(eventId));
            return;
        }

        // Banner and reward ads may run alongside another ad, so for them the busy flag, the
        // max-show limit and the interval check below are all skipped; a null config counts as not
        // parallel.
        boolean permitParallelShow = adConfig != null && (adConfig.getType() == AdTypeEnum.banner || adConfig.getType() == AdTypeEnum.reward);
        // The busy check happens before any other gate, so a second blocking request during a
        // running flow is dropped silently without onAdClose.
        if (!permitParallelShow && adShowing.get()) {
            Log.e("n0", "上个广告逻辑还未执行结束，新广告无法展示，eventId=" + eventId + ",lastShowAdEventId=" + lastShowEventId);
            return;
        }

        // Each rejection from here on calls onAdClose so the caller can go on as if the ad had
        // been shown and dismissed.
        if (MyBaseConfig.isIsBlackUser()) {
            Log.e("n0", "黑名单用户，无需展示广告，eventId=".concat(eventId));
            if (listener != null) listener.onAdClose();
            return;
        }

        if (MyBaseConfig.isIsReviewStatus()) {
            Log.e("n0", "审核中，无需展示广告，eventId=".concat(eventId));
            if (listener != null) listener.onAdClose();
            return;
        }

        // When the SDK is not ready, this call triggers tracker and SDK initialisation but still
        // declines the current ad; a later showAd call can succeed once start completes.
        boolean sdkReady = TTAdSdk.isSdkReady();
        if (!sdkReady) {
            Log.e("n0", "SDK未初始化，无法展示广告，eventId=".concat(eventId));
            initTracker(adOptions.getActivity());
            initAdSdk(adOptions.getActivity());
            if (listener != null) listener.onAdClose();
            return;
        }
        // The VIP flag is read from stored preferences under KEY_BASE_USER_IS_VIP and defaults to
        // false when absent.
        boolean isVip = e1_2.d.getBoolean("KEY_BASE_USER_IS_VIP", false);
        if (isVip) {
            Log.e("n0", "已开通会员，无需展示广告，eventId=".concat(eventId));
            if (listener != null) listener.onAdClose();
            return;
        }

        if (adConfig == null) {
            Log.e("n0", "不存在对应广告配置，eventId=" + eventId);
            if (listener != null) listener.onAdClose();
            return;
        }
        if (!adConfig.enabled) {
            Log.e("n0", "广告配置已禁用，eventId=".concat(eventId));
            if (listener != null) listener.onAdClose();
            return;
        }
        // Non-promotion users only get ads whose config sets enableForNormalUser; promotion users
        // pass regardless of that flag.
        boolean isPromotionUser = MyBaseConfig.isPromotionUser();
        if (!isPromotionUser && !adConfig.enableForNormalUser) {
            Log.e("n0", "此广告不对非归因用户生效，eventId=".concat(eventId));
            if (listener != null) listener.onAdClose();
            return;
        }

        if (!permitParallelShow) {
            // A maxShowTimes of zero or less means no limit; for example maxShowTimes 3 with
            // closeCount 3 blocks, closeCount 2 lets the request through.
            if (adConfig.maxShowTimes > 0 && adConfig.closeCount >= adConfig.maxShowTimes) {
                if (listener != null) listener.onAdClose();
                Log.e("n0", "已达展示次数上限，eventId=" + eventId + "，ShowTimes=" + adConfig.closeCount + ",MaxShowTimes=" + adConfig.maxShowTimes);
                return;
            }
        }

        // 根据 是/否是 归因用户 选择相应的广告id
        String adSlotId = isPromotionUser ? adConfig.promotionAdSlotId : adConfig.normalAdSlotId;
        // The frequency config is looked up by the ad's type, so every type in use needs an entry
        // from setTypeConfigs or its ads are always declined.
        AdFrequencyConfig frequencyConfig = typeConfigs.get(adConfig.getType());
        if (frequencyConfig == null) {
            Log.e("n0", "不存在对应广告类型的配置，eventId=" + eventId + "，type=" + adConfig.getType());
            if (listener != null) listener.onAdClose();
            return;
        }

        // Ads are suppressed only when both quick-start mode is on and startup is still in
        // progress.
        if (quickStartMode && startupInProgress) {
            Log.e("n0", "快速启动状态，不展示广告，eventId=" + eventId + "，type=" + adConfig.getType());
            if (listener != null) listener.onAdClose();
            return;
        }

        // 不可并行展示的广告需要判断展示间隔
        if (!permitParallelShow) {
            // Required gap grows with each showing up to a cap: with count 5, maxStepTimes 3,
            // intervalStep 10 and baseInterval 30, showTimes is 3 and the interval is 3 × 10 + 30
            // = 60 seconds.
            int showTimes = Math.min(frequencyConfig.count, frequencyConfig.maxStepTimes);
            int interval = showTimes * frequencyConfig.intervalStep + frequencyConfig.baseInterval;
            long timeStamp = System.currentTimeMillis();
            // Continuing that example, if lastCloseTime was 40 000 ms ago then 40 000 < 60 000 and
            // the request is dropped; this branch returns without calling the listener.
            if ((timeStamp - frequencyConfig.lastCloseTime) < ((long) interval * 1000)) {
                Log.e("n0", "规定时间间隔内重复展示，eventId=" + eventId + "ShowTimes=" + showTimes + ",interval=" + interval + ",距离上次展示时间=" + (timeStamp - frequencyConfig.lastCloseTime) + ",间隔时间=" + ((long) interval * 1000));
                return;
            }
        }
        // Ads are allowed in a production non-debug build, or in any build where the debug ad-free
        // setting is something other than -1; a debug build with that setting at -1 blocks
        // everything here.
        boolean alreadyChecked = MyBaseConfig.getEnvironment() == EnvironmentEnum.PROD && !MyBaseConfig.isDebug() || MyBaseConfig.getDebugAdFree() != -1;
        if (!alreadyChecked) {
            Log.e("n0", "调试中，禁用所有广告，eventId=".concat(eventId));
            if (listener != null) listener.onAdClose();
            return;
        }
        Log.e("n0", "广告逻辑已通过，进入展示逻辑，eventId=" + eventId + "，isPromotionUser=" + isPromotionUser + "，adSlotId=" + adSlotId);
        // Banner and both splash types need a container to draw into; interstitial and reward ads
        // show in their own window and take only the activity.
        if (adConfig.getType() == AdTypeEnum.banner) {
            if (adOptions.getContainer() == null) {
                if (listener != null) listener.onAdClose();
                Log.e("n0", "Banner广告盒子为null，eventId=".concat(eventId));
                return;
            }
            showBannerAd(adOptions.getActivity(), adSlotId, eventId, adOptions.getContainer(), listener);
        } else if (adConfig.getType() == AdTypeEnum.splash) {
            if (adOptions.getContainer() == null) {
                if (listener != null) listener.onAdClose();
                Log.e("n0", "闪屏广告盒子为null，eventId=".concat(eventId));
                return;
            }
            // The busy flag and lastShowEventId are set before the load starts, so a second showAd
            // arriving while this one loads is already refused.
            adShowing.set(true);
            lastShowEventId = eventId;
            showSplashAd(adOptions.getActivity(), adSlotId, eventId, adOptions.getContainer(), adConfig, frequencyConfig, listener);
        } else if (adConfig.getType() == AdTypeEnum.multipleSplash) {
            if (adOptions.getContainer() == null) {
                if (listener != null) listener.onAdClose();
                Log.e("n0", "双闪屏广告盒子为null，eventId=".concat(eventId));
                return;
            }
            adShowing.set(true);
            lastShowEventId = eventId;
            showDualSplashAd(adOptions.getActivity(), adSlotId, eventId, adOptions.getContainer(), adConfig, frequencyConfig, listener);
        } else if (adConfig.getType() == AdTypeEnum.interaction) {
            adShowing.set(true);
            lastShowEventId = eventId;
            showInteractionAd(adOptions.getActivity(), adSlotId, eventId, adConfig, frequencyConfig, listener);
        } else if (adConfig.getType() == AdTypeEnum.multipleInteraction) {
            adShowing.set(true);
            lastShowEventId = eventId;
            loadDualInteractionAd(adOptions.getActivity(), adSlotId, eventId, adConfig, frequencyConfig, listener);
        } else if (adConfig.getType() == AdTypeEnum.reward) {
            adShowing.set(true);
            lastShowEventId = eventId;
            showRewardAd(adOptions.getActivity(), adSlotId, eventId, adConfig, frequencyConfig, listener);
        }

    }

    /**
     * 初始化 AppLog 归因追踪及转化 SDK
     */
    public static void initTracker(BaseActivity activity) {
        // Skipped entirely for a missing or finishing activity, since both SDK init calls below
        // take the activity.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // The config fields and tracker switches are set first, and the listener and observer
        // registered, before AppLog.a starts the tracker with this config.
        InitConfig config = new InitConfig(MyBaseConfig.getAdSparkAppId(), MyBaseConfig.getChannelId());
        config.e = UriConstants.a;                // 设置 URI
        boolean disableLog = !MyBaseConfig.isDebug();
        com.bytedance.bdtracker.d tracker = AppLog.a;
        tracker.t = disableLog;
        config.j = MyBaseConfig.isDebug();
        // The link listener and the AdSparkObserver are attached before start so they receive
        // callbacks from the first session.
        AppLog.setALinkListener(new e1_2(1));
        tracker.d(new AdSparkObserver());
        config.h = false;
        config.i = false;
        config.n = false;
        config.o = false;
        config.m = false;
        config.f = false;
        config.k = true;
        config.c = true;
        // 配置抖音转化SDK
        BDConvertConfig convertConfig = new BDConvertConfig();
        convertConfig.a = MyBaseConfig.isDebug();
        // The conversion SDK is initialised before AppLog, with its debug flag following the
        // build's debug setting.
        BDConvert.a(activity, convertConfig, activity);
        AppLog.a(activity, config, activity);
        // Runs after AppLog init, against the same tracker instance read from AppLog.a above.
        tracker.r(1, "csj_attribution");
    }

    /**
     * 初始化穿山甲广告 SDK
     */
    public static void initAdSdk(BaseActivity activity) {
        // Same environment gate as in showAd, so a build that blocks ads also never starts the ad
        // SDK.
        boolean enableAd = MyBaseConfig.getEnvironment() == EnvironmentEnum.PROD && !MyBaseConfig.isDebug() || MyBaseConfig.getDebugAdFree() != -1;
        if (!enableAd) {
            Log.e("n0", "广告SDK TTAdSdk.start 调试模式，已禁用所有广告");
            return;
        }

        // 审核中不初始化广告
        if (MyBaseConfig.isIsReviewStatus()) {
            Log.e("n0", "广告SDK TTAdSdk.start 审核中，不再初始化GroMore");
            return;
        }

        // A ready SDK returns early, so repeated calls from showAd or loadFeedAd2 do not
        // re-initialise it.
        boolean sdkReady = TTAdSdk.isSdkReady();
        Log.e("n0", "广告SDK TTAdSdk.start 是否初始化完成？" + sdkReady);
        if (sdkReady) return;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            JSONObject customData = null;
            // The mediation config is read from the app's assets; if the file is missing or not
            // valid JSON, customData stays null and init proceeds without a local config.
            try {
                InputStream is = activity.getAssets().open("csj_site_config.json");
                byte[] bytes = IoUtil.readBytes(is);
                customData = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // init receives the full config, and start runs afterwards with SdkInitCallback;
            // showAd keeps declining ads until isSdkReady turns true.
            TTAdSdk.init(activity, new TTAdConfig.Builder()
                    .appId(MyBaseConfig.getTtAdSdkAppId())
                    .useMediation(true)
                    .debug(MyBaseConfig.isDebug())
                    .themeStatus(0)
                    .supportMultiProcess(false)
                    .customController(new AdPrivacyController(activity))
                    .setMediationConfig(new MediationConfig.Builder().setCustomLocalConfig(customData).build())
                    .build());
            TTAdSdk.start(new SdkInitCallback());
        }
    }

    /**
     * 创建AdSpark广告事件进行上报
     */
    public static void reportAdEvent(@NonNull String eventId) {
        // Fallback report carrying only the device id and an empty ad_json; reportEcpm and
        // reportGrowthEvent call it when building their full payload fails.
        Log.e("n0", "AdSpark上报事件埋点 ：" + eventId);
        JSONObject adJson = new JSONObject();
        try {
            adJson.put("key_did", MyBaseConfig.getCsjDeviceId());
            adJson.put("ad_json", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every AppLog event from this class carries the "growth_" prefix, so the same eventId
        // gives the same reported name from each report method.
        eventId = "growth_" + eventId;
        AppLog.a.p(eventId, adJson, 0);
    }

    /**
     * 上报穿山甲GroMore聚合返回的ECPM数据
     */
    public static void reportEcpm(@NonNull String eventId, @NonNull MediationAdEcpmInfo adEcpmInfo) {
        try {
            // The ECPM fields are copied one by one into a Gson JsonObject; the custom data map is
            // serialized on its own first, so it appears in the payload as a JSON string rather
            // than a nested object.
            Gson gson = new Gson();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("SdkName", adEcpmInfo.getSdkName());
            jsonObject.addProperty("CustomSdkName", adEcpmInfo.getCustomSdkName());
            jsonObject.addProperty("SlotId", adEcpmInfo.getSlotId());
            jsonObject.addProperty("LevelTag", adEcpmInfo.getLevelTag());
            jsonObject.addProperty("Ecpm", adEcpmInfo.getEcpm());
            jsonObject.addProperty("ReqBiddingType", adEcpmInfo.getReqBiddingType());
            jsonObject.addProperty("ErrorMsg", adEcpmInfo.getErrorMsg());
            jsonObject.addProperty("RequestId", adEcpmInfo.getRequestId());
            jsonObject.addProperty("RitType", adEcpmInfo.getRitType());
            jsonObject.addProperty("SegmentId", adEcpmInfo.getSegmentId());
            jsonObject.addProperty("Channel", adEcpmInfo.getChannel());
            jsonObject.addProperty("SubChannel", adEcpmInfo.getSubChannel());
            jsonObject.addProperty("AbTestId", adEcpmInfo.getAbTestId());
            jsonObject.addProperty("ScenarioId", adEcpmInfo.getScenarioId());
            jsonObject.addProperty("SubRitType", adEcpmInfo.getSubRitType());
            // customData is shared by both reports: the matrix report sends it as its own param
            // and the AppLog payload nests it inside ad_json.
            String customData = gson.toJson(adEcpmInfo.getCustomData());
            jsonObject.addProperty("CustomData", customData);
            String adData = gson.toJson(jsonObject);

            // 上报矩阵
            reportEcpmMatrix(eventId, adEcpmInfo, adData, customData);

            JSONObject adJson = new JSONObject();
            String csjDeviceId = MyBaseConfig.getCsjDeviceId();
            // An empty or null device id is replaced with "AnonymousUsers" here, unlike
            // reportAdEvent, which sends the raw value.
            adJson.put("key_did", TextUtils.isEmpty(csjDeviceId) ? "AnonymousUsers" : csjDeviceId);
            adJson.put("ad_json", adData);
            String growthEventId = "growth_" + eventId;
            AppLog.a.p(growthEventId, adJson, 0);
        } catch (JSONException e) {
            // On a JSON error the AppLog report falls back to the plain event through
            // reportAdEvent, which logs again with the same eventId.
            reportAdEvent(eventId);
            e.printStackTrace();
        }
    }

    /**
     * 将ECPM数据上报到矩阵接口
     */
    public static void reportEcpmMatrix(@NonNull String eventId, @NonNull MediationAdEcpmInfo adEcpmInfo, String adData, String customData) {
        try {
            // Keys are prefixed "ad_" and every value is turned into a String; the req bidding
            // type is the only field converted with String.valueOf.
            HashMap<String, String> params = new HashMap<>();
            params.put("ad_sdk_name", adEcpmInfo.getSdkName());
            params.put("ad_custom_sdk_name", adEcpmInfo.getCustomSdkName());
            params.put("ad_slot_id", adEcpmInfo.getSlotId());
            params.put("ad_ecpm", adEcpmInfo.getEcpm());
            params.put("ad_req_bidding_type", String.valueOf(adEcpmInfo.getReqBiddingType()));
            params.put("ad_rit_type", adEcpmInfo.getRitType());
            params.put("ad_segment_id", adEcpmInfo.getSegmentId());
            params.put("ad_channel", adEcpmInfo.getChannel());
            params.put("ad_sub_channel", adEcpmInfo.getSubChannel());
            params.put("ad_ab_test_id", adEcpmInfo.getAbTestId());
            params.put("ad_scenario_id", adEcpmInfo.getScenarioId());
            params.put("ad_custom_data", customData);
            params.put("ad_info", adData);
            eventId = "growth_" + eventId;
            // Sent with operate type ST_AdSw and a fixed status "0"; the eventId passed on already
            // has the "growth_" prefix.
            PostAppMatrixReportApi.sendAppMatrixReport(eventId, ReportOperateTypeEnum.ST_AdSw, "0", "广告展示，上报ECPM", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报自定义埋点事件，extras 为键值成对的参数
     */
    public static void reportGrowthEvent(@NonNull ReportOperateTypeEnum reportOperateType, @NonNull String reportAppAction, @NonNull String reportRemarks, @NonNull String... extras) {
        try {
            // Nothing is reported unless the boolean stored under KEY_BASE_AGREE_AGREEMENT is
            // true.
            if (!e1_2.d.getBoolean("KEY_BASE_AGREE_AGREEMENT", false)) return;

            Gson gson = new Gson();
            HashMap<String, String> params = new HashMap<>();
            // Extras are read as key/value pairs; with an odd count the last item has no partner
            // and is dropped, e.g. five extras give pairs (0,1) and (2,3) only.
            for (int i = 0; i < extras.length - 1; i += 2) {
                params.put(extras[i], extras[i + 1]);
            }
            // The same param map is sent raw to the matrix API and as a JSON string under
            // custom_json to AppLog.
            String csjData = gson.toJson(params);

            // 上报矩阵
            try {
                // A failing matrix report is caught here so the AppLog report still runs.
                PostAppMatrixReportApi.sendAppMatrixReport(reportAppAction, reportOperateType, "", reportRemarks, params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 向 AppLog 上报
            JSONObject growthJson = new JSONObject();
            growthJson.put("key_did", MyBaseConfig.getCsjDeviceId());
            growthJson.put("custom_json", csjData);
            String growthEventId = "growth_" + reportAppAction;
            AppLog.a.p(growthEventId, growthJson, 0);
        } catch (Exception e) {
            e.printStackTrace();
            // On any later failure only the bare action name is reported through reportAdEvent.
            reportAdEvent(reportAppAction);
        }
    }

    /**
     * 加载信息流广告，结果通过回调返回
     */
    public final void loadFeedAd2(@NonNull BaseActivity activity, @Nullable String eventId, int adWidth, int adHeight, @NonNull ListCallback listener) {
        // Runs the same user and config gates as showAd, but answers each rejection with an empty
        // list instead of onAdClose, and never checks the busy flag, max-show count or interval.
        AdConfig adConfig = TextUtils.isEmpty(eventId) ? null : adConfigs.get(eventId);
        if (MyBaseConfig.isIsBlackUser()) {
            Log.e("n0", "黑名单用户，无需展示广告，eventId=".concat(eventId));
            listener.onListLoaded(new ArrayList<>());
            return;
        }
        if (MyBaseConfig.isIsReviewStatus()) {
            Log.e("n0", "审核中，无需展示广告，eventId=".concat(eventId));
            listener.onListLoaded(new ArrayList<>());
            return;
        }
        // As in showAd, an unready SDK starts initialisation and this request returns empty.
        boolean sdkReady = TTAdSdk.isSdkReady();
        if (!sdkReady) {
            Log.e("n0", "SDK未初始化，无法展示广告，eventId=".concat(eventId));
            initTracker(activity);
            initAdSdk(activity);
            listener.onListLoaded(new ArrayList<>());
            return;
        }
        boolean isVip = e1_2.d.getBoolean("KEY_BASE_USER_IS_VIP", false);
        if (isVip) {
            Log.e("n0", "已开通会员，无需展示广告，eventId=".concat(eventId));
            listener.onListLoaded(new ArrayList<>());
            return;
        }

        if (adConfig == null) {
            Log.e("n0", "不存在对应广告配置，eventId=".concat(eventId));
            listener.onListLoaded(new ArrayList<>());
            return;
        }
        if (!adConfig.enabled) {
            Log.e("n0", "广告配置已禁用，eventId=".concat(eventId));
            listener.onListLoaded(new ArrayList<>());
            return;
        }
        boolean isPromotionUser = MyBaseConfig.isPromotionUser();
        if (!isPromotionUser && !adConfig.enableForNormalUser) {
            Log.e("n0", "此广告不对非归因用户生效，eventId=".concat(eventId));
            listener.onListLoaded(new ArrayList<>());
            return;
        }
        String normalAdSlotId = adConfig.normalAdSlotId;
        String adSlotId = isPromotionUser ? adConfig.promotionAdSlotId : normalAdSlotId;
        // Type frequency config is required even though feed loading never reads its interval
        // fields.
        AdFrequencyConfig frequencyConfig = typeConfigs.get(adConfig.getType());
        if (frequencyConfig == null) {
            Log.e("n0", "不存在对应广告类型的配置，eventId=" + eventId + "，type=" + adConfig.getType());
            listener.onListLoaded(new ArrayList<>());
            return;
        }
        if (quickStartMode && startupInProgress) {
            Log.e("n0", "快速启动状态，不展示广告，eventId=" + eventId + "，type=" + adConfig.getType());
            listener.onListLoaded(new ArrayList<>());
            return;
        }
        // Same environment gate as showAd and initAdSdk.
        boolean alreadyChecked = MyBaseConfig.getEnvironment() == EnvironmentEnum.PROD && !MyBaseConfig.isDebug() || MyBaseConfig.getDebugAdFree() != -1;
        if (!alreadyChecked) {
            Log.e("n0", "调试中，禁用所有广告，eventId=".concat(eventId));
            listener.onListLoaded(new ArrayList<>());
            return;
        }
        Log.e("n0", "广告逻辑已通过，进入展示逻辑，eventId=" + eventId + "，isPromotionUser=" + isPromotionUser + "，adSlotId=" + adSlotId + "，width=" + adWidth + "，height=" + adHeight);
        // The slot uses adSlotId, which resolves to the promotion slot for promotion users.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adSlotId).setImageAcceptedSize(adWidth, adHeight)      // 设置图片的大小
                .setExpressViewAcceptedSize(adWidth, adHeight)                                // 期望广告界面的大小
                .setAdCount(20)             // 广告数量
                .build();

        // Requests up to 20 ads at the given size; FeedAdLoadListener passes the result to the
        // ListCallback.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
        ttAdNative.loadFeedAd(adSlot, new FeedAdLoadListener(listener));
    }

    /**
     * 显示 Banner 位广告
     */
    public final void showBannerAd(@NonNull BaseActivity activity, String adSlotId, String eventId, @NonNull ViewGroup adContainer, @Nullable AdListener adCallback) {
        // Measured size is 0 for a container that has not been laid out yet, and that zero size is
        // then passed to the ad slot.
        int measuredHeight = adContainer.getMeasuredHeight();
        int measuredWidth = adContainer.getMeasuredWidth();
        Log.e("n0", "广告SDK Banner广告准备加载：" + eventId + "，宽=" + measuredWidth + ",高=" + measuredHeight);
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSlotId)
                .setImageAcceptedSize(measuredWidth, measuredHeight)
                .build();
        // Load, render and placement into the container are left to BannerAdLoadListener, which
        // gets this manager, the activity and the container.
        ttAdNative.loadBannerExpressAd(adSlot, new BannerAdLoadListener(this, adSlotId, adCallback, activity, adContainer, eventId));
    }

    /**
     * 显示开屏广告
     */
    public final void showSplashAd(@NonNull BaseActivity activity, @NonNull String adSlotId, @NonNull String eventId, @NonNull ViewGroup adContainer, @NonNull AdConfig adConfig, @NonNull AdFrequencyConfig frequencyConfig, @Nullable AdListener adCallback) {
        // Requests a splash ad sized to the container's measured size with a 3500 ms load timeout.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
        int width = adContainer.getMeasuredWidth();
        int height = adContainer.getMeasuredHeight();
        // SplashAdListener handles show and close for the loaded ad and holds both configs;
        // SplashLoadListener wraps it with the slot and size for the load step.
        SplashAdListener splashListener = new SplashAdListener(adConfig, frequencyConfig, adContainer, adCallback, this, activity, eventId);
        // Only the load is started here; adShowing stays true until the listeners end the flow.
        ttAdNative.loadSplashAd(new AdSlot.Builder().setCodeId(adSlotId).setImageAcceptedSize(width, height).setExpressViewAcceptedSize(width, height).build(), new SplashLoadListener(this, splashListener, activity, adSlotId, width, height), 3500);
    }

    /**
     * 显示双开屏广告，第二个广告延时 1 秒加载
     */
    public final void showDualSplashAd(@NonNull BaseActivity activity, @NonNull String adSlotId, @NonNull String eventId, @NonNull ViewGroup adContainer, @NonNull AdConfig adConfig, @NonNull AdFrequencyConfig frequencyConfig, @Nullable AdListener adCallback) {
        // Two splash ads for the same slot feed one container; the listeners record each one's ad
        // and state in splashAd1/2 and splashState1/2, then call handleSplashState.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
        int width = adContainer.getMeasuredWidth();
        int height = adContainer.getMeasuredHeight();
        // Slots and states are reset before either request starts, so nothing left from an earlier
        // dual run can be shown or counted as finished.
        splashAd1 = null;
        splashAd2 = null;
        splashState1 = defaultState;
        splashState2 = defaultState;
        FirstSplashLoadListener firstListener = new FirstSplashLoadListener(adConfig, frequencyConfig, adContainer, adCallback, this, activity, eventId);
        // The first ad loads at once with a 3500 ms timeout through SplashFallbackLoadListener.
        ttAdNative.loadSplashAd(new AdSlot.Builder().setCodeId(adSlotId).setImageAcceptedSize(width, height).setExpressViewAcceptedSize(width, height).build(), new SplashFallbackLoadListener(this, firstListener, activity, adSlotId, width, height), 3500);
        SecondSplashLoadListener secondListener = new SecondSplashLoadListener(adConfig, frequencyConfig, adContainer, adCallback, this, activity, eventId);
        // The second request runs from a task posted 1000 ms later on the container, reusing the
        // same TTAdNative, slot id and size.
        adContainer.postDelayed(new SplashAdLoadTask(this, ttAdNative, adSlotId, width, height, secondListener, activity), 1000L);
    }

    /**
     * 显示单插屏广告
     */
    public final void showInteractionAd(@NonNull BaseActivity activity, @NonNull String adSlotId, @NonNull String eventId, @NonNull AdConfig adConfig, @NonNull AdFrequencyConfig frequencyConfig, @Nullable AdListener adCallback) {
        // Single full-screen video ad in vertical orientation with sound left on;
        // InterstitialLoadListener takes over once it loads.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);

        // setMuted(false) in the mediation slot requests unmuted playback.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adSlotId).setOrientation(TTAdConstant.VERTICAL).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build()).build();
        ttAdNative.loadFullScreenVideoAd(adSlot, new InterstitialLoadListener(adConfig, frequencyConfig, adCallback, this, activity, adSlotId, eventId));
    }

    /**
     * 显示双插屏广告
     */
    public final void loadDualInteractionAd(@NonNull BaseActivity activity, @NonNull String adSlotId, @NonNull String eventId, @NonNull AdConfig adConfig, @NonNull AdFrequencyConfig frequencyConfig, @Nullable AdListener adCallback) {
        // Two full-screen requests for the same slot are sent back to back; the First and Second
        // listeners store their results in firstFullScreenAd/secondFullScreenAd and
        // fullScreenState1/2, then call handleFullScreenState.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
        // Both slots and states are reset before the requests, since handleFullScreenState decides
        // what to show from these fields alone.
        firstFullScreenAd = null;
        secondFullScreenAd = null;
        fullScreenState1 = defaultState;
        fullScreenState2 = defaultState;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adSlotId).setOrientation(TTAdConstant.VERTICAL).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build()).build();
        ttAdNative.loadFullScreenVideoAd(adSlot, new FirstInterstitialLoadListener(adConfig, frequencyConfig, adCallback, this, activity, adSlotId, eventId));
        AdSlot adSlot2 = new AdSlot.Builder().setCodeId(adSlotId).setOrientation(TTAdConstant.VERTICAL).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build()).build();
        ttAdNative.loadFullScreenVideoAd(adSlot2, new SecondInterstitialLoadListener(adConfig, frequencyConfig, adCallback, this, activity, adSlotId, eventId));
    }

    /**
     * 显示激励视频广告
     */
    public final void showRewardAd(@NonNull BaseActivity activity, @NonNull String adSlotId, @NonNull String eventId, @NonNull AdConfig adConfig, @NonNull AdFrequencyConfig frequencyConfig, @Nullable AdListener adCallback) {
        // Reward ads are built like interstitials but loaded with loadRewardVideoAd; showAd lets
        // them run alongside other ads.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(adSlotId).setOrientation(TTAdConstant.VERTICAL).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).build()).build();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
        // RewardVideoLoadListener gets both configs and the callback and handles the rest of the
        // reward flow.
        ttAdNative.loadRewardVideoAd(adSlot, new RewardVideoLoadListener(adConfig, frequencyConfig, adCallback, this, activity, adSlotId, eventId));
    }

    /**
     * 使用 pangle 开屏请求信息加载开屏广告，超时 3000 毫秒
     */
    public static void loadSplashAd2(@NonNull AdManager instance, @NonNull BaseActivity activity, @NonNull String adSlotId, int width, int height, @NonNull TTAdNative.CSJSplashAdListener splashAdListener) {
        // Adds a mediation splash request info to the slot, so mediation has a fixed request to
        // fall back on, and uses a 3000 ms timeout instead of 3500.
        PangleSplashRequestInfo mediationSplashRequestInfo = new PangleSplashRequestInfo("pangle", adSlotId, MyBaseConfig.getTtAdSdkAppId(), "");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adSlotId)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(width, height)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(mediationSplashRequestInfo).build())
                .build();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
        // The caller's listener receives the result directly; this method keeps no state of its
        // own.
        ttAdNative.loadSplashAd(adSlot, splashAdListener, 3000);
    }

    /**
     * 根据双开屏两个广告的状态决定展示、暂缓展示或结束流程
     */
    public static void handleSplashState(@NonNull AdManager instance, @NonNull BaseActivity activity, @NonNull AdConfig adConfig, @Nullable ViewGroup adContainer, @Nullable AdListener adCallback) {
        // State values, as the logs name them: 1 loaded, 2 being placed, 3 showing, -9 finished;
        // -2 is set only here to retire an ad, and any negative value counts as ended.
        try {
            // 判断当前广告是否对所有用户展示
            if (adConfig.allUserFirstEnabled || adConfig.allUserSecondEnabled) {
                // The else binds to the inner if: when exactly one of the two all-user flags is
                // on, a finished first ad retires the second, otherwise a finished second retires
                // the first. With both flags on, both ads may play.
                if (!adConfig.allUserFirstEnabled || !adConfig.allUserSecondEnabled) if (instance.splashState1 == -9) {
                    Log.e("n0", "广告SDK 双开屏 对所有用户单开屏，一号已展示完成");
                    instance.splashState2 = -2;
                } else if (instance.splashState2 == -9) {
                    Log.e("n0", "广告SDK 双开屏 对所有用户单开屏，二号已展示完成");
                    instance.splashState1 = -2;
                }
            } else {
                // With both all-user flags off, any ad that has loaded is retired at once, which
                // leads into the end logic below.
                if (instance.splashState1 == 1 || instance.splashState2 == 1) {
                    Log.e("n0", "广告SDK 双开屏 但对所有用户关闭");
                    instance.splashState1 = -2;
                    instance.splashState2 = -2;
                }
            }
            // 判断当前广告是否对非归因用户展示
            if (!MyBaseConfig.isPromotionUser()) {
                // Same rule again using the normal-user flags, applied only to non-promotion
                // users, so those users can be limited further than the all-user flags allow.
                if (adConfig.normalUserFirstEnabled || adConfig.normalUserSecondEnabled) {
                    if (!adConfig.normalUserFirstEnabled || !adConfig.normalUserSecondEnabled) if (instance.splashState1 == -9) {
                        Log.e("n0", "广告SDK 双开屏 对非归因用户单开屏，一号已展示完成");
                        instance.splashState2 = -2;
                    } else if (instance.splashState2 == -9) {
                        Log.e("n0", "广告SDK 双开屏 对非归因用户单开屏，二号已展示完成");
                        instance.splashState1 = -2;
                    }
                } else {
                    if (instance.splashState1 == 1 || instance.splashState2 == 1) {
                        Log.e("n0", "广告SDK 双开屏 但对归因用户关闭");
                        instance.splashState1 = -2;
                        instance.splashState2 = -2;
                    }
                }
            }
            // 两个广告都已结束，进入结束逻辑
            boolean needClear = instance.splashState1 < 0 && instance.splashState2 < 0;
            // Example: state1 -9 and state2 1 with only allUserFirstEnabled on; the rule above
            // sets state2 to -2, both are negative, and the flow ends here.
            if (needClear) {
                Log.e("n0", "广告SDK 双开屏 结束逻辑：" + instance.splashState1 + "--" + instance.splashState2);
                instance.splashAd1 = null;
                instance.splashAd2 = null;
                instance.splashState1 = defaultState;
                instance.splashState2 = defaultState;
                instance.adShowing.set(false);
                instance.lastShowEventId = "";
                // Clearing the container is posted to its queue, while onAdClose below runs at
                // once, so the caller is notified before the views are removed.
                if (adContainer != null) adContainer.post(() -> {
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.GONE);
                });
                if (adCallback != null) adCallback.onAdClose();
                return;
            }

            // Only one ad is in the container at a time: a loaded ad is held back while the other
            // is at 2 or 3, and the VIP hint is shown during the wait.
            if (instance.splashState1 == 1) {
                if (instance.splashState2 == 2 || instance.splashState2 == 3) {
                    Log.e("n0", "广告SDK 双开屏 二号广告正在展示中，一号广告暂缓展示：" + instance.splashState1 + "--" + instance.splashState2);
                    instance.showVipHint(activity, R.layout.base_dialog_open_vip_hint, adCallback);
                } else {
                    Log.e("n0", "广告SDK 双开屏 一号广告加载成功，装载中：" + instance.splashState1 + "--" + instance.splashState2);
                    // State moves to 2 before showSplashView so a callback fired during the call
                    // already sees this ad as in progress.
                    instance.splashState1 = 2;
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.VISIBLE);
                    instance.splashAd1.showSplashView(adContainer);
                }
            } else if (instance.splashState2 == 1) {
                if (instance.splashState1 == 2 || instance.splashState1 == 3) {
                    Log.e("n0", "广告SDK 双开屏 一号广告正在展示中，二号广告暂缓展示：" + instance.splashState1 + "--" + instance.splashState2);
                    instance.showVipHint(activity, R.layout.base_dialog_open_vip_hint, adCallback);
                } else {
                    Log.e("n0", "广告SDK 双开屏 二号广告加载成功，装载中：" + instance.splashState1 + "--" + instance.splashState2);
                    instance.splashState2 = 2;
                    adContainer.removeAllViews();
                    adContainer.setVisibility(View.VISIBLE);
                    instance.splashAd2.showSplashView(adContainer);
                }
            } else if (instance.splashState1 == 3) {
                // At state 3 the VIP hint is refreshed and onAdShow is passed on to the caller.
                Log.e("n0", "广告SDK 双开屏 一号广告展示中：" + instance.splashState1 + "--" + instance.splashState2);
                instance.showVipHint(activity, R.layout.base_dialog_open_vip_hint, adCallback);
                if (adCallback != null) adCallback.onAdShow();
            } else if (instance.splashState2 == 3) {
                Log.e("n0", "广告SDK 双开屏 二号广告展示中：" + instance.splashState1 + "--" + instance.splashState2);
                instance.showVipHint(activity, R.layout.base_dialog_open_vip_hint, adCallback);
                if (adCallback != null) adCallback.onAdShow();
            } else if (instance.splashState1 == -9) {
                // One ad finished while the other has not loaded yet: nothing is done, and the
                // next listener callback calls this method again.
                Log.e("n0", "广告SDK 双开屏 一号广告已结束：" + instance.splashState1 + "--" + instance.splashState2);
            } else if (instance.splashState2 == -9) {
                Log.e("n0", "广告SDK 双开屏 二号广告已结束：" + instance.splashState1 + "--" + instance.splashState2);
            } else {
                // Reached, for example, when both states are still 0 or one is 2 while the other
                // is not ready; nothing changes.
                Log.e("n0", "广告SDK 双开屏 未知状态：" + instance.splashState1 + "--" + instance.splashState2);
            }
        } catch (Exception e) {
            // Any exception is logged with both states and swallowed, so a failure here leaves the
            // flow as it was.
            Log.e("n0", "广告SDK 双开屏 抛出异常：" + instance.splashState1 + "--" + instance.splashState2);
            e.printStackTrace();
        }
    }

    /**
     * 根据双插屏两个广告的状态决定展示、暂缓展示或结束流程
     */
    public static void handleFullScreenState(@NonNull AdManager instance, @NonNull BaseActivity activity, @NonNull AdConfig adConfig, @Nullable AdListener adCallback) {
        // Mirrors handleSplashState over the full-screen slots; the ads show in their own window,
        // so no container is involved.
        try {
            // 判断当前广告是否对所有用户展示
            if (adConfig.allUserFirstEnabled || adConfig.allUserSecondEnabled) {
                // As in the splash version, the else belongs to the inner if: one enabled flag
                // means one ad finishing retires the other.
                if (!adConfig.allUserFirstEnabled || !adConfig.allUserSecondEnabled) if (instance.fullScreenState1 == -9) {
                    Log.e("n0", "广告SDK 双插屏 对所有用户单开屏，一号已展示完成");
                    instance.fullScreenState2 = -2;
                } else if (instance.fullScreenState2 == -9) {
                    Log.e("n0", "广告SDK 双插屏 对所有用户单开屏，二号已展示完成");
                    instance.fullScreenState1 = -2;
                }
            } else {
                // Both all-user flags off: any loaded ad is retired, which ends the flow below.
                if (instance.fullScreenState1 == 1 || instance.fullScreenState2 == 1) {
                    Log.e("n0", "广告SDK 双插屏 但对所有用户关闭");
                    instance.fullScreenState1 = -2;
                    instance.fullScreenState2 = -2;
                }
            }
            // 判断当前广告是否对非归因用户展示
            if (!MyBaseConfig.isPromotionUser()) {
                // The normal-user flags apply only when the user is not a promotion user.
                if (adConfig.normalUserFirstEnabled || adConfig.normalUserSecondEnabled) {
                    if (!adConfig.normalUserFirstEnabled || !adConfig.normalUserSecondEnabled) if (instance.fullScreenState1 == -9) {
                        Log.e("n0", "广告SDK 双插屏 对非归因用户单开屏，一号已展示完成");
                        instance.fullScreenState2 = -2;
                    } else if (instance.fullScreenState2 == -9) {
                        Log.e("n0", "广告SDK 双插屏 对非归因用户单开屏，二号已展示完成");
                        instance.fullScreenState1 = -2;
                    }
                } else {
                    if (instance.fullScreenState1 == 1 || instance.fullScreenState2 == 1) {
                        Log.e("n0", "广告SDK 双插屏 但对归因用户关闭");
                        instance.fullScreenState1 = -2;
                        instance.fullScreenState2 = -2;
                    }
                }
            }
            // 两个广告都已结束，进入结束逻辑
            boolean needClear = instance.fullScreenState1 < 0 && instance.fullScreenState2 < 0;
            // Both slots below zero end the flow: fields reset, busy flag cleared, message 0 sent
            // to the handler after 800 ms, the VIP hint closed and the caller told the ad closed.
            if (needClear) {
                Log.e("n0", "广告SDK 双插屏 结束逻辑：" + instance.fullScreenState1 + "--" + instance.fullScreenState2);
                instance.firstFullScreenAd = null;
                instance.secondFullScreenAd = null;
                instance.fullScreenState1 = defaultState;
                instance.fullScreenState2 = defaultState;
                instance.adShowing.set(false);
                instance.lastShowEventId = "";
                instance.handler.sendEmptyMessageDelayed(0, 800L);
                instance.cancelVipHint();
                if (adCallback != null) adCallback.onAdClose();
                return;
            }

            // A loaded ad waits while the other is at 2 or 3; otherwise it is marked 2 and shown
            // on the activity.
            if (instance.fullScreenState1 == 1) {
                if (instance.fullScreenState2 == 2 || instance.fullScreenState2 == 3) {
                    Log.e("n0", "广告SDK 双插屏 二号广告正在展示中，一号广告暂缓展示：" + instance.fullScreenState1 + "--" + instance.fullScreenState2);
                    instance.showVipHint(activity, R.layout.base_dialog_open_vip_hint, adCallback);
                } else {
                    Log.e("n0", "广告SDK 双插屏 一号广告加载成功，装载中：" + instance.fullScreenState1 + "--" + instance.fullScreenState2);
                    instance.fullScreenState1 = 2;
                    // Showing does not wait for the other slot's load to finish; the second ad is
                    // picked up in a later call once the first reaches a negative state.
                    instance.firstFullScreenAd.showFullScreenVideoAd(activity);
                }
            } else if (instance.fullScreenState2 == 1) {
                if (instance.fullScreenState1 == 2 || instance.fullScreenState1 == 3) {
                    Log.e("n0", "广告SDK 双插屏 一号广告正在展示中，二号广告暂缓展示：" + instance.fullScreenState1 + "--" + instance.fullScreenState2);
                    instance.showVipHint(activity, R.layout.base_dialog_open_vip_hint, adCallback);
                } else {
                    Log.e("n0", "广告SDK 双插屏 二号广告加载成功，装载中：" + instance.fullScreenState1 + "--" + instance.fullScreenState2);
                    instance.fullScreenState2 = 2;
                    instance.secondFullScreenAd.showFullScreenVideoAd(activity);
                }
            } else if (instance.fullScreenState1 == 3) {
                // At state 3 the hint is refreshed and onAdShow is passed on, as in the splash
                // flow.
                Log.e("n0", "广告SDK 双插屏 一号广告展示中：" + instance.fullScreenState1 + "--" + instance.fullScreenState2);
                instance.showVipHint(activity, R.layout.base_dialog_open_vip_hint, adCallback);
                if (adCallback != null) adCallback.onAdShow();
            } else if (instance.fullScreenState2 == 3) {
                Log.e("n0", "广告SDK 双插屏 二号广告展示中：" + instance.fullScreenState1 + "--" + instance.fullScreenState2);
                instance.showVipHint(activity, R.layout.base_dialog_open_vip_hint, adCallback);
                if (adCallback != null) adCallback.onAdShow();
            } else if (instance.fullScreenState1 == -9) {
                Log.e("n0", "广告SDK 双插屏 一号广告已结束：" + instance.fullScreenState1 + "--" + instance.fullScreenState2);
            } else if (instance.fullScreenState2 == -9) {
                Log.e("n0", "广告SDK 双插屏 二号广告已结束：" + instance.fullScreenState1 + "--" + instance.fullScreenState2);
            } else {
                // States that match no branch, such as both 0, are only logged.
                Log.e("n0", "广告SDK 双插屏 未知状态：" + instance.fullScreenState1 + "--" + instance.fullScreenState2);
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed; states stay as they were.
            Log.e("n0", "广告SDK 双插屏 抛出异常：" + instance.fullScreenState1 + "--" + instance.fullScreenState2);
            e.printStackTrace();
        }
    }

    /**
     * 取消开通会员提示
     */
    public final void cancelVipHint() {
        // Only the window is cancelled; the field keeps its reference, and showVipHint cancels it
        // again before replacing it.
        try {
            if (vipHintWindow != null) vipHintWindow.cancel();
        } catch (Exception ignored) {
        }
    }

    /**
     * 显示会员提示
     */
    public final void showVipHint(@Nullable BaseActivity activity, @LayoutRes int toastLayoutId, @Nullable AdListener adCallback) {
        try {
            // Any existing hint is cancelled first so only one window is open at a time; with a
            // null activity the method stops after that.
            if (vipHintWindow != null) vipHintWindow.cancel();
            if (activity == null) return;
            (vipHintWindow = new EasyWindow(activity).setDuration(7200000).setContentView(new CustomToastStyle(toastLayoutId).createView(activity)).setOnClickListener(android.R.id.message, (window, view1) -> {
                // A tap opens payActivityClass, closes and forgets the window, and reports
                // onAdShow to the caller.
                activity.startActivity(new android.content.Intent(activity, payActivityClass));
                window.cancel();
                vipHintWindow = null;
                // The window is created with a 7 200 000 ms (two hour) duration, placed at the top
                // centre with a 50dp offset, and shows the layout given by toastLayoutId; any
                // exception while building or showing it is swallowed.
                if (adCallback != null) adCallback.onAdShow();
            }).setAnimStyle(android.R.style.Animation_Translucent).setText(android.R.id.message, "开通会员免广告>").setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL).setYOffset((int) activity.getResources().getDimension(R.dimen.base_dp_50))).show();
        } catch (Exception ignored) {
        }
    }

}
