/*
 * Bottom sheet that shows whether notifications are allowed and whether the app is exempt from
 * battery optimization, and opens the matching system settings screen. initView reads both states
 * once and labels each button either 已开启 and disabled, or 去开启 and enabled. A disabled button
 * receives no clicks. A tap in onSingleClick launches a settings intent, falls back to a broader
 * screen if starting it throws, and then dismisses the sheet.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.PermissionBottomDialogBinding;
import app.ui.DialogIds;

/**
 * 权限获取-
 */
public class PermissBottomDialog extends BaseDialog<PermissionBottomDialogBinding> {

    @Override
    public final int getAnimationStyle() {
        return DialogIds.BOTTOM_ANIM_STYLE;
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        return true;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getHeight() {
        // Height is the base_dp_281 dimension in pixels, truncated to int. Width fills the window,
        // and gravity pins the sheet to the bottom.
        return (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_281);
    }

    @Override
    public final int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * notification_bt is looked up before power_bt. id tracks the current lookup, so a missing
     * button is named in the exception. The root is cast to ShapeLinearLayout.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.permission_bottom_dialog, null, false);
        int id = R.id.notification_bt;
        ShapeButton notificationBt = ViewBindings.findChildViewById(view, id);
        if (notificationBt != null) {
            id = R.id.power_bt;
            ShapeButton powerBt = ViewBindings.findChildViewById(view, id);
            if (powerBt != null) {
                return new PermissionBottomDialogBinding((ShapeLinearLayout) view, notificationBt, powerBt);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        Context appContext = getContext();
        //是否有通知
        boolean notificationEnabled;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 33 and up, notifications need the POST_NOTIFICATIONS runtime permission, and 0 is
        // PackageManager.PERMISSION_GRANTED. On API 26 to 32, the app-level notification switch is
        // read instead.
        if (sdkInt >= 33) {
            notificationEnabled = appContext.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0;
        } else if (sdkInt >= 26) {
            notificationEnabled = NotificationManagerCompat.from(appContext).areNotificationsEnabled();
        } else {
            // Below API 26 the state is treated as off, so there the notification button always
            // shows 去开启 and stays enabled.
            notificationEnabled = false;
        }
        // isIgnoringBatteryOptimizations returns true only when this package is exempt from the
        // system's battery optimization.
        boolean ignoringBatteryOptimizations = ((PowerManager) appContext.getSystemService(Context.POWER_SERVICE))
                .isIgnoringBatteryOptimizations(appContext.getPackageName());//电池优化是否已允许

        if (notificationEnabled) {
            binding.notificationBt.setText("已开启");
            // A disabled button receives no clicks, so only settings that are not yet on can be
            // opened from this sheet.
            binding.notificationBt.setEnabled(false);
        } else
        {
            binding.notificationBt.setText("去开启");
            binding.notificationBt.setEnabled(true);
        }

        if (ignoringBatteryOptimizations) {
            binding.powerBt.setText("已开启");
            binding.powerBt.setEnabled(false);
        } else
        {
            binding.powerBt.setText("去开启");
            binding.powerBt.setEnabled(true);
        }

        setOnViewClickListener(800, binding.notificationBt, binding.powerBt);
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.notificationBt == view) {
            Context context = getContext();
            try {
                // Opens this app's notification settings page, identified by the APP_PACKAGE
                // extra. If starting it throws, for example when no activity handles the action,
                // the app details page for the same package is shown instead.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                context.startActivity(intent);
            } catch (Exception e) {
                // fall back to the app details page
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
        } else if (binding.powerBt == view) {
            Context context = getContext();
            try {
                // Opens the system screen listing battery-optimization exemptions. If starting it
                // throws, the general settings screen opens instead.
                context.startActivity(new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS"));
            } catch (Exception e) {
                context.startActivity(new Intent("android.settings.SETTINGS"));
            }
        }

        // This runs after either branch, so the sheet closes on every handled tap rather than
        // staying open with labels read before any settings change.
        dismiss();
    }

    protected PermissBottomDialog() {
        super(null);
    }

}
