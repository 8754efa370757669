package device;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device identifiers for the server's device records. The IMEI needs READ_PHONE_STATE and is
 * unavailable to apps on Android 10 and later; the OAID needs a vendor's identifier service, which
 * this build does not bundle, so it is reported unsupported.
 */
public final class DeviceIds {
    private DeviceIds() {
    }

    public static String getImei(Application application) {
        // getImei throws SecurityException without READ_PHONE_STATE; that and any other runtime
        // failure yield null.
        try {
            TelephonyManager tm = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
            // Returns null when the device has no telephony service.
            return tm == null ? null : tm.getImei();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isOaidSupported(Application application) {
        // These are fixed answers; no vendor service is queried.
        return false;
    }

    public static String getOaid(Application application) {
        return "";
    }
}
