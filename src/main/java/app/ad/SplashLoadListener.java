/*
 * Wraps another splash load listener so that a load or render failure on this slot falls back to
 * AdManager.loadSplashAd2, with the same owner, activity, slot id, position and mode. The wrapped
 * callback is passed along to the fallback, and both success calls go straight to it. The
 * callback's own failure methods are never called from here, so only the fallback's result can
 * reach them.
 */
package app.ad;

import b6.AdManager;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bravotor.lib_base.base.BaseActivity;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final BaseActivity activity;
    public final TTAdNative.CSJSplashAdListener callback;
    public final int mode;
    public final AdManager owner;
    public final int position;
    public final String slotId;

    public SplashLoadListener(AdManager adManager, TTAdNative.CSJSplashAdListener splashLoadCallback, BaseActivity baseActivity, String str, int i, int i2) {
        this.owner = adManager;
        this.callback = splashLoadCallback;
        this.activity = baseActivity;
        this.slotId = str;
        this.position = i;
        this.mode = i2;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
    public final void onSplashLoadFail(CSJAdError cSJAdError) {
        // Both failure paths log the SDK code and message and retry the same way, so a render
        // failure after a successful load also starts a second load.
        Log.e("n0", "广告SDK 单开屏广告2加载失败，启用兜底开屏：" + cSJAdError.getCode() + "----" + cSJAdError.getMsg());
        AdManager.loadSplashAd2(this.owner, this.activity, this.slotId, this.position, this.mode, this.callback);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
    public final void onSplashLoadSuccess(CSJSplashAd cSJSplashAd) {
        this.callback.onSplashLoadSuccess(cSJSplashAd);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
    public final void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError cSJAdError) {
        Log.e("n0", "广告SDK 单开屏广告2渲染失败，启用兜底开屏：" + cSJAdError.getCode() + "----" + cSJAdError.getMsg());
        AdManager.loadSplashAd2(this.owner, this.activity, this.slotId, this.position, this.mode, this.callback);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
    public final void onSplashRenderSuccess(CSJSplashAd cSJSplashAd) {
        this.callback.onSplashRenderSuccess(cSJSplashAd);
    }
}
