/*
 * Passes the ad SDK's express-ad interaction events on to an AdListener: each event is logged, a
 * show is also reported as an event named after the placement, and the caller's callback, when one
 * was given, hears onAdShow or onAdClose.
 */
package app.ad;

import android.util.Log;
import android.view.View;

import b6.AdManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Interaction callbacks of one banner (express) ad: a show is reported and passed on as onAdShow,
 * a render failure as onAdClose.
 */
public final class BannerAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * May be null; each forwarding call checks it before use.
     */
    public final AdListener callback;
    public final TTNativeExpressAd ad;
    public final String placement;

    public BannerAdListener(AdListener callback, TTNativeExpressAd ad, String placement) {
        this.callback = callback;
        this.ad = ad;
        this.placement = placement;
    }

    public void onAdClicked(View view, int type) {
        Log.e("n0", "广告SDK Banner广告点击");
    }

    public void onAdShow(View view, int type) {
        Log.e("n0", "广告SDK Banner广告展示");
        // The event name is the fixed prefix plus placement, e.g. placement "home" gives
        // "ST_AdSw_Banner_home".
        AdManager.reportAdEvent("ST_AdSw_Banner_" + placement);
        if (callback != null) callback.onAdShow();
    }

    public void onRenderFail(View view, String msg, int code) {
        Log.e("n0", "广告SDK Banner广告渲染失败：" + code + "，" + msg);
        // A failed render goes to the caller as a close, not as onFail, so the caller takes the
        // same path as when the banner goes away.
        if (callback != null) callback.onAdClose();
    }

    public void onRenderSuccess(View view, float width, float height) {
        Log.e("n0", "广告SDK Banner广告渲染成功");
    }
}
