/*
 * Receives the result of a banner express ad request and puts the first returned ad into the given
 * container. Failures and empty results both reach the caller through onAdClose, and a failed
 * request is also recorded as no-fill for the slot. A loaded ad gets a BannerAdListener for its
 * interactions and a DislikeCallback that clears the container's ads.
 */
package app.ad;

import b6.AdManager;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bravotor.lib_base.base.BaseActivity;

import java.util.List;

public final class BannerAdLoadListener implements TTAdNative.NativeExpressAdListener {
  public final AdManager owner;
  public final String slotId;
  public final AdListener callback;
  public final BaseActivity activity;
  public final ViewGroup container;
  public final String placement;

  public BannerAdLoadListener(AdManager owner, String slotId, AdListener callback,
                              BaseActivity activity, ViewGroup container, String placement) {
    this.owner = owner;
    this.slotId = slotId;
    this.callback = callback;
    this.activity = activity;
    this.container = container;
    this.placement = placement;
  }

  @Override
  public void onError(int code, String msg) {
    Log.e("n0", "广告SDK Banner广告加载失败：" + code + "--" + msg);
    AdManager.recordNoFill(owner, slotId, code);
    if (callback != null) {
      callback.onAdClose();
    }
  }

  @Override
  public void onNativeExpressAdLoad(List list) {
    if (list != null && !list.isEmpty()) {
      Log.e("n0", "广告SDK Banner广告加载成功：list size " + list.size());
      // Only the first ad is used; any others in the list are left untouched.
      TTNativeExpressAd ad = (TTNativeExpressAd) list.get(0);
      ad.setExpressInteractionListener(new BannerAdListener(callback, ad, placement));
      DislikeCallback dislike = new DislikeCallback(owner, container);
      ad.setDislikeCallback(activity, dislike);
      ad.uploadDislikeEvent("mediation_dislike_event");
      View view = ad.getExpressAdView();
      // If either the view or the container is null, the ad is not shown and the caller is not
      // notified.
      if (view != null && container != null) {
        container.removeAllViews();
        // keep the ad on its view under this tag key
        view.setTag(69985538, ad);
        container.addView(view);
      }
    } else {
      Log.e("n0", "广告SDK Banner广告加载失败：list is empty");
      if (callback != null) {
        callback.onAdClose();
      }
    }
  }
}
