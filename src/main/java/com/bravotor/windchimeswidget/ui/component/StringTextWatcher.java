/*
 * Copies the edited text into widget properties. The layer's content entries are used as property
 * ids, each id is resolved against the editing activity's widget config, and every property found
 * receives the text as its data. The preview widget is then redrawn from that config so the change
 * shows at once.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.databinding.ActivityEditWidgetBinding;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.WidgetStyleEditor;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;

public final class StringTextWatcher implements TextWatcher {
    public final EditLayersPropertyStringView view;

    public StringTextWatcher(final EditLayersPropertyStringView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        String text = s.toString();
        if (this.view.listener != null) {
            if (this.view.listener != null) {
                String[] ids = this.view.layerConfig.getContent();
                // The listener must be a WidgetStyleEditor, otherwise the cast throws
                // ClassCastException.
                EditWidgetActivity activity = ((WidgetStyleEditor) this.view.listener).activity;
                // Nothing is written or redrawn when the activity has no config yet or the layer
                // lists no ids; ids that resolve to no property are skipped.
                if (activity.widgetConfig != null && ids != null && ids.length != 0) {
                    // Write the text into every property referenced by this layer
                    for (String id : ids) {
                        WidgetConfigBO.PropertiesBO property =
                                CalendarWidgetUtils.resolveProperty(id, activity.widgetConfig.getProperties());
                        if (property != null) {
                            property.setData(text);
                        }
                    }
                    ((ActivityEditWidgetBinding) activity.binding).prvWidget
                            .setupWidgetConfig(activity.widgetConfig);
                }
            }
        }
    }
}
