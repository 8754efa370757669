/*
 * Reports ad SDK start results: success is logged, and failure is logged and also sent to crash
 * reporting as a caught exception carrying the code and message.
 */
package app.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import com.tencent.bugly.crashreport.CrashReport;

public final class SdkInitCallback implements TTAdSdk.Callback {
  public final void success() {
    Log.e("n0", "广告SDK TTAdSdk.start 初始化成功");
  }

  public final void fail(int code, String msg) {
    Log.e("n0", "广告SDK TTAdSdk.start 初始化失败" + code + "--" + msg);
    CrashReport.postCatchedException(new Exception("广告SDK TTAdSdk.start 初始化失败" + code + "--" + msg));
  }
}
