/*
 * Logs every AppLog identity and configuration callback under the tag n0 and changes no state;
 * each message names the callback and joins its arguments.
 */
package app.ad;

import android.util.Log;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;

import org.json.JSONObject;

public final class AdSparkObserver implements IDataObserver {
  public final void onIdLoaded(String did, String iid, String ssid) {
    StringBuilder sb = new StringBuilder("AdSpark onIdLoaded did=");
    sb.append(did);
    sb.append("，iid=");
    sb.append(iid);
    sb.append("，ssid=");
    sb.append(ssid);
    Log.i("n0", sb.toString());
  }

  public final void onRemoteAbConfigGet(boolean abChanged, JSONObject ab) {
    StringBuilder sb = new StringBuilder("AdSpark onRemoteAbConfigGet 返回全部进组信息：");
    // The abChanged flag and the JSON are appended with no separator between them, for example
    // ----true{...}.
    sb.append("----");
    sb.append(abChanged);
    sb.append(ab.toString());
    Log.i("n0", sb.toString());
  }

  public final void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid) {
    // bd_did is read from a separate AppLog call at logging time, not from the callback's
    // arguments.
    String bdDid = AppLog.a.h();
    StringBuilder sb = new StringBuilder("AdSpark onRemoteIdGet bd_did=");
    sb.append(bdDid);
    sb.append("，changed=");
    sb.append(changed);
    sb.append("，oldDid=");
    sb.append(oldDid);
    sb.append("，newDid=");
    sb.append(newDid);
    sb.append("，oldIid=");
    sb.append(oldIid);
    sb.append("，newIid=");
    sb.append(newIid);
    sb.append("，oldSsid=");
    sb.append(oldSsid);
    sb.append("，newSsid=");
    sb.append(newSsid);
    Log.i("n0", sb.toString());
  }

  public final void onRemoteConfigGet(boolean configChanged, JSONObject remoteConfig) {
    Log.i("n0", "AdSpark " + "onRemoteConfigGet " +
            "：" + ("----") + configChanged + remoteConfig.toString());
  }
}
