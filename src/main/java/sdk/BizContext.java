package sdk;

import android.content.Context;

/**
 * The context of one payment-SDK business call (Alipay SDK internals): the app context it runs in.
 */
public final class BizContext {
    /**
     * Only the Android context is carried; no other state of the call is kept.
     */
    public final Context context;

    public BizContext(Context context) {
        this.context = context;
    }
}
