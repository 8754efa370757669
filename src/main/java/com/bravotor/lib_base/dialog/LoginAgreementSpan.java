/*
 * Clickable text span for the login-agreement dialog that opens one of two agreement pages in
 * WebActivity and draws its text without an underline.
 */
package com.bravotor.lib_base.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

public final class LoginAgreementSpan extends ClickableSpan {

    /**
     * A type of 0 selects the user agreement (page t1.html); any other value selects the privacy
     * policy (page t0.html).
     */
    public final int type;
    public final LoginAgreeAgreementDialog dialog;

    public  LoginAgreementSpan(LoginAgreeAgreementDialog loginAgreeAgreementDialog, int type) {
        this.type = type;
        this.dialog = loginAgreeAgreementDialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches build the same kind of intent, with a title extra and a url extra, and
        // start it from the dialog's context.
        switch (this.type) {
            case 0:
                LoginAgreeAgreementDialog loginAgreeAgreementDialog = this.dialog;
                Intent intent = new Intent(loginAgreeAgreementDialog.getContext(), WebActivity.class);
                intent.putExtra("title", "用户协议");
                // The url is the base protection url, then /v, then the vest id, then the page
                // name; with base B and vest id V it reads B/vVt1.html.
                intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "/v" + MyBaseConfig.getVestId() + "t1.html");
                loginAgreeAgreementDialog.getContext().startActivity(intent);
                return;
            default:
                LoginAgreeAgreementDialog privacyDialog = this.dialog;
                Intent privacyIntent = new Intent(privacyDialog.getContext(), WebActivity.class);
                privacyIntent.putExtra("title", "隐私协议");
                privacyIntent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "/v" + MyBaseConfig.getVestId() + "t0.html");
                privacyDialog.getContext().startActivity(privacyIntent);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Both types keep the link styling from ClickableSpan but turn off the underline it adds.
        switch (this.type) {
            case 0:
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
