// Stand-in for EasyHttp (com.hjq:http, not served): wraps the okhttp Call of one request; a Factory makes a fresh one.
package com.hjq.http.model;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Unlike the library's CallProxy, this does not implement okhttp3.Call; use getCall() where a Call
 * is needed.
 */
public final class CallProxy {
    private final Call call;

    public CallProxy(Call call) {
        this.call = call;
    }

    public Call getCall() {
        return call;
    }

    public Response execute() throws IOException {
        return call.execute();
    }

    public void cancel() {
        call.cancel();
    }

    public interface Factory {
        CallProxy create();
    }
}
