/*
 * Non-cancelable privacy consent dialog for a BaseSplashActivity, with a width taken from a
 * dimension resource. onStyleApplied loads drawables and colors from the style into fields, and
 * initView applies them to the views and builds agreement text whose two titles carry clickable
 * spans. Agreeing stores a consent flag, asks the splash activity through agreeCallback for the
 * startup permissions, and then dismisses. Refusing ends the whole process.
 */
package com.bravotor.lib_base.dialog;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.base.BaseSplashActivity;
import com.bravotor.lib_base.base.SplashPermissionListener;
import com.bravotor.lib_base.config.PermissionCode;
import com.bravotor.lib_base.databinding.BaseDialogPrivacyProtectionBinding;
import com.tencent.bugly.proguard.e1_2;

//隐私协议弹窗
public class PrivacyProtectionDialog extends BaseDialog<BaseDialogPrivacyProtectionBinding> {
    /**
     * Fallback for colors missing from the style; 0 is a fully transparent ARGB color.
     */
    private final static int DEFAULT_INT = 0;

    /**
     * May be null; in that case agreeing only closes the dialog, without storing consent or
     * requesting permissions.
     */
    public final SplashPermissionListener agreeCallback;

    public @DrawableRes int bgDialogBoxResId;
    public @DrawableRes int iconTopLogoResId;
    public @ColorInt int colorTitle;
    public @ColorInt int colorContent;
    public @ColorInt int colorBtnAgree;
    public @DrawableRes int bgBtnAgreeResId;
    public @ColorInt int colorBtnCancel;
    public @DrawableRes int bgBtnCancelResId;
    public @ColorInt int colorAgreeAgreement;
    public @ColorInt int colorAgreeAgreementLink;

    /**
     * 0 is attached to the user-agreement title and 1 to the privacy-policy title in initView.
     */
    public final PrivacySpan userAgreementSpan = new PrivacySpan(this, 0);
    public final PrivacySpan privacyPolicySpan = new PrivacySpan(this, 1);

    public PrivacyProtectionDialog(@NonNull BaseSplashActivity activity, SplashPermissionListener agreeCallback) {
        super(activity, R.style.BasePrivacyProtectionDialog);
        this.agreeCallback = agreeCallback;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return BaseDialogPrivacyProtectionBinding.inflate(inflater);
    }

    @Override
    public final int getWidth() {
        Resources resources = getContext().getResources();
        // getDimension gives the size in pixels as a float, and the cast drops the fraction, so
        // 724.5 px becomes 724.
        return (int) resources.getDimension(R.dimen.base_dp_276);
    }

    @Override
    public final void onStyleApplied(int styleRes) {
        // Each missing drawable falls back to base_transparent and each missing color to
        // DEFAULT_INT; the array is recycled once all fields are read.
        TypedArray attrs = getContext().obtainStyledAttributes(styleRes, R.styleable.base_PrivacyProtectionDialogAttrs);
        bgDialogBoxResId = attrs.getResourceId(R.styleable.base_PrivacyProtectionDialogAttrs_base_bgDialogBox, R.drawable.base_transparent);
        iconTopLogoResId = attrs.getResourceId(R.styleable.base_PrivacyProtectionDialogAttrs_base_iconTopLogo, R.drawable.base_transparent);
        colorTitle = attrs.getColor(R.styleable.base_PrivacyProtectionDialogAttrs_base_colorTitle, DEFAULT_INT);
        colorContent = attrs.getColor(R.styleable.base_PrivacyProtectionDialogAttrs_base_colorContent, DEFAULT_INT);
        colorAgreeAgreement = attrs.getColor(R.styleable.base_PrivacyProtectionDialogAttrs_base_colorAgreeAgreement, DEFAULT_INT);
        colorAgreeAgreementLink = attrs.getColor(R.styleable.base_PrivacyProtectionDialogAttrs_base_colorAgreeAgreementLink, DEFAULT_INT);
        colorBtnAgree = attrs.getColor(R.styleable.base_PrivacyProtectionDialogAttrs_base_colorBtnAgree, DEFAULT_INT);
        bgBtnAgreeResId = attrs.getResourceId(R.styleable.base_PrivacyProtectionDialogAttrs_base_bgBtnAgree, R.drawable.base_transparent);
        colorBtnCancel = attrs.getColor(R.styleable.base_PrivacyProtectionDialogAttrs_base_colorBtnCancel, DEFAULT_INT);
        bgBtnCancelResId = attrs.getResourceId(R.styleable.base_PrivacyProtectionDialogAttrs_base_bgBtnCancel, R.drawable.base_transparent);
        attrs.recycle();
    }

    @Override
    public final void initView() {
        // Back presses and taps outside do not close the dialog, so the user has to choose agree
        // or refuse.
        setCancelable(false);
        binding.getRoot().setBackgroundResource(bgDialogBoxResId);
        binding.ivTopLogo.setImageResource(iconTopLogoResId);
        binding.tvTitle.setTextColor(colorTitle);
        binding.tvContent1.setTextColor(colorContent);
        binding.tvContent2.setTextColor(colorContent);
        binding.btnAgree.setTextColor(colorBtnAgree);
        binding.btnRefuse.setTextColor(colorBtnCancel);
        binding.btnAgree.setBackgroundResource(bgBtnAgreeResId);
        binding.btnRefuse.setBackgroundResource(bgBtnCancelResId);

        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append("如果您同意《用户协议》和《隐私政策》,请点击“同意”开始使用我们的产品");
        // The same hard-coded offsets as the login dialog: 5..11 is 《用户协议》 and 12..18 is 《隐私政策》 in
        // this text, and they must move if the wording before or between the titles changes.
        spanStr.setSpan(userAgreementSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(colorAgreeAgreementLink), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(privacyPolicySpan, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(colorAgreeAgreementLink), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPrivacyProtectionContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvPrivacyProtectionContent.setHighlightColor(Color.TRANSPARENT);
        binding.tvPrivacyProtectionContent.setText(spanStr);
        // This color affects only the unspanned text; the ForegroundColorSpans keep both titles in
        // the link color.
        binding.tvPrivacyProtectionContent.setTextColor(colorAgreeAgreement);
        setOnViewClickListener(800, binding.btnAgree, binding.btnRefuse);
    }

    @Override
    public final void onSingleClick(View view) {
        if (binding.btnAgree == view) {
            // With a null callback, the consent flag is not written and no permission request is
            // made.
            if (agreeCallback != null) {
                //记录用户隐私协议状态
                e1_2.d.putBoolean("KEY_BASE_AGREE_AGREEMENT", true);
                // The consent flag is written before this request, so the stored flag is true
                // whether or not the permissions are granted.
                agreeCallback.activity.requestPermissions("请授权程序启动所需的必要权限",
                        PermissionCode.INIT_NECESSARY_CODE);
            }
            dismiss();
        } else if (binding.btnRefuse == view) {
            // System.exit ends the process at once, so no further activity lifecycle callbacks run
            // and no dismiss is needed.
            System.exit(0);
        }
    }
}
