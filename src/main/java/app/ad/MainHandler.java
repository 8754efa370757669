/*
 * Routes messages for several unrelated owners through one Handler type; the constructor's kind
 * picks the branch, and target holds the owner, which each branch casts to the type it expects.
 * Kinds 3 and 5 drive one-second countdowns by posting the next tick to the owner's own handler.
 * Kinds 4, 6 and 7 forward a tick to a view or dialog, and kind 8 picks the next font to download.
 * Kind 9 runs two self-rescheduling jobs for the widget service, one timed to each minute boundary
 * and one hourly. Kind 10 never reaches handleMessage, because dispatchMessage sends its UI work
 * straight to an activity.
 */
package app.ad;

import b6.AdManager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import app.ui.ActivityHolder;
import app.ui.UiRunnable;

import cn.hutool.core.date.DateUtil;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.model.HttpMethod;
import com.bravotor.lib_base.base.BaseSplashActivity;
import com.bravotor.lib_base.databinding.BaseDialogPhoneCodeLoginBinding;
import com.bravotor.lib_base.dialog.PhoneCodeLoginDialog;
import com.bravotor.windchimeswidget.databinding.DialogAdUnlockLayoutBinding;
import com.bravotor.windchimeswidget.service.WidgetResidentService;
import com.bravotor.windchimeswidget.ui.component.EditLayersPickerView;
import com.bravotor.windchimeswidget.ui.component.PreferentialCountDownView;
import com.bravotor.windchimeswidget.ui.dialog.AdUnlockDialog;
import com.bravotor.windchimeswidget.ui.dialog.PayPreferentialDialog;
import com.bravotor.windchimeswidget.ui.dialog.PaySignPreferentialDialog;
import com.bravotor.windchimeswidget.utils.ApkDownloadListener;
import com.bravotor.windchimeswidget.utils.CityWeatherUtils;
import com.bravotor.windchimeswidget.utils.FontVO;
import com.bravotor.windchimeswidget.utils.FontsUtils;
import com.bravotor.windchimeswidget.utils.HotSearchUtils;
import com.bravotor.windchimeswidget.utils.StorageInfo;
import com.bravotor.windchimeswidget.utils.WallpaperUtils;
import com.bravotor.windchimeswidget.utils.ZodiacNames;
import com.tencent.bugly.proguard.e1_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public final class MainHandler extends Handler {
    /**
     * kind decides the branch in both dispatchMessage and handleMessage, and it fixes the runtime
     * type that target must have; a mismatch throws ClassCastException when the first message
     * arrives.
     */
    public final int kind;
    public final Object target;

    /**
     * The looper sets the thread every branch runs on, so branches that change views (kinds 3 and
     * 5) need the UI thread's looper for their owners.
     */
    public MainHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    /**
     * For kind 10 every message is taken here whatever its what: handleMessage and any Runnable
     * posted with post() are skipped. A UiRunnable built from the holder and 1 runs on the held
     * activity's UI thread instead, and nothing happens when activity is null.
     */
    @Override // android.os.Handler
    public final void dispatchMessage(Message message) {
        if (this.kind != 10) {
            super.dispatchMessage(message);
            return;
        }
        ActivityHolder activityHolder = (ActivityHolder) this.target;
        Activity activity = activityHolder.activity;
        if (activity != null) {
            activity.runOnUiThread(new UiRunnable(activityHolder, 1));
        }
    }

    /**
     * Every case calls super.handleMessage first, which does nothing in the base Handler, then
     * checks message.what where it matters.
     */
    @Override // android.os.Handler
    public void handleMessage(Message message) {
        switch (this.kind) {
            // Any message of kind 0, whatever its what, clears adShowing and lastShowEventId, the
            // same reset SplashAdEventListener.onSplashAdClose performs.
            case 0:
                super.handleMessage(message);
                AdManager adManager = (AdManager) this.target;
                adManager.adShowing.set(false);
                adManager.lastShowEventId = "";
                return;
            case 2:
                super.handleMessage(message);
                // Only what 3510 is acted on. Pending 3510 messages on the splash activity's own
                // handler are removed first, so a queued duplicate does not call getUserInfo a
                // second time, and arg1 is passed through unchanged.
                if (message.what == 3510) {
                    BaseSplashActivity splashActivity = (BaseSplashActivity) this.target;
                    Handler handler = splashActivity.handler;
                    if (handler != null) {
                        handler.removeMessages(3510);
                    }
                    BaseSplashActivity.getUserInfo(splashActivity, message.arg1);
                    return;
                }
                return;
            case 3:
                super.handleMessage(message);
                // Here message.what carries the seconds left rather than a message type. Started
                // at 60, the button shows 倒计时60s down to 倒计时1s a second apart, and canRequestCode
                // stays false the whole time. At 0, or any negative value, the text and colour
                // reset and canRequestCode becomes true again.
                if (message.what <= 0) {
                    PhoneCodeLoginDialog phoneCodeLoginDialog = (PhoneCodeLoginDialog) this.target;
                    phoneCodeLoginDialog.canRequestCode = true;
                    ((BaseDialogPhoneCodeLoginBinding) phoneCodeLoginDialog.binding).tvGetMsgCode.setText("获取验证码");
                    ((BaseDialogPhoneCodeLoginBinding) phoneCodeLoginDialog.binding).tvGetMsgCode.setTextColor(phoneCodeLoginDialog.colorGetMsgCode);
                    return;
                }
                PhoneCodeLoginDialog phoneCodeLoginDialog2 = (PhoneCodeLoginDialog) this.target;
                phoneCodeLoginDialog2.canRequestCode = false;
                ((BaseDialogPhoneCodeLoginBinding) phoneCodeLoginDialog2.binding).tvGetMsgCode.setText("倒计时" + message.what + "s");
                ((BaseDialogPhoneCodeLoginBinding) phoneCodeLoginDialog2.binding).tvGetMsgCode.setTextColor(phoneCodeLoginDialog2.colorInputHint);
                // The next tick goes through the dialog's countdownHandler, so removing that
                // handler's pending messages is what stops the countdown early.
                phoneCodeLoginDialog2.countdownHandler.sendEmptyMessageDelayed(message.what - 1, 1000L);
                return;
            case 4:
                super.handleMessage(message);
                // Only what 1001 reaches tick(); any other value is ignored.
                if (message.what != 1001) {
                    return;
                }
                ((PreferentialCountDownView) this.target).tick();
                return;
            case 5:
                super.handleMessage(message);
                // Here the remaining count lives in the dialog's countdown field, and what must be
                // 0. With countdown 3, three ticks show 看广告解锁2, 1 and 0 a second apart, and the
                // fourth tick sees 0 and calls onEnd() before dismissing. If listener is null at
                // that point, the dialog stays open and no further tick is posted.
                if (message.what != 0) {
                    return;
                }
                AdUnlockDialog adUnlockDialog = (AdUnlockDialog) this.target;
                int countdown = adUnlockDialog.countdown;
                if (countdown <= 0) {
                    com.bravotor.windchimeswidget.ui.dialog.ActionListener actionListener = adUnlockDialog.listener;
                    if (actionListener != null) {
                        actionListener.onEnd();
                        adUnlockDialog.dismiss();
                        return;
                    }
                    return;
                }
                AdUnlockDialog adUnlockDialog2 = (AdUnlockDialog) this.target;
                int remaining = countdown - 1;
                adUnlockDialog2.countdown = remaining;
                ((DialogAdUnlockLayoutBinding) adUnlockDialog2.binding).adUnlockBt.setText(String.format("看广告解锁%d", Integer.valueOf(remaining)));
                adUnlockDialog2.countdownHandler.sendEmptyMessageDelayed(0, 1000L);
                return;
            case 6:
                super.handleMessage(message);
                // Same 1001 filter as case 4, forwarding to the dialog's updateCountDown(); case 7
                // does the same for the sign dialog.
                if (message.what != 1001) {
                    return;
                }
                ((PayPreferentialDialog) this.target).updateCountDown();
                return;
            case 7:
                super.handleMessage(message);
                if (message.what != 1001) {
                    return;
                }
                ((PaySignPreferentialDialog) this.target).updateCountDown();
                return;
            case 8:
                super.handleMessage(message);
                if (message.what != 57103) {
                    return;
                }
                // Only what 57103 starts a selection, and at most one font is handled per message.
                // Fonts whose downloadProgress is neither 0 nor -1 are never picked.
                FontsUtils fontsUtils = (FontsUtils) this.target;
                // Prefer a font that has not started downloading, then one whose download failed
                Iterator it = fontsUtils.fonts.values().iterator();
                FontVO fontVO = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    FontVO fontVO2 = (FontVO) it.next();
                    if (fontVO2.downloadProgress == 0) {
                        fontVO = fontVO2;
                        break;
                    }
                }
                if (fontVO == null) {
                    Iterator it2 = fontsUtils.fonts.values().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        FontVO fontVO3 = (FontVO) it2.next();
                        if (fontVO3.downloadProgress == -1) {
                            fontVO = fontVO3;
                            break;
                        }
                    }
                }
                Handler fontHandler = fontsUtils.mainHandler;
                // When no font qualifies, the scan runs again 12 seconds later; removing first
                // keeps at most one pending 57103 on fontHandler.
                if (fontVO == null) {
                    fontHandler.removeMessages(57103);
                    fontHandler.sendEmptyMessageDelayed(57103, 12000L);
                    return;
                }
                // With no font directory the branch returns without posting 57103, so the chain
                // stops until something posts it again.
                if (TextUtils.isEmpty(fontsUtils.fontDir)) {
                    return;
                }
                File file = new File(fontsUtils.fontDir, fontVO.fontName);
                String downloadUrl = fontVO.obsLink;
                int previousProgress = fontVO.downloadProgress;
                // The chosen font has progress 0 or -1 here. With 0 and a file already present,
                // the font is marked 100, its filePath is set and the next scan is queued instead
                // of downloading. With -1, the old file is deleted, and a failed delete is
                // ignored, so the download overwrites it.
                if (file.exists()) {
                    if (fontVO.downloadProgress >= 0) {
                        fontVO.downloadProgress = 100;
                        fontVO.filePath = file.getAbsolutePath();
                        fontHandler.removeMessages(57103);
                        fontHandler.sendEmptyMessageDelayed(57103, 12000L);
                        return;
                    }
                    try {
                        file.delete();
                    } catch (Exception unused) {
                    }
                }
                Log.i("j", "开始下载字体文件：" + fontVO.fontName + "，下载链接：" + fontVO.obsLink);
                // previousProgress is read before any change, so the listener receives the font's
                // state at selection time, 0 or -1. This path posts no further 57103 itself.
                EasyHttp.download(ApplicationLifecycle.getInstance()).method(HttpMethod.GET).file(file).url(downloadUrl).listener(new ApkDownloadListener(fontsUtils, fontVO, previousProgress)).start();
                return;
            case 9:
                super.handleMessage(message);
                // Two codes are handled: 45813540 runs the device snapshot below, timed to minute
                // boundaries, and 45813531 runs the hourly refresh at the end. Any other what is
                // ignored.
                int residentWhat = message.what;
                if (residentWhat != 45813531) {
                    if (residentWhat != 45813540) {
                        return;
                    }
                    MainHandler mainHandler = WidgetResidentService.serviceHandler;
                    Log.d("WidgetResidentService", "---------------------\n---------------------\n---------------------");
                    WidgetResidentService widgetResidentService = (WidgetResidentService) this.target;
                    ContentResolver contentResolver = widgetResidentService.getContentResolver();
                    // The raw setting is scaled by 255, so a setting of 128 stores about 0.502. A
                    // null resolver or a failed read stores 0.0.
                    float brightness = 0.0f;
                    if (contentResolver != null) {
                        try {
                            brightness = Settings.System.getInt(contentResolver, "screen_brightness") * 1.0f / 255.0f;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    e1_2.d.putFloat("KEY_WIDGET_DEVICE_PARAMS_BRIGHTNESS", brightness);
                    Log.e("WidgetResidentService", "当前屏幕亮度是：" + brightness);
                    String androidRelease = Build.VERSION.RELEASE;
                    e1_2.d.putString("KEY_WIDGET_DEVICE_PARAMS_ANDROID_RELEASE", androidRelease);
                    Log.e("WidgetResidentService", "系统Android版本号: " + androidRelease);
                    String modelName = Build.MODEL;
                    e1_2.d.putString("KEY_WIDGET_DEVICE_PARAMS_MODEL_NAME", modelName);
                    Log.e("WidgetResidentService", "系统设备型号: " + modelName);
                    String manufacturer = Build.MANUFACTURER;
                    e1_2.d.putString("KEY_WIDGET_DEVICE_PARAMS_MANUFACTURER", manufacturer);
                    Log.e("WidgetResidentService", "系统设备制造商: " + manufacturer);
                    ContentResolver contentResolver2 = widgetResidentService.getContentResolver();
                    // The name stays empty when the lookup throws; a null returned without an
                    // exception goes to putString as it is.
                    String bluetoothName = "";
                    try {
                        bluetoothName = Settings.Secure.getString(contentResolver2, "bluetooth_name");
                    } catch (Exception unused2) {
                    }
                    e1_2.d.putString("KEY_WIDGET_DEVICE_PARAMS_BLUETOOTH_NAME", bluetoothName);
                    MainHandler mainHandler2 = WidgetResidentService.serviceHandler;
                    Log.e("WidgetResidentService", "系统蓝牙名称: " + bluetoothName);
                    Context applicationContext = widgetResidentService.getApplicationContext();
                    // Wi-Fi is stored as false when WifiManager is null or the call throws.
                    boolean wifiEnabled = false;
                    try {
                        WifiManager wifiManager = (WifiManager) applicationContext.getSystemService("wifi");
                        if (!(wifiManager == null)) {
                            wifiEnabled = wifiManager.isWifiEnabled();
                        } else {
                            Log.e("WidgetResidentService", "WifiManager is null");
                        }
                    } catch (Exception unused3) {
                    }
                    MainHandler mainHandler3 = WidgetResidentService.serviceHandler;
                    Log.e("WidgetResidentService", "Wi-Fi 状态: " + wifiEnabled);
                    e1_2.d.putBoolean("KEY_WIDGET_DEVICE_PARAMS_WIFI_ENABLE", wifiEnabled);
                    Context applicationContext2 = widgetResidentService.getApplicationContext();
                    // Cellular is true only when the type 0 (mobile) NetworkInfo is connected and
                    // the active network also has transport 0. Mobile data connected while Wi-Fi
                    // is the active network therefore gives false. Any null along the chain, or an
                    // exception, leaves false.
                    boolean cellularConnected = false;
                    try {
                        ConnectivityManager connectivityManager = (ConnectivityManager) applicationContext2.getSystemService("connectivity");
                        if (connectivityManager == null) {
                            Log.e("WidgetResidentService", "ConnectivityManager is null");
                        } else {
                            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
                            if (networkInfo == null) {
                                Log.w("WidgetResidentService", "Cellular NetworkInfo is null");
                            } else {
                                boolean isConnected = networkInfo.isConnected();
                                Log.d("WidgetResidentService", "isCellularConnected: " + isConnected);
                                Network activeNetwork = connectivityManager.getActiveNetwork();
                                if (activeNetwork == null) {
                                    Log.w("WidgetResidentService", "Active Network is null");
                                } else {
                                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                                    if (networkCapabilities == null) {
                                        Log.w("WidgetResidentService", "NetworkCapabilities is null");
                                    } else {
                                        boolean hasTransport = networkCapabilities.hasTransport(0);
                                        Log.d("WidgetResidentService", "hasCellularTransport: " + hasTransport);
                                        cellularConnected = hasTransport && isConnected;
                                    }
                                }
                            }
                        }
                    } catch (Exception unused4) {
                    }
                    MainHandler mainHandler4 = WidgetResidentService.serviceHandler;
                    Log.e("WidgetResidentService", "蜂窝网络 状态: " + cellularConnected);
                    e1_2.d.putBoolean("KEY_WIDGET_DEVICE_PARAMS_CELLULAR_ENABLE", cellularConnected);
                    // Internal figures come from the data directory's file system: total bytes and
                    // bytes available to the app.
                    File dataDirectory = Environment.getDataDirectory();
                    Log.e("StorageUtils", "内部存储目录：" + dataDirectory.getAbsolutePath());
                    StatFs statFs = new StatFs(dataDirectory.getAbsolutePath());
                    long totalBytes = statFs.getTotalBytes();
                    long availableBytes = statFs.getAvailableBytes();
                    statFs.getFreeBytes();
                    StorageInfo storageInfo = null;
                    e1_2.d.putLong("KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_TOTAL", totalBytes);
                    e1_2.d.putLong("KEY_WIDGET_DEVICE_PARAMS_IN_STORAGE_AVAILABLE", availableBytes);
                    Log.e("WidgetResidentService", "当前内部存储使用情况：  总空间: " + WallpaperUtils.formatFileSize(totalBytes) + "\n  可用空间: " + WallpaperUtils.formatFileSize(availableBytes));
                    // External figures are read only when shared storage reports mounted.
                    // Otherwise both external keys get -1, which sets the absent case apart from a
                    // real zero.
                    if (Environment.getExternalStorageState().equals("mounted")) {
                        File externalStorageDirectory = Environment.getExternalStorageDirectory();
                        Log.e("StorageUtils", "外部存储目录：" + externalStorageDirectory.getAbsolutePath());
                        StatFs statFs2 = new StatFs(externalStorageDirectory.getAbsolutePath());
                        long externalTotal = statFs2.getTotalBytes();
                        long externalAvailable = statFs2.getAvailableBytes();
                        statFs2.getFreeBytes();
                        storageInfo = new StorageInfo();
                        storageInfo.totalBytes = externalTotal;
                        storageInfo.availableBytes = externalAvailable;
                    } else {
                        Log.e("StorageUtils", "External storage is not mounted.");
                    }
                    if (storageInfo != null) {
                        long externalTotalBytes = storageInfo.totalBytes;
                        long externalAvailableBytes = storageInfo.availableBytes;
                        e1_2.d.putLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL", externalTotalBytes);
                        e1_2.d.putLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE", externalAvailableBytes);
                        Log.e("WidgetResidentService", "当前外部存储使用情况：  总空间: " + WallpaperUtils.formatFileSize(externalTotalBytes) + "\n  可用空间: " + WallpaperUtils.formatFileSize(externalAvailableBytes));
                    } else {
                        e1_2.d.putLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_TOTAL", -1L);
                        e1_2.d.putLong("KEY_WIDGET_DEVICE_PARAMS_EXT_STORAGE_AVAILABLE", -1L);
                        Log.e("WidgetResidentService", "当前外部存储使用情况：无外部存储");
                    }
                    // sync() follows the last put and comes before refreshWidgets(), so the
                    // widgets are rebuilt after every value of this snapshot has been written
                    // through e1_2.d.
                    e1_2.d.sync();
                    widgetResidentService.refreshWidgets();
                    // Reschedule at the start of the next minute
                    try {
                        // At second 45 the delay is 15 s and at second 59 it is 1 s. Second 0
                        // gives 60, which the clamp keeps at 60. If reading the time throws, a
                        // flat 60 s is used. A null serviceHandler ends the chain, and removing
                        // first keeps one pending 45813540.
                        int thisSecond = DateUtil.thisSecond();
                        int delaySeconds = 60 - thisSecond;
                        if (delaySeconds <= 0 || delaySeconds >= 60) {
                            delaySeconds = 60;
                        }
                        MainHandler mainHandler5 = WidgetResidentService.serviceHandler;
                        if (mainHandler5 != null) {
                            mainHandler5.removeMessages(45813540);
                            WidgetResidentService.serviceHandler.sendEmptyMessageDelayed(45813540, delaySeconds * 1000L);
                            return;
                        }
                        return;
                    } catch (Exception unused5) {
                        MainHandler mainHandler6 = WidgetResidentService.serviceHandler;
                        if (mainHandler6 != null) {
                            mainHandler6.removeMessages(45813540);
                            WidgetResidentService.serviceHandler.sendEmptyMessageDelayed(45813540, 60000L);
                            return;
                        }
                        return;
                    }
                }
                // Refreshes weather, zodiac names, today's hot-search lists for the four listed
                // platforms with the date as yyyy-MM-dd, and holidays. It then posts 45813531
                // again 3,600,000 ms (one hour) later through serviceHandler.
                CityWeatherUtils.refreshCityWeather();
                ZodiacNames.refresh();
                String format = DateUtil.format(new Date(), "yyyy-MM-dd");
                ArrayList arrayList = new ArrayList();
                arrayList.add("百度");
                arrayList.add("微博");
                arrayList.add("头条");
                arrayList.add("知乎");
                HotSearchUtils.fetchHotSearchPlatforms(format, arrayList);
                EditLayersPickerView.requestHolidays();
                WidgetResidentService.serviceHandler.sendEmptyMessageDelayed(45813531, 3600000L);
                return;
            // Any kind without a case, such as 1, gets only the base behaviour.
            default:
                super.handleMessage(message);
                return;
        }
    }
}
