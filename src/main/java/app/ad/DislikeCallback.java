package app.ad;

import b6.ImageDecoder;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
  public final ImageDecoder owner;
  public final ViewGroup container;

  public DislikeCallback(ImageDecoder owner, ViewGroup container) {
    this.owner = owner;
    this.container = container;
  }

  @Override
  public void onSelected(int pos, String value, boolean enforce) {
    // Any dislike choice removes the express ads from this container. Cancel and show do nothing.
    ImageDecoder.destroyExpressAds(container);
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onShow() {
  }
}
