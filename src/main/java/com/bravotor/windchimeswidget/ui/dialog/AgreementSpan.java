/*
 * Clickable span for the agreement title in VipAgreeAgreementDialog. A click opens WebActivity
 * with a page title and a URL built from the base protection URL and the vest id. Drawing keeps
 * the span's default style but drops the underline. Mode 0 opens the membership service agreement
 * page (t2), and any other mode opens the service-and-renewal page (t3).
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

/**
 *  阅读协议
 */
public final class AgreementSpan extends ClickableSpan {

    public final int mode;
    public final VipAgreeAgreementDialog dialog;

    public AgreementSpan(VipAgreeAgreementDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(@NonNull View widget) {
        Intent intent;
        switch (mode) {
            case 0:
                intent = new Intent(dialog.getContext(), WebActivity.class);
                intent.putExtra("title", "会员服务协议");
                // URL is base + "/v" + vest id + "t2.html"; for example, vest id 5 gives
                // base/v5t2.html.
                intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "/v" + MyBaseConfig.getVestId() + "t2.html");
                dialog.getContext().startActivity(intent);
                break;
            default:
                intent = new Intent(dialog.getContext(), WebActivity.class);
                intent.putExtra("title", "会员服务及续费协议");
                // Same shape as mode 0 but ends in "t3.html", so vest id 5 gives base/v5t3.html.
                intent.putExtra("url", MyBaseConfig.getBaseProtectionUrl() + "/v" + MyBaseConfig.getVestId() + "t3.html");
                dialog.getContext().startActivity(intent);
                break;
        }
    }

    @Override
    public final void updateDrawState(@NonNull TextPaint ds) {
        switch (mode) {
            case 0:
                // 去掉下划线
                super.updateDrawState(ds);
                // Must come after super, which turns the underline on while applying the link
                // colour.
                ds.setUnderlineText(false);
                break;

            default:
                // 去掉下划线
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                break;
        }
    }
}
