// Stand-in for EasyHttp (com.hjq:http, not served): marker for a body encoding; RequestBodyType holds the ones in use.
package com.hjq.http.config;

public interface IRequestBodyStrategy {
}
