/*
 * Relays native ad click and show events to NativeAdState.mGMAd as call codes 1009 and 1008,
 * skipping them while mGMAd is null. Download-tips dialog events are ignored.
 */
package app.ads.mediation2;

import android.content.DialogInterface;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Caller;
import com.kwad.sdk.api.KsNativeAd;

public final class NativeInteractionForwarder implements KsNativeAd.AdInteractionListener {
    public final NativeAdState nativeState;

    public NativeInteractionForwarder(NativeAdState state) {
        this.nativeState = state;
    }

    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
        // Always false; clickListener is never invoked here.
        return false;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ad) {
        if (this.nativeState.mGMAd != null) {
            this.nativeState.mGMAd.call(1009, null, Void.class);
        }
    }

    @Override
    public void onAdShow(KsNativeAd ad) {
        if (this.nativeState.mGMAd != null) {
            this.nativeState.mGMAd.call(1008, null, Void.class);
        }
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }
}
