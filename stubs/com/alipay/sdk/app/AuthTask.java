// Stand-in for the Alipay SDK (not served): only the static a(AuthTask) that app/sla/ServiceUtils.perform() names; a no-op.
package com.alipay.sdk.app;

public final class AuthTask {

    private AuthTask() {
    }

    public static void a(AuthTask task) {
    }
}
