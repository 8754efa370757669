/*
 * Binds the base_activity_web tree to typed fields: the included navigation bar as a nested
 * binding, a ProgressBar and a WebView. Inflation always passes through bind. bind's nested null
 * checks let it return only when all three children are found; otherwise it throws with the first
 * missing id's resource name.
 */
package com.bravotor.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;

/**
 * Web page: navigation bar, load progress and the web view (layout base_activity_web)
 */
public final class BaseActivityWebBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; bind casts the given view to ConstraintLayout once all
     * children are found.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final BaseIncludeNavigationBinding navTitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webview;

    public BaseActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull BaseIncludeNavigationBinding navTitle, @NonNull ProgressBar progressBar, @NonNull WebView webview) {
        this.rootView = rootView;
        this.navTitle = navTitle;
        this.progressBar = progressBar;
        this.webview = webview;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching, so parent only lends layout
        // params. attachToParent true requires a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.base_activity_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseActivityWebBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so the exception below names the missing view.
        int id;
        // Each check nests the next, so a null at any depth falls out of every if to the throw,
        // with id set to the absent view. For example, with no webview, id is left as
        // R.id.webview.
        id = R.id.navTitle;
        View navTitleView = ViewBindings.findChildViewById(rootView, id);
        if (navTitleView != null) {
            // The navigation binding is created before progressBar and webview are checked, so it
            // is made even when a later lookup fails and then discarded by the throw.
            BaseIncludeNavigationBinding navTitle = BaseIncludeNavigationBinding.bind(navTitleView);
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.webview;
                WebView webview = ViewBindings.findChildViewById(rootView, id);
                if (webview != null) {
                    return new BaseActivityWebBinding((ConstraintLayout) rootView, navTitle, progressBar, webview);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
