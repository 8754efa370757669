// Stand-in for EasyHttp (com.hjq:http, not served): base of all requests: api object -> okhttp request (reflected fields as query or body), run off the main thread, result to the listener.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.callback.BaseCallback;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestType;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.CallProxy;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.model.HttpParams;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class HttpRequest<T extends HttpRequest<?>> {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "EasyHttp");
        t.setDaemon(true);
        return t;
    });
    /** Requests from request()/start() until they end, for cancelling by tag or owner. */
    private static final List<HttpRequest<?>> ACTIVE = new CopyOnWriteArrayList<>();

    private final LifecycleOwner lifecycleOwner;
    private IRequestApi requestApi;
    private Object tag;
    private long delayMillis;
    private volatile boolean cancelled;
    private volatile CallProxy callProxy;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    protected final T self() {
        return (T) this;
    }

    public T api(IRequestApi api) {
        this.requestApi = api;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public T delay(long millis) {
        this.delayMillis = millis;
        return self();
    }

    public T delay(long time, TimeUnit unit) {
        this.delayMillis = unit.toMillis(time);
        return self();
    }

    public IRequestApi getRequestApi() {
        return requestApi;
    }

    /** The api itself when it names a host, else the configured server. */
    public IRequestHost getRequestHost() {
        if (requestApi instanceof IRequestHost) return (IRequestHost) requestApi;
        return EasyConfig.getInstance().getServer();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public Object getTag() {
        return tag;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    protected abstract HttpMethod getMethod();

    /** Body for the parameters; null for GET. */
    protected RequestBody createBody(HttpParams params, IRequestBodyStrategy bodyType) {
        return null;
    }

    /** Builds the okhttp call for a request (fresh each time). */
    public static CallProxy c(HttpRequest<?> request) {
        return new CallProxy(EasyConfig.getInstance().getClient().newCall(request.buildRequest()));
    }

    Request buildRequest() {
        if (requestApi == null) throw new IllegalStateException("api(...) was not set");
        EasyConfig config = EasyConfig.getInstance();
        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        collectFields(requestApi, params);
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) interceptor.interceptArguments(this, params, headers);

        HttpUrl url = HttpUrl.get(joinUrl(getRequestHost().getHost(), requestApi.getApi()));
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> h : headers.getHeaders().entrySet()) {
            builder.addHeader(h.getKey(), h.getValue());
        }
        HttpMethod method = getMethod();
        if (method == HttpMethod.GET) {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, Object> p : params.getParams().entrySet()) {
                for (String value : queryValues(p.getValue())) {
                    urlBuilder.addQueryParameter(p.getKey(), value);
                }
            }
            return builder.url(urlBuilder.build()).get().build();
        }
        IRequestBodyStrategy bodyType = requestApi instanceof IRequestType
                ? ((IRequestType) requestApi).getBodyType()
                : config.getServer().getBodyType();
        RequestBody body = createBody(params, bodyType);
        if (body == null) body = RequestBody.create(null, new byte[0]);
        return builder.url(url).method(method.name(), body).build();
    }

    private static String joinUrl(String host, String api) {
        if (api == null) api = "";
        if (api.startsWith("http://") || api.startsWith("https://")) return api;
        if (host == null) throw new IllegalStateException("request host is null");
        if (host.endsWith("/") && api.startsWith("/")) return host + api.substring(1);
        if (!host.endsWith("/") && !api.isEmpty() && !api.startsWith("/")) return host + "/" + api;
        return host + api;
    }

    /** Non-null instance fields of the api (and its superclasses), skipping static, transient and @HttpIgnore. */
    private static void collectFields(Object api, HttpParams params) {
        List<Class<?>> chain = new ArrayList<>();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) chain.add(0, c);
        for (Class<?> c : chain) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || field.isAnnotationPresent(HttpIgnore.class)) continue;
                try {
                    field.setAccessible(true);
                    Object value = field.get(api);
                    if (value == null) continue;
                    HttpRename rename = field.getAnnotation(HttpRename.class);
                    params.put(rename != null ? rename.value() : field.getName(), value);
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                    // an unreadable field is left out
                }
            }
        }
    }

    private static List<String> queryValues(Object value) {
        List<String> out = new ArrayList<>();
        if (value instanceof Collection) {
            for (Object o : (Collection<?>) value) if (o != null) out.add(String.valueOf(o));
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                Object o = Array.get(value, i);
                if (o != null) out.add(String.valueOf(o));
            }
        } else {
            out.add(String.valueOf(value));
        }
        return out;
    }

    /** Sends the request; the listener hears back on the main thread unless cancelled or its owner is destroyed. */
    public void request(OnHttpListener<?> listener) {
        final OnHttpListener<Object> l = (OnHttpListener<Object>) listener;
        final Type type = listenerType(listener);
        final IRequestHandler handler = EasyConfig.getInstance().getHandler();
        BaseCallback callback = new BaseCallback(this, () -> c(this)) {
            @Override
            protected void onStart(CallProxy call) {
                if (l != null) post(() -> l.onHttpStart(call.getCall()));
            }

            @Override
            protected void onResponse(CallProxy call, Response response) throws Exception {
                Object result;
                try {
                    result = handler.requestSuccess(HttpRequest.this, response, type);
                } catch (Exception e) {
                    response.close();
                    throw e;
                }
                if (!(result instanceof Response || result instanceof ResponseBody || result instanceof InputStream)) {
                    response.close();
                }
                Class<?> expected = rawClass(type);
                if (result != null && expected != null && !expected.isInstance(result)) {
                    response.close();
                    throw new ResponseException("response (code " + response.code() + ") gave "
                            + result.getClass().getName() + ", expected " + type.getTypeName(), response);
                }
                if (l != null) post(() -> {
                    l.onHttpSuccess(result, false);
                    l.onHttpEnd(call.getCall());
                });
            }

            @Override
            protected void onFailure(CallProxy call, Throwable throwable) {
                if (!isAlive()) return;
                Throwable failure = throwable;
                try {
                    Throwable mapped = handler.requestFail(HttpRequest.this, throwable);
                    if (mapped != null) failure = mapped;
                } catch (RuntimeException ignored) {
                    // keep the original throwable
                }
                final Throwable delivered = failure;
                if (l != null) post(() -> {
                    l.onHttpFail(delivered);
                    l.onHttpEnd(call == null ? null : call.getCall());
                });
            }
        };
        enqueue(callback);
    }

    protected final void enqueue(BaseCallback callback) {
        ACTIVE.add(this);
        if (cancelled) {
            ACTIVE.remove(this);
            return;
        }
        EXECUTOR.execute(() -> BaseCallback.a(callback));
    }

    /** Called by the callback once its call exists; a cancel that came first cancels it at once. */
    public void attachCall(CallProxy call) {
        this.callProxy = call;
        if (cancelled) call.cancel();
    }

    /** Called by the callback when the request is over. */
    public void finish() {
        ACTIVE.remove(this);
    }

    private void cancelNow() {
        cancelled = true;
        CallProxy call = callProxy;
        if (call != null) call.cancel();
        ACTIVE.remove(this);
    }

    /** Cancels the active requests with this tag. */
    public static void cancelByTag(Object tag) {
        for (HttpRequest<?> r : ACTIVE) if (tag.equals(r.tag)) r.cancelNow();
    }

    /** Cancels the active requests bound to this LifecycleOwner. */
    public static void cancel(LifecycleOwner owner) {
        for (HttpRequest<?> r : ACTIVE) if (r.lifecycleOwner == owner) r.cancelNow();
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            Class<?> c = (Class<?>) type;
            return c.isPrimitive() ? null : c;
        }
        if (type instanceof ParameterizedType) return rawClass(((ParameterizedType) type).getRawType());
        return null;
    }

    /** The T of OnHttpListener<T> as the listener's class declares it; Object when it can't be known. */
    static Type listenerType(Object listener) {
        if (listener == null) return Object.class;
        Type found = findArgument(listener.getClass(), new HashMap<>());
        return found != null ? found : Object.class;
    }

    private static Type findArgument(Type type, Map<TypeVariable<?>, Type> bindings) {
        Class<?> raw;
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            raw = (Class<?>) p.getRawType();
            TypeVariable<?>[] vars = raw.getTypeParameters();
            Type[] args = p.getActualTypeArguments();
            Map<TypeVariable<?>, Type> next = new HashMap<>(bindings);
            for (int i = 0; i < vars.length && i < args.length; i++) next.put(vars[i], resolve(args[i], bindings));
            bindings = next;
            if (raw == OnHttpListener.class) {
                Type arg = bindings.get(vars[0]);
                return (arg instanceof Class || arg instanceof ParameterizedType || arg instanceof GenericArrayType)
                        ? arg : Object.class;
            }
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
            if (raw == OnHttpListener.class) return Object.class;
        } else {
            return null;
        }
        for (Type i : raw.getGenericInterfaces()) {
            Type found = findArgument(i, bindings);
            if (found != null) return found;
        }
        Type sup = raw.getGenericSuperclass();
        return sup == null ? null : findArgument(sup, bindings);
    }

    private static Type resolve(Type t, Map<TypeVariable<?>, Type> bindings) {
        if (t instanceof TypeVariable && bindings.containsKey(t)) return bindings.get(t);
        return t;
    }
}
