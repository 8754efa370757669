// Stand-in for EasyHttp (com.hjq:http, not served): a PUT request; body() if given, else the api's fields as JSON (or form).
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpMethod;

public final class PutRequest extends BodyRequest<PutRequest> {
    public PutRequest(LifecycleOwner owner) {
        super(owner);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.PUT;
    }
}
