package com.bravotor.windchimeswidget.ui.component;

import android.content.Context;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ad.MainHandler;

import com.bravotor.windchimeswidget.databinding.IncludePreferentialCountdownBinding;

import java.util.concurrent.TimeUnit;

/**
 * Counts down in one-second ticks on the main looper and hides itself when one second or less
 * remains.
 */
public class PreferentialCountDownView extends FrameLayout {

    public static final int STATE_IDLE = 0;

    public IncludePreferentialCountdownBinding binding;
    public long targetTime = 0;
    public long remainingMillis = 0;
    public final MainHandler tickHandler = new MainHandler(this, Looper.getMainLooper(), 4);

    public PreferentialCountDownView(@NonNull Context context) {
        super(context);
        inflateContent();
    }

    /** Every constructor inflates the countdown layout into this frame exactly once. */
    private void inflateContent() {
        binding = IncludePreferentialCountdownBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /** The offer runs for 10 minutes from the unpaid order's creation time. */
    public final void setTargetTime(long orderCreateTime) {
        targetTime = orderCreateTime + 10 * 60 * 1000;
    }

    /** Starts ticking from the time left until targetTime. */
    public final void start() {
        remainingMillis = targetTime - System.currentTimeMillis();
        tick();
    }

    /** Stops the ticks and clears the target. */
    public final void reset() {
        tickHandler.removeMessages(1001);
        remainingMillis = targetTime = 0;
    }

    public final void tick() {

        remainingMillis -= DateUtils.SECOND_IN_MILLIS;

        // Stops at one second or less rather than at zero, so "00:00:00" is never shown; the
        // pending tick is removed and the view is hidden.
        if (remainingMillis <= DateUtils.SECOND_IN_MILLIS) {
            remainingMillis = targetTime = 0;
            tickHandler.removeMessages(1001);
            this.setVisibility(GONE);
            return;
        }

        // The remaining time is split into h:m:s. For example, 3,725,000 ms gives 1 hour, 2
        // minutes and 5 seconds, shown as 01, 02 and 05; hours are not capped at 24.
        long hours = TimeUnit.MILLISECONDS.toHours(remainingMillis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis) - TimeUnit.HOURS.toMinutes(hours);
        long secs = TimeUnit.MILLISECONDS.toSeconds(remainingMillis) - TimeUnit.HOURS.toSeconds(hours)
                - TimeUnit.MINUTES.toSeconds(minutes);

        binding.tvCountDownHour.setText(String.format("%02d", hours));
        binding.tvCountDownMinute.setText(String.format("%02d", minutes));
        binding.tvCountDownSecond.setText(String.format("%02d", secs));
        // 发出新的延时消息
        tickHandler.removeMessages(1001);
        tickHandler.sendEmptyMessageDelayed(1001, DateUtils.SECOND_IN_MILLIS);
    }

    public PreferentialCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateContent();
    }

    public PreferentialCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateContent();
    }
}
