// Stand-in for EasyHttp (com.hjq:http, not served): a LifecycleOwner for the whole app, always resumed, so its requests are never dropped.
package com.hjq.http.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ApplicationLifecycle extends Lifecycle implements LifecycleOwner {
    private static final ApplicationLifecycle INSTANCE = new ApplicationLifecycle();

    public static ApplicationLifecycle getInstance() {
        return INSTANCE;
    }

    private ApplicationLifecycle() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return this;
    }

    @Override
    public void addObserver(@NonNull LifecycleObserver observer) {
        // A new observer catches up to the current (resumed) state; the app never goes down.
        if (observer instanceof LifecycleEventObserver) {
            LifecycleEventObserver o = (LifecycleEventObserver) observer;
            o.onStateChanged(this, Event.ON_CREATE);
            o.onStateChanged(this, Event.ON_START);
            o.onStateChanged(this, Event.ON_RESUME);
        }
    }

    @Override
    public void removeObserver(@NonNull LifecycleObserver observer) {
    }

    @NonNull
    @Override
    public State getCurrentState() {
        return State.RESUMED;
    }
}
