/*
 * Shows a centered, fixed-size text entry dialog with one confirm button. initView fills the field
 * with initialText and registers the button. On a click, onSingleClick trims the text and passes
 * it to the TextConfirmListener held as listener.target when a listener and non-empty text both
 * exist. The dialog then closes either way.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.inputmethod.ViewCallbackRouter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.windchimeswidget.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.databinding.DialogInputTextBinding;
import com.bravotor.windchimeswidget.ui.activity.TextConfirmListener;

public class InputTextDialog extends BaseDialog<DialogInputTextBinding> {
    public ViewCallbackRouter listener;
    /**
     * Must be set before initView, which alone copies it into the field; null shows an empty
     * field.
     */
    public String initialText;

    public InputTextDialog(Activity activity) {
        super(activity);
    }


    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_input_text, null, false);
        int id = R.id.btnRight;
        TextView btnRight = ViewBindings.findChildViewById(view, id);
        if (btnRight != null) {
            id = R.id.etTextInfo;
            EditText etTextInfo = ViewBindings.findChildViewById(view, id);
            if (etTextInfo != null) {
                // The cast requires the layout's root to be a ConstraintLayout.
                return new DialogInputTextBinding((ConstraintLayout) view, btnRight, etTextInfo);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Height and width come from the base_dp_99 and base_dp_256 dimension resources, truncated to
     * whole pixels by the int cast.
     */
    @Override
    public final int getHeight() {
        Resources r = getContext().getResources();
        return (int) (r.getDimension(com.bravotor.lib_base.R.dimen.base_dp_99));
    }

    @Override
    public final int getWidth() {
        Resources r = getContext().getResources();
        return (int) (r.getDimension(com.bravotor.lib_base.R.dimen.base_dp_256));
    }

    @Override
    public final void onSingleClick(View v) {
        if (binding.btnRight == v) {
            // Trimming turns "  hi " into "hi", and input of only whitespace into an empty string
            // that sends nothing.
            String text = binding.etTextInfo.getText().toString().trim();
            // listener.target must implement TextConfirmListener, or the cast throws
            // ClassCastException.
            if (listener != null && !TextUtils.isEmpty(text)) {
                ((TextConfirmListener) listener.target).onTextConfirmed(text);
            }
            // Dismisses even when nothing was sent, so empty input just closes the dialog.
            dismiss();
        }
    }

    @Override
    public final void initView() {
        setCancelable(true);
        binding.etTextInfo.setText(initialText);
        // Only btnRight is registered, so it is the only view onSingleClick handles.
        setOnViewClickListener(800, binding.btnRight);
    }
}
