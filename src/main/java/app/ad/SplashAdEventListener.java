/*
 * Receives the display callbacks of one CSJ splash ad and keeps the app's ad bookkeeping in step
 * with them. On show it reports a show event, with eCPM when mediation supplies one, asks
 * AdManager for the VIP hint dialog and then calls onAdShow. On close it raises the close
 * counters, clears AdManager's showing state, empties and hides the container and calls onAdClose.
 * Clicks are only logged.
 */
package app.ad;

import b6.AdManager;

import android.util.Log;
import android.view.ViewGroup;

import adconfig.AdConfig;
import adconfig.AdFrequencyConfig;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;

public final class SplashAdEventListener implements CSJSplashAd.SplashAdListener {
    public final BaseActivity activity;
    public final AdManager host;
    public final ViewGroup container;
    public final AdConfig stats;
    public final AdFrequencyConfig clickRecord;
    public final AdListener closeListener;
    public final String tag;

    public SplashAdEventListener(AdConfig adConfig, AdFrequencyConfig adFrequencyConfig, ViewGroup viewGroup, AdListener adCallback, AdManager adManager, BaseActivity baseActivity, String str) {
        this.host = adManager;
        this.tag = str;
        this.activity = baseActivity;
        this.closeListener = adCallback;
        this.stats = adConfig;
        this.clickRecord = adFrequencyConfig;
        this.container = viewGroup;
    }

    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
    public final void onSplashAdClick(CSJSplashAd cSJSplashAd) {
        Log.e("n0", "广告SDK 开屏广告点击");
    }

    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
    public final void onSplashAdClose(CSJSplashAd cSJSplashAd, int i) {
        // The close type is only logged; types 1, 2, 3 and any unknown value all take the same
        // bookkeeping path below.
        if (i == 1) {
            Log.e("n0", "广告SDK 开屏广告点击跳过");
        } else if (i == 2) {
            Log.e("n0", "广告SDK 开屏广告点击倒计时结束");
        } else if (i == 3) {
            Log.e("n0", "广告SDK 点击跳转");
        } else {
            Log.e("n0", "广告SDK 未知的关闭类型：" + i);
        }
        // Both counters and lastCloseTime are updated on every close. The adShowing and
        // lastShowEventId reset matches kind 0 of MainHandler.
        this.stats.closeCount++;
        AdFrequencyConfig adFrequencyConfig = this.clickRecord;
        adFrequencyConfig.count++;
        adFrequencyConfig.lastCloseTime = System.currentTimeMillis();
        AdManager adManager = this.host;
        adManager.adShowing.set(false);
        adManager.lastShowEventId = "";
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            // The container is cleared in a posted runnable, so it may empty after onAdClose below
            // has already run.
            viewGroup.post(() -> {
                viewGroup.removeAllViews();
                viewGroup.setVisibility(android.view.View.GONE);
            });
        }
        AdListener adCallback = this.closeListener;
        if (adCallback != null) {
            adCallback.onAdClose();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
    public final void onSplashAdShow(CSJSplashAd cSJSplashAd) {
        // If either getMediationManager() or getShowEcpm() is null, the event is reported without
        // eCPM under the same name.
        if (cSJSplashAd.getMediationManager() == null || cSJSplashAd.getMediationManager().getShowEcpm() == null) {
            AdManager.reportAdEvent("ST_AdSw_Splash_" + this.tag);
        } else {
            AdManager.reportEcpm("ST_AdSw_Splash_" + this.tag, cSJSplashAd.getMediationManager().getShowEcpm());
        }
        Log.e("n0", "广告SDK 开屏广告展示");
        this.host.showVipHint(this.activity, R.layout.base_dialog_open_vip_hint, this.closeListener);
        AdListener adCallback = this.closeListener;
        if (adCallback != null) {
            adCallback.onAdShow();
        }
    }
}
