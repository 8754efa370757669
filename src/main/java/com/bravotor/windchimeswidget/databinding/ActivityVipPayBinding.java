/*
 * Binds the views of the activity_vip_pay layout, whose root is a FrameLayout, to typed fields.
 * The inflate overloads build the view tree and delegate to bind. Bind looks up ten required
 * children by id, in the order they appear below, and constructs the binding only when all are
 * present. Each field is final and assigned once, so a binding is valid for a single inflated
 * root.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;

/**
 * VIP page: top video, close, plans, pay channels, recommendations, pay button and agreement (layout activity_vip_pay).
 */
public final class ActivityVipPayBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts its argument to FrameLayout, so a root of another type fails
   * with ClassCastException after all lookups pass.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final VideoView videoTopBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvVipItemList;

  @NonNull
  public final TextView tvPaySignInfo;

  @NonNull
  public final RecyclerView rcvPayType;

  @NonNull
  public final LinearLayout llRecommendBox;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivVipAgreementCheck;

  @NonNull
  public final TextView tvVipAgreement;

  public ActivityVipPayBinding(@NonNull FrameLayout rootView, @NonNull ScrollView scrollView, @NonNull VideoView videoTopBanner, @NonNull ImageView ivClose, @NonNull RecyclerView rcvVipItemList, @NonNull TextView tvPaySignInfo, @NonNull RecyclerView rcvPayType, @NonNull LinearLayout llRecommendBox, @NonNull TextView btnSubmit, @NonNull ImageView ivVipAgreementCheck, @NonNull TextView tvVipAgreement) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.videoTopBanner = videoTopBanner;
    this.ivClose = ivClose;
    this.rcvVipItemList = rcvVipItemList;
    this.tvPaySignInfo = tvPaySignInfo;
    this.rcvPayType = rcvPayType;
    this.llRecommendBox = llRecommendBox;
    this.btnSubmit = btnSubmit;
    this.ivVipAgreementCheck = ivVipAgreementCheck;
    this.tvVipAgreement = tvVipAgreement;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the FrameLayout root itself is returned. With attachToParent
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPayBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Lookups run from scrollView through tvVipAgreement. The first null exits the block with id
    // set to that view, and nothing after it is searched.
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.videoTopBanner;
      // The VideoView and the two RecyclerViews are only located here. No playback or adapter is
      // set up by this class.
      VideoView videoTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (videoTopBanner == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcvVipItemList;
      RecyclerView rcvVipItemList = ViewBindings.findChildViewById(rootView, id);
      if (rcvVipItemList == null) {
        break missingId;
      }

      id = R.id.tvPaySignInfo;
      TextView tvPaySignInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySignInfo == null) {
        break missingId;
      }

      id = R.id.rcvPayType;
      RecyclerView rcvPayType = ViewBindings.findChildViewById(rootView, id);
      if (rcvPayType == null) {
        break missingId;
      }

      id = R.id.llRecommendBox;
      LinearLayout llRecommendBox = ViewBindings.findChildViewById(rootView, id);
      if (llRecommendBox == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivVipAgreementCheck;
      ImageView ivVipAgreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivVipAgreementCheck == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      TextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      // Arguments follow the constructor order. With two ImageView, two RecyclerView and three
      // TextView parameters, a swapped pair would still compile.
      return new ActivityVipPayBinding((FrameLayout) rootView, scrollView, videoTopBanner, ivClose, rcvVipItemList, tvPaySignInfo, rcvPayType, llRecommendBox, btnSubmit, ivVipAgreementCheck, tvVipAgreement);
    }
    // Turns the id into its resource name, e.g. package:id/btnSubmit, so the message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
