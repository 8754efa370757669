// Stand-in for EasyHttp (com.hjq:http, not served): request failure: the server took too long.
package com.hjq.http.exception;

public class TimeoutException extends HttpException {
    public TimeoutException(String message, Throwable cause) {
        super(message, cause);
    }
}
