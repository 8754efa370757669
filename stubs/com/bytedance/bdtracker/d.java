// Stand-in for the AppLog analytics SDK (not served): the tracker behind AppLog.a; after init it hands each observer a stable generated device id once, on the main thread; events go nowhere.
package com.bytedance.bdtracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.InitConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class d {
    private static final String PREFS = "applog_stand_in";
    private static final String KEY_DID = "did";

    /** Log switch the app sets (true turns logging off); the stand-in does not log. */
    public boolean t;

    private final List<IDataObserver> waiting = new ArrayList<>();
    private InitConfig config;
    private String did;
    private Handler handler;

    /** Adds an observer; it gets the ids once, after init. */
    public void d(IDataObserver observer) {
        if (observer == null) return;
        synchronized (this) {
            waiting.add(observer);
            if (did == null) return;
        }
        notifyWaiting();
    }

    /** The device id, or "" before init. */
    public synchronized String h() {
        return did == null ? "" : did;
    }

    /** Event report (name, params, flags): dropped. */
    public void p(String event, JSONObject params, int flags) {
    }

    /** The app calls r(1, "csj_attribution") after init: no-op. */
    public void r(int type, String name) {
    }

    /** Called by AppLog's init: stores the config, makes (or reloads) the device id, then notifies the observers. */
    public void init(Context context, InitConfig initConfig) {
        synchronized (this) {
            config = initConfig;
            if (did == null) {
                did = loadOrCreateDid(context);
            }
        }
        notifyWaiting();
    }

    private static String loadOrCreateDid(Context context) {
        if (context != null) {
            try {
                SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                String saved = prefs.getString(KEY_DID, null);
                if (saved != null && !saved.isEmpty()) return saved;
                String made = UUID.randomUUID().toString();
                prefs.edit().putString(KEY_DID, made).apply();
                return made;
            } catch (RuntimeException ignored) {
                // No usable preferences: an id for this process only.
            }
        }
        return UUID.randomUUID().toString();
    }

    private void notifyWaiting() {
        final List<IDataObserver> toNotify;
        final String id;
        synchronized (this) {
            if (waiting.isEmpty() || did == null) return;
            toNotify = new ArrayList<>(waiting);
            waiting.clear();
            id = did;
            if (handler == null) handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (IDataObserver observer : toNotify) {
                    observer.onIdLoaded(id, "", "");
                }
            }
        });
    }
}
