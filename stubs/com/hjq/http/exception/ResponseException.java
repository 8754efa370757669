// Stand-in for EasyHttp (com.hjq:http, not served): request failure: the server answered with a response the app can't use (e.g. non-2xx).
package com.hjq.http.exception;

import okhttp3.Response;

public class ResponseException extends HttpException {
    private final Response response;

    public ResponseException(String message, Response response) {
        super(message, null);
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
