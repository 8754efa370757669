// Stand-in for the AppLog analytics SDK (not served): id/config observer the app implements.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    /** Ids loaded: device id, install id, ssid. The stand-in calls it once, after init. */
    void onIdLoaded(String did, String iid, String ssid);

    /** A/B config received; never called by the stand-in. */
    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);

    /** Ids refreshed from the server; never called by the stand-in. */
    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid);

    /** Remote config received; never called by the stand-in. */
    void onRemoteConfigGet(boolean changed, JSONObject config);
}
