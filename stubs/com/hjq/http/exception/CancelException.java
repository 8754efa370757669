// Stand-in for EasyHttp (com.hjq:http, not served): request failure: the request was cancelled or its connection broke.
package com.hjq.http.exception;

public class CancelException extends HttpException {
    public CancelException(String message, Throwable cause) {
        super(message, cause);
    }
}
