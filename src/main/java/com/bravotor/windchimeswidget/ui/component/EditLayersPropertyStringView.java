/*
 * Adds one styled single-line EditText to the base edit-layer container. It prefills the field
 * from the widget properties and the layer's first content entry through
 * CalendarWidgetUtils.setTextFromParam. Edits are then handed to a StringTextWatcher bound to this
 * view. The base class supplies config, layerConfig and the listener through the constructor.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bravotor.lib_base.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;

/**
 * 文本类型 可变动
 */
public class EditLayersPropertyStringView extends BaseEditLayersView {
    @Override
    public final void initContent() {
        EditText editText = new EditText(getContext());

        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels as a float; casting to int truncates the fraction for the
        // margin fields.
        linearParams.topMargin = (int) this.getResources().getDimension(R.dimen.base_dp_9);
        linearParams.leftMargin = (int) this.getResources().getDimension(R.dimen.base_dp_14);
        linearParams.rightMargin = (int) this.getResources().getDimension(R.dimen.base_dp_14);
        editText.setLayoutParams(linearParams);

        editText.setMaxLines(1);
        editText.setBackgroundResource(com.bravotor.windchimeswidget.R.drawable.bg_layers_text_input_border);
        // COMPLEX_UNIT_PX is used because getDimension has already converted the sp resource to
        // pixels, so passing SP here would scale it twice.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.base_sp_12));
        editText.setTextColor(getResources().getColor(R.color.base_color_333333));
        editText.setPadding(
                (int) getResources().getDimension(R.dimen.base_dp_9),
                (int) getResources().getDimension(R.dimen.base_dp_12),
                (int) getResources().getDimension(R.dimen.base_dp_9),
                (int) getResources().getDimension(R.dimen.base_dp_12)
        );
        addView(editText);
        // The field starts empty when content is null or has no entries.
        String str = "";
        if (layerConfig.getContent() != null && layerConfig.getContent().length > 0) {
            str = layerConfig.getContent()[0];
        }
        CalendarWidgetUtils.setTextFromParam(editText, config.getProperties(), str);
        // The watcher is attached after the initial text is set, so the prefill does not reach it
        // as a user edit.
        editText.addTextChangedListener(new StringTextWatcher(this));
    }

    public EditLayersPropertyStringView(BaseActivity baseActivity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(baseActivity, config, layerConfig, listener);
    }
}
