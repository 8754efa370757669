/*
 * Runs the membership purchase flow for a main screen. beginPurchase records the chosen package
 * and pay channel. Users with no token on ChannelEnum.vivo who are not promotion users are sent to
 * one-tap or SMS-code login first; everyone else goes to submitPayOrder. submitPayOrder requests a
 * WeChat or Alipay order and passes the reply to PaymentRunnable or to the Alipay sign-up task.
 * checkPayStatus polls by payTradeNo, and refreshVipStatus reloads the profile to choose between
 * onVipConfirmed and another order. initView starts promotion polling, builds the login helper and
 * pool when logged out, and registers two receivers that onDestroy unregisters.
 */
package com.bravotor.lib_base.base;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import b6.AdManager;
import app.ad.ToastUtil;


import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.lib_base.config.ChannelEnum;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetCheckPayStatusApi;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.lib_base.data.net.api.PostPayAliApi;
import com.bravotor.lib_base.data.net.api.PostPayAliV2Api;
import com.bravotor.lib_base.data.net.api.PostPayWeChatApi;
import com.bravotor.lib_base.data.net.api.PostPayWeChatV2Api;
import com.bravotor.lib_base.dialog.AuthSession;
import com.bravotor.lib_base.dialog.AuthVerifyHelper;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.tencent.bugly.proguard.e1_2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.alipay.sdk.app.OpenAuthTask;

import cn.hutool.core.util.URLUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Subclasses supply onVipConfirmed. beginPurchase casts this to MainActivity when it builds login
 * callbacks, so both login paths need the running subclass to be MainActivity, or a
 * ClassCastException is thrown.
 */
