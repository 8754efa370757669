// Stand-in for the Pangle/GroMore ad SDK (not served): every load answers "no ad" (20001) through the listener's error callback, on the main thread.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class TTAdNative {

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    /** Its app implementations are not written yet: it holds only the callback this stand-in makes. */
    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    TTAdNative() {
    }

    /**
     * Unlike the real SDK, which requests an ad and waits at most timeoutMillis, this stub ignores
     * slot and timeout and always posts onSplashLoadFail (20001) to the main thread.
     */
    public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeoutMillis) {
        if (listener == null) return;
        NoAdScheduler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadFail(new CSJAdError(NoAdScheduler.NO_AD_CODE, NoAdScheduler.NO_AD_MSG));
            }
        });
    }

    public void loadFeedAd(AdSlot slot, final FeedAdListener listener) {
        if (listener == null) return;
        NoAdScheduler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NoAdScheduler.NO_AD_CODE, NoAdScheduler.NO_AD_MSG);
            }
        });
    }

    public void loadBannerExpressAd(AdSlot slot, final NativeExpressAdListener listener) {
        if (listener == null) return;
        NoAdScheduler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NoAdScheduler.NO_AD_CODE, NoAdScheduler.NO_AD_MSG);
            }
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
        if (listener == null) return;
        NoAdScheduler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NoAdScheduler.NO_AD_CODE, NoAdScheduler.NO_AD_MSG);
            }
        });
    }

    /**
     * Here too the slot is ignored; onRewardVideoAdLoad and the cached callbacks never fire, only
     * onError.
     */
    public void loadRewardVideoAd(AdSlot slot, final RewardVideoAdListener listener) {
        if (listener == null) return;
        NoAdScheduler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NoAdScheduler.NO_AD_CODE, NoAdScheduler.NO_AD_MSG);
            }
        });
    }
}
