/*
 * Binds the base_dialog_privacy_protection tree to typed fields: a top image, a title, three text
 * blocks and agree and refuse texts, all final and set once. Inflation always ends in bind. bind
 * resolves the seven children through seven nested null checks and returns only when all are
 * found; otherwise it throws with the first missing id's resource name.
 */
package com.bravotor.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravotor.lib_base.R;

/**
 * Privacy protection dialog: logo, title, two content lines, agreement links and agree / refuse (layout base_dialog_privacy_protection)
 */
public final class BaseDialogPrivacyProtectionBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot; the cast to ConstraintLayout in bind runs only after every
     * lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView btnAgree;
    @NonNull
    public final TextView btnRefuse;
    @NonNull
    public final ImageView ivTopLogo;
    @NonNull
    public final TextView tvContent1;
    @NonNull
    public final TextView tvContent2;
    @NonNull
    public final TextView tvPrivacyProtectionContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters map positionally onto same-named fields, so bind must pass the views in this
     * exact order.
     */
    public BaseDialogPrivacyProtectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAgree, @NonNull TextView btnRefuse, @NonNull ImageView ivTopLogo, @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull TextView tvPrivacyProtectionContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnRefuse = btnRefuse;
        this.ivTopLogo = ivTopLogo;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvPrivacyProtectionContent = tvPrivacyProtectionContent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseDialogPrivacyProtectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, leaving placement of getRoot to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDialogPrivacyProtectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the inflater from attaching, so parent only supplies layout params.
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.base_dialog_privacy_protection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseDialogPrivacyProtectionBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, so the exception below names the missing view.
        int id;
        // The order btnAgree, btnRefuse, ivTopLogo, tvContent1, tvContent2,
        // tvPrivacyProtectionContent, tvTitle decides which id is reported. Each lookup runs only
        // if the previous one succeeded.
        id = R.id.btnAgree;
        TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
        if (btnAgree != null) {
            id = R.id.btnRefuse;
            TextView btnRefuse = ViewBindings.findChildViewById(rootView, id);
            if (btnRefuse != null) {
                id = R.id.ivTopLogo;
                ImageView ivTopLogo = ViewBindings.findChildViewById(rootView, id);
                if (ivTopLogo != null) {
                    id = R.id.tvContent1;
                    TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
                    if (tvContent1 != null) {
                        id = R.id.tvContent2;
                        TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
                        if (tvContent2 != null) {
                            id = R.id.tvPrivacyProtectionContent;
                            TextView tvPrivacyProtectionContent = ViewBindings.findChildViewById(rootView, id);
                            if (tvPrivacyProtectionContent != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                if (tvTitle != null) {
                                    return new BaseDialogPrivacyProtectionBinding((ConstraintLayout) rootView, btnAgree, btnRefuse, ivTopLogo, tvContent1, tvContent2, tvPrivacyProtectionContent, tvTitle);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null falls out of all the nested ifs to here with id naming that view. For example,
        // a missing tvContent2 leaves id as R.id.tvContent2 after four successful lookups, and the
        // message ends with its resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
