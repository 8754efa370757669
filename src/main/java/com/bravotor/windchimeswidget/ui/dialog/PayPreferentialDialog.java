/*
 * Shows a discount offer for one VIP item and pay channel. It fills in the item's name, text,
 * original price, discounted price and saving, then runs a countdown over a ten-minute window that
 * starts at the timestamp stored under KEY_LAST_NOT_PAY_ORDER. Submit dismisses the dialog and
 * hands the item and channel to the holder's activity via beginPurchase; cancel only dismisses.
 * updateCountDown reduces remainingMillis by one second per call and keeps a single delayed
 * message 1001 queued on countDownHandler. formatPrice trims unneeded decimals for display.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ad.MainHandler;

import cn.hutool.core.date.DateUtil;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.DialogPayPreferentialBinding;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.MainActivityHolder;
import com.tencent.bugly.proguard.e1_2;

import java.util.concurrent.TimeUnit;

public class PayPreferentialDialog extends BaseDialog<DialogPayPreferentialBinding> {

    /**
     * The VIP item on offer; initView reads its name, text and prices, and submit passes it to
     * beginPurchase.
     */
    public final GetVipItemsV2Api.GetVipItemsBean.DataDTO data;
    /**
     * Pay channel that submit forwards with data to beginPurchase.
     */
    public final GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO channel;
    /**
     * Holder of the MainActivity used by submit; when null, both buttons do nothing.
     */
    public final MainActivityHolder callback;

    public PayPreferentialDialog(MainActivity context, GetVipItemsV2Api.GetVipItemsBean.DataDTO itemsDTO,
                                 GetVipItemsV2Api.GetVipItemsBean.DataDTO.PayChannelListDTO channel,
                                 MainActivityHolder callback) {
        super(context);
        this.data = itemsDTO;
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Same check-in-order scheme as the other dialogs: id tracks the last view tried, so the
        // exception names the first missing one. Several views are only checked for presence, and
        // nine are kept in the binding.
        View view = inflater.inflate(R.layout.dialog_pay_preferential, null, false);
        int id = R.id.btnCancel;
        TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.btnSubmit;
            TextView btnSubmit = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnSubmit != null) {
                id = R.id.ivPreferentialStamp;
                if (ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.tvCountDown;
                    TextView tvCountDown = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvCountDown != null) {
                        id = R.id.tvCountDownFlex;
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.tvPreferentialTitle;
                            if (ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.tvPreferentialTopCardContent;
                                TextView tvPreferentialTopCardContent = (TextView) ViewBindings.findChildViewById(view, id);
                                if (tvPreferentialTopCardContent != null) {
                                    id = R.id.tvPreferentialTopCardOffersPrice;
                                    TextView tvPreferentialTopCardOffersPrice = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (tvPreferentialTopCardOffersPrice != null) {
                                        id = R.id.tvPreferentialTopCardOffersTitle;
                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.tvPreferentialTopCardOriginalPrice;
                                            TextView tvPreferentialTopCardOriginalPrice = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvPreferentialTopCardOriginalPrice != null) {
                                                id = R.id.tvPreferentialTopCardTitle;
                                                TextView tvPreferentialTopCardTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvPreferentialTopCardTitle != null) {
                                                    id = R.id.tvStampPrice;
                                                    TextView tvStampPrice = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvStampPrice != null) {
                                                        id = R.id.vbgCountDown;
                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                            id = R.id.vbgGradient1;
                                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                                id = R.id.vbgGradient2;
                                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = R.id.vbgGradient3;
                                                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                                                        id = R.id.vbgPreferentialTopCard;
                                                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                                                            id = R.id.vbgPreferentialTopCard2;
                                                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                                                return new DialogPayPreferentialBinding((ConstraintLayout) view,
                                                                                        btnCancel, btnSubmit, tvCountDown,
                                                                                        tvPreferentialTopCardContent,
                                                                                        tvPreferentialTopCardOffersPrice,
                                                                                        tvPreferentialTopCardOriginalPrice,
                                                                                        tvPreferentialTopCardTitle, tvStampPrice);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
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

    /**
     * Milliseconds left in the offer window; initView sets it and each updateCountDown first takes
     * 1000 off it.
     */
    public long remainingMillis = 0;

    /**
     * Built with this dialog and the main looper, so its messages are handled on the UI thread,
     * where the countdown text view can be updated.
     */
    public final MainHandler countDownHandler = new MainHandler(this, Looper.getMainLooper(), 6);

    @Override
    public final void initView() {
        binding.tvPreferentialTopCardTitle.setText(data.getMembershipName());
        binding.tvPreferentialTopCardContent.setText(data.getPublicityText());

        // Example: an original price of 30.0 is shown as "原价30元" after formatPrice.
        binding.tvPreferentialTopCardOriginalPrice.setText("原价" + formatPrice(data.getOriginPrice()) + "元");
        binding.tvPreferentialTopCardOffersPrice.setText(data.getPrice() + "");

        // Example: 30.0 − 19.9 = 10.100000000000001, which formatPrice turns into "10.10" and then
        // into "10.1".
        double savingsPrice = data.getOriginPrice() - data.getPrice();
        binding.tvStampPrice.setText(formatPrice(savingsPrice));

        // Defaults to 0 when nothing is stored; the window then lies far in the past,
        // remainingMillis is negative, and updateCountDown returns at once, leaving tvCountDown
        // unchanged and scheduling nothing.
        long createOrderTime = e1_2.d.getLong("KEY_LAST_NOT_PAY_ORDER", 0L);
        // Window length is 10 × 60 × 1000 = 600000 ms. Example: an order made 120000 ms ago leaves
        // 480000 ms.
        long learTime = createOrderTime + (10 * 60 * 1000);
        long nowTime = DateUtil.date().getTime();
        remainingMillis = learTime - nowTime;
        // The first call already subtracts a second, so 480000 ms is shown as 479000 ms,
        // "00:07:59".
        updateCountDown();

        setOnViewClickListener(800, binding.btnSubmit, binding.btnCancel);
    }

    @Override
    public final void onSingleClick(View view) {
        // Both buttons act only when callback is set, and submit dismisses before starting the
        // purchase.
        if (binding.btnSubmit == view) {
            if (callback != null) {
                dismiss();
                callback.activity.beginPurchase(data, channel);
            }
        } else if (binding.btnCancel == view) {
            if (callback != null) {
                dismiss();
            }
        }
    }

    /**
     * Decrements first, then stops once 1000 ms or less remain, so nothing is rescheduled and the
     * last text shown stays above one second. Each call that passes the check writes the text and
     * queues the next tick.
     */
    public final void updateCountDown() {
        remainingMillis -= 1000;
        if (remainingMillis <= 1000) {
            return;
        }

        // The hours term is always toHours(0) = 0, so the minutes field is the total minutes and
        // the seconds field is the remainder. Example: 479000 ms gives 7 minutes and 479 − 420 =
        // 59 seconds, "00:07:59".
        String countdownText = String.format(
                "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(0),
                TimeUnit.MILLISECONDS.toMinutes(remainingMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(0)),
                TimeUnit.MILLISECONDS.toSeconds(remainingMillis) - TimeUnit.HOURS.toSeconds(TimeUnit.MILLISECONDS.toHours(0)) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(0)))
        );

        binding.tvCountDown.setText(countdownText);

        // Removing before sending keeps at most one pending tick, even if this method is reached
        // again before the previous message is handled.
        countDownHandler.removeMessages(1001);
        countDownHandler.sendEmptyMessageDelayed(1001, 1000);
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Rounds to two decimals, then trims. If the first decimal is 0 the whole fraction goes
     * ("12.00" → "12"). If only the second is 0 it keeps one digit ("12.50" → "12.5"). Otherwise
     * it is left as is ("12.34").
     */
    public static String formatPrice(double price) {
        String s = String.format("%.2f", price);
        if (s.matches(".*\\.[0].*")) {
            s = s.replaceAll("\\..*", "");
        } else if (s.matches(".*\\.[^0]0.*")) {
            s = s.replaceAll("(\\.[^0])0.*", "$1");
        }
        return s;
    }
}
