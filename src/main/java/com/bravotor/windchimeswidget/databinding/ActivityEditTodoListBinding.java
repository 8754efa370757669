/*
 * Gives typed access to the views of the activity_edit_todo_list layout. Both inflate overloads
 * inflate the layout and pass its root to bind, which looks up each required child by id in a
 * fixed order and either builds the binding or throws naming the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravotor.lib_base.component.MyTitleView;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.component.flowLayout.TagFlowLayout;

/**
 * To-do list editor: title bar, list title and its edit icon, items, refresh row, suggestion tags and save button (layout activity_edit_todo_list).
 */
public final class ActivityEditTodoListBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout there, so the layout's root element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyTitleView navTitle;

  @NonNull
  public final TextView tvTodoListTitle;

  @NonNull
  public final ImageView ivEditTodoListTitle;

  @NonNull
  public final RecyclerView rcvTodoList;

  @NonNull
  public final LinearLayout llRefreshItems;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final TextView btnSaveList;

  /**
   * Stores the views only; bind is the path that checks they exist.
   */
  public ActivityEditTodoListBinding(@NonNull LinearLayout rootView, @NonNull MyTitleView navTitle, @NonNull TextView tvTodoListTitle, @NonNull ImageView ivEditTodoListTitle, @NonNull RecyclerView rcvTodoList, @NonNull LinearLayout llRefreshItems, @NonNull TagFlowLayout idFlowlayout, @NonNull TextView btnSaveList) {
    this.rootView = rootView;
    this.navTitle = navTitle;
    this.tvTodoListTitle = tvTodoListTitle;
    this.ivEditTodoListTitle = ivEditTodoListTitle;
    this.rcvTodoList = rcvTodoList;
    this.llRefreshItems = llRefreshItems;
    this.idFlowlayout = idFlowlayout;
    this.btnSaveList = btnSaveList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTodoListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to build layout params from, so the root's own layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTodoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root rather than the parent;
    // attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.activity_edit_todo_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTodoListBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so the exception below names the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; falling through to
    // the return means every view was found.
    missingId: {
      id = R.id.navTitle;
      // Searches only the descendants of rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup.
      MyTitleView navTitle = ViewBindings.findChildViewById(rootView, id);
      if (navTitle == null) {
        break missingId;
      }

      id = R.id.tvTodoListTitle;
      TextView tvTodoListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodoListTitle == null) {
        break missingId;
      }

      id = R.id.ivEditTodoListTitle;
      ImageView ivEditTodoListTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivEditTodoListTitle == null) {
        break missingId;
      }

      id = R.id.rcvTodoList;
      RecyclerView rcvTodoList = ViewBindings.findChildViewById(rootView, id);
      if (rcvTodoList == null) {
        break missingId;
      }

      id = R.id.llRefreshItems;
      LinearLayout llRefreshItems = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshItems == null) {
        break missingId;
      }

      // The resource id is id_flowlayout while the field is idFlowlayout.
      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.btnSaveList;
      TextView btnSaveList = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveList == null) {
        break missingId;
      }

      return new ActivityEditTodoListBinding((LinearLayout) rootView, navTitle, tvTodoListTitle, ivEditTodoListTitle, rcvTodoList, llRefreshItems, idFlowlayout, btnSaveList);
    }
    // getResourceName gives the full name in package:id/entry form, for example ending in
    // id/btnSaveList when the save button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
