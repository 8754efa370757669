/*
 * Bottom-anchored, full-width dialog for logging in with a phone number and an SMS code.
 * onStyleApplied reads drawables and colors from the theme style into public fields, and initView
 * applies them to the bound views, builds the clickable agreement text and registers the clicks.
 * initView reads the fields that onStyleApplied fills, so they are still 0 if it runs first. Taps
 * go through onSingleClick: the code button sends GetMsgCodeApi to MsgCodeCallback, and the login
 * button, once agreed is true, sends PostPhoneLoginApi through submitLogin to PhoneLoginCallback,
 * which read and change this dialog's public fields.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;
import androidx.viewbinding.ViewBinding;

import app.ad.MainHandler;
import app.ad.ToastUtil;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.PostRequest;
import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.lib_base.base.PhoneCodeLoginCallback;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.lib_base.data.net.api.GetMsgCodeApi;
import com.bravotor.lib_base.data.net.api.PostPhoneLoginApi;
import com.bravotor.lib_base.databinding.BaseDialogPhoneCodeLoginBinding;

//手机号验证码登录
public class PhoneCodeLoginDialog extends BaseDialog<BaseDialogPhoneCodeLoginBinding> {

    /**
     * Fallback for colors missing from the style; as an ARGB int, 0 is fully transparent, so any
     * unset color draws invisibly.
     */
    private final static int DEFAULT_INT = 0;

    /**
     * Read by PhoneLoginCallback after a successful login to refresh the screen that opened the
     * dialog; it may be null, and that callback checks for it.
     */
    public final PhoneCodeLoginCallback loginCallback;
    /**
     * Null until initView creates it; MsgCodeCallback posts to it after a code is sent.
     */
    public MainHandler countdownHandler;

    /**
     * Locks the get-code button: cleared as soon as a request starts, and set back to true on
     * empty input or a failed request.
     */
    public boolean canRequestCode = true;
    /**
     * Toggled by the checkbox; the login request is only sent while this is true.
     */
    public boolean agreed = false;

    /**
     * The second argument tells the two spans apart: 0 is attached to the user-agreement title and
     * 1 to the privacy title in initView.
     */
    public final PhoneCodeAgreementSpan agreementSpan = new PhoneCodeAgreementSpan(this, 0);
    public final PhoneCodeAgreementSpan privacySpan = new PhoneCodeAgreementSpan(this, 1);

    public @DrawableRes int iconBackResId;
    public @DrawableRes int iconCheckAgreeResId;
    public @DrawableRes int iconCheckUnselectResId;
    public @DrawableRes int bgInputResId;
    public @DrawableRes int bgBtnLoginResId;
    public @DrawableRes int bgDialogBoxResId;
    public @ColorInt int colorLoginTitle;
    public @ColorInt int colorInputText;
    public @ColorInt int colorInputHint;
    public @ColorInt int colorGetMsgCode;
    public @ColorInt int colorAgreeAgreement;
    public @ColorInt int colorAgreeAgreementLink;
    public @ColorInt int colorBtnLogin;

    public PhoneCodeLoginDialog(Activity activity, PhoneCodeLoginCallback loginCallback) {
        super(activity, R.style.BaseDialogPhoneCodeLogin);
        this.loginCallback = loginCallback;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return BaseDialogPhoneCodeLoginBinding.inflate(inflater);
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
    public final void onStyleApplied(@StyleRes int styleRes) {
        // Every drawable falls back to base_transparent and every color to DEFAULT_INT when the
        // style leaves it out; the TypedArray is recycled at the end and must not be read
        // afterwards.
        TypedArray attrs = getContext().obtainStyledAttributes(styleRes, R.styleable.base_PhoneCodeLoginDialogAttrs);
        iconBackResId = attrs.getResourceId(R.styleable.base_PhoneCodeLoginDialogAttrs_base_iconBtnBack, R.drawable.base_transparent);
        iconCheckAgreeResId = attrs.getResourceId(R.styleable.base_PhoneCodeLoginDialogAttrs_base_iconCheckAgreeAgreement, R.drawable.base_transparent);
        iconCheckUnselectResId = attrs.getResourceId(R.styleable.base_PhoneCodeLoginDialogAttrs_base_iconCheckAgreeAgreementUnselect, R.drawable.base_transparent);
        bgInputResId = attrs.getResourceId(R.styleable.base_PhoneCodeLoginDialogAttrs_base_bgInput, R.drawable.base_transparent);
        bgBtnLoginResId = attrs.getResourceId(R.styleable.base_PhoneCodeLoginDialogAttrs_base_bgBtnLogin, R.drawable.base_transparent);
        bgDialogBoxResId = attrs.getResourceId(R.styleable.base_PhoneCodeLoginDialogAttrs_base_bgDialogBox, R.drawable.base_transparent);
        colorLoginTitle = attrs.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorLoginTitle, DEFAULT_INT);
        colorInputText = attrs.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorInputText, DEFAULT_INT);
        colorInputHint = attrs.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorInputHint, DEFAULT_INT);
        colorGetMsgCode = attrs.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorGetMsgCode, DEFAULT_INT);
        colorAgreeAgreement = attrs.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorAgreeAgreement, DEFAULT_INT);
        colorAgreeAgreementLink = attrs.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorAgreeAgreementLink, DEFAULT_INT);
        colorBtnLogin = attrs.getColor(R.styleable.base_PhoneCodeLoginDialogAttrs_base_colorBtnLogin, DEFAULT_INT);
        attrs.recycle();
    }

    @Override
    public final void initView() {
        binding.ivClose.setImageResource(iconBackResId);
        binding.ivCheckBox.setImageResource(iconCheckUnselectResId);
        binding.llInputPhone.setBackgroundResource(bgInputResId);
        binding.llInputPsw.setBackgroundResource(bgInputResId);
        binding.btnLogin.setBackgroundResource(bgBtnLoginResId);
        binding.getRoot().setBackgroundResource(bgDialogBoxResId);
        binding.tvLoginTitle.setTextColor(colorLoginTitle);
        binding.etInputPhone.setTextColor(colorInputText);
        binding.etInputPhone.setHintTextColor(colorInputHint);
        binding.etInputPhoneCode.setTextColor(colorInputText);
        binding.etInputPhoneCode.setHintTextColor(colorInputHint);
        binding.tvGetMsgCode.setTextColor(colorGetMsgCode);
        binding.tvAgreeAgreement.setTextColor(colorAgreeAgreement);
        binding.btnLogin.setTextColor(colorBtnLogin);
        // Created here rather than in the constructor, so no countdown message can be posted
        // before the views exist.
        countdownHandler = new MainHandler(this, Looper.getMainLooper(), 3);

        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append("登录并同意《用户协议》和《隐私协议》");
        // The offsets are hard-coded character indices: in the 18-character text, 5..11 covers
        // 《用户协议》 with its brackets and 12..18 covers 《隐私协议》, so editing the text means editing
        // these numbers.
        spanStr.setSpan(agreementSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(colorAgreeAgreementLink), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(privacySpan, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(colorAgreeAgreementLink), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, taps on the text are not passed to clickable spans; the
        // transparent highlight hides the color a pressed link would otherwise show.
        binding.tvAgreeAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreeAgreement.setHighlightColor(Color.TRANSPARENT);
        binding.tvAgreeAgreement.setText(spanStr);
        // Routes taps on these four views to onSingleClick; no other view is handled there.
        setOnViewClickListener(800, binding.ivClose, binding.btnLogin, binding.tvGetMsgCode, binding.ivCheckBox);
    }

    @Override
    public final void onSingleClick(View view) {
        // Views are matched by identity against the binding, so only the registered views reach a
        // branch.
        if (binding.ivClose == view) {
            dismiss();
        } else if (binding.ivCheckBox == view) {
            agreed = !agreed;
            binding.ivCheckBox.setImageResource(agreed ? iconCheckAgreeResId : iconCheckUnselectResId);
        } else if (binding.btnLogin == view) {
            // Without agreement, a LoginAgreeAgreementDialog is shown instead of logging in, and
            // it is given a callback router that holds this dialog.
            if (agreed) {
                submitLogin();
            } else {
                androidx.core.view.inputmethod.ViewCallbackRouter agreeCallback = new androidx.core.view.inputmethod.ViewCallbackRouter(this, 10);
                new LoginAgreeAgreementDialog(activity, agreeCallback).show();
            }
        } else if (binding.tvGetMsgCode == view) {
            if (canRequestCode) {
                // The flag is cleared before validation, so a second tap while a request is
                // running does nothing; for example, an empty phone field shows a toast and sets
                // the flag back to true, while a filled one shows the waiting label in hint color
                // until MsgCodeCallback answers.
                canRequestCode = false;
                String phoneNumber = binding.etInputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtil.show("手机号不能为空");
                    canRequestCode = true;
                } else {
                    binding.tvGetMsgCode.setText("请等待");
                    binding.tvGetMsgCode.setTextColor(colorInputHint);
                    GetRequest getRequest = EasyHttp.get(ApplicationLifecycle.getInstance()).api(new GetMsgCodeApi(phoneNumber));
                    getRequest.request(new MsgCodeCallback(this));
                }
            }
        }
    }

    /**
     * Checks the phone number first, then the code, and each empty field shows its own toast
     * without sending anything; agreed is not checked here, because onSingleClick checks it before
     * calling.
     */
    public final void submitLogin() {
        String phoneNumber = binding.etInputPhone.getText().toString().trim();
        String phoneCode = binding.etInputPhoneCode.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtil.show("手机号不能为空");
        } else if (TextUtils.isEmpty(phoneCode)) {
            ToastUtil.show("验证码不能为空");
        } else {
            // The device id and version name from MyBaseConfig are sent with the credentials in
            // one POST, and PhoneLoginCallback handles the reply.
            String csjDeviceId = MyBaseConfig.getCsjDeviceId();
            String versionName = MyBaseConfig.getVersionName();
            PostRequest postRequest = EasyHttp.post(ApplicationLifecycle.getInstance()).api(new PostPhoneLoginApi(csjDeviceId, versionName, phoneNumber, phoneCode));
            postRequest.request(new PhoneLoginCallback(this));
        }
    }
}
