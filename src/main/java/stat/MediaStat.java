package stat;

import android.util.Log;

import sdk.BizContext;

/** Error reports of the payment SDK's checks (payment-SDK internals); written to the log. */
public final class MediaStat {
    private MediaStat() {
    }

    public static void reportError(BizContext context, String vendor, String name, String detail) {
        // One line per report, for example auth|GetPublicKeyException|<exception text>. The
        // context is not read.
        Log.e("MediaStat", vendor + "|" + name + "|" + detail);
    }
}
