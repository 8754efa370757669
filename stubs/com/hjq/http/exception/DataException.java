// Stand-in for EasyHttp (com.hjq:http, not served): request failure: the response body could not be read or parsed.
package com.hjq.http.exception;

public class DataException extends HttpException {
    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
