// Stand-in for Toaster (com.hjq:toast, not served): keeps the Application and shows texts as android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;
    private static Handler handler;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
        handler = new Handler(Looper.getMainLooper());
    }

    public static void show(CharSequence text) {
        if (application == null) throw new IllegalStateException("Toaster.init(Application) has not been called");
        if (text == null || text.length() == 0) return;
        handler.post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
    }
}
