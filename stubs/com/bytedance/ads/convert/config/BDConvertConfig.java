// Stand-in for the BDConvert (Douyin conversion/attribution) SDK (not served): its settings; a is the debug switch.
package com.bytedance.ads.convert.config;

public final class BDConvertConfig {
    /** Debug logging switch. */
    public boolean a;
}
