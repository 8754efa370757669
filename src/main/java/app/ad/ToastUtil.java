/*
 * Builds a rounded, dark, centred message view in code and passes it to a handler, and manages one
 * long-lived permission explanation window per instance. Before showToast runs, the static context
 * must be set and PermissionDialogHelper.responseCache must hold an instance with a handler,
 * because that cached instance's handler receives the work. showPermissionTip and
 * dismissPermissionTip share permissionWindow, so a new tip cancels the one it replaces.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.CustomToastStyle;
import com.hjq.window.EasyWindow;
import com.bravotor.lib_base.R;

import androidx.constraintlayout.helper.widget.DispatchRunnable;

public final class ToastUtil {
    /**
     * Must be assigned before showToast, which uses it to create every view and read every
     * dimension.
     */
    public static Context context;
    public static final Object lock;
    public static Toast toast;
    /**
     * Receives the posted runnables. showToast uses the cached instance's handler, not the
     * caller's.
     */
    public Handler handler;
    /**
     * Holds the currently open tip window, or null when none has been shown or after dismissal.
     */
    public EasyWindow permissionWindow;

    static {
        lock = new Object();
    }

    public static void show(String str) {
        showToast(str);
    }

    public static void showToast(String str) {
        // Only this cached instance's handler is used, at the very end of the method.
        final ToastUtil toastUtil = PermissionDialogHelper.responseCache;

            final ViewGroup LAYOUT = new FrameLayout(context);
            final LinearLayout TOAST_VIEW = new LinearLayout(context);
            // The inner view is added to the FrameLayout before its params are read, so
            // getLayoutParams returns FrameLayout.LayoutParams and the cast holds.
            LAYOUT.addView(TOAST_VIEW);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) TOAST_VIEW.getLayoutParams();
            // Width steps up by character count. Null or up to 6 characters uses base_dp_144, 7 to
            // 10 uses base_dp_210, and more than 10 uses base_dp_280. For example, a 4-character
            // message gets the narrowest box and a 12-character one the widest.
            if (str == null || str.length() <= 10) {
                if (str == null || str.length() <= 6) {
                    layoutParams.width = (int) context.getResources().getDimension(R.dimen.base_dp_144);
                } else {
                    layoutParams.width = (int) context.getResources().getDimension(R.dimen.base_dp_210);
                }
            } else {
                layoutParams.width = (int) context.getResources().getDimension(R.dimen.base_dp_280);
            }
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            TOAST_VIEW.setLayoutParams(layoutParams);
            TOAST_VIEW.setOrientation(LinearLayout.VERTICAL);
            TOAST_VIEW.setGravity(Gravity.CENTER);
            final GradientDrawable DRAWABLE_CONTAINER = new GradientDrawable();
            DRAWABLE_CONTAINER.setShape(GradientDrawable.RECTANGLE);
            DRAWABLE_CONTAINER.setColor(Color.parseColor("#E6081932"));
            // The corner radius comes from the base_dp_8 dimension, so it scales with the screen
            // density the resources apply.
            DRAWABLE_CONTAINER.setCornerRadius(context.getResources().getDimension(R.dimen.base_dp_8));
            TOAST_VIEW.setBackground(DRAWABLE_CONTAINER);
            final int PADDING_HENG = (int) context.getResources().getDimension(R.dimen.base_dp_32);
            final int PADDING_SHU = (int) context.getResources().getDimension(R.dimen.base_dp_20);
            // The same horizontal padding is used on both sides, so the text gets the box width
            // minus twice base_dp_32.
            TOAST_VIEW.setPadding(PADDING_HENG, PADDING_SHU, PADDING_HENG, PADDING_SHU);
            final ImageView IMAGE_VIEW = new ImageView(context);
            TOAST_VIEW.addView(IMAGE_VIEW);
            // The cast to LinearLayout.LayoutParams holds because the image was just added to a
            // LinearLayout.
            final LinearLayout.LayoutParams PARAMS_IMAGE_VIEW = (LinearLayout.LayoutParams) IMAGE_VIEW.getLayoutParams();
            PARAMS_IMAGE_VIEW.width = (int) context.getResources().getDimension(R.dimen.base_dp_36);
            PARAMS_IMAGE_VIEW.height = PARAMS_IMAGE_VIEW.width;
            PARAMS_IMAGE_VIEW.bottomMargin = 0;
            // The icon slot is sized but set to GONE, so it takes no space and the box shows text
            // only.
            IMAGE_VIEW.setVisibility(View.GONE);
            IMAGE_VIEW.setLayoutParams(PARAMS_IMAGE_VIEW);
            final TextView TEX_VIEW = new TextView(context);
            TOAST_VIEW.addView(TEX_VIEW);
            final LinearLayout.LayoutParams PARAMS_TEX_VIEW = (LinearLayout.LayoutParams) TEX_VIEW.getLayoutParams();
            PARAMS_TEX_VIEW.width = ViewGroup.LayoutParams.MATCH_PARENT;
            PARAMS_TEX_VIEW.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            TEX_VIEW.setLayoutParams(PARAMS_TEX_VIEW);
            TEX_VIEW.setGravity(Gravity.CENTER);
            TEX_VIEW.setTextColor(Color.WHITE);
            // Null or empty input shows an empty string rather than the word "null".
            TEX_VIEW.setText(TextUtils.isEmpty(str) ? "" : str);
            // The unit is pixels because getDimension has already converted the sp resource.
            TEX_VIEW.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.base_sp_14));
            // Every view is created on the calling thread; only the finished layout is posted,
            // wrapped in DispatchRunnable with code 3.
            toastUtil.handler.post(new DispatchRunnable(LAYOUT, 3));
    }

    public final void dismissPermissionTip() {
        // The field is cleared even when no window exists, so repeated calls change nothing
        // further.
        EasyWindow easyWindow = this.permissionWindow;
        if (easyWindow != null) {
            easyWindow.cancel();
        }
        this.permissionWindow = null;
    }

    public final void showPermissionTip(final Activity activity, String str) {
        EasyWindow easyWindow = this.permissionWindow;
        // Any earlier tip is cancelled first, so its reference is not lost while it is still open.
        if (easyWindow != null) {
            easyWindow.cancel();
        }
        // The duration of 7200000 ms is two hours. The tip sits top-centre, base_dp_265 wide and
        // offset down by base_dp_128, with a fixed title and the caller's text as the body.
        this.permissionWindow = new EasyWindow(activity).setDuration(7200000).setContentView(new CustomToastStyle(R.layout.base_toast_hint_permissions).createView(activity)).setAnimStyle(android.R.style.Animation_Translucent).setText(R.id.tvToastTitle, "存储权限使用说明").setText(R.id.tvToastContent, str).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL).setWidth((int) activity.getResources().getDimension(R.dimen.base_dp_265)).setYOffset((int) activity.getResources().getDimension(R.dimen.base_dp_128));
        // This instance is posted 100 ms later, wrapped in DispatchRunnable with code 4, instead
        // of being used at once.
        this.handler.postDelayed(new DispatchRunnable(this, 4), 100L);
    }
}
