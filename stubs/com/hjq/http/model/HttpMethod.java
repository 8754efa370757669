// Stand-in for EasyHttp (com.hjq:http, not served): the HTTP methods the requests use.
package com.hjq.http.model;

public enum HttpMethod {
    GET, POST, PUT
}
