// Stand-in for EasyHttp (com.hjq:http, not served): result callback of a request, called on the main thread; T is the type the body is parsed into.
package com.hjq.http.listener;

import okhttp3.Call;

public interface OnHttpListener<T> {
    default void onHttpStart(Call call) {
    }

    void onHttpSuccess(T result);

    /** What the request calls; cache is always false here (no cached requests). */
    default void onHttpSuccess(T result, boolean cache) {
        onHttpSuccess(result);
    }

    void onHttpFail(Throwable throwable);

    default void onHttpEnd(Call call) {
    }
}
