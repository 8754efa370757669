// Stand-in for the Pangle/GroMore ad SDK (not served): a splash ad's mediation manager.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager extends MediationBaseManager {
}
