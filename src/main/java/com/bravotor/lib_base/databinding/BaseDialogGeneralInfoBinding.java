/*
 * Wraps the base_dialog_general_info tree in typed fields for a title, a content text and two
 * button texts, all final and set once by the constructor. Both inflate overloads end in bind.
 * bind resolves the four children by id in nested checks and returns an instance only when every
 * one is found; otherwise it throws with the first missing id's resource name.
 */
package com.bravotor.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;

/**
 * General info dialog: title, content and two buttons (layout base_dialog_general_info)
 */
public final class BaseDialogGeneralInfoBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot, typed ConstraintLayout by the cast in bind.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView btnLeft;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final TextView tvInfoContent;
    @NonNull
    public final TextView tvInfoTitle;

    public BaseDialogGeneralInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLeft, @NonNull TextView btnRight, @NonNull TextView tvInfoContent, @NonNull TextView tvInfoTitle) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tvInfoContent = tvInfoContent;
        this.tvInfoTitle = tvInfoTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseDialogGeneralInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add getRoot to a container
        // or dialog itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDialogGeneralInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; parent only provides layout params here, and
        // attachToParent true needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.base_dialog_general_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseDialogGeneralInfoBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so the exception below names the missing view.
        int id;
        // Lookups go btnLeft, btnRight, tvInfoContent, tvInfoTitle, each nested inside the
        // previous success, so only the first missing view reaches the error.
        id = R.id.btnLeft;
        TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
        if (btnLeft != null) {
            id = R.id.btnRight;
            TextView btnRight = ViewBindings.findChildViewById(rootView, id);
            if (btnRight != null) {
                id = R.id.tvInfoContent;
                TextView tvInfoContent = ViewBindings.findChildViewById(rootView, id);
                if (tvInfoContent != null) {
                    id = R.id.tvInfoTitle;
                    TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvInfoTitle != null) {
                        return new BaseDialogGeneralInfoBinding((ConstraintLayout) rootView, btnLeft, btnRight, tvInfoContent, tvInfoTitle);
                    }
                }
            }
        }
        // Example: if tvInfoContent is missing, both buttons were found, id holds
        // R.id.tvInfoContent, and the message ends with its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
