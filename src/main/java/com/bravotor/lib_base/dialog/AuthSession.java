package com.bravotor.lib_base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * One one-click login attempt (made by AuthVerifyHelper.create): the helper it drives, the
 * callback for its result and the loading spinner shown while the token is requested.
 */
public final class AuthSession extends AuthVerifyHelper {
    public boolean finished;
    public AuthCallback callback;
    private Dialog loadingDialog;

    /** Shows a non-cancelable spinner over the activity until hideLoading. */
    public void showLoading() {
        // Showing a dialog on a missing or finishing activity's window can throw, so the spinner
        // is skipped instead.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The dialog is built once and reused, so repeated calls show the same spinner instead of
        // stacking new ones.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(activity);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(new ProgressBar(activity));
            if (loadingDialog.getWindow() != null) {
                // A transparent window background leaves only the spinner visible, without the
                // default dialog frame.
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }
}
