/*
 * Handles the button taps of the account-security and feedback dialogs, choosing the action by the
 * kind fixed at construction: kind 0 dismisses the dialog and posts an account-deletion request,
 * kind 1 dismisses it, empties the stored user token and starts MainActivity in a new task, kinds
 * 2 and 3 only dismiss, and any other kind dismisses and finishes the feedback activity. Each
 * branch casts target, so the object passed in must be the activity type that matches the kind.
 */
package com.bravotor.lib_base.base;

import android.content.Intent;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.PostRequest;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.PostDestroyAccountApi;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.lib_base.dialog.GeneralInfoDialogCallback;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;

public final class AccountSecurityDialogListener implements GeneralInfoDialogCallback {

    /**
     * Chooses the branch in onInfoClick and never changes after construction.
     */
    public final int kind;
    public final Object target;

    public AccountSecurityDialogListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.bravotor.lib_base.dialog.GeneralInfoDialogCallback
    public final void onInfoClick(GeneralInfoDialog generalInfoDialog, View view) {
        switch (this.kind) {
            case 0:
                BaseAccountSecurityActivity activity = (BaseAccountSecurityActivity) this.target;
                // The request is bound to ApplicationLifecycle.getInstance() rather than to this
                // activity, and its reply goes to PostDestroyAccountListener, which is handed the
                // activity.
                generalInfoDialog.dismiss();
                ((PostRequest) EasyHttp.post(ApplicationLifecycle.getInstance()).api(new PostDestroyAccountApi()))
                        .request(new PostDestroyAccountListener(activity));
                return;
            case 1:
                final BaseAccountSecurityActivity baseAccountSecurityActivity = (BaseAccountSecurityActivity) this.target;
                generalInfoDialog.dismiss();
                // The token is emptied before MainActivity is started, so the new task launches
                // after the stored session is gone.
                MyBaseConfig.setUserToken("");
                Intent intent = new Intent(baseAccountSecurityActivity, MainActivity.class);
                // The old back stack is discarded.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                baseAccountSecurityActivity.startActivity(intent);
                return;
            case 2:
            case 3:
                // Kinds 2 and 3 are the cancel buttons of the logout and deletion dialogs.
                generalInfoDialog.dismiss();
                return;
            default:
                // Any other kind is the feedback-sent dialog's button; target must be a
                // BaseFeedbackActivity, which closes after the dialog.
                generalInfoDialog.dismiss();
                ((BaseFeedbackActivity) this.target).finish();
                return;
        }
    }
}
