/*
 * A list of ClickEvents under one name that can be added to and run.
 */
package com.bytedance.adsdk.ugeno.iw.registry;

import com.bytedance.adsdk.ugeno.iw.gesture.ClickEvent;

public interface EventSink {
    void addListener(ClickEvent listener);

    void dispatch(String elementId);
}
