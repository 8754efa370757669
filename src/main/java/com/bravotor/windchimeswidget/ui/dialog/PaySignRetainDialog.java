/*
 * Builds a fixed-width pay-sign retain dialog that a touch outside the window does not close.
 * inflateBinding checks that the layout holds every expected child. It keeps the lottie button,
 * the close icon and the free-time, original-price and price text views in
 * DialogPaySignRetainBinding. The width comes from the base_dp_226 dimension, read through the
 * base class's activity.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.DialogPaySignRetainBinding;

/**
 * 支付签到-弹窗挽留
 */
public class PaySignRetainDialog extends BaseDialog<DialogPaySignRetainBinding> {

    @Override
    public final int getWidth() {
        // The pixel value of the base_dp_226 dimension is truncated to int.
        return (int) activity.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_226);
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        // Returning false means a touch outside the window does not close the dialog.
        return false;
    }

    /**
     * Each required child is looked up in layout order, and id is updated before every check, so
     * the NullPointerException names the first child that is missing. The root is cast to
     * ConstraintLayout before any lookup, so a layout with a different root fails with a
     * ClassCastException instead. Sixteen children are checked, but only the five passed to the
     * binding constructor are kept.
     */
    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_pay_sign_retain, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        int id = R.id.ivBtnRetainPaySign;
        LottieAnimationView ivBtnRetainPaySign = ViewBindings.findChildViewById(view, id);
        if (ivBtnRetainPaySign != null) {
            id = R.id.ivCardRetainPaySign;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.ivClose;
                ImageView ivClose = ViewBindings.findChildViewById(view, id);
                if (ivClose != null) {
                    id = R.id.ivDialogBg;
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.ivRetainPaySignLogo1;
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            id = R.id.ivRetainPaySignLogo2;
                            if (ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.ivRetainPaySignLogo3;
                                if (ViewBindings.findChildViewById(view, id) != null) {
                                    id = R.id.ivRetainPaySignLogo4;
                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                        id = R.id.tvDialogTitle;
                                        if (ViewBindings.findChildViewById(view, id) != null) {
                                            id = R.id.tvFreeTime;
                                            TextView tvFreeTime = ViewBindings.findChildViewById(view, id);
                                            if (tvFreeTime != null) {
                                                id = R.id.tvOriginPriceNumber;
                                                TextView tvOriginPriceNumber = ViewBindings.findChildViewById(view, id);
                                                if (tvOriginPriceNumber != null) {
                                                    id = R.id.tvOriginPriceTitle;
                                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                                        id = R.id.tvPriceNumber;
                                                        TextView tvPriceNumber = ViewBindings.findChildViewById(view, id);
                                                        if (tvPriceNumber != null) {
                                                            id = R.id.tvPriceSymbol;
                                                            if (ViewBindings.findChildViewById(view, id) != null) {
                                                                id = R.id.tvRetainPaySignLogo1;
                                                                if (ViewBindings.findChildViewById(view, id) != null) {
                                                                    id = R.id.vPriceLine;
                                                                    if (ViewBindings.findChildViewById(view, id) != null) {
                                                                        // Only these views are reachable through binding.
                                                                        // The card, background, logos, title, original-price
                                                                        // title, price symbol, logo text and price line are
                                                                        // checked for presence alone.
                                                                        return new DialogPaySignRetainBinding(root,
                                                                                ivBtnRetainPaySign, ivClose, tvFreeTime,
                                                                                tvOriginPriceNumber, tvPriceNumber);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. id still holds that child's id, and
        // getResourceName turns it into the package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        throw null;
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.ivBtnRetainPaySign == view) {
        } else if (binding.ivClose == view) {
        }
    }

    protected PaySignRetainDialog() {
        super(null);
    }

}
