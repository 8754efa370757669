/*
 * Turns EasyHttp's raw results into the values callers asked for, and keeps cached results in
 * MMKV. requestFail maps low-level exceptions to the library's typed exceptions with localized
 * messages. requestSuccess first handles a 401: it clears the user token and starts an
 * asynchronous guest silent login. Otherwise it returns the Response, headers, body, bytes,
 * stream, bitmap, string or a Gson-parsed object, chosen by the requested type. readCache and
 * writeCache build the same key, the JSON of the request's API object, so a value written for an
 * API is found later by a request whose API has equal fields.
 */
package com.bravotor.lib_base.data.net.config;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import cn.hutool.core.util.RandomUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyHttp;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.HttpRequest;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostSilenceLoginApi;
import com.tencent.bugly.proguard.e1_2;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * @Description:HttpRequest 的统一加工处理类
 * 请求返回 401 时清空用户Token并刷新游客Token
 */
public final class RequestHandler implements IRequestHandler {
    public final Application application;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Default MMKV instance shared by readCache and writeCache; it is obtained once, in the
     * constructor.
     */
    public final MMKV cacheStore;

    public RequestHandler(Application application) {
        this.application = application;
        // MMKV must already be initialized when this handler is built, because defaultMMKV depends
        // on it.
        cacheStore = MMKV.defaultMMKV();
    }

