/*
 * Wires up the custom auth page's views once the verify SDK creates them: the change-number text
 * sends its clicks elsewhere, while the checkbox toggles on its own.
 */
package com.bravotor.lib_base.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravotor.lib_base.R;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;

public final class AuthViewDelegate extends UMAbstractPnsViewDelegate {
    public final AuthSession session;

    public AuthViewDelegate(AuthSession session) {
        this.session = session;
    }

    /**
     * The change-number click goes to a listener.ViewClickRouter that receives this delegate and
     * code 1, so its handling lives in the router rather than here.
     */
    @Override
    public final void onViewCreated(View view) {
        ((TextView) view.findViewById(R.id.tvChangePhoneNum))
                .setOnClickListener(new listener.ViewClickRouter(this, 1));
        // Each tap flips the checkbox's selected state, which its drawable shows.
        ImageView checkboxView = (ImageView) view.findViewById(R.id.ivCheckBox);
        checkboxView.setOnClickListener(v -> checkboxView.setSelected(!checkboxView.isSelected()));
    }
}
