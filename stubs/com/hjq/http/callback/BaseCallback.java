// Stand-in for EasyHttp (com.hjq:http, not served): runs one request on a background thread (delay, call, result) and posts callbacks to the main thread.
package com.hjq.http.callback;

import android.os.Handler;
import android.os.Looper;

import com.hjq.http.EasyLog;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.model.CallProxy;
import com.hjq.http.request.HttpRequest;

import okhttp3.Response;

public abstract class BaseCallback {
    private static volatile Handler mainHandler;

    protected final HttpRequest<?> request;
    private final CallProxy.Factory factory;
    private CallProxy callProxy;

    protected BaseCallback(HttpRequest<?> request, CallProxy.Factory factory) {
        this.request = request;
        this.factory = factory;
    }

    /** Runs the callback's request to its end on the calling (background) thread. */
    public static void a(BaseCallback callback) {
        callback.run();
    }

    private void run() {
        try {
            long delay = request.getDelayMillis();
            if (delay > 0) Thread.sleep(delay);
            if (!isAlive()) return;
            callProxy = factory.create();
            request.attachCall(callProxy);
            EasyLog.a(request);
            onStart(callProxy);
            Response response = callProxy.execute();
            onResponse(callProxy, response);
        } catch (Throwable e) {
            // The library's callback retries timed-out requests up to EasyConfig's retry count;
            // this stub reports every failure once and never retries.
            onFailure(callProxy, e);
        } finally {
            request.finish();
        }
    }

    /** False once the request was cancelled or its LifecycleOwner destroyed: nothing is delivered then. */
    protected final boolean isAlive() {
        return !request.isCancelled() && HttpLifecycleManager.isLifecycleActive(request.getLifecycleOwner());
    }

    /** Posts to the main thread; the runnable is dropped if the request is no longer alive by then. */
    protected final void post(Runnable runnable) {
        Handler handler = mainHandler;
        if (handler == null) {
            synchronized (BaseCallback.class) {
                if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
                handler = mainHandler;
            }
        }
        handler.post(() -> {
            if (isAlive()) runnable.run();
        });
    }

    protected abstract void onStart(CallProxy call);

    /** Background thread; owns the response. */
    protected abstract void onResponse(CallProxy call, Response response) throws Exception;

    /** Background thread; call is null when the request failed before its call was made. */
    protected abstract void onFailure(CallProxy call, Throwable throwable);
}
