/*
 * Small centered dialog that wraps its content around a lottie animation view and a text line. A
 * tap outside closes it, and it passes -1 as its animation style. initView calls
 * setOnViewClickListener with only the 800 argument and no views. onSingleClick dismisses the
 * dialog for any view it receives.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.DialogProgressLayoutBinding;

/**
 * 提示语
 */
public class ProgressDialog extends BaseDialog<DialogProgressLayoutBinding> {

    public ProgressDialog(@NonNull Activity context) {
        super(context);
    }

    /**
     * Both dimensions are WRAP_CONTENT, so the window takes the size of its content.
     */
    @Override
    public final int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        return true;
    }

    @Override
    public final int getAnimationStyle() {
        return -1;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // animationView is looked up before proText, and id is updated each time so the exception
        // names the missing child. The root is cast to FrameLayout.
        View view = inflater.inflate(R.layout.dialog_progress_layout, null, false);
        int id = R.id.animationView;
        LottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
        if (animationView != null) {
            id = R.id.proText;
            TextView proText = ViewBindings.findChildViewById(view, id);
            if (proText != null) {
                return new DialogProgressLayoutBinding((FrameLayout) view, animationView, proText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        setOnViewClickListener(800);
    }

    @Override
    public final void onSingleClick(View view) {
        // No view check is made, so any click delivered here closes the dialog.
        dismiss();
    }

}
