package com.bravotor.lib_base.data.net.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * PUT of a file to a presigned upload URL. The URL is used as it stands (host and query included),
 * the body is set by the caller, and the interceptor adds no headers to it.
 */
public class UpdateImageApi implements IRequestApi {

    /**
     * transient keeps the URL out of the request parameters.
     */
    private final transient String url;

    public UpdateImageApi(String url) {
        this.url = url;
    }

    @NonNull
    @Override
    public String getApi() {
        // The full URL, not a path on the API host.
        return url;
    }
}
