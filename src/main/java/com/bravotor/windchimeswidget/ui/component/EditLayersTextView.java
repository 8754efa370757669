/*
 * Builds the same single-line EditText as the property-string view: same margins, padding,
 * background and text style. It is prefilled from the widget properties and the layer's first
 * content entry. The difference is that edits go to a PlainTextWatcher bound to this view.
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

public class EditLayersTextView extends BaseEditLayersView {
    @Override
    public final void initContent() {
        EditText editText = new EditText(getContext());

        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding come from lib_base dimension resources, already in pixels and
        // truncated to int.
        linearParams.topMargin = (int) this.getResources().getDimension(R.dimen.base_dp_9);
        linearParams.leftMargin = (int) this.getResources().getDimension(R.dimen.base_dp_14);
        linearParams.rightMargin = (int) this.getResources().getDimension(R.dimen.base_dp_14);
        editText.setLayoutParams(linearParams);

        editText.setMaxLines(1);
        editText.setBackgroundResource(com.bravotor.windchimeswidget.R.drawable.bg_layers_text_input_border);
        // Size is given in pixels because getDimension has already applied the sp scaling.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.base_sp_12));
        editText.setTextColor(getResources().getColor(R.color.base_color_333333));
        editText.setPadding(
                (int) getResources().getDimension(R.dimen.base_dp_9),
                (int) getResources().getDimension(R.dimen.base_dp_12),
                (int) getResources().getDimension(R.dimen.base_dp_9),
                (int) getResources().getDimension(R.dimen.base_dp_12)
        );
        addView(editText);
        String str = "";
        // Null or empty content leaves the empty default, which is still passed on to
        // setTextFromParam.
        if (layerConfig.getContent() != null && layerConfig.getContent().length > 0) {
            str = layerConfig.getContent()[0];
        }
        CalendarWidgetUtils.setTextFromParam(editText, config.getProperties(), str);
        // Attached only after prefilling, so setting the initial text is not seen by the watcher.
        editText.addTextChangedListener(new PlainTextWatcher(this));
    }

    public EditLayersTextView(BaseActivity baseActivity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(baseActivity, config, layerConfig, listener);
    }
}
