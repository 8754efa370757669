// Stand-in for the AppLog analytics SDK (not served): init settings (app id, channel, switches the app sets by field), kept as plain values.
package com.bytedance.applog;

public final class InitConfig {
    public final String appId;
    public final String channel;
    /** Report server (UriConstants.a). */
    public int e;
    public boolean c;
    public boolean f;
    public boolean h;
    public boolean i;
    public boolean j;
    public boolean k;
    public boolean m;
    public boolean n;
    public boolean o;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
