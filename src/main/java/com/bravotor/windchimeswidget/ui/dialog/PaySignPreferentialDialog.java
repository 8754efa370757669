/*
 * Shows a coupon-style pay prompt for one VIP item and payment channel, with a countdown to a
 * deadline ten minutes after a stored unpaid-order time. initView fills the promo text and
 * computes remainingMillis from that stored time and the current clock. It then makes the first
 * updateCountDown call, which queues message 1001 on countdownHandler one second ahead.
 * remainingMillis is the state the countdown shares. The pay button closes the dialog and hands
 * vipData and payChannel to the activity held by payListener, while both close controls just
 * dismiss it.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ad.MainHandler;

import cn.hutool.core.date.DateUtil;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.DialogPaySignPreferentialBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.MainActivityRef;
import com.tencent.bugly.proguard.e1_2;

import java.util.concurrent.TimeUnit;

/**
 * 支付签到-给优惠券
 */
public class PaySignPreferentialDialog extends BaseDialog<DialogPaySignPreferentialBinding> {
    /**
     * When this is null, every click action is disabled, because each branch of onSingleClick
     * checks it before dismissing.
     */
    public final MainActivityRef payListener;

    public final GetVipItemsV2Api.GetVipItemsBean.DataDTO vipData;
    public final GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO payChannel;

    /**
     * Milliseconds left until the deadline. It is set in initView and lowered by one second on
     * each updateCountDown call.
     */
    public long remainingMillis = 0;
    public static final int INITIAL_VALUE = 0;
    /**
     * Main-looper handler built with this dialog and 7. updateCountDown keeps at most one message
     * 1001 pending on it.
     */
    public final MainHandler countdownHandler = new MainHandler(this, Looper.getMainLooper(), 7);

    public PaySignPreferentialDialog(MainActivity context, GetVipItemsV2Api.GetVipItemsBean.DataDTO vipData, GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO payChannelBean,
                                     MainActivityRef payListener) {
        super(context);
        this.payListener = payListener;
        this.vipData = vipData;
        this.payChannel = payChannelBean;
    }

    @Override
    public final int getWidth() {
        return (int) activity.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_276);
    }

    /**
     * Looks up each required child in turn and stores its id in id before the check, so when a
     * lookup returns null the thrown exception names exactly that view. ivSubmit and vbgGradient1
     * are only checked for presence and are not kept in the binding, and the root is cast to
     * ConstraintLayout.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_pay_sign_preferential, null, false);
        int id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(view, id);
        if (ivClose != null) {
            id = R.id.ivSubmit;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.tvClose;
                TextView tvClose = ViewBindings.findChildViewById(view, id);
                if (tvClose != null) {
                    id = R.id.tvCountDownHour;
                    TextView tvCountDownHour = ViewBindings.findChildViewById(view, id);
                    if (tvCountDownHour != null) {
                        id = R.id.tvCountDownMinute;
                        TextView tvCountDownMinute = ViewBindings.findChildViewById(view, id);
                        if (tvCountDownMinute != null) {
                            id = R.id.tvCountDownSecond;
                            TextView tvCountDownSecond = ViewBindings.findChildViewById(view, id);
                            if (tvCountDownSecond != null) {
                                id = R.id.tvFreeTime;
                                TextView tvFreeTime = ViewBindings.findChildViewById(view, id);
                                if (tvFreeTime != null) {
                                    id = R.id.tvPaySubmit;
                                    TextView tvPaySubmit = ViewBindings.findChildViewById(view, id);
                                    if (tvPaySubmit != null) {
                                        id = R.id.vbgGradient1;
                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                            return new DialogPaySignPreferentialBinding((ConstraintLayout) view, ivClose,
                                                    tvClose, tvCountDownHour, tvCountDownMinute, tvCountDownSecond,
                                                    tvFreeTime, tvPaySubmit);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        String retainText = vipData.getPublicityText();
        if (TextUtils.isEmpty(retainText)) {
            // A null or empty publicity text becomes a single space, so tvFreeTime always receives
            // non-empty text.
            retainText = " ";
        }

        binding.tvFreeTime.setText(retainText);

        long lastNotPayOrder = e1_2.d.getLong("KEY_LAST_NOT_PAY_ORDER", 0L) + 10 * 60 * 1000;//存储的最后一次不支付订单创建时间，+10分钟
        // Example: with the order stored at T and the time now T+4 min, remainingMillis is 360000
        // before the first tick. If the key is missing, the default 0 puts the deadline near the
        // epoch, so remainingMillis is hugely negative and updateCountDown returns at once,
        // leaving the digit views as the layout sets them.
        remainingMillis = lastNotPayOrder-DateUtil.date().getTime();
        updateCountDown();

        // Registers the pay button and both close controls with the base class click handling,
        // passing 800 along with them.
        setOnViewClickListener(800, binding.tvPaySubmit, binding.ivClose, binding.tvClose);
    }

    //倒计时
    public final void updateCountDown() {
        // 更新当前剩余时间
        remainingMillis -= DateUtils.SECOND_IN_MILLIS;
        // The second is taken off before this check, so the first call already shows one second
        // less. Once 1000 ms or less would remain, nothing is drawn and no new message is queued.
        if (remainingMillis <= DateUtils.SECOND_IN_MILLIS) {
            return;
        }

        // hours is derived from INITIAL_VALUE, which is 0, so it is always 0 and the hour terms
        // below subtract nothing. Example: remainingMillis 359000 gives minutes 5 and seconds 359
        // - 300 = 59, shown as 00, 05, 59.
        long hours = TimeUnit.MILLISECONDS.toHours(INITIAL_VALUE);//剩余小时
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis) - TimeUnit.HOURS.toMinutes(hours);//剩余分钟
        long seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);//剩余秒

        binding.tvCountDownHour.setText(String.format("%02d", hours));
        binding.tvCountDownMinute.setText(String.format("%02d", minutes));
        binding.tvCountDownSecond.setText(String.format("%02d", seconds));

        // Removing any pending 1001 before queuing a new one keeps a single tick scheduled, even
        // if updateCountDown is called again early.
        countdownHandler.removeMessages(1001);
        countdownHandler.sendEmptyMessageDelayed(1001, DateUtils.SECOND_IN_MILLIS);
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.tvPaySubmit == view) {
            if (payListener != null) {
                // The prompt is dismissed before beginPurchase runs. The purchase then runs on the
                // activity held by payListener, with the same item and channel the dialog was
                // built with.
                dismiss();
                payListener.activity.beginPurchase(vipData, payChannel);
            }
        } else if (binding.ivClose == view) {
            if (payListener != null) {
                dismiss();
            }
        } else if (binding.tvClose == view) {
            if (payListener != null) {
                dismiss();
            }
        }
    }

}
