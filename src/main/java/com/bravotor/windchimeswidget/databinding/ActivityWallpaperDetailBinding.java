/*
 * Binds the eighteen required children of the activity_wallpaper_detail layout, and its
 * FrameLayout root, to typed fields. The inflate overloads create the view tree and delegate to
 * bind. Bind resolves the children by id in alphabetical id order and builds the binding only when
 * every one is found. The first absent view ends the lookups and is named in the exception. Fields
 * are final and assigned once, so one binding serves one inflated root.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.bravotor.lib_base.component.MyTitleView;
import com.bravotor.windchimeswidget.R;

/**
 * Wallpaper detail: picture or video, title bar, control buttons, like and progress (layout activity_wallpaper_detail).
 */
public final class ActivityWallpaperDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. Bind casts its argument to FrameLayout after all lookups succeed, so a
   * different root type throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImg;

  /**
   * The TextureView is only located here. Nothing in this class attaches a surface or player to
   * it.
   */
  @NonNull
  public final TextureView backgroundVideo;

  @NonNull
  public final LinearLayout controlView;

  @NonNull
  public final LinearLayout downloadBtn;

  @NonNull
  public final TextView feedbackTipsTextView;

  @NonNull
  public final LinearLayout feedbackTipsTextViewLayout;

  /**
   * findChildViewById is generic, so a view of another class under this id or under topBar fails
   * with ClassCastException at the assignment in bind, rather than with the missing-view
   * exception.
   */
  @NonNull
  public final LottieAnimationView likeAnimationView;

  @NonNull
  public final FrameLayout likeBtn;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final TextView likeNumText;

  @NonNull
  public final LinearLayout lockBgBtn;

  @NonNull
  public final FrameLayout previewAppLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final ImageView setWallpaperBtn;

  @NonNull
  public final MyTitleView topBar;

  @NonNull
  public final FrameLayout topBarLayout;

  @NonNull
  public final LinearLayout viewBtn;

  /**
   * Parameters come in the same alphabetical id order that bind uses. With five FrameLayout
   * (counting the root), five LinearLayout, three TextView and three ImageView parameters, swapped
   * arguments still compile, so hand-built instances must keep this order.
   */
  public ActivityWallpaperDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImg, @NonNull TextureView backgroundVideo, @NonNull LinearLayout controlView, @NonNull LinearLayout downloadBtn, @NonNull TextView feedbackTipsTextView, @NonNull LinearLayout feedbackTipsTextViewLayout, @NonNull LottieAnimationView likeAnimationView, @NonNull FrameLayout likeBtn, @NonNull ImageView likeImg, @NonNull TextView likeNumText, @NonNull LinearLayout lockBgBtn, @NonNull FrameLayout previewAppLayout, @NonNull TextView progressText, @NonNull FrameLayout progressView, @NonNull ImageView setWallpaperBtn, @NonNull MyTitleView topBar, @NonNull FrameLayout topBarLayout, @NonNull LinearLayout viewBtn) {
    this.rootView = rootView;
    this.backgroundImg = backgroundImg;
    this.backgroundVideo = backgroundVideo;
    this.controlView = controlView;
    this.downloadBtn = downloadBtn;
    this.feedbackTipsTextView = feedbackTipsTextView;
    this.feedbackTipsTextViewLayout = feedbackTipsTextViewLayout;
    this.likeAnimationView = likeAnimationView;
    this.likeBtn = likeBtn;
    this.likeImg = likeImg;
    this.likeNumText = likeNumText;
    this.lockBgBtn = lockBgBtn;
    this.previewAppLayout = previewAppLayout;
    this.progressText = progressText;
    this.progressView = progressView;
    this.setWallpaperBtn = setWallpaperBtn;
    this.topBar = topBar;
    this.topBarLayout = topBarLayout;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's own FrameLayout root. When
    // attachToParent is true, the addView below attaches it, and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_wallpaper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Eighteen checks follow, backgroundImg first and viewBtn last. Each null breaks out with id
    // naming that view, so later views are never searched.
    missingId: {
      id = R.id.backgroundImg;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.backgroundVideo;
      TextureView backgroundVideo = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVideo == null) {
        break missingId;
      }

      id = R.id.controlView;
      LinearLayout controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      LinearLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.feedbackTipsTextView;
      TextView feedbackTipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTipsTextView == null) {
        break missingId;
      }

      id = R.id.feedbackTipsTextViewLayout;
      LinearLayout feedbackTipsTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTipsTextViewLayout == null) {
        break missingId;
      }

      id = R.id.likeAnimationView;
      LottieAnimationView likeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (likeAnimationView == null) {
        break missingId;
      }

      id = R.id.likeBtn;
      FrameLayout likeBtn = ViewBindings.findChildViewById(rootView, id);
      if (likeBtn == null) {
        break missingId;
      }

      id = R.id.likeImg;
      ImageView likeImg = ViewBindings.findChildViewById(rootView, id);
      if (likeImg == null) {
        break missingId;
      }

      id = R.id.likeNumText;
      TextView likeNumText = ViewBindings.findChildViewById(rootView, id);
      if (likeNumText == null) {
        break missingId;
      }

      id = R.id.lockBgBtn;
      LinearLayout lockBgBtn = ViewBindings.findChildViewById(rootView, id);
      if (lockBgBtn == null) {
        break missingId;
      }

      id = R.id.previewAppLayout;
      FrameLayout previewAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewAppLayout == null) {
        break missingId;
      }

      // progressText is looked up before progressView because the order is alphabetical by id, not
      // by layout nesting. If both are absent, the message names progressText.
      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progressView;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.setWallpaperBtn;
      ImageView setWallpaperBtn = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperBtn == null) {
        break missingId;
      }

      // topBar and topBarLayout are separate ids and both must be present. A missing topBar is
      // reported before topBarLayout is checked.
      id = R.id.topBar;
      MyTitleView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      FrameLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      LinearLayout viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The argument order matches the
      // constructor exactly.
      return new ActivityWallpaperDetailBinding((FrameLayout) rootView, backgroundImg, backgroundVideo, controlView, downloadBtn, feedbackTipsTextView, feedbackTipsTextViewLayout, likeAnimationView, likeBtn, likeImg, likeNumText, lockBgBtn, previewAppLayout, progressText, progressView, setWallpaperBtn, topBar, topBarLayout, viewBtn);
    }
    // getResourceName renders the id as package:id/entry, e.g. ending in id/setWallpaperBtn when
    // that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
