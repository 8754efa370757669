/*
 * Receives the root component of a carousel item when it becomes, or stops being, the current
 * item.
 */
package com.bytedance.adsdk.ugeno.carousel;

public interface ItemStateListener {
    void onItemActivated(com.bytedance.adsdk.ugeno.component.Component item);
    void onItemDeactivated(com.bytedance.adsdk.ugeno.component.Component item);
}
