// Stand-in for the Pangle/GroMore ad SDK (not served): eCPM details of a shown ad, read for reporting; the stand-in never creates one.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Map;

public interface MediationAdEcpmInfo {
    String getSdkName();

    String getCustomSdkName();

    String getSlotId();

    String getLevelTag();

    String getEcpm();

    int getReqBiddingType();

    String getErrorMsg();

    String getRequestId();

    String getRitType();

    String getSegmentId();

    String getChannel();

    String getSubChannel();

    String getAbTestId();

    String getScenarioId();

    String getSubRitType();

    Map<String, String> getCustomData();
}
