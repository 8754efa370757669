// Stand-in for EasyHttp (com.hjq:http, not served): entry point that makes GET/POST/PUT/download requests and cancels them by tag.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;
import com.hjq.http.request.PutRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class EasyHttp {
    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner owner) {
        return new GetRequest(owner);
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    public static PutRequest put(LifecycleOwner owner) {
        return new PutRequest(owner);
    }

    public static DownloadRequest download(LifecycleOwner owner) {
        return new DownloadRequest(owner);
    }

    /** Cancels the requests (waiting or running) and okhttp calls tagged with tag; they report nothing afterwards. */
    public static void cancelByTag(Object tag) {
        if (tag == null) return;
        HttpRequest.cancelByTag(tag);
        EasyConfig config = EasyConfig.peek();
        if (config == null) return;
        List<Call> calls = new ArrayList<>(config.getClient().dispatcher().queuedCalls());
        calls.addAll(config.getClient().dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }
}
