// Stand-in for EasyHttp (com.hjq:http, not served): an API or server that names the host its path goes to.
package com.hjq.http.config;

public interface IRequestHost {
    String getHost();
}
