/*
 * Clickable span for the privacy-protection dialog that opens either agreement page in WebActivity
 * and draws the link text without an underline.
 */
package com.bravotor.lib_base.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

public final class PrivacySpan extends ClickableSpan {

    /**
     * Only 0 is treated specially: it maps to the user agreement (t1.html), and any other number
     * opens the privacy policy (t0.html).
     */
    public final int type;
    public final PrivacyProtectionDialog dialog;

    public  PrivacySpan(PrivacyProtectionDialog privacyProtectionDialog, int type) {
        this.type = type;
        this.dialog = privacyProtectionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PrivacyProtectionDialog privacyProtectionDialog = this.dialog;
                Intent intent = new Intent(privacyProtectionDialog.getContext(), WebActivity.class);
                intent.putExtra("title", "用户协议");
                // For example, base protection url B and vest id V produce B/vVt1.html; the
                // privacy branch differs only in its t0.html suffix.
                intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "/v" + MyBaseConfig.getVestId() + "t1.html");
                privacyProtectionDialog.getContext().startActivity(intent);
                return;
            default:
                PrivacyProtectionDialog privacyDialog = this.dialog;
                Intent privacyIntent = new Intent(privacyDialog.getContext(), WebActivity.class);
                privacyIntent.putExtra("title", "隐私协议");
                privacyIntent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "/v" + MyBaseConfig.getVestId() + "t0.html");
                privacyDialog.getContext().startActivity(privacyIntent);
                return;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Keeps ClickableSpan's link colour but drops its underline, the same way for every type.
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
