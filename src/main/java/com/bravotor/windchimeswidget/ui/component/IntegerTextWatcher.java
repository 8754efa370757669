/*
 * Sends the integer typed into an EditLayersPropertyIntegerView's field to its WidgetStyleEditor
 * listener, keyed by the view's layer config content. Text that does not parse as an int, such as
 * "", "1.5" or a value above Integer.MAX_VALUE, is dropped silently, so the last value that parsed
 * stays applied.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravotor.windchimeswidget.ui.activity.WidgetStyleEditor;

public final class IntegerTextWatcher implements TextWatcher {
    public final EditLayersPropertyIntegerView view;

    public IntegerTextWatcher(EditLayersPropertyIntegerView view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Do nothing here
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Do nothing here
    }

    @Override
    public void afterTextChanged(Editable text) {
        String fontDataValue = text.toString();
        if (view.listener != null) {
            try {
                int dataValue = Integer.parseInt(fontDataValue);
                if (this.view.listener != null) {
                    // Keys come from getContent, the same list LayerImageSelectCallback writes
                    // with setContent.
                    String[] keys = this.view.layerConfig.getContent();
                    ((WidgetStyleEditor) this.view.listener).setDataByKeys(dataValue, keys);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
