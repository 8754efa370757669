/*
 * Runs the VIP purchase screen that subclasses share, while each subclass supplies the goods list
 * rendering, the selected goods and pay channel, and the step after payment. initView reads the
 * entrance extras and registers two broadcast receivers, and onResume loads the goods once and
 * reports each page entry. startPay posts an order for pay type 1 or 2 and hands the response to a
 * background thread. For the signing path, the return to the page makes onResume call
 * checkPayStatus, which polls tradeNo once a second. A confirmed payment leads to refreshUserInfo,
 * which ends in onPayFinished for a VIP user or in another startPay. initView must run before
 * onDestroy, which unregisters both receivers.
 */
package com.bravotor.lib_base.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import b6.AdManager;
import app.ad.ToastUtil;

import com.alipay.sdk.app.OpenAuthTask;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.config.ReportOperateTypeEnum;
import com.bravotor.lib_base.data.net.api.GetCheckPayStatusApi;
import com.bravotor.lib_base.data.net.api.GetUserInfoApi;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.lib_base.data.net.api.PostPayAliApi;
import com.bravotor.lib_base.data.net.api.PostPayAliV2Api;
import com.bravotor.lib_base.data.net.api.PostPayWeChatApi;
import com.bravotor.lib_base.data.net.api.PostPayWeChatV2Api;
import com.bravotor.lib_base.dialog.AuthSession;
import com.bravotor.lib_base.dialog.AuthVerifyHelper;
import com.tencent.bugly.proguard.e1_2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.umverify.UMVerifyHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import cn.hutool.core.util.URLUtil;

/**
 * 会员支付页面基类：拉取会员商品、下单支付（微信 / 支付宝 / 支付宝签约）、查询支付结果并上报埋点。
 * <p>
 * 子类提供当前选中的商品与支付渠道，并负责商品列表渲染与支付成功后的收尾。
 */
