/*
 * Shows a centered dialog that offers to unlock content by watching an ad or through membership,
 * and reports the user's choice to an ActionListener. setMode changes the texts and the VIP
 * button's visibility, and the mode also decides which listener method the main button fires. In
 * unlock mode, show() allows at most three displays per day, keeping a count and a day number
 * under two keys through e1_2.d. shouldShowToday reads the same keys so callers can check
 * beforehand. The countdownHandler is created in initView; dismissal, the close button and each
 * listener callback clear its pending messages.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.content.DialogInterface;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ad.MainHandler;

import com.hjq.shape.view.ShapeButton;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.DialogAdUnlockLayoutBinding;
import com.tencent.bugly.proguard.e1_2;

import java.util.Date;

public class AdUnlockDialog extends BaseDialog<DialogAdUnlockLayoutBinding> {

    // Constants
    // 配置参数，同一天内最多只弹出3次
    private static final String KEY_AD_DIALOG_SHOW_COUNT = "KEY_AD_DIALOG_SHOW_COUNT";
    /**
     * Holds the day number of the last counted day, compared with today's day number to tell
     * whether the stored count belongs to today.
     */
    private static final String KEY_AD_DIALOG_SHOW_LAST_DAY = "KEY_AD_DIALOG_SHOW_LAST_DAY";
    private static final String TAG = "AdUnlockDialog--->";

    // Mode definitions
    public static class Mode {
        public static final int UNLOCK_MODE = 1;    // 解锁模式
        public static final int AD_MODE = 2;        // 广告模式
    }

    // Core components
    public int countdown = 3;
    /**
     * Starts in ad mode; setMode changes it, while startCountdown, show() and onSingleClick branch
     * on it.
     */
    public int mode = Mode.AD_MODE;
    public ActionListener listener;
    /**
     * Null until initView runs; onSingleClick uses it without a check, so it relies on initView
     * having run first.
     */
    public MainHandler countdownHandler;

    /**
     * Looks up each required child in turn, and id always holds the last id tried, so the
     * exception names the first missing view.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_ad_unlock_layout, null, false);
        int id = R.id.adUnlockBt;
        ShapeButton adUnlockBt = ViewBindings.findChildViewById(view, id);
        if (adUnlockBt != null) {
            id = R.id.adUnlockTitle;
            TextView adUnlockTitle = ViewBindings.findChildViewById(view, id);
            if (adUnlockTitle != null) {
                id = R.id.adUnlockTv;
                TextView adUnlockTv = ViewBindings.findChildViewById(view, id);
                if (adUnlockTv != null) {
                    id = R.id.closeImg;
                    ImageView closeImg = ViewBindings.findChildViewById(view, id);
                    if (closeImg != null) {
                        id = R.id.vipUnlockBt;
                        ShapeButton vipUnlockBt = ViewBindings.findChildViewById(view, id);
                        if (vipUnlockBt != null) {
                            return new DialogAdUnlockLayoutBinding((LinearLayout) view, adUnlockBt, adUnlockTitle,
                                    adUnlockTv, closeImg, vipUnlockBt);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getAnimationStyle() {
        return -1;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }


    // 判断是否还能弹出弹窗
    public static boolean shouldShowToday(boolean checkLimit) {
        // Passing false skips the daily limit with no reads or writes.
        if (!checkLimit) {
            return true;
        }
        // 获取必要参数
        int showCount = e1_2.d.getInt(KEY_AD_DIALOG_SHOW_COUNT, 0);
        long savedDay = e1_2.d.getLong(KEY_AD_DIALOG_SHOW_LAST_DAY, 0);
        // Integer division of epoch milliseconds by 86,400,000 counts days in UTC, so the day
        // changes at UTC midnight; for example, 172,900,000 ms gives day 2.
        long currentDay = new Date().getTime() / (1000 * 60 * 60 * 24);//当前日期的天数（System.currentTimeMillis()返回ms,需除以毫秒数）
        Log.d(TAG, "show: " + currentDay + "    已经弹出==：" + showCount);
        // A new day resets the count to 0 here. This method only reads the count and never raises
        // it; show() does that.
        if (savedDay != currentDay) {
            e1_2.d.putInt(KEY_AD_DIALOG_SHOW_COUNT, 0);
            e1_2.d.putLong(KEY_AD_DIALOG_SHOW_LAST_DAY, currentDay);
            return true;
        } else if (showCount < 3) {
            return true;
        } else {
            return false;
        }

    }

    public AdUnlockDialog(BaseActivity activity) {
        super(activity);
    }

    /**
     * In unlock mode the main button and the VIP button both call onStart, and in ad mode the main
     * button calls onEnd. Only the close image dismisses the dialog. With no listener set, the
     * button clicks do nothing and queued countdown messages stay.
     */
    @Override
    public final void onSingleClick(View v) {
        if (v == binding.adUnlockBt) { // 解锁按钮点击事件
            if (mode == Mode.UNLOCK_MODE) {
                // 会员解锁逻辑
                if (listener != null) {
                    listener.onStart();
                    countdownHandler.removeCallbacksAndMessages(null);
                }
            } else {
                // 广告解锁逻辑
                if (listener != null) {
                    listener.onEnd();
                    countdownHandler.removeCallbacksAndMessages(null);
                }
            }
        } else if (v == binding.vipUnlockBt) { // VIP解锁
            if (listener != null) {
                listener.onStart();
                countdownHandler.removeCallbacksAndMessages(null);
            }
        } else if (v == binding.closeImg) { // 关闭弹窗
            dismiss();
            countdownHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void initView() {
        setOnViewClickListener(500, binding.adUnlockBt, binding.vipUnlockBt, binding.closeImg);
        // The handler is bound to this dialog and the main looper, so its messages run on the UI
        // thread.
        countdownHandler = new MainHandler(this, Looper.getMainLooper(), 5);
    }

    /**
     * 启动广告模式倒计时
     * 3秒倒计时逻辑
     */
    public final void startCountdown() {
        // Only ad mode counts down; in unlock mode the call does nothing.
        if (mode != Mode.AD_MODE) return;
        if (countdownHandler != null) {
            // Resetting to 3 makes a restart show 看广告解锁3 again, with the first message one second
            // later.
            countdown = 3;
            binding.adUnlockBt.setText(String.format("看广告解锁%d", countdown));
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * 设置对话框模式
     *
     * @param mode UNLOCK_MODE(会员解锁) 或 AD_MODE(广告解锁)
     */
    public final void setMode(int mode) {
        // Stored before the views change, so values other than the two constants still set mode
        // but leave the views as they were. The binding must already be inflated.
        this.mode = mode;
        if (mode == Mode.AD_MODE) {
            binding.adUnlockBt.setText(String.format("看广告解锁%d", countdown));
            binding.vipUnlockBt.setVisibility(View.VISIBLE);
            binding.adUnlockTitle.setText("免费解锁");
            binding.adUnlockTv.setText("看个广告即可解锁当前内容");
        } else if (mode == Mode.UNLOCK_MODE) {
            binding.adUnlockBt.setText("立即解锁");
            binding.vipUnlockBt.setVisibility(View.GONE);
            binding.adUnlockTitle.setText("解锁权益");
            binding.adUnlockTv.setText("会员享有全部功能权益");
        }

    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public final void show() {
        // The daily limit applies only in unlock mode; ad mode always reaches super.show().
        if (mode == Mode.UNLOCK_MODE) {
            // 获取必要参数
            int showCount = e1_2.d.getInt(KEY_AD_DIALOG_SHOW_COUNT, 0);
            long savedDay = e1_2.d.getLong(KEY_AD_DIALOG_SHOW_LAST_DAY, 0);
            long currentDay = new Date().getTime() / (1000 * 60 * 60 * 24);//当前日期的天数（System.currentTimeMillis()返回ms,需除以毫秒数）
            Log.d(TAG, "show: " + currentDay + "    已经弹出==：" + showCount);
            // 新的一天重置计数
            if (savedDay != currentDay) {
                // A new day starts at 1 because this call counts as the first display.
                e1_2.d.putInt(KEY_AD_DIALOG_SHOW_COUNT, 1);
                e1_2.d.putLong(KEY_AD_DIALOG_SHOW_LAST_DAY, currentDay);
            } else if (showCount >= 3) {//当天已经弹出3次，不再弹出
                if (isShowing()) {
                    dismiss();
                }
                if (countdownHandler != null) {
                    countdownHandler.removeCallbacksAndMessages(null);
                }
                return;
            } else {
                // Counted before showing: a count of 2 becomes 3 and the dialog shows, and the
                // next call that day returns early without showing.
                e1_2.d.putInt(KEY_AD_DIALOG_SHOW_COUNT, showCount + 1);
            }
        }
        super.show();

    }

    @Override
    public final void onDismissed(DialogInterface dialog) {
        if (countdownHandler != null) {
            countdownHandler.removeCallbacksAndMessages(null);  // 清理所有消息
        }
    }

}
