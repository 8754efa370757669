/*
 * Base for view-binding dialogs: it inflates its binding in the constructor, builds its content in
 * onCreate, and applies window size, gravity, animation and outside-touch behaviour each time it
 * is shown. Subclasses supply inflateBinding and initView and may override the size, gravity,
 * animation and dismiss hooks. Only PrivacyProtectionDialog instances stay open on outside taps
 * and the back key.
 */
package com.bravotor.lib_base.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.dialog.PrivacyProtectionDialog;

import app.ui.DialogClickTarget;
import app.ui.DialogIds;

public abstract class BaseDialog<VB extends ViewBinding> extends AppCompatDialog implements DialogClickTarget, DialogIds {

    public final Activity activity;

    public final VB binding;

    public BaseDialog(Activity activity) {
        this(activity, R.style.BaseDialog);
    }

    public BaseDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
        // Inflating here instead of in onCreate makes binding usable before show, which is how
        // BaseAccountSecurityActivity sets the btnLeft text. Because this runs in BaseDialog's
        // constructor, subclass field initializers have not yet run when inflateBinding and
        // onStyleApplied are called.
        this.binding = (VB) inflateBinding(getLayoutInflater());
        this.onStyleApplied(themeResId);
    }

    public abstract ViewBinding inflateBinding(LayoutInflater inflater);

    public void onStyleApplied(int themeResId) { }

    public abstract void initView();
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    public int getGravity() {
        return Gravity.CENTER;
    }
    public int getAnimationStyle() {
        return -1;
    }
    public boolean isDismissibleOnTouchOutside() {
        return !(this instanceof PrivacyProtectionDialog);
    }
    public void onDismissed(DialogInterface dialog) { }

    @Override
    public final void onBackPressed() {
        // When not dismissible, the back key is consumed here and the dialog stays open.
        if (!this.isDismissibleOnTouchOutside()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(this.binding.getRoot());
        this.setOnDismissListener(this::onDismissed);
        // initView runs after the content view is set and the dismiss hook is attached.
        this.initView();
    }

    @Override
    public void show() {
        // Window attributes are applied after super.show, so they override what the theme set, and
        // they are reapplied on every show.
        super.show();

        final Window window = this.getWindow();
        if (window != null) {
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = this.getWidth();
            layoutParams.height = this.getHeight();
            layoutParams.gravity = this.getGravity();
            layoutParams.windowAnimations = this.getAnimationStyle();
            window.setAttributes(layoutParams);
        }

        // The same check guards onBackPressed, so outside taps and the back key follow one
        // setting.
        this.setCanceledOnTouchOutside(this.isDismissibleOnTouchOutside());

        final Window windowFlags = this.getWindow();
        if (windowFlags != null) {
            windowFlags.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

}
