package support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Version helpers for WidgetResidentService and NotificationListener (API 26+ / 33+ paths).
 */
public final class CompatUtils {
    /** The channel WidgetResidentService posts its notification on. */
    public static final String SERVICE_CHANNEL_ID = "WidgetResidentServiceChannel";

    private CompatUtils() {
    }

    /** Registers a receiver for the app's own and system broadcasts, not exported (API 33+). */
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 an export flag must be given. NOT_EXPORTED still delivers protected system
        // broadcasts but keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** The low-importance channel of the resident service's notification (API 26+). */
    public static NotificationChannel createServiceChannel() {
        // Needs API 26, so callers must check the version. The id has to match the one the service
        // posts on. LOW importance means the notification makes no sound.
        return new NotificationChannel(SERVICE_CHANNEL_ID, "小组件数据更新", NotificationManager.IMPORTANCE_LOW);
    }

    /** Starts a service in the foreground (API 26+). */
    public static void startForegroundServiceCompat(Context context, Intent intent) {
        // Below API 26 this is a plain service start. From 26 on, the service must call
        // startForeground soon after it starts.
        ContextCompat.startForegroundService(context, intent);
    }
}
