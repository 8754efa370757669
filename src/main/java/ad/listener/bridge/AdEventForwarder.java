/*
 * Receives native ad and video callbacks from the ad SDK and passes most of them to the
 * controller's mediation Caller, each as its own fixed integer code with a Void result type.
 * Clicks from the ad or its video go to controller.handleClick instead. The caller is read from
 * the controller at each event and skipped when null, so events that arrive while no caller is set
 * are only logged. Several callbacks do nothing.
 */
package ad.listener.bridge;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.openadsdk.mediation.bridge.MediationValueSetBuilder;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

/**
 * Forwards native ad and video events to the mediation caller of the controller.
 */
public final class AdEventForwarder implements NativeADMediaListener, NativeADEventListener {

    /**
     * Every callback shares this controller, and each one reads its caller field again, so a
     * caller assigned after construction is still reached.
     */
    public final AdController controller;
    public AdEventForwarder(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onADClicked() {
        AdLogger.logger.d("onADClicked");
        // Ad clicks and video clicks (see onVideoClicked) both end up in this one controller
        // method.
        controller.handleClick();
    }

    @Override
    public void onADError(AdError error) {

    }

    @Override
    public void onADExposed() {
        AdLogger.logger.d("onADExposed");
        // Copying the field into a local means the null check and the call use the same reference
        // even if the field changes in between.
        final Caller caller = controller.caller;
        if (caller != null) {
            caller.call(60009, null, Void.class);
        }
    }

    @Override
    public void onADStatusChanged() {

    }

    @Override
    public void onVideoClicked() {

        AdLogger.logger.d("onVideoClicked");
        controller.handleClick();
    }

    @Override
    public void onVideoCompleted() {

        AdLogger.logger.d("onVideoCompleted");
        final Caller caller = controller.caller;
        if (caller != null) {
            caller.call(60005, null, Void.class);
        }
    }

    @Override
    public void onVideoError(AdError adError) {

        AdLogger.logger.d("onVideoError adError = " + adError);
        final Caller caller = controller.caller;
        if (caller != null) {
            // Only this event sends a payload: the AdError, wrapped in an AdErrorValue under a
            // single key. The other forwarded events pass null.
            final MediationValueSetBuilder builder = MediationValueSetBuilder.create();
            builder.add(50006, new AdErrorValue(adError));
            caller.call(60010, builder.build(), Void.class);
        }
    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoPause() {

        AdLogger.logger.d("onVideoPause");
        final Caller caller = controller.caller;
        if (caller != null) {
            caller.call(60019, null, Void.class);
        }
    }

    @Override
    public void onVideoReady() {

    }

    @Override
    public void onVideoResume() {
        AdLogger.logger.d("onVideoResume");
        final Caller caller = controller.caller;
        if (caller != null) {
            caller.call(60020, null, Void.class);
        }
    }

    @Override
    public void onVideoStart() {
        AdLogger.logger.d("onVideoStart");
        final Caller caller = controller.caller;
        if (caller != null) {
            caller.call(60018, null, Void.class);
        }
    }

    /**
     * The loaded notification and its int argument are not forwarded.
     */
    @Override
    public void onVideoLoaded(int i) {
    }

    @Override
    public void onVideoStop() {

    }
}
