/*
 * Clears the express ads in a banner container when the user picks a dislike reason; cancel and
 * show events are ignored.
 */
package app.ad;

import b6.AdManager;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
  public final AdManager owner;
  public final ViewGroup container;

  public DislikeCallback(AdManager owner, ViewGroup container) {
    this.owner = owner;
    this.container = container;
  }

  @Override
  public void onSelected(int pos, String value, boolean enforce) {
    // Position, value and enforce are not consulted, so any selection removes the container's ads.
    AdManager.destroyExpressAds(container);
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onShow() {
  }
}
