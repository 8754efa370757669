/*
 * Holds typed references to the navigation bar's views. bind looks up four children of a
 * ConstraintLayout root by id and passes them to the constructor. The constructor stores each view
 * under two names: a descriptive one, and one matching its id. rootLayout, containerLayout and
 * rootView all receive the root passed to bind, so getRoot returns that layout.
 */
package com.bravotor.lib_base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;

/**
 * @Description:base-导航栏root
 */
public final class BaseIncludeNavigationBinding implements ViewBinding {
    /***
     * 根View
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * 与根View为同一个View
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    /**
     * 位置:左 图片按钮
     * id:navLeftButton
     */
    @NonNull
    public final ImageView leftButton;
    /**
     * 位置右：图片按钮
     * id:navRightButton
     */
    @NonNull
    public final ImageView rightButton;
    /**
     * 位置：右：文字
     * id:navRightText
     */
    @NonNull
    public final TextView rightText;
    /**
     * 标题：文字
     * id:navTitleContent
     */
    @NonNull
    public final TextView titleText;
    /**
     * The fields below name the same views after their ids (rootView is the root), for callers that
     * use those names.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView navLeftButton;
    @NonNull
    public final ImageView navRightButton;
    @NonNull
    public final TextView navRightText;
    @NonNull
    public final TextView navTitleContent;


    /**
     * root2 is stored as containerLayout; bind passes the same view for both root and root2.
     */
    public BaseIncludeNavigationBinding(@NonNull ConstraintLayout root, @NonNull ImageView navLeftButton,
                                         @NonNull ConstraintLayout root2, @NonNull ImageView navRightButton,
                                         @NonNull TextView navRightText, @NonNull TextView navTitleContent) {
        rootLayout = root;
        containerLayout = root2;
        leftButton = navLeftButton;
        rightButton = navRightButton;
        rightText = navRightText;
        titleText = navTitleContent;
        rootView = root;
        this.navLeftButton = navLeftButton;
        this.navRightButton = navRightButton;
        this.navRightText = navRightText;
        this.navTitleContent = navTitleContent;
  }
    /**
     * Looks up ids in the order navLeftButton, navRightButton, navRightText, navTitleContent. id
     * holds the last id tried, so when a child is missing, the exception names that first missing
     * id.
     */
    public static BaseIncludeNavigationBinding bind(@NonNull View rootView) {
        int id = R.id.navLeftButton;
        ImageView navLeftButton = ViewBindings.findChildViewById(rootView, id);
        if (navLeftButton != null) {
           // The root is cast only after the left button is found; a root that is not a
           // ConstraintLayout throws ClassCastException.
           ConstraintLayout root = (ConstraintLayout)rootView;
           id = R.id.navRightButton;
            ImageView navRightButton = ViewBindings.findChildViewById(rootView, id);
            if (navRightButton != null) {
                id = R.id.navRightText;
                TextView navRightText = ViewBindings.findChildViewById(rootView, id);
                if (navRightText != null) {
                    id = R.id.navTitleContent;
                    TextView navTitleContent = ViewBindings.findChildViewById(rootView, id);
                    if (navTitleContent != null) {
                        // root is passed twice, filling both rootLayout and containerLayout.
                        return new BaseIncludeNavigationBinding(root,navLeftButton,root,navRightButton,navRightText,navTitleContent);
                    }
                }
            }
        }
        // Example: if navRightText is missing, id is R.id.navRightText and the message ends with
        // its full resource name, in the form package:id/navRightText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    @NonNull
    @Override
    public View getRoot() {
        // Returns the same view passed to bind as the root.
        return rootLayout;
    }
}
