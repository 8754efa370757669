// Stand-in for EasyHttp (com.hjq:http, not served): request failure: the server could not be reached though the network is up.
package com.hjq.http.exception;

public class ServerException extends HttpException {
    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
