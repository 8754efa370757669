/*
 * Passes loaded feed ads to a ListCallback and turns a load error into an empty list, so the
 * caller has a single result path.
 */
package app.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;

import app.picker2.ListCallback;

import java.util.ArrayList;
import java.util.List;

public final class FeedAdLoadListener implements TTAdNative.FeedAdListener {
  public final ListCallback callback;

  public FeedAdLoadListener(ListCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onError(int code, String msg) {
    Log.e("n0", "信息流广告 loadFeedAdError code=" + code + "，msg=" + msg);
    if (callback != null) {
      // A fresh empty ArrayList is passed, so the caller gets a list on error while the code and
      // message are only logged.
      callback.onListLoaded(new ArrayList<>());
    }
  }

  @Override
  public void onFeedAdLoad(List list) {
    if (callback != null) {
      callback.onListLoaded(list);
    }
  }
}
