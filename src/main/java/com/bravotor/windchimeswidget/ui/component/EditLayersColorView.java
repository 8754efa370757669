/*
 * Adds a horizontal color picker to the layer panel. It reads the current color from the layer's
 * first content entry, or uses black when that fails. The list starts with two items built from
 * that color, followed by five fixed colors. It loads them into a LayersColorAdapter with no item
 * highlighted. Item clicks go to a ViewCallbackRouter bound to this view with code 17.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.windchimeswidget.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;

import java.util.ArrayList;

public class EditLayersColorView
extends BaseEditLayersView {
    public int[] selectedColors;
    public LayersColorAdapter colorAdapter;
    public RecyclerView colorList;
    public static final int DEFAULT_INDEX = 0;

    public EditLayersColorView(@NonNull BaseActivity context, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(context, config, layerConfig, listener);
    }

    @Override
    public final void initContent() {
        try {
            // Color.parseColor throws on text it can't parse, and a null or empty content array
            // also throws. Each of these cases falls back to black.
            this.selectedColors = new int[]{Color.parseColor(layerConfig.getContent()[0])};
        } catch (Exception e) {
            this.selectedColors = new int[]{Color.parseColor("#000000")};
        }

        ArrayList<ColorBean> items = new ArrayList<>();
        // The first two list entries both take the current color array.
        items.add(new ColorBean(this.selectedColors));
        items.add(new ColorBean(this.selectedColors));
        items.add(new ColorBean(new int[]{Color.parseColor("#FFBFDBFE")}));

        items.add(new ColorBean(new int[]{Color.parseColor("#FFFBCFE8")}));
        items.add(new ColorBean(new int[]{Color.parseColor("#FF60A5FA")}));
        items.add(new ColorBean(new int[]{Color.parseColor("#FFC084FC")}));

        items.add(new ColorBean(new int[]{Color.parseColor("#FFFDE047")}));



        colorList = new RecyclerView(getContext());
        // Set layout manager
        colorList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9);
        layoutParams.leftMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        layoutParams.rightMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);

        colorList.setLayoutParams(layoutParams);
        addView(colorList);
        colorAdapter = new LayersColorAdapter(R.layout.adapter_layer_image);
        // -1 means no swatch is highlighted when the list first appears.
        colorAdapter.selectedPosition = -1;
        colorList.setAdapter(colorAdapter);
        // The data is set after the adapter is attached, so the list shows it right away.
        colorAdapter.setList(items);
        colorAdapter.setOnItemClickListener(new androidx.core.view.inputmethod.ViewCallbackRouter(this, 17));

    }
}
