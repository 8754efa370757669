/*
 * Adds an opacity control to the layer panel: a horizontal row with a seek bar from 0 to 100 and a
 * percentage label. Changes go to an AlphaSeekBarListener built with this view and the label. The
 * starting position comes from the layer's first content entry read as an integer, and any failure
 * falls back to 100.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;

public class EditLayersAlphaView
        extends BaseEditLayersView {

    public EditLayersAlphaView(
            @NonNull BaseActivity context, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener
    ) {
        super(
                context, config, layerConfig, listener);
    }

    @Override
    public final void initContent() {
        final LinearLayout linearLayout = new LinearLayout(
                this.getContext());
        linearLayout.setOrientation(
                LinearLayout.HORIZONTAL);
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                -1, -2);
        params.topMargin = (int) this.getResources()
                .getDimension(R.dimen.base_dp_9);
        params.leftMargin = (int) this.getResources()
                .getDimension(R.dimen.base_dp_14);
        params.rightMargin = (int) this.getResources()
                .getDimension(R.dimen.base_dp_14);
        linearLayout.setLayoutParams(params);
        this.addView(linearLayout);
        final AppCompatSeekBar kbar = new AppCompatSeekBar(
                this.getContext());
        kbar.setProgressBackgroundTintList(
                ColorStateList.valueOf(Color.parseColor("#FFF5F5F5")));
        kbar.setProgressTintList(
                ColorStateList.valueOf(Color.parseColor("#FFF6939A")));
        kbar.setThumbTintList(
                ColorStateList.valueOf(Color.parseColor("#FFF6939A")));
        kbar.setMax(
                100);
        // Converts 7dp to pixels with rounding. At density 2.0 that is 7 × 2 + 0.5 = 14.5,
        // truncated to 14. The vertical padding is copied from this panel, not from the seek bar.
        kbar.setPadding((int) (7.0f * this.getContext()
                .getResources()
                .getDisplayMetrics().density + 0.5f), this.getPaddingTop(), (int) (7.0f * this.getContext()
                .getResources()
                .getDisplayMetrics().density + 0.5f), this.getPaddingBottom());
        // Zero width with weight 1 makes the seek bar take all the width the label leaves.
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0, -2);
        layoutParams.weight = 1.0f;
        // 16 is Gravity.CENTER_VERTICAL.
        layoutParams.gravity = 16;
        kbar.setLayoutParams(
                layoutParams);
        linearLayout.addView(
                kbar);
        final TextView textView = new TextView(
                this.getContext());
        // Starting label text. It is shown until the listener changes it.
        textView.setText("100%");
        textView.setMinEms(
                2);
        final LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                -2, -2);
        layoutParams2.leftMargin = (int) this.getResources()
                .getDimension(R.dimen.base_dp_7);
        textView.setLayoutParams(
                layoutParams2);
        // 5 is Gravity.RIGHT, so the percentage lines up at the row's end.
        textView.setGravity(
                5);
        textView.setTextColor(
                Color.parseColor("#3D3D3D"));
        textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, this.getResources()
                .getDimension(R.dimen.base_sp_12));
        linearLayout.addView(
                textView);
        // The listener is attached before setProgress, so setting the starting value can report
        // through it.
        kbar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this, textView));
        try {
            // Covers a null content array, an empty one, and non-numeric text. For example, "45"
            // sets 45, while "abc" throws and falls through to 100. Values above 100 are held to
            // the max of 100 by the seek bar.
            kbar.setProgress(Integer.parseInt(
                    layerConfig.getContent()[0]));
        } catch (Exception ex) {
            kbar.setProgress(100);
        }
    }
}
