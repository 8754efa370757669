/*
 * Long-running foreground service that watches device state and can ask the home-screen widget
 * providers to refresh. onCreate starts a static handler thread and handler, registers a
 * screen-brightness observer and a broadcast receiver for battery, connectivity, Wi-Fi, volume and
 * refresh-request actions. onStartCommand marks the service running, posts notification id 1 and
 * enters the foreground; onDestroy unregisters both listeners, stops the thread and clears the
 * static fields. NotificationListener reads the static serviceRunning flag to decide whether to
 * start the service again.
 */
package com.bravotor.windchimeswidget.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.ad.MainHandler;

import com.bravotor.lib_base.base.AppBroadcastReceiver;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget11Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget12Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget21Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget22Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget42Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget44Provider;
import com.bravotor.windchimeswidget.ui.widget.GeneralWidget46Provider;
import com.bravotor.windchimeswidget.utils.BrightnessChangeListener;
import com.bravotor.windchimeswidget.utils.BrightnessObserver;

import support.CompatUtils;

public class WidgetResidentService extends Service implements BrightnessChangeListener {
	/**
	 * Returns -1 if reading the volume throws, 0 if the stream's maximum is 0, otherwise the
	 * truncated percentage.
	 */
	public static int getVolumePercent(int streamType, Context context){
		int percent = -1;

	    try {
	        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

	        int currentVolume = audioManager.getStreamVolume(streamType);
	        int maxVolume = audioManager.getStreamMaxVolume(streamType);

	        if (maxVolume == 0) {
	            Log.w("WidgetResidentService", "Max volume is 0 for stream type: " + streamType);
	            return 0;
	        }

	        // Division is done in float and truncated toward zero; current 7 of max 15 gives
	        // 46.67, returned as 46.
	        percent = (int) ((float) currentVolume / maxVolume * 100);
	    } catch (Exception e) {
	        Log.e("WidgetResidentService", "Error getting volume percentage", e);
	    }

	    return percent;
	}

	/**
	 * Set in onStartCommand; it stays null until the first start command.
	 */
	public NotificationManager notificationManager;

	/**
	 * Starting at -1 makes the first refresh pass the 800 ms check.
	 */
	public long lastRefreshTime = -1;

