/*
 * Gives typed access to the base_activity_setting views: three row containers, a version text and
 * the included navigation bar as a nested binding. Each inflate overload ends in bind. bind
 * resolves the five children by id in a fixed order and returns an instance only when all are
 * present; otherwise it throws with the resource name of the first missing id.
 */
package com.bravotor.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.R;

/**
 * Settings page: navigation bar, agreement, privacy, account security and version rows (layout base_activity_setting).
 */
public final class BaseActivitySettingBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot and typed FrameLayout by the cast in bind that runs after
   * every lookup succeeds.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearAccountSecurity;

  @NonNull
  public final LinearLayout linearPrivacyPolicy;

  @NonNull
  public final LinearLayout linearUserAgreement;

  /**
   * Nested binding made from the view with id navTitle, not a raw View, so callers reach the bar's
   * children through it.
   */
  @NonNull
  public final BaseIncludeNavigationBinding navTitle;

  @NonNull
  public final TextView tvAppVersion;

  public BaseActivitySettingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout linearAccountSecurity, @NonNull LinearLayout linearPrivacyPolicy, @NonNull LinearLayout linearUserAgreement, @NonNull BaseIncludeNavigationBinding navTitle, @NonNull TextView tvAppVersion) {
    this.rootView = rootView;
    this.linearAccountSecurity = linearAccountSecurity;
    this.linearPrivacyPolicy = linearPrivacyPolicy;
    this.linearUserAgreement = linearUserAgreement;
    this.navTitle = navTitle;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is kept out of the inflater call, so parent only provides layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.base_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivitySettingBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // A null from any lookup breaks out of this labeled block to the throw, and id then still
    // names that lookup. The String declared after the block shares the label's name, which Java
    // allows since labels live in a separate namespace.
    missingId: {
      id = R.id.linearAccountSecurity;
      LinearLayout linearAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (linearAccountSecurity == null) {
        break missingId;
      }

      id = R.id.linearPrivacyPolicy;
      LinearLayout linearPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.linearUserAgreement;
      LinearLayout linearUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linearUserAgreement == null) {
        break missingId;
      }

      id = R.id.navTitle;
      View navTitleView = ViewBindings.findChildViewById(rootView, id);
      if (navTitleView == null) {
        break missingId;
      }
      BaseIncludeNavigationBinding navTitle = BaseIncludeNavigationBinding.bind(navTitleView);

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      return new BaseActivitySettingBinding((FrameLayout) rootView, linearAccountSecurity, linearPrivacyPolicy, linearUserAgreement, navTitle, tvAppVersion);
    }
    // Example: if only tvAppVersion is missing, the four earlier lookups succeed and id ends as
    // R.id.tvAppVersion, so the message names it. The navigation binding already built is dropped
    // along with the other locals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