public abstract class BaseMainActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    /**
     * Built in initView only when no user token is stored, so it stays null on a logged-in start.
     * Core and maximum size both equal the processor count, with a 10-slot queue. When the queue
     * is full, CallerRunsPolicy runs the task on the submitting thread instead of rejecting it.
     * Example: with 8 cores, 8 tasks run, 10 wait, and the 19th runs in the caller.
     */
    public static ThreadPoolExecutor sharedExecutor;

    static final String TAG = "BaseMainActivity";

    /**
     * Order number that checkPayStatus polls on. beginPurchase clears it, and in this class only
     * the Alipay sign-up success path sets it. While it is empty, checkPayStatus returns without
     * sending a request.
     */
    public String payTradeNo = "";

    /**
     * Both are created in initView only when no token is stored. beginPurchase uses them only in
     * its one-tap branch, which it reaches only with an empty token.
     */
    public AuthSession verifyDialog;
    public UMVerifyHelper verifyHelper;

    /**
     * Set by beginPurchase and read by submitPayOrder. checkPayStatus clears selectedVipItem after
     * a paid or failed check. After that, submitPayOrder returns early until beginPurchase runs
     * again.
     */
    public GetVipItemsV2Api.GetVipItemsBean.DataDTO selectedVipItem;
    public GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO selectedPayChannel;

    public IWXAPI wxApi;
    public String extraData;
    /**
     * Chooses in beginPurchase between the one-tap verify login (true) and the SMS code dialog
     * (false, the default).
     */
    public boolean preferOneKeyLogin = false;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    /**
     * Stores both choices and clears payTradeNo before anything else, so an earlier order number
     * is not polled for the new purchase. If either argument is null, it does nothing more. With a
     * stored token it goes straight to submitPayOrder. Without one, only ChannelEnum.vivo users
     * who are not promotion users are sent to login, and payment then continues from the login
     * callbacks. Every other user without a token pays directly.
     */
    public final void beginPurchase(GetVipItemsV2Api.GetVipItemsBean.DataDTO selectedVipItem, GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO selectedPayChannelDTO) {
        this.selectedVipItem = selectedVipItem;
        this.selectedPayChannel = selectedPayChannelDTO;

        payTradeNo = "";

        if (selectedVipItem != null && selectedPayChannelDTO != null) {
            // 手机号未登录
            if (TextUtils.isEmpty(MyBaseConfig.getUserToken())){
                ChannelEnum channelEnum = MyBaseConfig.getChannelEnum();
                boolean promotionUser = MyBaseConfig.isPromotionUser();
                boolean isVivo = (channelEnum == ChannelEnum.vivo);
                // 仅在Vivo激励未触发的情况下，才予以登录
                if (isVivo && !promotionUser) {
                    if (preferOneKeyLogin){
                        // 唤起验证登录
                        int screenOrientation = Build.VERSION.SDK_INT == Build.VERSION_CODES.O ? 3 : 7;
                        // screenOrientation is 3 on Build.VERSION_CODES.O and 7 on any other
                        // level; the raw int is passed to the auth page config.
                        UMAuthUIConfig umAuthUIConfig = new UMAuthUIConfig.Builder()
                                .setAppPrivacyOne("《自定义隐私协议》", "https://www.baidu.com")
                                .setAppPrivacyColor(-7829368, Color.parseColor("#002E00"))
                                .setPrivacyState(false)
                                .setCheckboxHidden(true)
                                .setStatusBarColor(0)
                                .setStatusBarUIFlag(1024)
                                .setLightColor(true)
                                .setAuthPageActIn("in_activity", "out_activity")
                                .setAuthPageActOut("in_activity", "out_activity")
                                .setVendorPrivacyPrefix("《")
                                .setVendorPrivacySuffix("》")
                                .setLogoImgPath("mytel_app_launcher")
                                .setScreenOrientation(screenOrientation)
                                .create();
                        // The UI config and listener are set before getLoginToken, so the token
                        // request that follows uses them.
                        verifyHelper.setAuthUIConfig(umAuthUIConfig);

                        verifyDialog.showLoading();
                        // The cast needs the running subclass to be MainActivity; the SMS dialog
                        // callback below makes the same cast.
                        OneClickLoginListener umListener = new OneClickLoginListener((MainActivity) this);
                        verifyHelper.setAuthListener(umListener);
                        verifyHelper.getLoginToken(this, 5000);
                    } else {
                        // 唤起Dialog
                        new PhoneCodeLoginDialog(this, new PhoneCodeLoginCallback((MainActivity) this, 0)).show();
                    }
                    // Returning here skips submitPayOrder for this call. FastLoginListener later
                    // starts refreshVipStatus, which ends in onVipConfirmed or submitPayOrder.
                    return;
                }

                // 直接支付流程
                submitPayOrder();
            }else{
                // 直接支付流程
                submitPayOrder();
            }
        }


    }

    /**
     * Unregisters the two receivers that initView registered. unregisterReceiver throws
     * IllegalArgumentException for a receiver that was never registered, so this relies on
     * initView having run. Being final, it cannot be overridden in a way that skips this.
     */
    @Override
    public final void onDestroy() {
        // 释放广播接收器
        unregisterReceiver(wechatResultReceiver);
        unregisterReceiver(wxRefreshReceiver);
        super.onDestroy();
    }

    @Override
    public void initView() {

        // Promotion polling starts at count 1 and re-posts itself until the profile reports a
        // promotion user or the count limit is reached.
        if (!MyBaseConfig.isPromotionUser()) {
            refreshPromotionInfo(1);
        }

        AdManager adManager = AdManager.INSTANCE;
        // Clears the first-start flag and turns off AdManager quick-start mode each time initView
        // runs.
        e1_2.d.putBoolean("KEY_BASE_FIRST_START", false);
        adManager.quickStartMode = false;

        if (TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
            // 初始化一键登录SDK
            verifyHelper = UMVerifyHelper.getInstance(this, new PreLoginListener(this, 0));
            // The environment check runs right after the helper is created. Its results go to the
            // PreLoginListener built with 0, while the auth dialog below gets one built with 1.
            verifyHelper.checkEnvAvailable(2);

            verifyDialog = AuthVerifyHelper.create(this, verifyHelper, new PreLoginListener(this, 1));

            // 简单线程池
            sharedExecutor = new ThreadPoolExecutor(
                    Runtime.getRuntime().availableProcessors(),
                    Runtime.getRuntime().availableProcessors(),
                    0L, TimeUnit.SECONDS,
                    new ArrayBlockingQueue<>(10),
                    new ThreadPoolExecutor.CallerRunsPolicy()
            );
        }

        // 微信 SDK
        String appId = e1_2.d.getString("KEY_BASE_WECHAT_APPID", "");
        // The same app id is used to create the API object and to register it, before the refresh
        // receiver is hooked up.
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
        IntentFilter filter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // API 33 and above must say whether the receiver is exported; earlier versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Exported, so broadcasts with this action sent from other apps can reach the
            // receiver.
            registerReceiver(wxRefreshReceiver, filter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(wxRefreshReceiver, filter);
        }
        // 微信支付结果
        IntentFilter wxpayFilter = new IntentFilter();
        // Custom payment-result action; the receiver registered for it is delivered by
        // AppBroadcastReceiver constructed with 1.
        wxpayFilter.addAction("com.bravotor.REC_ACTION_WECHAT_RESULT");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Not exported, so only broadcasts from within this app reach the payment-result
            // receiver.
            registerReceiver(wechatResultReceiver, wxpayFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wechatResultReceiver, wxpayFilter);
        }

    }

    /**
     * Field initializers run before initView, so both receivers exist by the time they are
     * registered.
     */
    public final AppBroadcastReceiver wechatResultReceiver = new AppBroadcastReceiver(this, 1);

    /**
     * Static with an explicit activity, so listeners outside the activity, such as
     * FastLoginListener, can call it. Callers start curNum at 1. Each failed attempt clears the
     * token and recurses with curNum + 1. Once curNum exceeds 3, it decides from the stored VIP
     * flag without another request. Example: failed requests at 1, 2 and 3 lead to the call with
     * 4, which calls onVipConfirmed if isVipUser is true and submitPayOrder otherwise.
     */
    public static void refreshVipStatus(BaseMainActivity activity, int curNum) {
        if (curNum > 3) {
            if (MyBaseConfig.isVipUser()) {
                activity.onVipConfirmed();
            } else {
                // 提交支付信息
                activity.submitPayOrder();
            }
            return;
        }

        // 重新请求用户信息
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetUserInfoApi())
                .request(new OnHttpListener<GetUserInfoApi.GetUserInfoBean>() {
                    @Override
                    public void onHttpSuccess(@NonNull GetUserInfoApi.GetUserInfoBean result) {
                        // On 200, the fetched profile overwrites the stored user fields first, and
                        // the VIP check runs after.
                        if (Objects.equals(result.getCode(), 200)) {
                            // 判断是否VIP 并保存
                            GetUserInfoApi.GetUserInfoBean.DataDTO data = result.getData();
                            e1_2.d.putString("KEY_BASE_USER_NAME", data.getNickname());
                            e1_2.d.putString("KEY_BASE_USER_PHONE", data.getPhoneNumber());
                            e1_2.d.putString("KEY_BASE_USER_AVATAR", data.getAvatar());
                            e1_2.d.putBoolean("KEY_BASE_USER_IS_PROMOTION", data.getIsPromotion());
                            e1_2.d.putBoolean("KEY_BASE_USER_IS_VIP", data.getIsVip());
                            e1_2.d.putBoolean("KEY_BASE_USER_IS_VIP_LONG", data.getVipLifelong());
                            e1_2.d.putString("KEY_BASE_USER_VIP_PACKAGE_ID", data.getVipPackageId());
                            e1_2.d.putString("KEY_BASE_USER_VIP_EXPIRATION", data.getVipExpiration());
                            // 再判断一遍
                            if (MyBaseConfig.isVipUser()) {
                                activity.onVipConfirmed();
                            } else {
                                // 提交支付信息
                                activity.submitPayOrder();
                            }
                        } else if (Objects.equals(result.getCode(), 401)) {
                            // A 401 clears the token if one is set, then retries. The retry counts
                            // toward the limit of 3.
                            Log.e(BaseMainActivity.TAG, "EasyHttp 刷新用户信息，401：用户Token失效，尝试刷新");
                            if (!TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
                                MyBaseConfig.setUserToken("");
                            }
                            refreshVipStatus(activity, curNum + 1);
                        } else {
                            // Any other code shows the server message, clears the token and
                            // retries.
                            ToastUtil.show(result.getMsg());
                            MyBaseConfig.setUserToken("");
                            refreshVipStatus(activity, curNum + 1);
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        Log.d(BaseMainActivity.TAG, "GetUserInfoApi 接口请求失败："+throwable.getMessage());
                        throwable.printStackTrace();
                        // A network failure is handled like a bad code: the token is cleared and
                        // the request is retried with curNum + 1.
                        MyBaseConfig.setUserToken("");
                        refreshVipStatus(activity, curNum + 1);
                    }
                });
    }

    /**
     * Constructed with 0 and registered in initView for the WeChat refresh action.
     */
    public final AppBroadcastReceiver wxRefreshReceiver = new AppBroadcastReceiver(this, 0);

    /**
     * 获取支付信息并发起支付
     */
    public final void submitPayOrder() {
        // Needs both selections and a package id. Any missing one ends the attempt without a
        // message, which is what refreshVipStatus reaches after checkPayStatus has cleared
        // selectedVipItem.
        if (selectedVipItem == null || selectedPayChannel == null) {
            return;
        }
        Long selectedPackageId = selectedVipItem.getId();
        if (selectedPackageId == null) {
            return;
        }

        String csjDeviceId = MyBaseConfig.getCsjDeviceId();
        // PayType 1 orders through WeChat and PayType 2 through Alipay; any other value sends no
        // request. The same number is passed in the order request with the channel id.
        if (Objects.equals(selectedPayChannel.getPayType(), 1)) {
            int channelId = selectedPayChannel.getId();
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(new PostPayWeChatV2Api(
                            selectedPackageId, channelId, 1,
                            MyBaseConfig.getChannelId(),
                            MyBaseConfig.getVersionName(),
                            csjDeviceId
                        ))
                    .request(new OnHttpListener<PostPayWeChatApi.PostPayVipBean>() {
                        @Override
                        public void onHttpSuccess(@NonNull PostPayWeChatApi.PostPayVipBean result) {
                            Log.d(BaseMainActivity.TAG, "postWeChatPayOrderInfoV2 接口请求成功：" + new Gson().toJson(result));
                            if (result.getCode() == 200 && result.getData() != null) {
                                // The order data goes to PaymentRunnable, constructed with 3, on a
                                // new thread.
                                new Thread(new PaymentRunnable(BaseMainActivity.this, result.getData(), 3)).start();
                            } else {
                                ToastUtil.show("支付失败，请检查网络");
                            }
                        }

                        @Override
                        public void onHttpFail(@NonNull Throwable throwable) {
                            logging.AppLogger.logFailure(throwable,
                                    new StringBuilder("postWeChatPayOrderInfoV2 接口请求失败："), BaseMainActivity.TAG);
                        }
                    });
        } else if (Objects.equals(selectedPayChannel.getPayType(), 2)) {
            // When getSignPay is true, the Alipay reply starts a signed deduction. Otherwise it is
            // a regular order. Both branches post PostPayAliV2Api with the same arguments and
            // differ only in how the reply is used.
            if (selectedPayChannel.getSignPay()) {
                // 免密支付
                int channelId = selectedPayChannel.getId();
                EasyHttp.post(ApplicationLifecycle.getInstance())
                        .api(new PostPayAliV2Api(
                                selectedPackageId, channelId, 2,
                                MyBaseConfig.getChannelId(),
                                MyBaseConfig.getVersionName(),
                                csjDeviceId
                        ))
                        .request(new OnHttpListener<PostPayAliV2Api.PostPayVipBean>() {
                            @Override
                            public void onHttpSuccess(@NonNull PostPayAliV2Api.PostPayVipBean result) {
                                Log.d(BaseMainActivity.TAG, "postAliPaySignInfoV2 接口请求成功：" + new Gson().toJson(result));
                                // A non-empty body is required. The trade number is kept so
                                // checkPayStatus can poll this sign-up, and the Alipay SDK call
                                // runs on a new thread.
                                if (result.getCode() == 200 && !TextUtils.isEmpty(result.getData().getBody())) {
                                    // 免密支付要保留订单号
                                    payTradeNo = result.getData().getTradeNo();
                                    // 唤起支付宝 SDK 签约
                                    new Thread(() -> parseAliSignParams(result)).start();
                                } else {
                                    ToastUtil.show("支付失败，请检查网络");
                                }
                            }

                            @Override
                            public void onHttpFail(@NonNull Throwable throwable) {
                                logging.AppLogger.logFailure(throwable,
                                        new StringBuilder("postAliPaySignInfoV2 接口请求失败："), BaseMainActivity.TAG);
                            }
                        });
            }else {
                int channelId = selectedPayChannel.getId();
                EasyHttp.post(ApplicationLifecycle.getInstance())
                        .api(new PostPayAliV2Api(
                                selectedPackageId, channelId, 2,
                                MyBaseConfig.getChannelId(),
                                MyBaseConfig.getVersionName(),
                                csjDeviceId
                        ))
                        .request(new OnHttpListener<PostPayAliApi.PostPayVipBean>() {
                            @Override
                            public void onHttpSuccess(@NonNull PostPayAliApi.PostPayVipBean result) {
                                Log.d(BaseMainActivity.TAG, "postAliPayOrderInfoV2 接口请求成功：" + new Gson().toJson(result));
                                if (result.getCode() == 200 && !TextUtils.isEmpty(result.getData().getBody())) {
                                    // The whole reply, not just its data, goes to PaymentRunnable,
                                    // constructed with 2, on a new thread.
                                    new Thread(new PaymentRunnable(BaseMainActivity.this, result, 2)).start();
                                } else {
                                    ToastUtil.show("支付失败，请检查网络");
                                }
                            }

                            @Override
                            public void onHttpFail(@NonNull Throwable throwable) {
                                logging.AppLogger.logFailure(throwable,
                                        new StringBuilder("postAliPayOrderInfoV2 接口请求失败："), BaseMainActivity.TAG);
                            }
                        });
            }
        }
    }

    /**
     * Runs on a background thread. Everything after the first "sign_params=" in the body is taken
     * as the value, decoded once, and passed to OpenAuthTask as its only map entry. The task uses
     * the Deduct biz type and the package's ".scheme_ali_result" scheme. Example: body
     * "a=1&sign_params=x%3Dy" gives "x=y". Exceptions are logged and not rethrown.
     */
    final void parseAliSignParams(PostPayAliV2Api.PostPayVipBean result) {
        try {
            int startIndex = result.getData().getBody().indexOf("sign_params=") + "sign_params=".length();
            String sign_params_part = result.getData().getBody().substring(startIndex);
            // 取到sign_params字段后，接口没有urlEncode，需要对其解码一次
            String decodedValue = URLUtil.decode(sign_params_part);
            Map<String, String> orderInfoMap = new HashMap<>();
            orderInfoMap.put("sign_params", decodedValue);
            // 启动支付宝客户端进行签约授权，结果由 aliPayCallback 回调
            OpenAuthTask aliPay = new OpenAuthTask(BaseMainActivity.this);
            // Set just before execute, so it is already true while the sign-up is pending;
            // aliPayCallback receives the outcome.
            aliPayRunning.set(true);
            aliPay.execute(getPackageName()+".scheme_ali_result", OpenAuthTask.BizType.Deduct, orderInfoMap, aliPayCallback);
        } catch (Exception e) {
            Log.d(BaseMainActivity.TAG, "postAliPaySignInfoV2 截取参数异常：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Written from the background thread in parseAliSignParams, so it is an AtomicBoolean.
     */
    public final AtomicBoolean aliPayRunning = new AtomicBoolean(false);

    /**
     * 检测支付状态
     */
    public final void checkPayStatus(int curNum, boolean isSign) {
        // Polls about once a second while the server reports false. Example: a false result at
        // curNum 30 posts curNum 31, which returns without a request, so a run started at 1 sends
        // at most 30 requests.
        if (curNum > 30) {
            // 30次后终止检查支付情况
            return;
        }
        if (TextUtils.isEmpty(payTradeNo)) {
            return;
        }
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetCheckPayStatusApi(payTradeNo, isSign))
                .request(new OnHttpListener<GetCheckPayStatusApi.GetCheckPayStatusBean>() {
                    @Override
                    public void onHttpSuccess(@NonNull GetCheckPayStatusApi.GetCheckPayStatusBean result) {
                        Log.d(BaseMainActivity.TAG, "refreshPayInfo 接口请求成功：" + new Gson().toJson(result));
                        // Only true or false continue. A null data value matches neither branch,
                        // so polling stops without a message.
                        if (result.getCode() == 200) {
                            // 说明接口请求成功，可以判断支付结果了
                            if (Objects.equals(result.getData(), true)) {
                                if (selectedVipItem != null) {
                                    if (selectedVipItem.getPrice() == null) {
                                        selectedVipItem.setPrice(0.0D);
                                    }
                                    selectedVipItem = null;
                                }
                                ToastUtil.show("支付成功");
                                // A paid order restarts refreshVipStatus at 1, so the profile is
                                // fetched again and onVipConfirmed can run.
                                refreshVipStatus(BaseMainActivity.this, 1);
                            } else if (Objects.equals(result.getData(), false)) {
                                // 未支付完成，1s 后再次查询
                                binding.getRoot().postDelayed(() -> checkPayStatus(curNum + 1, isSign), 1000L);
                            }
                        } else {
                            // A non-200 code drops the selected item and ends polling.
                            selectedVipItem = null;
                            ToastUtil.show(TextUtils.isEmpty(result.getMsg()) ? "" : result.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        Log.d(BaseMainActivity.TAG, "refreshPayInfo 接口请求失败：" + throwable.getMessage());
                        // A network failure also drops the item and ends polling with no retry.
                        selectedVipItem = null;
                        throwable.printStackTrace();
                        ToastUtil.show("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Called by refreshVipStatus once the stored VIP flag reads true.
     */
    public abstract void onVipConfirmed();

    /**
     * 刷新推广情况
     *
     * @param curNum 当前请求次数
     */
    public final void refreshPromotionInfo(int curNum) {
        // The caller passes curNum 1. Each successful response decides whether to schedule another
        // call. A network failure is only logged and ends the polling.
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetUserInfoApi())
                .request(new OnHttpListener<GetUserInfoApi.GetUserInfoBean>() {
                    @Override
                    public void onHttpSuccess(@NonNull GetUserInfoApi.GetUserInfoBean result) {
                        // Starts false, so a non-200 code or an exception while saving leaves it
                        // false and polling continues.
                        boolean userIsPromotion = false;
                        try {
                            Log.d(BaseMainActivity.TAG, "refreshPromotionInfo 接口请求成功：" + new Gson().toJson(result));

                            if (Objects.equals(result.getCode(), 200)) {
                                // 判断是否VIP 并保存
                                GetUserInfoApi.GetUserInfoBean.DataDTO data = result.getData();
                                e1_2.d.putString("KEY_BASE_USER_NAME", data.getNickname());
                                e1_2.d.putString("KEY_BASE_USER_PHONE", data.getPhoneNumber());
                                e1_2.d.putString("KEY_BASE_USER_AVATAR", data.getAvatar());
                                e1_2.d.putBoolean("KEY_BASE_USER_IS_PROMOTION", data.getIsPromotion());
                                e1_2.d.putBoolean("KEY_BASE_USER_IS_VIP", data.getIsVip());
                                e1_2.d.putBoolean("KEY_BASE_USER_IS_VIP_LONG", data.getVipLifelong());
                                e1_2.d.putString("KEY_BASE_USER_VIP_PACKAGE_ID", data.getVipPackageId());
                                e1_2.d.putString("KEY_BASE_USER_VIP_EXPIRATION", data.getVipExpiration());

                                userIsPromotion = data.getIsPromotion();
                            } else {
                                if (Objects.equals(result.getCode(), 401)) {
                                    if (!TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
                                        MyBaseConfig.setUserToken("");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e(BaseMainActivity.TAG, "refreshPromotionInfo 设置用户信息失败：" + e.getMessage());
                            e.printStackTrace();
                        }
                        // 判断归因状态，如果非推广用户，那么递归延迟查询
                        if (userIsPromotion) {
                            return;
                        }
                        try {
                            // 已允许请求刷新总次数，默认50
                            int requestMaxCount = e1_2.d.getInt("KEY_BASE_REFRESH_MAX_REQUEST_PROMOTION", 50);
                            int nextNum = curNum + 1;
                            if (nextNum > requestMaxCount) {
                                return;
                            }

                            // 1s 五次
                            if (nextNum < 5) {
                                // postDelayed on the root view runs the next call on the main
                                // thread; the lambda captures nextNum.
                                binding.getRoot().postDelayed(() -> refreshPromotionInfo(nextNum), 1000L);
                                return;
                            }
                            // 2.5s 5次
                            if (nextNum < 10) {
                                binding.getRoot().postDelayed(() -> refreshPromotionInfo(nextNum), 2500L);
                                return;
                            }
                            // 之后每 5s 一次
                            binding.getRoot().postDelayed(() -> refreshPromotionInfo(nextNum), 5000L);
                        } catch (Exception e) {
                            Log.e(BaseMainActivity.TAG, "refreshPromotionInfo 设置归因状态失败：" + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        // No retry is scheduled here, so one network failure stops promotion
                        // polling.
                        Log.e(BaseMainActivity.TAG, "refreshPromotionInfo 接口请求失败：" + throwable.getMessage());
                        throwable.printStackTrace();
                    }
                });
    }

    // 支付宝免密签约回调
    public final PayResultCallback aliPayCallback = new PayResultCallback(this, 0);
}
