// Stand-in for EasyHttp (com.hjq:http, not served): the parameters of one request, in field order, for the interceptor to see and change.
package com.hjq.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpParams {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void put(String key, Object value) {
        if (key != null && value != null) params.put(key, value);
    }

    public Object get(String key) {
        return params.get(key);
    }

    public void remove(String key) {
        params.remove(key);
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
