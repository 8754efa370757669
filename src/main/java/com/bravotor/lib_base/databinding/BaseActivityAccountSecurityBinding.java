/*
 * Wraps the inflated base_activity_account_security view tree in typed, final references that the
 * constructor sets once. Both inflate overloads funnel into bind. bind finds each required child
 * by id, turns the included navigation view into a nested binding, and either returns a full
 * instance or throws naming the first absent id.
 */
package com.bravotor.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.R;

/**
 * Account security: navigation bar, phone number, delete account row and log out (layout base_activity_account_security).
 */
public final class BaseActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts it to LinearLayout only after every
   * child is found, so a root of another type fails at that cast.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding built from the view with id navTitle, so the navigation bar's own views are
   * reached through this object rather than through a plain View.
   */
  @NonNull
  public final BaseIncludeNavigationBinding navTitle;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final LinearLayout linearCancelAccount;

  @NonNull
  public final TextView tvLogout;

  public BaseActivityAccountSecurityBinding(@NonNull LinearLayout rootView, @NonNull BaseIncludeNavigationBinding navTitle, @NonNull TextView tvPhoneNum, @NonNull LinearLayout linearCancelAccount, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.navTitle = navTitle;
    this.tvPhoneNum = tvPhoneNum;
    this.linearCancelAccount = linearCancelAccount;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching, so parent only supplies layout params and
    // the attaching happens once below. attachToParent true needs a non-null parent, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.base_activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Any null lookup breaks out of this labeled block, past the return, to the throw. Lookups run
    // in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.navTitle;
      View navTitleView = ViewBindings.findChildViewById(rootView, id);
      if (navTitleView == null) {
        break missingId;
      }
      BaseIncludeNavigationBinding navTitle = BaseIncludeNavigationBinding.bind(navTitleView);

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.linearCancelAccount;
      LinearLayout linearCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearCancelAccount == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      return new BaseActivityAccountSecurityBinding((LinearLayout) rootView, navTitle, tvPhoneNum, linearCancelAccount, tvLogout);
    }
    // Example: with tvPhoneNum absent, id still holds R.id.tvPhoneNum, and the message ends with
    // its resource name, of the form package:id/tvPhoneNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
