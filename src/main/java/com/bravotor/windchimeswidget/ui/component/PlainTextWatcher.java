/*
 * Mirrors edited text into a layer: after each change the whole field becomes the layer's single
 * content entry and is pushed to the editor for the layer's ids.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.text.Editable;
import android.text.TextWatcher;

import com.bravotor.windchimeswidget.ui.activity.WidgetStyleEditor;

public final class PlainTextWatcher implements TextWatcher {
    public final EditLayersTextView view;

    public PlainTextWatcher(final EditLayersTextView view) {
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
        // Nothing is stored while the view has no listener; when it has one, the listener must be
        // a WidgetStyleEditor or the cast throws ClassCastException.
        if (this.view.listener != null) {
            this.view.layerConfig.setContent(new String[]{text});
            if (this.view.listener != null) {
                String[] ids = this.view.layerConfig.getLayers();
                ((WidgetStyleEditor) this.view.listener).setContentByIds(text, ids);
            }
        }
    }
}
