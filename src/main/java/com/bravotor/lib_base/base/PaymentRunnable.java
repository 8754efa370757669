/*
 * Runnable that performs one payment step for BaseMainActivity or BaseVipPayActivity, chosen by
 * kind. Kinds 0 and 1 pass an Alipay V2 bean to the activity's signing code, kind 2 and the
 * default run an Alipay PayTask, and kinds 3 and 4 build a WeChat PayReq and send it. The Alipay
 * PayTask and WeChat paths store the order's trade number on the activity before starting the
 * payment. Target and payload are cast per kind, so a mismatched pair throws ClassCastException.
 */
package com.bravotor.lib_base.base;

import android.util.Log;

import app.ad.AppConfigHolder;
import com.alipay.sdk.app.PayTask;
import com.bravotor.lib_base.data.net.api.PostPayAliApi;
import com.bravotor.lib_base.data.net.api.PostPayAliV2Api;
import com.bravotor.lib_base.data.net.api.PostPayWeChatApi;
import com.tencent.bugly.proguard.e1_2;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.concurrent.ThreadPoolExecutor;

public final class PaymentRunnable implements Runnable {

    public final int kind;
    public final Object target;
    /**
     * The payload is a response bean whose concrete type depends on kind.
     */
    public final Object payload;

    public PaymentRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object obj = this.payload;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0:
                ((BaseMainActivity) obj2).parseAliSignParams((PostPayAliV2Api.PostPayVipBean) obj);
                return;
            case 1:
                ((BaseVipPayActivity) obj2).signAliPay((PostPayAliV2Api.PostPayVipBean) obj);
                return;
            case 2:
                ThreadPoolExecutor threadPoolExecutor = BaseMainActivity.sharedExecutor;
                final BaseMainActivity baseMainActivity = (BaseMainActivity) obj2;
                PostPayAliApi.PostPayVipBean postPayVipBean2 = (PostPayAliApi.PostPayVipBean) obj;
                baseMainActivity.payTradeNo = postPayVipBean2.getData().getTradeNo();
                String body2 = postPayVipBean2.getData().getBody();
                // payV2 blocks until the Alipay flow returns, so this kind must run off the UI
                // thread, and checkPayStatus(1, false) only runs after that.
                new PayTask(baseMainActivity).payV2(body2, true);
                baseMainActivity.checkPayStatus(1, false);
                return;
            case 3:
                ThreadPoolExecutor threadPoolExecutor2 = BaseMainActivity.sharedExecutor;
                BaseMainActivity baseMainActivity2 = (BaseMainActivity) obj2;
                PostPayWeChatApi.PostPayVipBean.DataDTO dataDTO = (PostPayWeChatApi.PostPayVipBean.DataDTO) obj;
                // Storing payTradeNo here lets AppBroadcastReceiver's WeChat result branch call
                // checkPayStatus; while it is empty, a success result is dropped.
                baseMainActivity2.payTradeNo = dataDTO.getTradeNo();
                AppConfigHolder.INSTANCE.getClass();
                // The app id comes from the same key that AppBroadcastReceiver kind 0 registers,
                // so both use one value, and an unset key gives an empty appId.
                String string = e1_2.d.getString("KEY_BASE_WECHAT_APPID", "");
                PayReq payReq = new PayReq();
                payReq.appId = string;
                payReq.partnerId = dataDTO.getPartnerId();
                payReq.prepayId = dataDTO.getPrepayId();
                payReq.packageValue = dataDTO.getPackageValue();
                payReq.nonceStr = dataDTO.getNonceStr();
                payReq.timeStamp = dataDTO.getTimeStamp();
                payReq.sign = dataDTO.getPaySign();
                // sendReq only hands the request over; the payment outcome is handled later by
                // AppBroadcastReceiver kind 1 when the result broadcast arrives.
                baseMainActivity2.wxApi.sendReq(payReq);
                Log.d("BaseMainActivity", "微信支付发起,PrepayId=" + dataDTO.getPrepayId() + ",PartnerId=" + dataDTO.getPartnerId() + ",NonceStr=" + dataDTO.getNonceStr());
                return;
            case 4:
                ThreadPoolExecutor threadPoolExecutor3 = BaseVipPayActivity.threadPool;
                BaseVipPayActivity baseVipPayActivity2 = (BaseVipPayActivity) obj2;
                PostPayWeChatApi.PostPayVipBean.DataDTO dataDTO2 = (PostPayWeChatApi.PostPayVipBean.DataDTO) obj;
                // Kind 4 mirrors kind 3 for BaseVipPayActivity, storing the trade number in
                // tradeNo instead of payTradeNo.
                baseVipPayActivity2.tradeNo = dataDTO2.getTradeNo();
                AppConfigHolder.INSTANCE.getClass();
                String string2 = e1_2.d.getString("KEY_BASE_WECHAT_APPID", "");
                PayReq payReq2 = new PayReq();
                payReq2.appId = string2;
                payReq2.partnerId = dataDTO2.getPartnerId();
                payReq2.prepayId = dataDTO2.getPrepayId();
                payReq2.packageValue = dataDTO2.getPackageValue();
                payReq2.nonceStr = dataDTO2.getNonceStr();
                payReq2.timeStamp = dataDTO2.getTimeStamp();
                payReq2.sign = dataDTO2.getPaySign();
                baseVipPayActivity2.wxApi.sendReq(payReq2);
                Log.d("BaseVipPayActivity", "微信支付发起,PrepayId=" + dataDTO2.getPrepayId() + ",PartnerId=" + dataDTO2.getPartnerId() + ",NonceStr=" + dataDTO2.getNonceStr());
                return;
            default:
                ThreadPoolExecutor threadPoolExecutor4 = BaseVipPayActivity.threadPool;
                BaseVipPayActivity baseVipPayActivity3 = (BaseVipPayActivity) obj2;
                PostPayAliApi.PostPayVipBean postPayVipBean3 = (PostPayAliApi.PostPayVipBean) obj;
                // The default mirrors kind 2 for BaseVipPayActivity; the blocking payV2 call again
                // comes before checkPayStatus.
                baseVipPayActivity3.tradeNo = postPayVipBean3.getData().getTradeNo();
                String body3 = postPayVipBean3.getData().getBody();
                new PayTask(baseVipPayActivity3).payV2(body3, true);
                baseVipPayActivity3.checkPayStatus(1, false);
                return;
        }
    }
}
