/*
 * Shows the login privacy-consent prompt: a title, a text with two tappable agreement links, and
 * cancel (left) and agree (right) buttons, styled from BasePrivacyProtectionDialog. onStyleApplied
 * reads colors and backgrounds into fields, and initView applies them and builds the linked text.
 * onSingleClick handles the two buttons. Agreeing reaches back into the PhoneCodeLoginDialog held
 * as the callback router's target, flips its agreed flag, updates its checkbox icon and starts its
 * login before this dialog closes; cancelling only closes.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.inputmethod.ViewCallbackRouter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.databinding.BaseDialogLoginAgreeAgteementBinding;

/**
 * 登录隐私保护弹窗。
 */
public class LoginAgreeAgreementDialog extends BaseDialog<BaseDialogLoginAgreeAgteementBinding> {
    /**
     * Its target holds the PhoneCodeLoginDialog that acts on consent; when this is null, agreeing
     * just dismisses.
     */
    public final ViewCallbackRouter callback;
    /**
     * initView places this span over 《用户协议》 and the next one over 《隐私协议》; both are created once
     * per dialog and differ only in their second argument.
     */
    public final LoginAgreementSpan userAgreementSpan = new LoginAgreementSpan(this, 0);
    public final LoginAgreementSpan privacyPolicySpan = new LoginAgreementSpan(this, 1);

    /**
     * Holds the dialog background drawable id read from the style, or base_transparent when the
     * attribute is unset.
     */
    public int dialogBgRes;

    @DrawableRes
    public int btnAgreeBgRes;

    @DrawableRes
    public int btnCancelBgRes;

    @ColorInt
    public int titleColor;

    /**
     * 文字内容颜色
     */
    @ColorInt
    public int contentColor;

    /**
     * 登录隐私保护弹窗-用户协议文字颜色
     */
    @ColorInt
    public int agreementColor;

    /**
     * 登录隐私保护弹窗-协议文字超链接颜色
     */
    @ColorInt
    public int agreementLinkColor;

    /**
     * 同意隐私按钮字体颜色
     */
    @ColorInt
    public int btnAgreeColor;

    /**
     * 取消隐私按钮字体颜色
     */
    @ColorInt
    public int btnCancelColor;

    /**
     * callback may be null; it is read only in onSingleClick.
     */
    public LoginAgreeAgreementDialog(Activity activity, ViewCallbackRouter callback) {
        super(activity, R.style.BasePrivacyProtectionDialog);
        this.callback = callback;
    }

