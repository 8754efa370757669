// Stand-in for the Pangle/GroMore ad SDK (not served): what a loaded ad's mediation manager offers (the shown ad's eCPM).
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();
}
