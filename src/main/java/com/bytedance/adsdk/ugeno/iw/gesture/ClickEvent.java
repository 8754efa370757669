/*
 * Links a custom trigger to the view's CallbackRegistry. handle files this instance under its
 * elementId, and a later dispatch of that name calls run, which passes the handler list to the
 * listener.
 */
package com.bytedance.adsdk.ugeno.iw.gesture;

import android.content.Context;

import com.bytedance.adsdk.ugeno.iw.registry.Callback;
import com.bytedance.adsdk.ugeno.iw.registry.CallbackList;
import com.bytedance.adsdk.ugeno.iw.registry.CallbackRegistry;
import com.bytedance.adsdk.ugeno.iw.registry.EventSink;

import java.util.HashMap;

public class ClickEvent extends BaseAction implements Callback {
    public EventSink listener2;

    public ClickEvent(Context context) {
        super(context);
    }

    @Override
    public final void run() {
        this.listener.onEvent(this.elementId, this.config.handlers);
    }

    @Override
    public final boolean handle(Object... objArr) {
        EventSink listeners;
        // With no registry on the view, nothing is registered. getOrCreate supplies a list even
        // for a first-time name, and each call adds this instance again, so calling handle twice
        // makes one dispatch run it twice.
        CallbackRegistry registry = this.view.getCallbackRegistry();
        if (registry != null) {
            listeners = registry.getOrCreate(this.elementId);
            this.listener2 = listeners;
            if (listeners != null) {
                listeners.addListener(this);
            } else {
                String str = this.elementId;
                CallbackList copyOnWriteArrayList = new CallbackList();
                HashMap hashMap = registry.callbacks;
                if (!hashMap.containsKey(str) || hashMap.get(str) == null) {
                    hashMap.put(str, copyOnWriteArrayList);
                }
            }
        }
        return false;
    }
}
