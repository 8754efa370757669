/*
 * Broadcast receiver that starts WidgetResidentService again when a check finds it is not running,
 * as a foreground service on Android 8 and later.
 */
package com.bravotor.windchimeswidget.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.sla.ServiceUtils;

public class CheckServiceReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("CheckServiceReceiver", "保活 触发服务检查保活的广播");

		// Checks by class name, so any running instance of the service counts as running.
		boolean isServiceRunning = ServiceUtils.isServiceRunning(
				context, WidgetResidentService.class.getName());
		if (!isServiceRunning){
			Intent serivceIntent = new Intent(context, WidgetResidentService.class);

			// On Android 8 and later a background start must use startForegroundService; the
			// service then has to call startForeground, which onStartCommand does.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
				ContextCompat.startForegroundService(context, serivceIntent);
				return;
			}
			context.startService(serivceIntent);
		}
	}

}