    @Override
    public final int getWidth() {
        // Width in pixels from base_dp_286, truncated from the float getDimension returns.
        return (int) this.getContext().getResources().getDimension(R.dimen.base_dp_286);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // Same lookup chain as the general dialog: id tracks the last child looked up, so the
        // exception below names the first missing one.
        View view = layoutInflater.inflate(R.layout.base_dialog_login_agree_agteement, null, false);
        int id = R.id.btnLeft;
        TextView btnLeft = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnLeft != null) {
            id = R.id.btnRight;
            TextView btnRight = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnRight != null) {
                id = R.id.tvInfoContent;
                TextView tvInfoContent = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvInfoContent != null) {
                    id = R.id.tvInfoTitle;
                    TextView tvInfoTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvInfoTitle != null) {
                        return new BaseDialogLoginAgreeAgteementBinding((ConstraintLayout) view, btnLeft, btnRight,
                                tvInfoContent, tvInfoTitle);
                    }
                }
            }
        }
        // For example, if tvInfoTitle is absent, id is R.id.tvInfoTitle and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStyleApplied(int i) {
        // Color attributes default to 0, which is fully transparent as ARGB; drawables default to
        // base_transparent.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(i, R.styleable.base_LoginAgreeAgreementDialogAttrs);
        //对话框背景
        this.dialogBgRes = typedArray.getResourceId(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_bgDialogBox, R.drawable.base_transparent);
        //标题颜色（不设置没有颜色）
        this.titleColor = typedArray.getColor(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_colorTitle, 0);
        //内容颜色（不设置没有颜色）
        this.contentColor = typedArray.getColor(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_colorContent, 0);
        //登录隐私保护弹窗-用户协议文字颜色（不设置没有颜色）
        this.agreementColor = typedArray.getColor(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_colorAgreeAgreement, 0);
        //登录隐私保护弹窗-协议文字超链接颜色（不设置没有颜色）
        this.agreementLinkColor = typedArray.getColor(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_colorAgreeAgreementLink, 0);
        //同意隐私按钮字体颜色（不设置没有颜色）
        this.btnAgreeColor = typedArray.getColor(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_colorBtnAgree, 0);
        //同意隐私背景色
        this.btnAgreeBgRes = typedArray.getResourceId(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_bgBtnAgree, R.drawable.base_transparent);
        //取消隐私按钮字体颜色（不设置没有颜色）
        this.btnCancelColor = typedArray.getColor(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_colorBtnCancel, 0);
        //取消隐私按钮背景色
        this.btnCancelBgRes = typedArray.getResourceId(R.styleable.base_LoginAgreeAgreementDialogAttrs_base_bgBtnCancel, R.drawable.base_transparent);
        //重复使用
        typedArray.recycle();
    }

    @Override
    public final void initView() {
        this.binding.rootView.setBackgroundResource(this.dialogBgRes);
        this.binding.tvInfoTitle.setTextColor(this.titleColor);
        this.binding.tvInfoContent.setTextColor(this.contentColor);
        // Left is the cancel button and right is the agree button, matching the branches in
        // onSingleClick.
        this.binding.btnLeft.setTextColor(this.btnCancelColor);
        this.binding.btnLeft.setBackgroundResource(this.btnCancelBgRes);
        this.binding.btnRight.setTextColor(this.btnAgreeColor);
        this.binding.btnRight.setBackgroundResource(this.btnAgreeBgRes);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The span indices below count UTF-16 chars of this text. The first 《 sits at 7 and its 》
        // at 12, so [7,13) covers 《用户协议》. The second title runs from 14 to 19, so [14,20) covers
        // 《隐私协议》 and stops before \r\n. Editing this text means recomputing them.
        spannableStringBuilder.append("我已阅读并同意《用户协议》和《隐私协议》\r\n确认登录");
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge is not absorbed
        // into the span.
        spannableStringBuilder.setSpan(this.userAgreementSpan, 7, 13, 33);
        // A separate color span gives the link agreementLinkColor, independent of the view's own
        // text color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(this.agreementLinkColor), 7, 13, 33);
        spannableStringBuilder.setSpan(this.privacyPolicySpan, 14, 20, 33);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(this.agreementLinkColor), 14, 20, 33);
        // Without LinkMovementMethod, taps on the text are not dispatched to ClickableSpan objects
        // inside it.
        this.binding.tvInfoContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Stops the default highlight from painting behind a link while it is pressed.
        this.binding.tvInfoContent.setHighlightColor(Color.TRANSPARENT);
        this.binding.tvInfoContent.setText(spannableStringBuilder);
        // Replaces the contentColor set earlier, so the plain text in this view uses
        // agreementColor, while the link ranges keep agreementLinkColor from their spans.
        this.binding.tvInfoContent.setTextColor(this.agreementColor);
        //重复点击监听
        setOnViewClickListener(800, this.binding.btnLeft, this.binding.btnRight);
    }

    @Override
    public final void onSingleClick(View view) {
        // Buttons are compared by identity; clicks on any other view are ignored.
        if (this.binding.btnRight == view) {
            if (null != this.callback) {
                // Requires the router's target to be a PhoneCodeLoginDialog; any other target
                // makes this cast throw ClassCastException.
                PhoneCodeLoginDialog phoneCodeLoginDialog = ((PhoneCodeLoginDialog) this.callback.target);
                //改变选择状态
                phoneCodeLoginDialog.agreed = !phoneCodeLoginDialog.agreed;
                //改变同意隐私的图标
                phoneCodeLoginDialog.binding.ivCheckBox.setImageResource(phoneCodeLoginDialog.agreed
                        ? phoneCodeLoginDialog.iconCheckAgreeResId
                        : phoneCodeLoginDialog.iconCheckUnselectResId);
                // The flag is inverted rather than set, so its value when submitLogin runs depends
                // on the previous state; for example, false becomes true.
                phoneCodeLoginDialog.submitLogin();
            }
            // Closes whether or not a callback was given.
            dismiss();
            return;
        }
        // Cancel only closes; the PhoneCodeLoginDialog state is left unchanged.
        if (this.binding.btnLeft == view) {
            dismiss();
            return;
        }
    }
}
