// Stand-in for EasyHttp (com.hjq:http, not served): turns an okhttp response into the listener's type, and errors into the app's exceptions.
package com.hjq.http.config;

import com.hjq.http.request.HttpRequest;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {
    /** Runs on the background thread; the returned object goes to OnHttpListener.onHttpSuccess. */
    Object requestSuccess(HttpRequest<?> request, Response response, Type type) throws Exception;

    /** Runs on the background thread; the returned throwable goes to OnHttpListener.onHttpFail. */
    Throwable requestFail(HttpRequest<?> request, Throwable throwable);

    /** Cached result for a request, or null. This stand-in sends no cached requests, so it never asks. */
    default Object readCache(HttpRequest<?> request, Type type, long cacheTime) {
        return null;
    }

    /** Stores a result for a request. This stand-in sends no cached requests, so it never asks. */
    default boolean writeCache(HttpRequest<?> request, Response response, Object result) {
        return false;
    }
}
