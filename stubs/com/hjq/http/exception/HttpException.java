// Stand-in for EasyHttp (com.hjq:http, not served): base of the request failures handed to OnHttpListener.onHttpFail.
package com.hjq.http.exception;

public class HttpException extends Exception {
    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