public abstract class BaseVipPayActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    /**
     * Created only in initView when no user token is stored, and replaced on each such call
     * because the field is static. Core and maximum size both equal the CPU count and the queue
     * holds 10 tasks; once the queue is full, CallerRunsPolicy runs the extra task on the
     * submitting thread.
     */
    public static ThreadPoolExecutor threadPool;
    /**
     * This field and verifyHelper are set only in initView when no user token is stored, and stay
     * null for a logged-in user.
     */
    public AuthSession dialog;
    public UMVerifyHelper verifyHelper;
    /**
     * These defaults are empty, but initView overwrites srcPage and both entrance fields with
     * intent extras, which are null when absent; the two entrance values are null-guarded wherever
     * they are reported.
     */
    public String srcPage = "";
    public String entranceKey = "";
    public String entranceName = "";
    /**
     * Time of the latest onResume in milliseconds. 0 means no open entry, so reportPageClose
     * reports once per entry and startPay skips the consider-time event.
     */
    public long enterTime = 0L;
    /**
     * Stays true until the end of the first onResume, so the goods list is requested once per
     * activity instance.
     */
    public boolean firstResume = true;
    public boolean payInProgress = false;
    public final VipPayWechatReceiver wechatResultReceiver = new VipPayWechatReceiver(this, 1);
    /**
     * Cleared by the first startPay that passes validation, so the consider-time event is sent at
     * most once per instance.
     */
    public boolean pageConsidering = true;
    public IWXAPI wxApi;
    /**
     * Set on the background thread that runs signAliPay, and read and cleared in onResume on the
     * main thread, hence the atomic type. While it is true, the next resume queries the signing
     * status.
     */
    public final AtomicBoolean awaitingAliResult = new AtomicBoolean(false);
    public final PayResultCallback aliPayCallback = new PayResultCallback(this, 1);
    public final VipPayWechatReceiver wxRefreshReceiver = new VipPayWechatReceiver(this, 0);
    /**
     * Goods captured by the last startPay that passed validation. startPay clears it first, and
     * checkPayStatus clears it on a paid answer, on a network failure, or on an error code without
     * a message.
     */
    public GetVipItemsV2Api.GetVipItemsBean.DataDTO selectedGoods;
    public String pendingOrderId;
    /**
     * Trade number sent to the status query and reported with success and failure events. In this
     * file it is set only from the signing response, and an empty value makes checkPayStatus
     * return without a request.
     */
    public String tradeNo = "";
    /**
     * setAgreementText attaches vipSpan to the plain agreement text and agreementSpan to the
     * renewal text.
     */
    public final VipAgreementSpan vipSpan = new VipAgreementSpan(this, 0);
    public final VipAgreementSpan agreementSpan = new VipAgreementSpan(this, 1);

    // ===================== 生命周期 =====================

    @Override
    public void initView() {

        // The extras overwrite the field defaults, so missing extras leave these fields null
        // rather than empty.
        Intent intent = getIntent();
        if (null != intent) {
            srcPage = intent.getStringExtra("srcPage");
            entranceKey = intent.getStringExtra("entranceKey");
            entranceName = intent.getStringExtra("entranceName");
        }

        // The verification helper, its dialog and the thread pool are prepared only for a user
        // without a token.
        if (TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
            verifyHelper = UMVerifyHelper.getInstance(this, new VerifyTokenListener(this, 0));
            verifyHelper.checkEnvAvailable(2);
            dialog = AuthVerifyHelper.create(this, verifyHelper, new VerifyTokenListener(this, 1));
            threadPool = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(),
                    Runtime.getRuntime().availableProcessors(),
                    0L, TimeUnit.SECONDS,
                    new ArrayBlockingQueue<>(10),
                    new ThreadPoolExecutor.CallerRunsPolicy());
        }

        //微信请求支付
        String weChatAppId = e1_2.d.getString("KEY_BASE_WECHAT_APPID", "");
        // The app id is read from a stored key with an empty default, and the same id is used both
        // to create and to register the API.
        wxApi = WXAPIFactory.createWXAPI(this, weChatAppId, true);
        wxApi.registerApp(weChatAppId);//将应用注册到微信

        // Registered as exported so that this refresh broadcast can arrive from outside the app.
        IntentFilter refreshFilter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // From API 33 on, runtime receivers must declare whether they are exported.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(wxRefreshReceiver, refreshFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(wxRefreshReceiver, refreshFilter);
        }

        //广播接收微信支付后的结果
        IntentFilter filter = new IntentFilter();
        // This action is the app's own, so on API 33 and later the receiver is not exported and
        // takes only broadcasts from within the app.
        filter.addAction("com.bravotor.REC_ACTION_WECHAT_RESULT");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(wechatResultReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wechatResultReceiver, filter);
        }
    }

    /**
     * Runs on every return to the page. It first resolves a pending signing result, then fetches
     * the goods list on the first resume only, then restarts the entry timer and reports the
     * entry.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before the query so a later resume does not check again. Retry count
        // 1 with isSign true starts the polling for the signing path.
        if (awaitingAliResult.get()) {
            awaitingAliResult.set(false);
            checkPayStatus(1, true);
        }

        if (firstResume) {
            //获取VIP配置
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .api(new GetVipItemsV2Api())
                    .request(new OnHttpListener<GetVipItemsV2Api.GetVipItemsBean>() {
                        @Override
                        public void onHttpFail(@NonNull Throwable e) {
                            Log.d("BaseVipPayActivity", "onGetVipItems 接口请求失败：" + e.getMessage());
                            e.printStackTrace();
                            ToastUtil.show("网络异常，请稍后重试");
                        }

                        @Override
                        public void onHttpSuccess(@NonNull GetVipItemsV2Api.GetVipItemsBean bean) {
                            Log.d("BaseVipPayActivity", "onGetVipItems 接口请求成功：" + new Gson().toJson(bean));
                            // Only code 200 passes data on, and a null list becomes an empty one,
                            // so onVipItemsLoaded never receives null from here.
                            if (bean.getCode() == 200) {
                                List<GetVipItemsV2Api.GetVipItemsBean.DataDTO> data = bean.getData();
                                onVipItemsLoaded(data == null ? new ArrayList<>() : data);
                            } else if (!TextUtils.isEmpty(bean.getMsg())) {
                                ToastUtil.show(bean.getMsg());
                            } else {
                                ToastUtil.show("网络异常，请稍后重试");
                            }
                        }
                    });
        }
        // Cleared after the branch whatever the request outcome, so a failed goods request is not
        // retried on later resumes.
        firstResume = false;

        // Every resume restarts the timer, so lifespan and consider time count from the most
        // recent return to the page.
        enterTime = System.currentTimeMillis();
        // The event key joins the enum name and the page key, and null entrance values are sent as
        // empty strings.
        AdManager.reportGrowthEvent(ReportOperateTypeEnum.PayPage_Enter, ReportOperateTypeEnum.PayPage_Enter.name() + "_" + getPageKey(),
                "付费页_展示：".concat(getPageHint()),
                "page_key", getPageKey(),
                "page_hint", getPageHint(),
                "business_id", "",
                "entranceKey", entranceKey != null ? entranceKey : "",
                "entranceName", entranceName != null ? entranceName : "");
    }

    /**
     * Final so that subclasses cannot skip unregistering. Both receivers must have been registered
     * in initView, because unregistering an unknown receiver throws IllegalArgumentException.
     */
    @Override
    public final void onDestroy() {
        unregisterReceiver(wechatResultReceiver);
        unregisterReceiver(wxRefreshReceiver);
        super.onDestroy();
    }

    // ===================== 抽象钩子：子类实现 =====================

    /**
     * VIP 配置接口回调，子类渲染商品列表
     */
    public abstract void onVipItemsLoaded(List<GetVipItemsV2Api.GetVipItemsBean.DataDTO> items);

    /**
     * 获取当前选中商品（null = 未选中）
     */
    public abstract GetVipItemsV2Api.GetVipItemsBean.DataDTO getGoodsItem();

    /**
     * 获取当前选中支付渠道
     */
    public abstract GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO getPayChannel();

    /**
     * 支付成功且用户已是会员后的收尾
     */
    public abstract void onPayFinished();

    // ===================== 埋点 =====================

    public void reportPageClose(int closeType, boolean paySuccess) {
        // The zero check makes this report once per entry, since the timer is reset right after it
        // is read. For example, entering at 10000 ms and closing at 13500 ms reports lifespan
        // 3500, and a second call before the next onResume sends nothing.
        if (enterTime != 0L) {
            long lifespan = System.currentTimeMillis() - enterTime;
            enterTime = 0L;
            AdManager.reportGrowthEvent(ReportOperateTypeEnum.PayPage_Close, ReportOperateTypeEnum.PayPage_Close.name() + "_" + getPageKey(),
                    "付费页_关闭：".concat(getPageHint()),
                    "page_key", getPageKey(),
                    "page_hint", getPageHint(),
                    "business_id", "",
                    "lifespan", String.valueOf(lifespan),
                    "pay_success", String.valueOf(paySuccess),
                    "close_type", String.valueOf(closeType));
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    /**
     * Reports close type 11 without calling the superclass, so pressing back does not by itself
     * finish the page. Later close reports are then suppressed until the next onResume.
     */
    @Override
    public final void onBackPressed() {
        reportPageClose(11, false);
    }

    /**
     * Sends nothing unless both goods and a pay channel are selected. A null goods id is reported
     * as 0 and a null channel id or type as -1, so the key becomes PayPage_PaySuccess_<pageKey>_0
     * for a null id.
     */
    public final void reportPaySuccess() {
        GetVipItemsV2Api.GetVipItemsBean.DataDTO g = getGoodsItem();
        GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO ch = getPayChannel();
        if (null == g) return;
        if (null == ch) return;
        Long gid = g.getId();
        Integer cid = ch.getId();
        Integer cType = ch.getPayType();
        String tNo = tradeNo;
        if (gid == null) {
            gid = 0L;
        }
        AdManager.reportGrowthEvent(ReportOperateTypeEnum.PayPage_PaySuccess, ReportOperateTypeEnum.PayPage_PaySuccess.name() + "_" + getPageKey() + "_" + gid,
                "付费页_支付成功：".concat(getPageHint()),
                "page_key", getPageKey(),
                "page_hint", getPageHint(),
                "business_id", "",
                "entranceKey", entranceKey != null ? entranceKey : "",
                "entranceName", entranceName != null ? entranceName : "",
                "trade_no", tNo != null ? tNo : "",
                "goods_id", String.valueOf(gid),
                "pay_channel", String.valueOf(cid == null ? -1 : cid),
                "pay_type", String.valueOf(cType == null ? -1 : cType));
    }

    /**
     * Static so that the HTTP callbacks and signAliPay can call it with the activity. Like
     * reportPaySuccess, it returns silently without goods and channel. It adds the given code and
     * message, so a null code is sent as the text null.
     */
    public static void reportPayFail(BaseVipPayActivity activity, Integer code, String msg) {
        GetVipItemsV2Api.GetVipItemsBean.DataDTO g = activity.getGoodsItem();
        GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO ch = activity.getPayChannel();
        if (null == g || null == ch) return;
        Long gid = g.getId();
        Integer cid = ch.getId();
        Integer cType = ch.getPayType();
        String tNo = activity.tradeNo;
        if (gid == null) {
            gid = 0L;
        }
        AdManager.reportGrowthEvent(ReportOperateTypeEnum.PayPage_PayFail, ReportOperateTypeEnum.PayPage_PayFail.name() + "_" + activity.getPageKey() + "_" + gid,
                "付费页_支付失败：".concat(activity.getPageHint()),
                "page_key", activity.getPageKey(),
                "page_hint", activity.getPageHint(),
                "business_id", "",
                "entranceKey", activity.entranceKey != null ? activity.entranceKey : "",
                "entranceName", activity.entranceName != null ? activity.entranceName : "",
                "trade_no", tNo != null ? tNo : "",
                "goods_id", String.valueOf(gid),
                "pay_channel", String.valueOf(cid == null ? -1 : cid),
                "pay_type", String.valueOf(cType == null ? -1 : cType),
                "fail_code", String.valueOf(code),
                "fail_msg", msg);
    }

    // ===================== 用户信息 =====================

    /**
     * 刷新用户信息：重试超过 3 次后按当前会员状态收尾或重新发起支付
     */
    public static void refreshUserInfo(BaseVipPayActivity activity, int retry) {
        // Callers start at retry 1, so at most three user-info requests are made (retry 1, 2 and
        // 3). The fourth call decides from the VIP flag without a request: a VIP user is treated
        // as paid, and otherwise payment is started again for the current selection.
        if (retry > 3) {
            if (MyBaseConfig.isVipUser()) {
                activity.reportPaySuccess();
                activity.onPayFinished();
            } else {
                activity.startPay();
            }
        } else {
            // Each attempt is asynchronous, and every callback path except a successful 200 calls
            // this method again with retry + 1.
            EasyHttp.get(ApplicationLifecycle.getInstance())
                    .api(new GetUserInfoApi())
                    .request(new OnHttpListener<GetUserInfoApi.GetUserInfoBean>() {
                        @Override
                        public void onHttpFail(@NonNull Throwable e) {
                            Log.d("BaseVipPayActivity", "GetUserInfoApi 接口请求失败：" + e.getMessage());
                            e.printStackTrace();
                            // Every path that is not a 200 clears the stored token before
                            // retrying, so a later initView treats the user as having no token.
                            MyBaseConfig.setUserToken("");
                            refreshUserInfo(activity, retry + 1);
                        }

                        @Override
                        public void onHttpSuccess(@NonNull GetUserInfoApi.GetUserInfoBean bean) {
                            if (Objects.equals(bean.getCode(), 200)) {
                                GetUserInfoApi.GetUserInfoBean.DataDTO data = bean.getData();
                                // A 200 response is read without a null check on data. Its profile
                                // fields are cached under fixed keys before the VIP decision
                                // below.
                                e1_2.d.putString("KEY_BASE_USER_NAME", data.getNickname());
                                e1_2.d.putString("KEY_BASE_USER_PHONE", data.getPhoneNumber());
                                e1_2.d.putString("KEY_BASE_USER_AVATAR", data.getAvatar());
                                e1_2.d.putBoolean("KEY_BASE_USER_IS_PROMOTION", data.getIsPromotion());
                                e1_2.d.putBoolean("KEY_BASE_USER_IS_VIP", data.getIsVip());
                                e1_2.d.putBoolean("KEY_BASE_USER_IS_VIP_LONG", data.getVipLifelong());
                                e1_2.d.putString("KEY_BASE_USER_VIP_PACKAGE_ID", data.getVipPackageId());
                                e1_2.d.putString("KEY_BASE_USER_VIP_EXPIRATION", data.getVipExpiration());
                                if (MyBaseConfig.isVipUser()) {
                                    activity.reportPaySuccess();
                                    activity.onPayFinished();
                                } else {
                                    activity.startPay();
                                }
                            } else if (Objects.equals(bean.getCode(), 401)) {
                                Log.e("BaseVipPayActivity", "EasyHttp 刷新用户信息，401：用户Token失效，尝试刷新");
                                if (!TextUtils.isEmpty(MyBaseConfig.getUserToken())) {
                                    MyBaseConfig.setUserToken("");
                                }
                                refreshUserInfo(activity, retry + 1);
                            } else if (!TextUtils.isEmpty(bean.getMsg())) {
                                ToastUtil.show(bean.getMsg());
                                MyBaseConfig.setUserToken("");
                                refreshUserInfo(activity, retry + 1);
                            } else {
                                MyBaseConfig.setUserToken("");
                                refreshUserInfo(activity, retry + 1);
                            }
                        }
                    });
        }
    }

    // ===================== 支付 =====================

    public final void startPay() {
        // Cleared first so that an early return leaves no goods recorded for the status check. It
        // is set again only after all checks pass.
        selectedGoods = null;
        GetVipItemsV2Api.GetVipItemsBean.DataDTO g = getGoodsItem();
        GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO ch = getPayChannel();
        // Missing goods or a goods item without an id returns silently, while a missing channel
        // asks the user to pick one.
        if (null == g) return;
        if (null == ch) {
            ToastUtil.show("请选择支付方式");
            return;
        }
        Long goodsId = g.getId();
        if (null == goodsId) return;
        String csjDeviceId = MyBaseConfig.getCsjDeviceId();
        // Only the first validated pay click reports how long the user waited since entry. For
        // example, a resume at 5000 ms and a click at 12000 ms give consider_time 7000.
        if (pageConsidering) {
            pageConsidering = false;
            if (enterTime != 0L) {
                long duration = System.currentTimeMillis() - enterTime;
                AdManager.reportGrowthEvent(ReportOperateTypeEnum.PayPage_ConsiderTime, ReportOperateTypeEnum.PayPage_ConsiderTime.name() + "_" + getPageKey(),
                        "付费页_静默时间：".concat(getPageHint()),
                        "page_key", getPageKey(),
                        "page_hint", getPageHint(),
                        "business_id", "",
                        "entranceKey", entranceKey != null ? entranceKey : "",
                        "entranceName", entranceName != null ? entranceName : "",
                        "consider_time", String.valueOf(duration));
            }
        }
        Integer channelId = ch.getId();
        Integer channelType = ch.getPayType();
        // The click event needs both channel id and type, but the order is placed either way.
        if (channelId != null && channelType != null) {
            AdManager.reportGrowthEvent(ReportOperateTypeEnum.PayPage_ClickPay, ReportOperateTypeEnum.PayPage_ClickPay.name() + "_" + getPageKey(),
                    "付费页_点击支付：".concat(getPageHint()),
                    "page_key", getPageKey(),
                    "page_hint", getPageHint(),
                    "business_id", "",
                    "entranceKey", entranceKey != null ? entranceKey : "",
                    "entranceName", entranceName != null ? entranceName : "",
                    "goods_id", String.valueOf(goodsId),
                    "pay_channel", String.valueOf(channelId),
                    "pay_type", String.valueOf(channelType));
        }
        selectedGoods = g;

        // Pay type 1 orders through the WeChat V2 API, and pay type 2 orders through the Alipay V2
        // API, split by getSignPay into signing and one-off orders. Any other type places no
        // order.
        if (Objects.equals(ch.getPayType(), 1)) {
            int channel = ch.getId();
            EasyHttp.post(ApplicationLifecycle.getInstance())
                    .api(new PostPayWeChatV2Api(goodsId, channel, 1, MyBaseConfig.getChannelId(), MyBaseConfig.getVersionName(), csjDeviceId))
                    .request(new OnHttpListener<PostPayWeChatApi.PostPayVipBean>() {
                        @Override
                        public void onHttpFail(@NonNull Throwable e) {
                            // Network failures report a fixed code per path together with the
                            // exception message: 120010 here, 120013 for signing, 120011 for
                            // one-off Alipay and 120012 for a signing launch exception.
                            reportPayFail(BaseVipPayActivity.this, 120010, e.getMessage());
                            logging.AppLogger.logFailure(e,
                                    new StringBuilder("postWeChatPayOrderInfoV2 接口请求失败："), "BaseVipPayActivity");
                        }

                        @Override
                        public void onHttpSuccess(@NonNull PostPayWeChatApi.PostPayVipBean bean) {
                            Log.d("BaseVipPayActivity", "postWeChatPayOrderInfoV2 接口请求成功：" + new Gson().toJson(bean));
                            // Only a 200 with data proceeds. Any other response reports the server
                            // code with its message, or with an empty message and a network toast.
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                new Thread(new PaymentRunnable(BaseVipPayActivity.this, bean.getData(), 4)).start();
                            } else {
                                if (!TextUtils.isEmpty(bean.getMsg())) {
                                    reportPayFail(BaseVipPayActivity.this, bean.getCode(), bean.getMsg());
                                    ToastUtil.show(bean.getMsg());
                                } else {
                                    reportPayFail(BaseVipPayActivity.this, bean.getCode(), "");
                                    ToastUtil.show("支付失败，请检查网络");
                                }
                            }
                        }
                    });
        } else if (Objects.equals(ch.getPayType(), 2)) {
            if (ch.getSignPay()) {
                int channel = ch.getId();
                EasyHttp.post(ApplicationLifecycle.getInstance())
                        .api(new PostPayAliV2Api(goodsId, channel, 2, MyBaseConfig.getChannelId(), MyBaseConfig.getVersionName(), csjDeviceId))
                        .request(new OnHttpListener<PostPayAliV2Api.PostPayVipBean>() {
                            @Override
                            public void onHttpFail(@NonNull Throwable e) {
                                reportPayFail(BaseVipPayActivity.this, 120013, e.getMessage());
                                logging.AppLogger.logFailure(e,
                                        new StringBuilder("postAliPaySignInfoV2 接口请求失败："), "BaseVipPayActivity");
                            }

                            @Override
                            public void onHttpSuccess(@NonNull PostPayAliV2Api.PostPayVipBean bean) {
                                Log.d("BaseVipPayActivity", "postAliPaySignInfoV2 接口请求成功：" + new Gson().toJson(bean));
                                // Signing needs a non-empty body because signAliPay cuts its
                                // parameters out of it. tradeNo is stored before the thread starts
                                // so that the status query in onResume has a number to check.
                                if (bean.getCode() == 200) {
                                    if (!TextUtils.isEmpty(bean.getData().getBody())) {
                                        tradeNo = bean.getData().getTradeNo();
                                        new Thread(() -> signAliPay(bean)).start();
                                    } else {
                                        if (!TextUtils.isEmpty(bean.getMsg())) {
                                            reportPayFail(BaseVipPayActivity.this, bean.getCode(), bean.getMsg());
                                            ToastUtil.show(bean.getMsg());
                                        } else {
                                            reportPayFail(BaseVipPayActivity.this, bean.getCode(), "");
                                            ToastUtil.show("支付失败，请检查网络");
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(bean.getMsg())) {
                                        reportPayFail(BaseVipPayActivity.this, bean.getCode(), bean.getMsg());
                                        ToastUtil.show(bean.getMsg());
                                    } else {
                                        reportPayFail(BaseVipPayActivity.this, bean.getCode(), "");
                                        ToastUtil.show("支付失败，请检查网络");
                                    }
                                }
                            }
                        });
            } else {
                int channel = ch.getId();
                EasyHttp.post(ApplicationLifecycle.getInstance())
                        .api(new PostPayAliV2Api(goodsId, channel, 2, MyBaseConfig.getChannelId(), MyBaseConfig.getVersionName(), csjDeviceId))
                        .request(new OnHttpListener<PostPayAliApi.PostPayVipBean>() {
                            @Override
                            public void onHttpFail(@NonNull Throwable e) {
                                reportPayFail(BaseVipPayActivity.this, 120011, e.getMessage());
                                logging.AppLogger.logFailure(e,
                                        new StringBuilder("postAliPayOrderInfoV2 接口请求失败："), "BaseVipPayActivity");
                            }

                            @Override
                            public void onHttpSuccess(@NonNull PostPayAliApi.PostPayVipBean bean) {
                                Log.d("BaseVipPayActivity", "postAliPayOrderInfoV2 接口请求成功：" + new Gson().toJson(bean));
                                // Unlike the signing path, tradeNo is not set here, and the whole
                                // response rather than its data goes to PaymentRunnable.
                                if (bean.getCode() == 200 && !TextUtils.isEmpty(bean.getData().getBody())) {
                                    new Thread(new PaymentRunnable(BaseVipPayActivity.this, bean, 5)).start();
                                } else {
                                    if (!TextUtils.isEmpty(bean.getMsg())) {
                                        reportPayFail(BaseVipPayActivity.this, bean.getCode(), bean.getMsg());
                                        ToastUtil.show(bean.getMsg());
                                    } else {
                                        reportPayFail(BaseVipPayActivity.this, bean.getCode(), "");
                                        ToastUtil.show("支付失败，请检查网络");
                                    }
                                }
                            }
                        });
            }
        }
    }

    // 从返回体中截取签约参数并拉起支付宝签约
    final void signAliPay(PostPayAliV2Api.PostPayVipBean bean) {
        // Takes everything after the first sign_params=, whose key is 12 characters long,
        // URL-decodes it, and passes it under the same key to a deduct-type OpenAuthTask that
        // returns through a scheme built from the package name. For example, body
        // a=1&sign_params=x%3Dy gives x=y.
        try {
            int index = bean.getData().getBody().indexOf("sign_params=");
            String signParams = bean.getData().getBody().substring(index + 12);
            HashMap<String, String> map = new HashMap<>();
            map.put("sign_params", URLUtil.decode(signParams));
            OpenAuthTask task = new OpenAuthTask(BaseVipPayActivity.this);
            // Set before execute so that returning to the page, even before the callback fires,
            // makes onResume query the signing status.
            awaitingAliResult.set(true);
            task.execute(BaseVipPayActivity.this.getPackageName() + ".scheme_ali_result",
                    OpenAuthTask.BizType.Deduct, map, aliPayCallback);
        } catch (Exception e) {
            // Any exception while parsing or launching is reported with fail code 120012 and
            // logged, and nothing is shown to the user.
            reportPayFail(BaseVipPayActivity.this, 120012, e.getMessage());
            Log.d("BaseVipPayActivity", "postAliPaySignInfoV2 截取参数异常：" + e.getMessage());
            e.printStackTrace();
        }
    }

    // ===================== 查支付结果 =====================

    public final void checkPayStatus(int retryNum, boolean isSign) {
        // retryNum starts at 1 from onResume and grows by one for each unpaid answer. At most 30
        // queries are made, about one second apart, before polling stops silently.
        if (retryNum > 30) {
            return;
        }
        if (TextUtils.isEmpty(tradeNo)) {
            return;
        }

        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new GetCheckPayStatusApi(tradeNo, isSign))
                .request(new OnHttpListener<GetCheckPayStatusApi.GetCheckPayStatusBean>() {
                    private void retryCheck(int retryNum, boolean isSign) {
                        checkPayStatus(retryNum + 1, isSign);
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable e) {
                        Log.d("BaseVipPayActivity", "refreshPayInfo 接口请求失败：" + e.getMessage());
                        // A network failure ends polling and clears the selected goods.
                        selectedGoods = null;
                        e.printStackTrace();
                        ToastUtil.show("网络异常，请稍后重试");
                    }

                    @Override
                    public void onHttpSuccess(@NonNull GetCheckPayStatusApi.GetCheckPayStatusBean bean) {
                        Log.d("BaseVipPayActivity", "refreshPayInfo 接口请求成功：" + new Gson().toJson(bean));
                        if (bean.getCode() == 200) {
                            // A true result means paid: the selected goods is released, a toast is
                            // shown, and the profile refresh starts at attempt 1. A null result
                            // neither retries nor reports.
                            if (Objects.equals(bean.getData(), true)) {
                                if (null != selectedGoods) {
                                    if (selectedGoods.getPrice() == null) {
                                        selectedGoods.setPrice(0.0);
                                    }
                                    selectedGoods = null;
                                }
                                //支付成功
                                ToastUtil.show("支付成功");
                                refreshUserInfo(BaseVipPayActivity.this, 1);
                            } else if (Objects.equals(bean.getData(), false)) {
                                //尚未支付完成，1 秒后再查一次
                                binding.getRoot().postDelayed(() -> retryCheck(retryNum, isSign), 1000L);
                            }
                        } else {
                            // A code other than 200 stops polling, and the selected goods is kept
                            // only when a server message is shown.
                            if (!TextUtils.isEmpty(bean.getMsg())) {
                                ToastUtil.show(bean.getMsg());
                            } else {
                                selectedGoods = null;
                                ToastUtil.show(TextUtils.isEmpty(bean.getMsg()) ? "" : bean.getMsg());
                            }
                        }
                    }
                });
    }

    // ===================== 协议文本 =====================

    public final void setAgreementText(TextView tvAgreement, boolean vipStyle, int linkColor) {
        // Builds one of two fixed texts and makes only the bracketed title clickable and coloured.
        // In the 16-character renewal text, indices 5 to 16 cover 《会员服务及续费协议》; in the 13-character
        // plain text, 5 to 13 cover 《会员服务协议》. LinkMovementMethod lets the click span receive taps,
        // and the transparent highlight hides the press colour.
        SpannableStringBuilder custom = new SpannableStringBuilder();
        if (vipStyle) {
            custom.append("阅读并同意《会员服务及续费协议》");
            custom.setSpan(agreementSpan, 5, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            custom.setSpan(new ForegroundColorSpan(linkColor), 5, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            tvAgreement.setHighlightColor(Color.TRANSPARENT);
        } else {
            custom.append("阅读并同意《会员服务协议》");
            custom.setSpan(vipSpan, 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            custom.setSpan(new ForegroundColorSpan(linkColor), 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            tvAgreement.setHighlightColor(Color.TRANSPARENT);
        }
        tvAgreement.setText(custom);
    }
}
