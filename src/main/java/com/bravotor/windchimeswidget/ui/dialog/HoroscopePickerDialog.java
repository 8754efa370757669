/*
 * Shows a bottom-anchored, full-width picker wheel labelled from ZodiacNames.NAMES, with a confirm
 * button. initView sets up the wheel and sends its value changes to a ViewCallbackRouter (code
 * 26). The button's clicks go to a ViewClickRouter (code 5), and both routers are built with this
 * dialog. The chosen index and the DialogMarker callback sit in public fields.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.inputmethod.ViewCallbackRouter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeButton;
import com.shawnlin.numberpicker.NumberPicker;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.DialogHoroscopePickerBinding;
import com.bravotor.windchimeswidget.utils.ZodiacNames;

import app.ui.DialogIds;

public class HoroscopePickerDialog extends BaseDialog<DialogHoroscopePickerBinding> {

    public int selectedSign;
    public DialogMarker callback;

    public HoroscopePickerDialog(Activity activity) {
        super(activity);
    }

    /**
     * Checks mode_picker and then numPickerBt, and id keeps the last id tried so the exception
     * names the missing one. The cast requires a ShapeRelativeLayout root.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_horoscope_picker, null, false);
        int id = R.id.mode_picker;
        NumberPicker modePicker = ViewBindings.findChildViewById(view, id);
        if (modePicker != null) {
            id = R.id.numPickerBt;
            ShapeButton numPickerBt = ViewBindings.findChildViewById(view, id);
            if (numPickerBt != null) {
                return new DialogHoroscopePickerBinding((ShapeRelativeLayout) view, modePicker, numPickerBt);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismissed(DialogInterface dialog) {

    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getAnimationStyle() {
        return DialogIds.BOTTOM_ANIM_STYLE;
    }

    @Override
    public final void initView() {
        // Wrapping lets scrolling past 11 continue at 0, and past 0 continue at 11.
        binding.modePicker.setWrapSelectorWheel(true);
        binding.modePicker.setMinValue(0);
        // The range 0..11 holds twelve values, and value v shows the entry of ZodiacNames.NAMES at
        // index v.
        binding.modePicker.setMaxValue(11);
        binding.modePicker.setDisplayedValues(ZodiacNames.NAMES);
        binding.modePicker.setOnValueChangedListener(new ViewCallbackRouter(this, 26));
        binding.numPickerBt.setOnClickListener(new listener.ViewClickRouter(this, 5));
    }

    public void setCall(DialogMarker callback) {
        this.callback = callback;
    }
}
