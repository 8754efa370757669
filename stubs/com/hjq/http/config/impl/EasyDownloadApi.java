// Stand-in for EasyHttp (com.hjq:http, not served): the API object of a download, holding the full URL to fetch.
package com.hjq.http.config.impl;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

public final class EasyDownloadApi implements IRequestApi, IRequestHost {
    @HttpIgnore
    private final String url;

    public EasyDownloadApi(String url) {
        this.url = url;
    }

    @Override
    public String getHost() {
        return "";
    }

    @Override
    public String getApi() {
        return url;
    }
}
