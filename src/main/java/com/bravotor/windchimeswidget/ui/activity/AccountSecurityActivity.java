/*
 * Reuses the base account security screen, supplying its title and page key, then restyles the
 * logout button after the base view setup.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.bravotor.lib_base.base.BaseAccountSecurityActivity;
import com.bravotor.windchimeswidget.R;

/**
 * Reuses the base security page and restyles its logout button as a blue bordered capsule.
 */
public class AccountSecurityActivity extends BaseAccountSecurityActivity {

    @Override
    public void onClick(View v) {

    }

    @Override
    public final String getPageHint() {
        return "账号安全";
    }

    @Override
    public final String getPageKey() {
        return "AccountSecurityActivity";
    }


    @Override
    public final void initView() {
        // The base setup runs first, so the capsule background and blue text set below override
        // whatever style it gave the logout button.
        super.initView();
        binding.tvLogout.setBackgroundResource(R.drawable.bg_button_blue_border_capsule);
        binding.tvLogout.setTextColor(Color.parseColor("#0281FE"));
    }
}
