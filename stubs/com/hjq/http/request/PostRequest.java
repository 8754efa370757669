// Stand-in for EasyHttp (com.hjq:http, not served): a POST request; body() if given, else the api's fields as JSON (or form).
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpMethod;

public final class PostRequest extends BodyRequest<PostRequest> {
    public PostRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }
}
