/*
 * Supplies EasyHttp with a server setting: the host comes from the public host field, which
 * callers must set, and request bodies are sent as JSON.
 */
package com.bravotor.lib_base.data.net.config;

import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.RequestBodyType;

/**
 * @Description:全局重用的行为请求体可以在这里设置
 */
public final class JsonRequestServer implements IRequestServer {
    public String host;

    /**
     * 这里为必须设置的
     */
    @Override
    public String getHost() {
        return host;
    }

    @Override
    public IRequestBodyStrategy getBodyType() {
        return RequestBodyType.JSON;
    }
}
