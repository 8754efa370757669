/*
 * Wraps the base_dialog_phone_code_login tree in typed fields: a close image, a title, two input
 * rows with their edit fields, a get-code text, a login text, a check image and an agreement text.
 * Both inflate overloads end in bind. bind resolves all ten children by id in a fixed order and
 * builds the instance only when every one is present. A missing child makes it throw with the
 * first absent id's resource name, so no partly filled binding is ever returned.
 */
package com.bravotor.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.R;

/**
 * Phone code login dialog: close, title, phone and code inputs, get-code, login, agreement check (layout base_dialog_phone_code_login).
 */
public final class BaseDialogPhoneCodeLoginBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the passed view to ConstraintLayout after all ten
   * lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLoginTitle;

  /**
   * Container row for the phone input. etInputPhone is looked up from rootView, not from this row,
   * so the edit field only needs its id somewhere below the root.
   */
  @NonNull
  public final LinearLayout llInputPhone;

  @NonNull
  public final EditText etInputPhone;

  /**
   * Container row for the code input, bound independently of etInputPhoneCode in the same way.
   */
  @NonNull
  public final LinearLayout llInputPsw;

  @NonNull
  public final EditText etInputPhoneCode;

  @NonNull
  public final TextView tvGetMsgCode;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvAgreeAgreement;

  /**
   * Arguments are assigned positionally to same-named fields, so a new view must be added to this
   * signature, the fields and the call in bind together.
   */
  public BaseDialogPhoneCodeLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvLoginTitle, @NonNull LinearLayout llInputPhone, @NonNull EditText etInputPhone, @NonNull LinearLayout llInputPsw, @NonNull EditText etInputPhoneCode, @NonNull TextView tvGetMsgCode, @NonNull TextView btnLogin, @NonNull ImageView ivCheckBox, @NonNull TextView tvAgreeAgreement) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvLoginTitle = tvLoginTitle;
    this.llInputPhone = llInputPhone;
    this.etInputPhone = etInputPhone;
    this.llInputPsw = llInputPsw;
    this.etInputPhoneCode = etInputPhoneCode;
    this.tvGetMsgCode = tvGetMsgCode;
    this.btnLogin = btnLogin;
    this.ivCheckBox = ivCheckBox;
    this.tvAgreeAgreement = tvAgreeAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogPhoneCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so parent only lends layout params. attachToParent true
    // needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.base_dialog_phone_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogPhoneCodeLoginBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Lookups run ivClose, tvLoginTitle, llInputPhone, etInputPhone, llInputPsw, etInputPhoneCode,
    // tvGetMsgCode, btnLogin, ivCheckBox, tvAgreeAgreement. The first null breaks out of this
    // labeled block to the throw.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvLoginTitle;
      TextView tvLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTitle == null) {
        break missingId;
      }

      id = R.id.llInputPhone;
      LinearLayout llInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (llInputPhone == null) {
        break missingId;
      }

      id = R.id.etInputPhone;
      EditText etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.llInputPsw;
      LinearLayout llInputPsw = ViewBindings.findChildViewById(rootView, id);
      if (llInputPsw == null) {
        break missingId;
      }

      id = R.id.etInputPhoneCode;
      EditText etInputPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneCode == null) {
        break missingId;
      }

      id = R.id.tvGetMsgCode;
      TextView tvGetMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMsgCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.tvAgreeAgreement;
      TextView tvAgreeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeAgreement == null) {
        break missingId;
      }

      return new BaseDialogPhoneCodeLoginBinding((ConstraintLayout) rootView, ivClose, tvLoginTitle, llInputPhone, etInputPhone, llInputPsw, etInputPhoneCode, tvGetMsgCode, btnLogin, ivCheckBox, tvAgreeAgreement);
    }
    // Example: if ivCheckBox and tvAgreeAgreement are both missing, the eight earlier lookups
    // succeed, id stops at R.id.ivCheckBox, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
