// Stand-in for the Pangle/GroMore ad SDK (not served): the location type TTCustomController returns (the app returns null).
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
