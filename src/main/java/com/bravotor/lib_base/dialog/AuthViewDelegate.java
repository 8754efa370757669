package com.bravotor.lib_base.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravotor.lib_base.R;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;

/**
 * Supplies the custom views shown inside the one-click login page.
 */
public final class AuthViewDelegate extends UMAbstractPnsViewDelegate {
    public final AuthSession session;

    public AuthViewDelegate(AuthSession session) {
        this.session = session;
    }

    /**
     * Both views must exist in the inflated layout, otherwise findViewById returns null and
     * setting a listener throws.
     */
    @Override
    public final void onViewCreated(View view) {
        ((TextView) view.findViewById(R.id.tvChangePhoneNum))
                .setOnClickListener(new com.google.android.material.datepicker.d(this, 1));
        // The checkbox view is passed to its listener so the same ImageView can be updated on tap.
        ImageView checkboxView = (ImageView) view.findViewById(R.id.ivCheckBox);
        checkboxView.setOnClickListener(new com.google.android.material.snackbar.a_2(this, checkboxView, 1));
    }
}
