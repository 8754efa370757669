// Stand-in for EasyHttp (com.hjq:http, not served): the global setup (okhttp client, server, handler, interceptor, logging) that into() installs.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

public final class EasyConfig {
    private static volatile EasyConfig instance;

    private final OkHttpClient client;
    private IRequestServer server;
    private IRequestHandler handler;
    private IRequestInterceptor interceptor;
    private boolean logEnabled;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    /** The installed config; throws if into() was never called. */
    public static EasyConfig getInstance() {
        EasyConfig config = instance;
        if (config == null) throw new IllegalStateException("EasyConfig.with(...).into() has not been called");
        return config;
    }

    static EasyConfig peek() {
        return instance;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    /**
     * Checks only that the client, server and handler are set before installing this config;
     * unlike EasyHttp, this stub does not also check that the server's host parses as a URL.
     */
    public void into() {
        if (client == null) throw new IllegalArgumentException("OkHttpClient is null");
        if (server == null) throw new IllegalArgumentException("IRequestServer is not set");
        if (handler == null) throw new IllegalArgumentException("IRequestHandler is not set");
        instance = this;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public IRequestServer getServer() {
        return server;
    }

    public IRequestHandler getHandler() {
        return handler;
    }

    public IRequestInterceptor getInterceptor() {
        return interceptor;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }
}
