// Stand-in for EasyHttp (com.hjq:http, not served): request logging to logcat, on only when EasyConfig.setLogEnabled(true).
package com.hjq.http;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.request.HttpRequest;

public final class EasyLog {
    private static final String TAG = "EasyHttp";

    private EasyLog() {
    }

    private static boolean enabled() {
        EasyConfig config = EasyConfig.peek();
        return config != null && config.isLogEnabled();
    }

    public static void printLog(HttpRequest<?> request, String message) {
        if (enabled()) Log.d(TAG, label(request) + message);
    }

    /** Logs JSON text pretty-printed (as it stands when it isn't JSON). */
    public static void printJson(HttpRequest<?> request, String json) {
        if (!enabled() || json == null) return;
        String text;
        try {
            text = new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(json));
        } catch (RuntimeException e) {
            text = json;
        }
        Log.d(TAG, label(request) + text);
    }

    /** Logs which API a request is about to call. */
    public static void a(HttpRequest<?> request) {
        IRequestApi api = request.getRequestApi();
        printLog(request, "request " + (api == null ? "(no api)" : api.getApi()));
    }

    private static String label(HttpRequest<?> request) {
        if (request == null || request.getRequestApi() == null) return "";
        return "[" + request.getRequestApi().getClass().getSimpleName() + "] ";
    }
}
