/*
 * Centered, fixed-size dialog that a touch outside the window does not close. It plays the
 * lottie_add_widget_to_launcher animation a single time. The caller's DismissCallback is kept in
 * pinCallback, and initView attaches an AnimationEndListener built from this dialog and 0 to the
 * animation. No views are registered for clicks and onSingleClick does nothing, so the dialog has
 * no tap action of its own.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.DialogPinWidgetBinding;

public class PinWidgetDialog extends BaseDialog<DialogPinWidgetBinding> {

    public final DismissCallback pinCallback;

    public PinWidgetDialog(BaseActivity context, DismissCallback pinCallback1) {
        super(context);

        pinCallback = pinCallback1;
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        return false;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * The size comes from the base_dp_273 and base_dp_281 dimensions in pixels, truncated to int,
     * and getGravity centers the window.
     */
    @Override
    public final int getHeight() {
        return (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_281);
    }

    @Override
    public final int getWidth() {
        return (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_273);
    }

    /**
     * Looks up flAnimationBox, then lottieAnimation, updating id before each check so the
     * exception names the missing one. The root is cast to FrameLayout.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_pin_widget, null, false);
        int id = R.id.flAnimationBox;
        FrameLayout flAnimationBox = ViewBindings.findChildViewById(view, id);
        if (flAnimationBox != null) {
            id = R.id.lottieAnimation;
            LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(view, id);
            if (lottieAnimation != null) {
                return new DialogPinWidgetBinding((FrameLayout) view, flAnimationBox, lottieAnimation);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {

        // Forces the animation container visible, whatever visibility the layout gives it.
        binding.flAnimationBox.setVisibility(View.VISIBLE);
        binding.lottieAnimation.setAnimation(R.raw.lottie_add_widget_to_launcher);
        // A repeat count of 0 plays the animation only once, with no repeats.
        binding.lottieAnimation.setRepeatCount(0);
        binding.lottieAnimation.playAnimation();

        binding.lottieAnimation.addAnimatorListener(new AnimationEndListener(this, 0));
    }

    @Override
    public final void onSingleClick(View view) {
    }

}
