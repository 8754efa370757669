// Stand-in for EasyHttp (com.hjq:http, not served): tells how a request's parameters are sent as a body (JSON or form).
package com.hjq.http.config;

public interface IRequestType {
    IRequestBodyStrategy getBodyType();
}
