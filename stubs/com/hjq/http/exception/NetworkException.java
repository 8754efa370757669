// Stand-in for EasyHttp (com.hjq:http, not served): request failure: no network.
package com.hjq.http.exception;

public class NetworkException extends HttpException {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
