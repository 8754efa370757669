/*
 * Shows a centered, fixed-size loading dialog that a touch outside cannot dismiss. inflateBinding
 * checks that the progressText and progressView children exist before wrapping the root, and no
 * click handling or view setup follows.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.windchimeswidget.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.databinding.LoadingLayoutBinding;

public class LoadingDialog extends BaseDialog<LoadingLayoutBinding> {

    public LoadingDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.loading_layout, null, false);
        int id = R.id.progressText;
        if ((TextView) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.progressView;
            if ((FrameLayout) ViewBindings.findChildViewById(view, id) != null) {
                // Only the root goes into the binding; the two lookups above serve only to fail
                // early with the missing view's name.
                return new LoadingLayoutBinding((LinearLayout) view);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        // False keeps the dialog up when the user taps outside it.
        return false;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Height and width come from the base_dp_281 and base_dp_273 dimension resources, truncated to
     * whole pixels.
     */
    @Override
    public final int getHeight() {
        Resources r = getContext().getResources();
        return (int) (r.getDimension(com.bravotor.lib_base.R.dimen.base_dp_281));
    }

    @Override
    public final int getWidth() {
        Resources r = getContext().getResources();
        return (int) (r.getDimension(com.bravotor.lib_base.R.dimen.base_dp_273));
    }

    @Override
    public final void onSingleClick(View v) {

    }

    @Override
    public final void initView() {

    }
}
