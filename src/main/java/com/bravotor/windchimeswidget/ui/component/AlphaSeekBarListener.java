/*
 * Listens to an opacity seek bar and shows its progress as a percentage label. Each change is
 * saved as the edit layer's only content entry. It is also written as the "opacity" style of every
 * widget layer whose id appears in the edit layer's id list. The preview is then re-rendered once.
 * The editor is reached through the layers view's listener, which must be a WidgetStyleEditor.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.widget.SeekBar;
import android.widget.TextView;

import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.databinding.ActivityEditWidgetBinding;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.WidgetStyleEditor;

import java.util.Objects;

public final class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final EditLayersAlphaView layersView;

    public final TextView valueLabel;

    public AlphaSeekBarListener(EditLayersAlphaView layersView, TextView valueLabel) {
        this.layersView = layersView;
        this.valueLabel = valueLabel;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.valueLabel != null) {
            // For example, progress 40 shows as "40%"; a null label only skips this display step.
            this.valueLabel.setText(progress + "%");
        }

        // 向外通信 保存
        this.layersView.layerConfig.setContent(new String[]{String.valueOf(progress)});

        if (this.layersView.listener != null) {
            final String[] ids = this.layersView.layerConfig.getLayers();
            // The cast throws ClassCastException if the listener is any other EditLayersListener
            // implementation.
            WidgetStyleEditor editor = (WidgetStyleEditor) this.layersView.listener;

            // 更新对应图层的透明度并刷新预览
            if (ids != null && ids.length != 0) {
                EditWidgetActivity activity = editor.activity;
                for (String id : ids) {
                    // Every widget layer with a matching id is updated, so duplicate ids in either
                    // list all receive the new value.
                    for (WidgetConfigBO.LayersBO layer : activity.widgetConfig.getLayers()) {
                        if (layer == null || !Objects.equals(id, layer.getId())) {
                            continue;
                        }
                        layer.getStyle().put("opacity", String.valueOf(progress));
                    }
                }
                ((ActivityEditWidgetBinding) activity.binding).prvWidget.setupWidgetConfig(activity.widgetConfig);
            }
        }
    }

    /**
     * Touch start and stop are ignored, and fromUser is not checked, so programmatic progress
     * changes also write through.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
