// Stand-in for EasyHttp (com.hjq:http, not served): watches a LifecycleOwner and cancels its requests when it is destroyed.
package com.hjq.http.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.HttpRequest;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class HttpLifecycleManager implements LifecycleEventObserver {
    private static final Set<LifecycleOwner> REGISTERED =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    /** Call on the main thread; registering the same owner twice does nothing. */
    public static void register(LifecycleOwner owner) {
        if (owner == null || owner instanceof ApplicationLifecycle || !REGISTERED.add(owner)) return;
        owner.getLifecycle().addObserver(new HttpLifecycleManager());
    }

    /** True while the owner is not destroyed. */
    public static boolean isLifecycleActive(LifecycleOwner owner) {
        return owner != null && owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event != Lifecycle.Event.ON_DESTROY) return;
        source.getLifecycle().removeObserver(this);
        REGISTERED.remove(source);
        HttpRequest.cancel(source);
    }
}
