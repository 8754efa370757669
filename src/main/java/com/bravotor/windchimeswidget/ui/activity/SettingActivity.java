/*
 * A settings screen built on BaseSettingActivity that adds one action: a single click on the
 * account security row opens AccountSecurityActivity, after the base handler has run.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.view.View;

import com.bravotor.lib_base.base.BaseSettingActivity;

public class SettingActivity extends BaseSettingActivity {

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onSingleClick(View v) {
        super.onSingleClick(v);
        if (binding.linearAccountSecurity == v) {
            startActivity(new Intent(this, AccountSecurityActivity.class));
        }
    }


    @Override
    public final String getPageHint() {
        return "设置页";
    }


    @Override
    public final String getPageKey() {
        return "SettingActivity";
    }


}
