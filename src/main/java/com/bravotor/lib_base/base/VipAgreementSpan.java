/*
 * Clickable text span for the VIP pay screen's agreement links. Mode 0 opens the membership
 * service agreement and any other mode opens the membership and renewal agreement. Each opens in
 * WebActivity with a title and a URL built from the base protection URL and the vest id. Both
 * modes draw the link without an underline.
 */
package com.bravotor.lib_base.base;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bravotor.lib_base.WebActivity;
import com.bravotor.lib_base.config.MyBaseConfig;

public final class VipAgreementSpan extends ClickableSpan {

    public final int mode;

    public final BaseVipPayActivity activity;

    public VipAgreementSpan(BaseVipPayActivity baseVipPayActivity, int mode) {
        super();
        this.mode = mode;
        this.activity = baseVipPayActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                // The URL is base + "/v" + vestId + "t2.html"; with base B and vest id 12 it
                // becomes B/v12t2.html.
                BaseVipPayActivity baseVipPayActivity = this.activity;
                Intent intent = new Intent(baseVipPayActivity, (Class<?>) WebActivity.class);
                intent.putExtra("title", "会员服务协议");
                String baseUserUrl = MyBaseConfig.getBaseProtectionUrl();
                StringBuilder sb = new StringBuilder(baseUserUrl);
                sb.append("/v");
                String vestId = MyBaseConfig.getVestId();
                sb.append(vestId);
                sb.append("t2.html");
                String userUrl = sb.toString();
                intent.putExtra("url", userUrl);
                baseVipPayActivity.startActivity(intent);
            }
            default -> {
                BaseVipPayActivity baseVipPayActivity1 = this.activity;
                Intent intent = new Intent(baseVipPayActivity1, (Class<?>) WebActivity.class);
                intent.putExtra("title", "会员服务及续费协议");
                String baseUserUrl = MyBaseConfig.getBaseProtectionUrl();
                StringBuilder sb = new StringBuilder(baseUserUrl);
                sb.append("/v");
                String vestId = MyBaseConfig.getVestId();
                sb.append(vestId);
                // Same pattern as mode 0 but with t3.html, e.g. B/v12t3.html.
                sb.append("t3.html");
                String userUrl = sb.toString();
                intent.putExtra("url", userUrl);
                baseVipPayActivity1.startActivity(intent);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (mode) {
            case 0 -> {
                // super applies the default link styling first, so turning the underline off
                // afterwards keeps the link color and drops the underline. In the reverse order,
                // super would turn the underline back on.
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
            default -> {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }
    }
}
