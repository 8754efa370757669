/*
 * Maps a name to its EventSink. getOrCreate returns the stored sink, or stores and returns a new
 * empty CallbackList, so it never returns null; a null name gets its own entry.
 */
package com.bytedance.adsdk.ugeno.iw.registry;

import java.util.HashMap;

public class CallbackRegistry {
    public volatile HashMap callbacks = new HashMap();

    public final EventSink getOrCreate(String str) {
        HashMap hashMap = this.callbacks;
        if (hashMap.containsKey(str) && hashMap.get(str) != null) {
            return (EventSink) hashMap.get(str);
        }
        CallbackList copyOnWriteArrayList = new CallbackList();
        hashMap.put(str, copyOnWriteArrayList);
        return copyOnWriteArrayList;
    }
}
