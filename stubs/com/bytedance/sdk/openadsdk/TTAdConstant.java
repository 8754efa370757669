// Stand-in for the Pangle/GroMore ad SDK (not served): the constants the app passes in ad requests.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
