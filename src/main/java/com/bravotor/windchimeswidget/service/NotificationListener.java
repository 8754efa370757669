/*
 * Notification listener that restarts WidgetResidentService when that service's own notification
 * is removed while the service is not running.
 */
package com.bravotor.windchimeswidget.service;

import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.bravotor.lib_base.config.MyBaseConfig;

import support.CompatUtils;

public class NotificationListener extends NotificationListenerService{

	@Override
	public void onNotificationRemoved(StatusBarNotification sbn) {
		Log.d("NotificationListener",
				"onNotificationRemoved: ID= " + sbn.getId() +
				" sbn.getPackageName()= "+ sbn.getPackageName() +
				" MyBaseConfig.getPackageName()= " + MyBaseConfig.getPackageName() +
				" 服务状态= " + WidgetResidentService.serviceRunning
		);

		// Id 1 is the id WidgetResidentService posts its notification with; the package check
		// keeps other apps' notifications with id 1 from matching.
		if (sbn.getId() == 1 && sbn.getPackageName().equals(MyBaseConfig.getPackageName())){
			// Reads the static flag that onStartCommand sets and onDestroy clears, so a removal
			// while the service is still alive starts nothing.
			if (!WidgetResidentService.serviceRunning) {
				Intent intent = new Intent(NotificationListener.this, WidgetResidentService.class);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					CompatUtils.startForegroundServiceCompat(this, intent);
				} else {
					startService(intent);
				}
			}
		}
	}
}
