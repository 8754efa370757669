/*
 * Builds a single-line signed-number field for one layer. The field is filtered by a
 * RangeInputFilter built with -100 and 100, and its text is filled from the property named by the
 * layer's first content key. Edits after that are handled by an IntegerTextWatcher bound to this
 * view.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bravotor.windchimeswidget.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;

public class EditLayersPropertyIntegerView extends BaseEditLayersView {

    public EditLayersPropertyIntegerView(BaseActivity activity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(activity, config, layerConfig, listener);
    }

    @Override
    public final void initContent(){
        // 内容编辑框
        EditText contentEt = new EditText(getContext());
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentParams.leftMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        contentParams.rightMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        contentParams.topMargin = (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9);
        contentEt.setFilters(new InputFilter[] { new RangeInputFilter(-100, 100) });
        // Signed number input lets the user type a leading minus for values below zero.
        contentEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        contentEt.setLayoutParams(contentParams);
        contentEt.setMaxLines(1);
        contentEt.setBackgroundResource(R.drawable.bg_layers_text_input_border);
        contentEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(com.bravotor.lib_base.R.dimen.base_sp_12));
        contentEt.setTextColor(getResources().getColor(com.bravotor.lib_base.R.color.base_color_333333));
        contentEt.setPadding((int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9),
                (int)getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_12),
                (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9),
                (int) getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_12));
        addView(contentEt);

        // With null or empty content the key is "", and that key is passed to setTextFromParam.
        String content = "";
        if(layerConfig.getContent() != null && layerConfig.getContent().length > 0)
            content = layerConfig.getContent()[0];
        CalendarWidgetUtils.setTextFromParam(contentEt, config.getProperties(), content);

        // Added after the initial text is set, so filling the field from the config does not reach
        // the watcher.
        contentEt.addTextChangedListener(new IntegerTextWatcher(this));
    }
}
