// Stand-in for EasyHttp (com.hjq:http, not served): downloads a URL into a file, reporting start/progress/success/fail/end on the main thread.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.callback.BaseCallback;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.impl.EasyDownloadApi;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.CallProxy;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest extends BodyRequest<DownloadRequest> {
    private HttpMethod method = HttpMethod.GET;
    private File file;
    private OnDownloadListener listener;

    public DownloadRequest(LifecycleOwner owner) {
        super(owner);
    }

    public DownloadRequest method(HttpMethod method) {
        this.method = method;
        return this;
    }

    public DownloadRequest file(File file) {
        this.file = file;
        return this;
    }

    public DownloadRequest url(String url) {
        return api(new EasyDownloadApi(url));
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected HttpMethod getMethod() {
        return method;
    }

    /** Builds the okhttp call of a download. */
    public static CallProxy f(DownloadRequest request) {
        return c(request);
    }

    /**
     * EasyHttp's DownloadRequest can also take an expected MD5 and check the downloaded file
     * against it. This stub has no such setting and never checks a hash. It always fetches the URL
     * into the ".download" file and then renames that file over the target.
     */
    public void start() {
        if (file == null) throw new IllegalStateException("file(...) was not set");
        if (getRequestApi() == null) throw new IllegalStateException("url(...) was not set");
        final File target = file;
        final OnDownloadListener l = listener;
        final File temp = new File(target.getPath() + ".download");
        final IRequestHandler handler = EasyConfig.getInstance().getHandler();
        BaseCallback callback = new BaseCallback(this, () -> f(this)) {
            @Override
            protected void onStart(CallProxy call) {
                if (l != null) post(() -> l.onDownloadStart(target));
            }

            @Override
            protected void onResponse(CallProxy call, Response response) throws Exception {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new ResponseException("download failed, responseCode: " + r.code()
                                + ", message: " + r.message(), r);
                    }
                    ResponseBody body = r.body();
                    if (body == null) throw new IOException("download has no body");
                    File dir = target.getAbsoluteFile().getParentFile();
                    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            if (isCancelled()) throw new IOException("Canceled");
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                int progress = (int) (done * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    if (l != null) post(() -> l.onDownloadProgressChange(target, progress));
                                }
                            }
                        }
                    }
                    if (target.exists() && !target.delete()) throw new IOException("cannot replace " + target);
                    if (!temp.renameTo(target)) throw new IOException("cannot write " + target);
                    if (lastProgress != 100 && l != null) post(() -> l.onDownloadProgressChange(target, 100));
                }
                if (l != null) post(() -> {
                    l.onDownloadSuccess(target);
                    l.onDownloadEnd(target);
                });
            }

            @Override
            protected void onFailure(CallProxy call, Throwable throwable) {
                temp.delete();
                if (!isAlive()) return;
                Throwable failure = throwable;
                try {
                    Throwable mapped = handler.requestFail(DownloadRequest.this, throwable);
                    if (mapped != null) failure = mapped;
                } catch (RuntimeException ignored) {
                    // keep the original throwable
                }
                final Throwable delivered = failure;
                if (l != null) post(() -> {
                    l.onDownloadFail(target, delivered);
                    l.onDownloadEnd(target);
                });
            }
        };
        enqueue(callback);
    }
}
