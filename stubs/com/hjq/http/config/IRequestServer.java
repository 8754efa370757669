// Stand-in for EasyHttp (com.hjq:http, not served): the default server (host + body encoding) set in EasyConfig.
package com.hjq.http.config;

public interface IRequestServer extends IRequestHost, IRequestType {
}
