/*
 * Single action that CallbackList.dispatch runs for each registered entry.
 */
package com.bytedance.adsdk.ugeno.iw.registry;

public interface Callback {
    void run();
}
