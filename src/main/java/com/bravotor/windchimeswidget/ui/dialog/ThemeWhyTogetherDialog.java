/*
 * Shows a fixed-size explanation dialog whose close icon and acknowledgement button both dismiss
 * it.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.databinding.DialogWhyTogetherSetBinding;

public class ThemeWhyTogetherDialog extends BaseDialog<DialogWhyTogetherSetBinding> {
    public ThemeWhyTogetherDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getWidth() {
        // getDimension returns pixels for the current screen density as a float; the cast drops
        // any fraction, so 256.75 px becomes 256.
        return (int) activity.getResources().getDimension(R.dimen.base_dp_256);
    }

    @Override
    public final int getHeight() {
        // Height uses the same pixel conversion as the width.
        return (int) activity.getResources().getDimension(R.dimen.base_dp_198);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return DialogWhyTogetherSetBinding.inflate(inflater);
    }

    @Override
    public final void initView() {
        // Both views share one handler and an 800 delay value, so a press on either closes the
        // dialog.
        setOnViewClickListener(800, binding.ivClose, binding.tvIKnow);
    }

    @Override
    public final void onSingleClick(View view) {
        if (view == binding.ivClose || view == binding.tvIKnow) {
            dismiss();
        }
    }
}
