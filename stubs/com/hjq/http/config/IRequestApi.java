// Stand-in for EasyHttp (com.hjq:http, not served): the request description an API class gives, its path.
package com.hjq.http.config;

public interface IRequestApi {
    /** Path appended to the host, or a full http(s) URL used as it stands. */
    String getApi();
}
