/*
 * Centred confirmation dialog shown from VipPayActivity. initView builds one line of text whose
 * bracketed agreement title is coloured and clickable through an AgreementSpan, using the renewal
 * wording when isRenewal is set. Tapping btnRight marks the listener's plan item as agreed,
 * refreshes the activity's agreement check, starts payment and closes the dialog. Any cancel path
 * closes it without touching the item.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.data.net.api.GetVipItemsV2Api;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.databinding.DialogVipAgreeAgteementBinding;
import com.bravotor.windchimeswidget.ui.activity.PayRecommendClickListener;
import com.bravotor.windchimeswidget.ui.activity.VipPayActivity;

/**
 * description: 点击确定 的 Dialog
 */
public class VipAgreeAgreementDialog extends BaseDialog<DialogVipAgreeAgteementBinding> {

    /**
     * Chosen by the caller; it picks both the wording and which span is attached.
     */
    public final boolean isRenewal;
    public final PayRecommendClickListener callback;
    /**
     * Both spans are built with the dialog, one per mode, but initView attaches only the one
     * matching isRenewal.
     */
    public final AgreementSpan serviceSpan = new AgreementSpan(this, 0);
    public final AgreementSpan renewalSpan = new AgreementSpan(this, 1);

    public VipAgreeAgreementDialog(VipPayActivity activity, boolean isRenewal, PayRecommendClickListener callback) {
        super(activity);
        this.isRenewal = isRenewal;
        this.callback = callback;
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final int getWidth() {
        // Fixed size taken from lib_base dimens; getDimension returns pixels as a float, and the
        // cast truncates it.
        return (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_256);
    }

    @Override
    public final int getHeight() {
        return (int) getContext().getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_99);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return DialogVipAgreeAgteementBinding.inflate(inflater);
    }

    @Override
    public final void initView() {

        // The back key can close the dialog without agreeing.
        setCancelable(true);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (isRenewal) {
            // 添加文本和设置点击事件
            String text = "阅读并同意《会员服务及续费协议》";
            stringBuilder.append(text);
            // Starts at index 5, just after the five-character prefix, and runs to the end, so
            // both brackets and the title are clickable; the LinkMovementMethod set below is what
            // delivers taps to the span.
            stringBuilder.setSpan(renewalSpan, 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Colour span over the same range; AgreementSpan only removes the underline, so this
            // sets the link's colour.
            stringBuilder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_FB7C92)), 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 使TextView可以处理点击事件
            binding.tvInfoContent.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvInfoContent.setHighlightColor(Color.TRANSPARENT); // 去除点击效果
        } else {
            // 添加文本和设置点击事件
            String text = "阅读并同意《会员服务协议》";
            stringBuilder.append(text);
            // Same offsets for the shorter title: index 5 to the end of the text.
            stringBuilder.setSpan(serviceSpan, 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(getContext().getColor(R.color.color_FB7C92)), 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 使TextView可以处理点击事件
            binding.tvInfoContent.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvInfoContent.setHighlightColor(Color.TRANSPARENT); // 去除点击效果
        }

        binding.tvInfoContent.setText(stringBuilder);
        // Registers btnRight so its taps reach onSingleClick.
        setOnViewClickListener(800, binding.btnRight);
    }

    @Override
    public final void onSingleClick(@NonNull View view) {
        if (binding.btnRight == view) {
            if (callback != null) {
                // Both casts throw if the listener's adapter is not a plan item or its activity is
                // not VipPayActivity.
                GetVipItemsV2Api.GetVipItemsBean.DataDTO item = (GetVipItemsV2Api.GetVipItemsBean.DataDTO) callback.adapter;
                VipPayActivity payActivity = (VipPayActivity) callback.activity;
                // The item is marked agreed and the activity's check refreshed before startPay is
                // called.
                item.setCheckAgreement(true);
                payActivity.updateAgreementCheck(item);
                payActivity.startPay();
            }
            // Dismisses whether or not a callback is set.
            dismiss();
        }
    }
}
