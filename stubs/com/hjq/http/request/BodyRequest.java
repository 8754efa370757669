// Stand-in for EasyHttp (com.hjq:http, not served): base of requests with a body: a body() given by the caller, else the api's fields as JSON or form.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.model.HttpParams;
import com.hjq.http.model.RequestBodyType;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class BodyRequest<T extends BodyRequest<?>> extends HttpRequest<T> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private RequestBody body;

    protected BodyRequest(LifecycleOwner owner) {
        super(owner);
    }

    /** Sends this body as it stands instead of the api's fields. */
    public T body(RequestBody body) {
        this.body = body;
        return self();
    }

    @Override
    protected RequestBody createBody(HttpParams params, IRequestBodyStrategy bodyType) {
        if (body != null) return body;
        Map<String, Object> map = params.getParams();
        if (bodyType != RequestBodyType.FORM) {
            return RequestBody.create(JSON, GsonFactory.getSingletonGson().toJson(map));
        }
        boolean hasFile = false;
        for (Object v : map.values()) hasFile |= v instanceof File;
        if (!hasFile) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : map.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (e.getValue() instanceof File) {
                File f = (File) e.getValue();
                String type = URLConnection.guessContentTypeFromName(f.getName());
                multipart.addFormDataPart(e.getKey(), f.getName(),
                        RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), f));
            } else {
                multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return multipart.build();
    }
}
