/*
 * Fetches an OpenID identifier from a system service over a bound connection. The first call on an
 * instance checks whether the OpenID service package is installed with version 1 or higher, and
 * stores the outcome in the static FileUtils.initStarted and initDone flags. If the package was
 * found, the shared OpenIdHolder.helper is bound when its a field is null, and the thread waits up
 * to three seconds on helper.d. helper.c then supplies the id; otherwise null is returned.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

import app.ads.util.DeviceIdProvider;
import app.openid.OpenIdConnection;
import app.openid.OpenIdHolder;
import app.openid.OpenIdService;
import app.payment.FileUtils;

import com.tencent.bugly.proguard.k;

public final class OppoDeviceIdProvider implements DeviceIdProvider {
    /**
     * Guards only the package check; its results go to static FileUtils flags.
     */
    public boolean initialized;

    @Override
    public final String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        if (!initialized) {
            k helper = OpenIdHolder.helper;
            Context applicationContext = context.getApplicationContext();
            helper.getClass();
            boolean hasOpenId = false;
            try {
                PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo("com.heytap.openid", 0);
                // From API 28 the long version code is read, and below it the deprecated int
                // versionCode, with the same minimum of 1.
                if (Build.VERSION.SDK_INT >= 28) {
                    if (packageInfo != null && packageInfo.getLongVersionCode() >= 1L) {
                        hasOpenId = true;
                    }
                } else if (packageInfo != null && packageInfo.versionCode >= 1) {
                    hasOpenId = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            FileUtils.initStarted = hasOpenId;
            FileUtils.initDone = true;
            initialized = true;
        }
        if (!FileUtils.initDone) {
            throw new RuntimeException("SDK Need Init First!");
        } else if (!FileUtils.initStarted) {
            return null;
        } else if (!FileUtils.initDone) {
            throw new RuntimeException("SDK Need Init First!");
        } else {
            k helper = OpenIdHolder.helper;
            Context applicationContext = context.getApplicationContext();
            // Holding helper's monitor lets only one caller bind and wait at a time.
            synchronized (helper) {
                // The wait below would block the UI thread, so main-thread callers get
                // IllegalStateException instead.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    throw new IllegalStateException("Cannot run on MainThread");
                }
                String id = "";
                if (((OpenIdService) helper.a) == null) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                    intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                    // Flag 1 is Context.BIND_AUTO_CREATE; a failed bind skips the wait.
                    if (applicationContext.bindService(intent, (OpenIdConnection) helper.e, 1)) {
                        synchronized (helper.d) {
                            try {
                                helper.d.wait(3000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Still null after waiting means no service connection, so an empty string,
                    // not null, is returned.
                    if (((OpenIdService) helper.a) == null) {
                        return id;
                    }
                }
                try {
                    id = helper.c(applicationContext);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return id;
            }
        }
    }
}
