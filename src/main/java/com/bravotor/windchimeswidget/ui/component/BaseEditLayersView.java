/*
 * Abstract vertical panel for editing one layer of a widget configuration. It holds the activity,
 * the whole config, the layer's own config and a listener for subclasses to use. The constructor
 * adds a bold title from the layer config, then calls the subclass's initContent to add the
 * controls below it. initContent runs inside the super constructor, before any subclass field
 * initializers, so subclasses must set their state inside initContent. onActivityResult does
 * nothing unless a subclass overrides it.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;

import app.ui.DialogClickTarget;

public abstract class BaseEditLayersView
extends LinearLayout
implements DialogClickTarget {
    public final WidgetConfigBO config;
    public final WidgetConfigBO.EditLayersBO layerConfig;
    public final BaseActivity activity;
    public final EditLayersListener listener;

    public BaseEditLayersView(@NonNull BaseActivity context, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(context);
        this.activity = context;
        this.config = config;
        this.layerConfig = layerConfig;
        this.listener = listener;
        this.removeAllViews();
        this.setOrientation(VERTICAL);
        // The title is added first, so it is the topmost child and the content sits under it.
        this.initTitle();
        this.initContent();
    }

    public void initTitle() {
        TextView tvTitle = new TextView(getContext());
        tvTitle.setText(layerConfig.getTitle());
        // -2 is WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.topMargin = (int) getResources().getDimension(R.dimen.base_dp_13);
        layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.base_dp_14);
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.base_dp_14);
        tvTitle.setLayoutParams(layoutParams);
        tvTitle.setTextColor(getResources().getColor(R.color.base_color_333333));
        // The sp dimension is already in pixels, so COMPLEX_UNIT_PX prevents scaling it a second
        // time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.base_sp_12));
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        addView(tvTitle);
    }

    public abstract void initContent();

    public void onActivityResult(ActivityResult result) {
    }
}
