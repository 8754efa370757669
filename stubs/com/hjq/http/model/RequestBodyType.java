// Stand-in for EasyHttp (com.hjq:http, not served): body encodings, JSON (Gson of the parameters) or FORM (form / multipart).
package com.hjq.http.model;

import com.hjq.http.config.IRequestBodyStrategy;

public enum RequestBodyType implements IRequestBodyStrategy {
    FORM, JSON
}
