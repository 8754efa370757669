/*
 * Binds the fragment_mine layout to final fields: the root ConstraintLayout and seventeen
 * descendant views. These include a FrameLayout ad slot, a nested ConstraintLayout, two
 * ImageViews, eight LinearLayout rows and cards, four TextViews and a MarqueeTextView from
 * lib_base. Both inflate overloads build the tree and delegate to bind, which finds every view in
 * a fixed order and throws on the first one missing. A returned binding therefore has all
 * seventeen child fields non-null, and the class holds no click handling or state beyond these
 * references.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.component.MarqueeTextView;
import com.bravotor.windchimeswidget.R;

/**
 * Mine tab: user, VIP card, my widgets / wallpapers cards, menu rows and banner box (layout fragment_mine).
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the view passed to bind, not one found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBoxBanner;

  @NonNull
  public final TextView btnRechargeVip;

  @NonNull
  public final ConstraintLayout clVipBox;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserAvatarVipMarker;

  @NonNull
  public final LinearLayout linearAboutMe;

  @NonNull
  public final LinearLayout linearContactCustomerService;

  @NonNull
  public final LinearLayout linearDebug;

  @NonNull
  public final LinearLayout linearFeedback;

  @NonNull
  public final LinearLayout linearSetting;

  @NonNull
  public final LinearLayout linearUseTutorial;

  @NonNull
  public final LinearLayout llCardWallpaper;

  @NonNull
  public final LinearLayout llCardWidget;

  @NonNull
  public final TextView tvFragmentTitle;

  @NonNull
  public final TextView tvUserLogin;

  /**
   * MarqueeTextView comes from lib_base. bind requires the view with id tvUserName to be of that
   * class, since the lookup result is assigned to a MarqueeTextView local.
   */
  @NonNull
  public final MarqueeTextView tvUserName;

  @NonNull
  public final TextView tvVipContent;

  /**
   * Stores eighteen views in field order without checks, so code calling the constructor directly
   * must supply non-null views itself.
   */
  public FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adBoxBanner, @NonNull TextView btnRechargeVip, @NonNull ConstraintLayout clVipBox, @NonNull ImageView ivUserAvatar, @NonNull ImageView ivUserAvatarVipMarker, @NonNull LinearLayout linearAboutMe, @NonNull LinearLayout linearContactCustomerService, @NonNull LinearLayout linearDebug, @NonNull LinearLayout linearFeedback, @NonNull LinearLayout linearSetting, @NonNull LinearLayout linearUseTutorial, @NonNull LinearLayout llCardWallpaper, @NonNull LinearLayout llCardWidget, @NonNull TextView tvFragmentTitle, @NonNull TextView tvUserLogin, @NonNull MarqueeTextView tvUserName, @NonNull TextView tvVipContent) {
    this.rootView = rootView;
    this.adBoxBanner = adBoxBanner;
    this.btnRechargeVip = btnRechargeVip;
    this.clVipBox = clVipBox;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarVipMarker = ivUserAvatarVipMarker;
    this.linearAboutMe = linearAboutMe;
    this.linearContactCustomerService = linearContactCustomerService;
    this.linearDebug = linearDebug;
    this.linearFeedback = linearFeedback;
    this.linearSetting = linearSetting;
    this.linearUseTutorial = linearUseTutorial;
    this.llCardWallpaper = llCardWallpaper;
    this.llCardWidget = llCardWidget;
    this.tvFragmentTitle = tvFragmentTitle;
    this.tvUserLogin = tvUserLogin;
    this.tvUserName = tvUserName;
    this.tvVipContent = tvVipContent;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root's layout params from XML are not resolved against a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps root as the layout's top view, which bind casts to
    // ConstraintLayout. Attaching, if asked for, is the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Seventeen lookups run in declaration order, and the first null breaks out to the throw. For
    // example, a layout missing both adBoxBanner and linearDebug reports only adBoxBanner.
    missingId: {
      id = R.id.adBoxBanner;
      // findChildViewById searches under the root, not the root itself. Its generic result is cast
      // to the local's type here, so an id matched by a view of another class throws
      // ClassCastException instead of returning null.
      FrameLayout adBoxBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBoxBanner == null) {
        break missingId;
      }

      id = R.id.btnRechargeVip;
      TextView btnRechargeVip = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeVip == null) {
        break missingId;
      }

      id = R.id.clVipBox;
      ConstraintLayout clVipBox = ViewBindings.findChildViewById(rootView, id);
      if (clVipBox == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatarVipMarker;
      ImageView ivUserAvatarVipMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarVipMarker == null) {
        break missingId;
      }

      id = R.id.linearAboutMe;
      LinearLayout linearAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (linearAboutMe == null) {
        break missingId;
      }

      id = R.id.linearContactCustomerService;
      LinearLayout linearContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (linearContactCustomerService == null) {
        break missingId;
      }

      id = R.id.linearDebug;
      // Removing this row from the layout makes bind throw with its name. A row that is kept but
      // hidden still binds, because lookup by id ignores visibility.
      LinearLayout linearDebug = ViewBindings.findChildViewById(rootView, id);
      if (linearDebug == null) {
        break missingId;
      }

      id = R.id.linearFeedback;
      LinearLayout linearFeedback = ViewBindings.findChildViewById(rootView, id);
      if (linearFeedback == null) {
        break missingId;
      }

      id = R.id.linearSetting;
      LinearLayout linearSetting = ViewBindings.findChildViewById(rootView, id);
      if (linearSetting == null) {
        break missingId;
      }

      id = R.id.linearUseTutorial;
      LinearLayout linearUseTutorial = ViewBindings.findChildViewById(rootView, id);
      if (linearUseTutorial == null) {
        break missingId;
      }

      id = R.id.llCardWallpaper;
      LinearLayout llCardWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (llCardWallpaper == null) {
        break missingId;
      }

      id = R.id.llCardWidget;
      LinearLayout llCardWidget = ViewBindings.findChildViewById(rootView, id);
      if (llCardWidget == null) {
        break missingId;
      }

      id = R.id.tvFragmentTitle;
      TextView tvFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTitle == null) {
        break missingId;
      }

      id = R.id.tvUserLogin;
      TextView tvUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLogin == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MarqueeTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipContent;
      TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      // All seventeen checks passed; the cast needs a ConstraintLayout root, or it throws
      // ClassCastException.
      return new FragmentMineBinding((ConstraintLayout) rootView, adBoxBanner, btnRechargeVip, clVipBox, ivUserAvatar, ivUserAvatarVipMarker, linearAboutMe, linearContactCustomerService, linearDebug, linearFeedback, linearSetting, linearUseTutorial, llCardWallpaper, llCardWidget, tvFragmentTitle, tvUserLogin, tvUserName, tvVipContent);
    }
    // Example: if tvVipContent, the last lookup, is absent, every earlier view was found, id is
    // R.id.tvVipContent, and the message ends in id/tvVipContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
