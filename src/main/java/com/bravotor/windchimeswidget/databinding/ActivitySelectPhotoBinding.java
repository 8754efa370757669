/*
 * Gives typed access to the views of the activity_select_photo layout. Inflation and binding are
 * split: the inflate overloads create the view tree and delegate to bind. Bind resolves nine
 * required children by id in a fixed order, then either builds the binding or throws, naming the
 * first one it could not find. Fields are final and set once, so the binding is tied to one
 * inflated root.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Photo picker: title bar with album switch, photo grid, picked strip, count and submit (layout activity_select_photo).
 */
public final class ActivitySelectPhotoBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Bind casts its argument to LinearLayout, so this layout must keep a
   * LinearLayout at its top.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlbumArrow;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final LinearLayout llAlbumBox;

  @NonNull
  public final RecyclerView rcvCheckList;

  @NonNull
  public final RecyclerView rcvPhotoList;

  @NonNull
  public final RelativeLayout rlNavTitleBar;

  @NonNull
  public final TextView tvAlbumTitle;

  @NonNull
  public final TextView tvCheckNum;

  /**
   * findChildViewById is generic, so if the view under tvSubmit were not a ShapeTextView, the
   * assignment in bind would throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final ShapeTextView tvSubmit;

  public ActivitySelectPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlbumArrow, @NonNull ImageView ivNavBack, @NonNull LinearLayout llAlbumBox, @NonNull RecyclerView rcvCheckList, @NonNull RecyclerView rcvPhotoList, @NonNull RelativeLayout rlNavTitleBar, @NonNull TextView tvAlbumTitle, @NonNull TextView tvCheckNum, @NonNull ShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.ivAlbumArrow = ivAlbumArrow;
    this.ivNavBack = ivNavBack;
    this.llAlbumBox = llAlbumBox;
    this.rcvCheckList = rcvCheckList;
    this.rcvPhotoList = rcvPhotoList;
    this.rlNavTitleBar = rlNavTitleBar;
    this.tvAlbumTitle = tvAlbumTitle;
    this.tvCheckNum = tvCheckNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root. Attaching
    // happens separately below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPhotoBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // The checks run from ivAlbumArrow to tvSubmit. Any null breaks out with id holding that
    // view's id, so only the first absent view is reported.
    missingId: {
      id = R.id.ivAlbumArrow;
      ImageView ivAlbumArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumArrow == null) {
        break missingId;
      }

      id = R.id.ivNavBack;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.llAlbumBox;
      LinearLayout llAlbumBox = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumBox == null) {
        break missingId;
      }

      id = R.id.rcvCheckList;
      RecyclerView rcvCheckList = ViewBindings.findChildViewById(rootView, id);
      if (rcvCheckList == null) {
        break missingId;
      }

      id = R.id.rcvPhotoList;
      RecyclerView rcvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPhotoList == null) {
        break missingId;
      }

      id = R.id.rlNavTitleBar;
      RelativeLayout rlNavTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlNavTitleBar == null) {
        break missingId;
      }

      id = R.id.tvAlbumTitle;
      TextView tvAlbumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumTitle == null) {
        break missingId;
      }

      id = R.id.tvCheckNum;
      TextView tvCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckNum == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. Arguments keep the constructor's order,
      // which matches the lookup order above.
      return new ActivitySelectPhotoBinding((LinearLayout) rootView, ivAlbumArrow, ivNavBack, llAlbumBox, rcvCheckList, rcvPhotoList, rlNavTitleBar, tvAlbumTitle, tvCheckNum, tvSubmit);
    }
    // The numeric id is turned into its resource name, so the message reads e.g.
    // package:id/rcvPhotoList rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
