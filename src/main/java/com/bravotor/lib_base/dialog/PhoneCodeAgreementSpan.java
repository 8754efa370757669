/*
 * Clickable span used in the phone-code login dialog; a tap opens the user agreement or the
 * privacy policy in WebActivity, and the text is drawn without an underline.
 */
package com.bravotor.lib_base.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

public final class PhoneCodeAgreementSpan extends ClickableSpan {

    /**
     * Type 0 opens t1.html with the user-agreement title; every other value falls to the default
     * branch and opens t0.html with the privacy-policy title.
     */
    public final int type;
    public final PhoneCodeLoginDialog dialog;

    public  PhoneCodeAgreementSpan(PhoneCodeLoginDialog phoneCodeLoginDialog, int type) {
        this.type = type;
        this.dialog = phoneCodeLoginDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PhoneCodeLoginDialog phoneCodeLoginDialog = this.dialog;
                Intent intent = new Intent(phoneCodeLoginDialog.getContext(), WebActivity.class);
                intent.putExtra("title", "用户协议");
                // The url is built as base protection url + /v + vest id + page file, so base B
                // and vest id V give B/vVt1.html here and B/vVt0.html in the privacy branch.
                intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "/v" + MyBaseConfig.getVestId() + "t1.html");
                phoneCodeLoginDialog.getContext().startActivity(intent);
                return;
            default:
                PhoneCodeLoginDialog privacyDialog = this.dialog;
                Intent privacyIntent = new Intent(privacyDialog.getContext(), WebActivity.class);
                privacyIntent.putExtra("title", "隐私协议");
                privacyIntent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "/v" + MyBaseConfig.getVestId() + "t0.html");
                privacyDialog.getContext().startActivity(privacyIntent);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // ClickableSpan's default drawing applies the link colour and an underline; the second
        // call removes only the underline, and it does so for both types.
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
