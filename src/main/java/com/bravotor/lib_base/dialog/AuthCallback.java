/*
 * Single-method callback that AuthVerifyHelper.create stores in each new AuthSession.
 */
package com.bravotor.lib_base.dialog;

public interface AuthCallback {
    void onAuthResult();
}
