/*
 * Holds the ClickEvents registered under one name and runs each of them on dispatch.
 */
package com.bytedance.adsdk.ugeno.iw.registry;

import com.bytedance.adsdk.ugeno.iw.gesture.ClickEvent;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackList implements EventSink {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    @Override
    public final void addListener(ClickEvent listener) {
        this.listeners.add(listener);
    }

    @Override
    public final void dispatch(String str) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
        if (copyOnWriteArrayList.isEmpty()) {
            return;
        }
        Iterator it = copyOnWriteArrayList.iterator();
        while (it.hasNext()) {
            ((Callback) it.next()).run();
        }
    }
}
