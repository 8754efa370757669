/*
 * A frame layout that hosts the shared navigation bar. Every constructor inflates
 * base_include_navigation, binds it with BaseIncludeNavigationBinding and adds the bound root as a
 * child. The getters then hand callers the bar's left button, title text and right text.
 */
package com.bravotor.lib_base.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.databinding.BaseIncludeNavigationBinding;

public class MyTitleView extends FrameLayout {
    public MyTitleView(@NonNull Context context) {
        super(context);
        // Inflation runs inside each constructor, so the bar's views exist as soon as the view is
        // created.
        this.inflateNavigation();
    }

    /**
     * This is assigned only by inflateNavigation, and the getters return null rather than throw
     * while it is unset.
     */
    public BaseIncludeNavigationBinding navigationBinding;

    public final void inflateNavigation() {
        // The layout is inflated with no parent and attachToRoot false, so its root comes back
        // detached and addView below attaches it. Because no parent was given, the layout params
        // declared on the XML root are not applied.
        View contentView = LayoutInflater.from(this.getContext()).inflate(R.layout.base_include_navigation, null, false);
        navigationBinding = BaseIncludeNavigationBinding.bind(contentView);
        this.addView(navigationBinding.getRoot());
    }

    public final ImageView getLeftIcon() {
        return navigationBinding != null ? navigationBinding.leftButton : null;
    }

    public final TextView getTitleText() {
        return navigationBinding != null ? navigationBinding.titleText : null;
    }

    public final TextView getRightText() {
        return navigationBinding != null ? navigationBinding.rightText : null;
    }

    public MyTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.base_MyTitleView).recycle();
        }
        this.inflateNavigation();
    }

    public MyTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.base_MyTitleView).recycle();
        }
        this.inflateNavigation();
    }
}
