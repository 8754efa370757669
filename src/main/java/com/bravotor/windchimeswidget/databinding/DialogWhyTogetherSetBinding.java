/*
 * Binds the dialog_why_together_set tree: a root LinearLayout holding the ImageView ivClose and
 * the TextView tvIKnow. inflate produces the tree and calls bind, which looks up ivClose, then
 * tvIKnow. bind throws naming the first one missing; otherwise every field of the returned binding
 * is set.
 */
package com.bravotor.windchimeswidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.windchimeswidget.R;

/**
 * Why-not-together dialog: close and got-it (layout dialog_why_together_set).
 */
public final class DialogWhyTogetherSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvIKnow;

  public DialogWhyTogetherSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvIKnow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhyTogetherSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhyTogetherSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Keeping attachToRoot false makes root the layout's own top view for bind. attachToParent
    // true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_why_together_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhyTogetherSetBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new DialogWhyTogetherSetBinding((LinearLayout) rootView, ivClose, tvIKnow);
    }
    // Example: if tvIKnow is missing, the message ends in id/tvIKnow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