	// Throttled to at most one refresh every 800 ms
	public final void refreshWidgets() {
		long currentTime = System.currentTimeMillis();
		if(currentTime - lastRefreshTime < 800){
			return;
		}
		// Time is read again after the check, so the next window starts from this refresh.
		lastRefreshTime = System.currentTimeMillis();

		Class<?>[] allWidgets = new Class<?>[]{
				GeneralWidget11Provider.class,
				GeneralWidget12Provider.class,
				GeneralWidget21Provider.class,
				GeneralWidget22Provider.class,
				GeneralWidget42Provider.class,
				GeneralWidget44Provider.class,
				GeneralWidget46Provider.class,
		};

		// One broadcast goes out without a target, then one copy of the same action is sent
		// explicitly to each of the seven provider classes.
		Intent intent = new Intent("com.bravotor.windchimeswidget.action.ACTION_REFRESH_DEVICE_PARAMS");
		sendBroadcast(intent);

		for (Class<?> widget : allWidgets) {
			Intent updateIntent = new Intent("com.bravotor.windchimeswidget.action.ACTION_REFRESH_DEVICE_PARAMS");
			updateIntent.setComponent(
					new ComponentName(this, widget)
			);
			sendBroadcast(updateIntent);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Static so other components can read it without binding; true from onStartCommand until
	 * onDestroy.
	 */
	public static boolean serviceRunning;

	/**
	 * The thread and handler are static and reused by onCreate only while non-null; onDestroy must
	 * null them, since a HandlerThread can be started only once.
	 */
	public static HandlerThread handlerThread;

	public static MainHandler serviceHandler;

    public AppBroadcastReceiver receiver;

	@Override
	public void onCreate() {
		super.onCreate();

		Log.d("WidgetResidentService", "保活 小组件后台服务已启动 onCreate: ");

		if (null == handlerThread) {
			handlerThread = new HandlerThread("WidgetResidentServiceThread");
		}
		handlerThread.start();

		if (serviceHandler == null) {
			Looper handlerLooper = handlerThread.getLooper();
			serviceHandler = new MainHandler(this, handlerLooper, 9);
		}

		// Two messages are queued on the service handler one second after creation; their numbers
		// are handled by serviceHandler.
		serviceHandler.sendEmptyMessageDelayed(45813540, 1000);
		serviceHandler.sendEmptyMessageDelayed(45813531, 1000);

		ContentResolver cResolver = getContentResolver();
		brightnessObserver = new BrightnessObserver(serviceHandler);
		brightnessObserver.resolver = cResolver;
		brightnessObserver.setOnBrightnessChangeListener(this);
		// The screen_brightness setting is watched with notifyForDescendants true, and changes
		// reach this service through the BrightnessChangeListener it implements.
		if (brightnessObserver.resolver != null) {
			Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
			brightnessObserver.resolver.registerContentObserver(brightnessUri, true, brightnessObserver);
		}

		IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        actionFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        actionFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		actionFilter.addAction("android.media.VOLUME_CHANGED_ACTION"); // 音量
        actionFilter.addAction("com.bravotor.windchimeswidget.action.ACTION_REFRESH_REQUEST_PARAMS");
		// Android 13 and later register through CompatUtils; earlier versions use the plain
		// registerReceiver call.
		receiver = new AppBroadcastReceiver(this, 2);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
			CompatUtils.registerReceiverCompat(this, receiver, actionFilter);
		} else {
			registerReceiver(receiver, actionFilter);
		}
	}

	@Override
	public void onDestroy() {
		// Unregisters before clearing the resolver field, since the resolver is needed for the
		// call.
		if (brightnessObserver != null) {
			ContentResolver resolver = brightnessObserver.resolver;
			if (resolver != null) {
				resolver.unregisterContentObserver(brightnessObserver);
			}
			brightnessObserver.resolver = null;
		}
		brightnessObserver = null;

		// Each registration made in onCreate is undone here so a later onCreate does not register
		// twice.
		if (receiver != null){
			unregisterReceiver(receiver);
		}
		receiver = null;

		if (serviceHandler != null){
			// A null token removes every pending callback and message, including the two delayed
			// ones queued in onCreate.
			serviceHandler.removeCallbacksAndMessages(null);
		}
		serviceHandler = null;

		if (handlerThread != null)
			handlerThread.quit();
		handlerThread = null;

		// Cleared last, so NotificationListener will restart the service if notification 1 is then
		// removed.
		serviceRunning = false;

		super.onDestroy();

		Log.d("WidgetResidentService", "onDestroy: ");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("WidgetResidentService", "onStartCommand: ");

		serviceRunning = true;

		// On Android 8 and later the channel is created before any notification is posted, because
		// notifications need an existing channel there.
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel serviceChannel = CompatUtils.createServiceChannel();
			notificationManager.createNotificationChannel(serviceChannel);
		}

		Intent notificationIntent = new Intent(this, MainActivity.class);
		// Request code 0 with FLAG_IMMUTABLE; tapping the notification opens MainActivity.
		PendingIntent pendingIntent = PendingIntent.getActivity(
				this,
				0,
				notificationIntent,
				PendingIntent.FLAG_IMMUTABLE
		);

		// The channel id given here must match the channel created above for the notification to
		// show on Android 8 and later.
		Notification notification = new NotificationCompat.Builder(this, "WidgetResidentServiceChannel")
				.setContentTitle("建议保留此通知")
				.setContentText("以便更新小组件数据")
				.setSmallIcon(R.mipmap.ic_launcher)
				.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
				.setContentIntent(pendingIntent)
				.build();

		// Posted as id 1, the id NotificationListener watches; startForeground reuses the same id,
		// so the service keeps one notification.
		notificationManager.notify(1, notification);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
			startForeground(1, notification);
		}

		// START_STICKY asks the system to recreate the service after it is killed, calling
		// onStartCommand again.
		return START_STICKY;
	}

	/**
	 * Created in onCreate with serviceHandler and set back to null in onDestroy.
	 */
	public BrightnessObserver brightnessObserver;

}
