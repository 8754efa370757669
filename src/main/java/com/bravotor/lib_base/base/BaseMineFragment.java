/*
 * Base for a "mine" page that keeps user info current on every resume. initData prepares a
 * UMVerifyHelper, a login dialog and a shared thread pool. onResume redraws the page from cached
 * values, then starts fetchUserInfo, which retries for up to three requests before redrawing.
 * Successful replies are written to e1_2.d before refreshView runs. A separate request on each
 * resume updates customerLink when the server returns a non-empty value.
 */
package com.bravotor.lib_base.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ad.ToastUtil;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetCustomLinkApi;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;
import com.bravotor.lib_base.dialog.AuthSession;
import com.bravotor.lib_base.dialog.AuthVerifyHelper;
import com.tencent.bugly.proguard.e1_2;
import com.umeng.umverify.UMVerifyHelper;

import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * T is the binding type and A is the host activity type, both passed on to BaseFragment.
 */
public abstract class BaseMineFragment<T extends ViewBinding, A extends BaseActivity<? extends ViewBinding>> extends BaseFragment<T, A> {
    /**
     * Static, so every initData call replaces the pool shared by all instances.
     */
    public static ThreadPoolExecutor threadPool;

    public String placeholder;

    /**
     * 当前是否处于忙碌状态
     */
    public boolean isBusy = false;

    /**
     * 客户链接（默认为空字符串）
     */
    public String customerLink = "";

    /**
     * Created in initData from the verify helper and a listener tagged 1.
     */
    public AuthSession loginDialog;

    public UMVerifyHelper verifyHelper;

    @Override
    public void initData(Bundle savedInstanceState) {
        // `activity` is already set here, because onAttach runs before onViewCreated calls
        // initData.
        verifyHelper = UMVerifyHelper.getInstance(activity, new MinePreLoginListener(this, 0));
        verifyHelper.checkEnvAvailable(2);
        loginDialog = AuthVerifyHelper.create(activity, verifyHelper, new MinePreLoginListener(this, 1));
        // Core and maximum size both equal the processor count, and the queue holds 10 tasks. For
        // example, with 8 processors, 8 tasks run and 10 wait; an 19th task runs on the thread
        // that submitted it.
        threadPool = new ThreadPoolExecutor(
                Runtime.getRuntime().availableProcessors(),
                Runtime.getRuntime().availableProcessors(),
                0L, TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(10),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }


    public abstract void refreshView();


    /**
     * `count` is the attempt number. Starting at 1 allows requests for 1, 2 and 3; every retry
     * path adds one, so at 4 the method stops and just redraws. Retries follow immediately with no
     * delay.
     */
    public final void fetchUserInfo(int count) {
        if (count > 3) {
            refreshView();
        } else {
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .api(new GetUserInfoApi())
                    .request(new OnHttpListener<GetUserInfoApi.GetUserInfoBean>() {
                        @Override
                        public void onHttpFail(@NonNull Throwable e) {
                            Log.d("BaseMineFragment", "GetUserInfoApi 接口请求失败：" + e.getMessage());
                            e.printStackTrace();
                            // The token stays: a network error must not log the user out, and a
                            // 401 answer has already cleared it in RequestHandler.
                            fetchUserInfo(count + 1);
                        }

                        @Override
                        public void onHttpSuccess(@NonNull GetUserInfoApi.GetUserInfoBean bean) {
                            // On 200 every user field is cached under its key before the view is
                            // redrawn from it.
                            if (Objects.equals(bean.getCode(), 200)) {
                                GetUserInfoApi.GetUserInfoBean.DataDTO data = bean.getData();
                                e1_2.d.putString("KEY_BASE_USER_NAME", data.getNickname());
                                e1_2.d.putString("KEY_BASE_USER_PHONE", data.getPhoneNumber());
                                e1_2.d.putString("KEY_BASE_USER_AVATAR", data.getAvatar());
                                e1_2.d.putBoolean("KEY_BASE_USER_IS_PROMOTION", data.getIsPromotion());
                                e1_2.d.putBoolean("KEY_BASE_USER_IS_VIP", data.getIsVip());
                                e1_2.d.putBoolean("KEY_BASE_USER_IS_VIP_LONG", data.getVipLifelong());
                                e1_2.d.putString("KEY_BASE_USER_VIP_PACKAGE_ID", data.getVipPackageId());
                                e1_2.d.putString("KEY_BASE_USER_VIP_EXPIRATION", data.getVipExpiration());
                                refreshView();
                            } else if (Objects.equals(bean.getCode(), 401)) {
                                // On 401 the token is cleared only if one is stored, and then the
                                // request is retried.
                                if (!TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
                                    MyBaseConfig.setUserToken("");
                                }
                                fetchUserInfo(count + 1);
                            } else {
                                // Any other code shows the server message, always clears the token
                                // and retries.
                                ToastUtil.show(bean.getMsg());
                                MyBaseConfig.setUserToken("");
                                fetchUserInfo(count + 1);
                            }
                        }
                    });
        }
    }

    /**
     * refreshView runs first with cached data, so the page shows something before the requests
     * reply.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 在 Fragment 可见时刷新视图并获取用户信息
        refreshView();
        fetchUserInfo(1);
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetCustomLinkApi(MyBaseConfig.getVersionName()))
                .request(new OnHttpListener<GetCustomLinkApi.GetCustomLinkBean>() {
                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        logging.AppLogger.logFailure(e,
                                new StringBuilder("getCustomerLink 接口请求失败："), "BaseMineFragment");
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetCustomLinkApi.GetCustomLinkBean bean) {
                        Log.d("BaseMineFragment", "getCustomerLink 接口请求成功：" + new Gson().toJson(bean));
                        // customerLink changes only on code 200 with a non-empty value; otherwise
                        // it keeps its previous value, which starts as "".
                        if (bean.getCode() == 200) {
                            // 检查返回的数据是否有效，并设置客户链接
                            if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getValue())) {
                                customerLink = bean.getData().getValue();
                            }
                        }
                    }
                });
    }

}
