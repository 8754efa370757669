/*
 * Runnable that requests a splash ad for one code id at fixed pixel sizes. run builds the ad slot
 * and hands loading to a SplashLoadListener, which receives the owner, callback, activity, code id
 * and sizes.
 */
package app.ad;

import b6.AdManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bravotor.lib_base.base.BaseActivity;

public final class SplashAdLoadTask implements Runnable {
    public final AdManager owner;
    public final TTAdNative adNative;
    public final String codeId;
    public final int width;
    public final int height;
    public final SecondSplashLoadListener callback;
    public final BaseActivity activity;

    public SplashAdLoadTask(AdManager owner, TTAdNative adNative,
                            String codeId, int width, int height,
                            SecondSplashLoadListener callback,
                            BaseActivity activity) {
        this.owner = owner;
        this.adNative = adNative;
        this.codeId = codeId;
        this.width = width;
        this.height = height;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdSlot.Builder slotBuilder = new AdSlot.Builder();
        // The same width and height serve as both the image and the express view accepted sizes.
        AdSlot slot = slotBuilder.setCodeId(codeId)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(width, height).build();

        SplashLoadListener listener = new SplashLoadListener(this.owner, callback, activity, codeId, width, height);
        // 3500 is the load timeout in milliseconds passed to the SDK.
        adNative.loadSplashAd(slot, listener, 3500);
    }
}
