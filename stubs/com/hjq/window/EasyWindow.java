// Stand-in for EasyWindow (com.hjq:window, not served): a floating view over an Activity, added with its WindowManager, removed by cancel() or after a duration.
package com.hjq.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public class EasyWindow<X extends EasyWindow<?>> {
    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cancelTask = this::cancel;
    private View contentView;
    private int duration;
    private boolean showing;

    /**
     * EasyWindow, built on an Activity, follows that Activity's lifecycle and takes its window
     * down when the Activity is destroyed. This stub registers no lifecycle callbacks, so a
     * showing window stays added until cancel() runs or the duration ends.
     */
    public EasyWindow(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    }

    /** Milliseconds after show() before the window cancels itself; 0 keeps it. */
    public X setDuration(int duration) {
        this.duration = duration;
        return (X) this;
    }

    public X setContentView(View view) {
        this.contentView = view;
        return (X) this;
    }

    public X setAnimStyle(int animStyle) {
        params.windowAnimations = animStyle;
        return update();
    }

    public X setText(int viewId, CharSequence text) {
        View v = contentView == null ? null : contentView.findViewById(viewId);
        if (v instanceof TextView) ((TextView) v).setText(text);
        return (X) this;
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return update();
    }

    public X setWidth(int width) {
        params.width = width;
        return update();
    }

    public X setYOffset(int y) {
        params.y = y;
        return update();
    }

    public X setOnClickListener(int viewId, OnClickListener<? extends View> listener) {
        View v = contentView == null ? null : contentView.findViewById(viewId);
        if (v != null) {
            final OnClickListener<View> l = (OnClickListener<View>) listener;
            v.setOnClickListener(clicked -> l.onClick(this, clicked));
        }
        return (X) this;
    }

    /** Shows (or refreshes) the window; does nothing once the Activity is finishing. */
    public X show() {
        if (contentView == null) throw new IllegalStateException("setContentView(...) was not called");
        if (activity.isFinishing() || activity.isDestroyed()) return (X) this;
        if (showing) {
            windowManager.updateViewLayout(contentView, params);
        } else {
            windowManager.addView(contentView, params);
            showing = true;
        }
        handler.removeCallbacks(cancelTask);
        if (duration > 0) handler.postDelayed(cancelTask, duration);
        return (X) this;
    }

    public X cancel() {
        handler.removeCallbacks(cancelTask);
        if (showing) {
            showing = false;
            try {
                windowManager.removeViewImmediate(contentView);
            } catch (IllegalArgumentException ignored) {
                // already gone with its Activity
            }
        }
        return (X) this;
    }

    private X update() {
        if (showing) windowManager.updateViewLayout(contentView, params);
        return (X) this;
    }

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> window, V view);
    }
}