    /**
     * 在这里可以对失败结果进行加工
     */
    @Nullable
    @Override
    public Throwable requestFail(@NonNull HttpRequest<?> request, @NonNull Throwable throwable) {
        // 判断这个异常是不是自己抛的
        if (throwable instanceof HttpException) {
            // Exceptions already in the HttpException family are returned unchanged, so this
            // mapping does not wrap them a second time.
            return throwable;
        } else if (throwable instanceof SocketTimeoutException) {
            // SocketTimeoutException is itself an IOException, so this branch must stay ahead of
            // the generic IOException branch, or timeouts would be reported as cancellations.
            return new TimeoutException(application.getString(R.string.base_http_server_out_time), throwable);
        } else if (throwable instanceof UnknownHostException) {
            // 当前网络是否可用
            NetworkInfo networkInfo = ((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // If the host cannot be resolved while a network is connected, the server is blamed.
            // With no active network (null) or a disconnected one, it is reported as a network
            // error.
            if (networkInfo != null && networkInfo.isConnected()) {
                return new ServerException(application.getString(R.string.base_http_server_error), throwable);
            } else {
                return new NetworkException(application.getString(R.string.base_http_network_error), throwable);
            }
        } else if (throwable instanceof IOException) {
            // Any remaining IOException, the case left after the timeout and unknown-host checks
            // above, is reported as a cancelled request.
            return new CancelException(application.getString(R.string.base_http_request_cancel), throwable);
        } else {
            // Anything else is wrapped with its own message, which may be null.
            return new HttpException(throwable.getMessage(), throwable);
        }
    }

    /**
     * Decides the result by the requested type, in this order: 401 handling, Response, empty
     * Object, non-2xx rejection, Headers, null body, ResponseBody, byte array, InputStream,
     * Bitmap, String, then Gson parsing. The Response check comes before the success check, so a
     * caller asking for Response gets error responses too.
     */
    @Nullable
    @Override
    public Object requestSuccess(@NonNull HttpRequest<?> request,
                                 @NonNull Response response,
                                 @NonNull Type type) throws DataException, ResponseException, IOException {
        // On a 401 the user token is cleared, a guest silent login is started, and a response
        // exception is thrown unless the caller asked for the Response itself.
        int responseCode = response.code();
        if (responseCode == 401) {
            // 接口返回token过期，作刷新处理操作
            Log.d("a", "接口报401，检查用户Token是否过期：");
            String userToken = MyBaseConfig.getUserToken();
            // The user token is cleared only when one is set, so later requests fall back to the
            // guest token.
            if (!TextUtils.isEmpty(userToken)) {// 用户Token真实存在，则清空
                MyBaseConfig.setUserToken("");
            }
            Log.d("a", "刷新游客Token：");
            /*1. 设备id为空时重新生成并保存*/
            //如果穿山甲有则使用穿山相关id，保持统一
            String csjDeviceId = MyBaseConfig.getCsjDeviceId();
            String oaid = MyBaseConfig.getOpenAndroidId();
            String aid = MyBaseConfig.getAndroidId();

            //保持自己生成的id 和穿山甲的id一致
            if (TextUtils.isEmpty(csjDeviceId)) {
                // Fallback example: if csjDeviceId is empty, oaid is empty and aid is set, aid
                // becomes the device id. If all three are empty, "Random_" plus 50 random
                // characters gives a 57-character id.
                if (!TextUtils.isEmpty(oaid)) {
                    csjDeviceId = oaid;
                } else if (!TextUtils.isEmpty(aid)) {
                    csjDeviceId = aid;
                } else {
                    csjDeviceId = "Random_" + RandomUtil.randomString(50);
                }
                // The derived id is written under KEY_BASE_DID through e1_2.d; an existing
                // csjDeviceId is left as it is.
                e1_2.d.putString("KEY_BASE_DID", csjDeviceId);
            }
            String imeiName = MyBaseConfig.getImei();
            String appVersionName = MyBaseConfig.getVersionName();
            /*2. 记录静默登录*/
            CrashReport.setUserId(csjDeviceId);
            /*3. 再次请求静默登录接口*/
            PostSilenceLoginApi api = new PostSilenceLoginApi(
                    //用户设备id
                    csjDeviceId,
                    //当前应用版本号
                    appVersionName,
                    // 原生oaid
                    oaid,
                    // 原生aid
                    aid,
                    //设备imei
                    imeiName,
                    "",
                    "");
            // The silent login is sent asynchronously, bound to the application lifecycle, and
            // this method does not wait for it, so any new guest token only helps later requests.
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(api)
                    .request(new OnHttpListener<PostSilenceLoginApi.PostSilenceLoginBean>() {
                        @Override
                        public void onHttpFail(@NonNull Throwable throwable) {
                            // On failure, the serialized API parameters and a caught exception are
                            // sent to crash reporting for diagnosis.
                            Log.d("a", "游客静默登录 接口请求失败 Token：" + throwable.getMessage());
                            /*1.记录静默登录参数*/
                            CrashReport.putUserData(application, "silentLoginApi", new Gson().toJson(api));
                            /*2.记录登录失败*/
                            CrashReport.postCatchedException(new Exception("游客静默登录失败"));
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onHttpSuccess(@NonNull PostSilenceLoginApi.PostSilenceLoginBean postSilenceLoginBean) {
                            Log.d("a", "游客静默登录 接口请求成功");
                            // Stores the guest token from the silent login response for use by
                            // later requests.
                            MyBaseConfig.setGuestToken(postSilenceLoginBean.getToken());
                        }
                    });
            // The caller receives the Response object only when it asked for that type.
            if (Response.class.equals(type)) return response;
            // The 401 still fails the original call with a ResponseException carrying the code and
            // message.
            throw new ResponseException(application.getString(R.string.base_http_response_error)
                    + ", responseCode: " + response.code()
                    + ", message: " + response.message(), response);
        } else {
            // 1.是否为特定类型 的返回
            if (Response.class.equals(type)) return response;
            // 200 且响应体为空时返回空对象
            if (Object.class.equals(type) && responseCode == 200 && response.body() != null && response.body().contentLength() == 0){
                // A 200 with a declared zero-length body and a plain Object type gives an empty
                // Object without parsing. An unknown length is reported as -1, so that case falls
                // through.
                return new Object();
            }
            // 2.判断请求是否请求成功（响应码：成功：>= 200 并且 < 300）
            // 如果不是则抛出响应异常
            if (!response.isSuccessful()) {
                // Any status outside 200–299 becomes a ResponseException carrying the code and
                // message.
                throw new ResponseException(application.getString(R.string.base_http_response_error)
                        + ", responseCode: " + response.code()
                        + ", message: " + response.message(), response);
            }
            // 3.判断请求的泛型是否为Headers类型
            if (Headers.class.equals(type)) return  response.headers();
            // 4.获取响应体
            ResponseBody body = response.body();
            // A missing body gives null rather than an exception.
            if (body == null) return null;
            //返回响应体本身
            if (ResponseBody.class.equals(type)) return body;
            // 如果类型是byte数组，直接返回字节
            if (type instanceof GenericArrayType) {
                // For a generic array type whose component is byte, the raw bytes are read; other
                // array types fall through to the later checks.
                Type contentType = ((GenericArrayType) type).getGenericComponentType();
                if (byte.class.equals(contentType)) {
                    return body.bytes();
                }
            }
            // 用户传参指定响应的类型是InputStream，直接返回流
            if (InputStream.class.equals(type)) return body.byteStream();
            // 用户传参指定响应类型位Bitmap，返回Bitmap
            if (Bitmap.class.equals(type)) return BitmapFactory.decodeStream(body.byteStream());
            // 处理 body.string()异常
            String result;
            try {
                // A body can be consumed only once, so after this read, result is the only copy of
                // the text.
                result = body.string();
            } catch (IOException e) {
                throw new DataException(application.getString(R.string.base_http_data_explain_error), e);
            }
            // Logs the body text before any String return or parsing.
            EasyLog.printJson(request, result);
            // 泛型为String时直接返回
            if (String.class.equals(type)) return result;

            try {
                // Parsing uses a fresh default Gson, not the GsonFactory singleton that the cache
                // methods use.
                return new GsonBuilder().create().fromJson(result, type);
            } catch (Exception e) {
                // Malformed JSON or a type mismatch is reported as a data parsing error.
                throw new DataException(application.getString(R.string.base_http_data_explain_error), e);
            }
        }
    }

    /**
     * The key is the request API serialized by the singleton Gson, exactly as in writeCache, so
     * both agree on keys.
     */
    @Nullable
    @Override
    public Object readCache(@NonNull HttpRequest<?> httpRequest, @NonNull Type type, long cacheTime) {
        // 以请求api的json作为缓存key
        String cacheKey = GsonFactory.getSingletonGson().toJson(httpRequest.getRequestApi());
        // 空值视为没有缓存
        String cacheValue = cacheStore.getString(cacheKey, null);
        // An empty string or "{}" counts as a cache miss, matching the values writeCache refuses
        // to store.
        if (cacheValue == null || "".equals(cacheValue) || "{}".equals(cacheValue)) {
            return null;
        } else {
            EasyLog.printLog(httpRequest, "---------- cacheKey ----------");
            EasyLog.printJson(httpRequest, cacheKey);
            EasyLog.printLog(httpRequest, "---------- cacheValue ----------");
            EasyLog.printJson(httpRequest, cacheValue);
            // Cached JSON is parsed into the requested type with the same singleton Gson that
            // wrote it.
            return GsonFactory.getSingletonGson().fromJson(cacheValue,type);
        }
    }

    /**
     * Serializes the result to JSON under the same key that readCache builds.
     */
    @Override
    public boolean writeCache(@NonNull HttpRequest<?> httpRequest, @NonNull Response response, @Nullable Object result) {
        String cacheKey = GsonFactory.getSingletonGson().toJson(httpRequest.getRequestApi());
        String cacheValue = GsonFactory.getSingletonGson().toJson(result);
        //判断是否是空值并处理空值（空值不会进行缓存）
        if (cacheValue == null || "".equals(cacheValue) || "{}".equals(cacheValue)) {
            return false;
        }else {
            EasyLog.printLog(httpRequest, "---------- cacheKey ----------");
            EasyLog.printJson(httpRequest, cacheKey);
            EasyLog.printLog(httpRequest, "---------- cacheValue ----------");
            EasyLog.printJson(httpRequest, cacheValue);
            cacheStore.putString(cacheKey, cacheValue);
            // The outcome of committing to MMKV is returned as the result of the write.
            return cacheStore.commit();
        }
    }

}
