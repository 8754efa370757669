/*
 * After a photo is picked, stores the first item's available path in the config property resolved
 * from name, makes the row with that name the selected one in the view's ImageLayerAdapter, and
 * tells the WidgetStyleEditor listener which layers now show that name. A null or empty pick, or a
 * name that resolves to no property, changes nothing.
 */
package com.bravotor.windchimeswidget.ui.component;

import com.luck.picture.lib.entity.LocalMedia;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.ui.activity.WidgetStyleEditor;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;

import java.util.ArrayList;

import app.picker2.MediaSelectCallback;
import java.util.Map;
import java.util.Objects;

// 图片选择器 选择图片后的回调
public final class LayerImageSelectCallback implements MediaSelectCallback {
    public final EditLayersImageView view;
    public final String name;

    public LayerImageSelectCallback(EditLayersImageView view, String name) {
        this.view = view;
        this.name = name;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSelected(ArrayList result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        Map<String, WidgetConfigBO.PropertiesBO> properties = view.config.getProperties();
        WidgetConfigBO.PropertiesBO resolutionPattern = CalendarWidgetUtils.resolveProperty(name, properties);

        if (resolutionPattern != null) {
            // Only the first picked item is used; the rest of the list is ignored.
            LocalMedia selectResult = (LocalMedia) result.get(0);
            resolutionPattern.setData(selectResult.getAvailablePath());
            // 把该图层切换为当前选中图层
            ImageLayerAdapter adapter = view.imageAdapter;
            // Linear search by name; the first match wins, and if none matches the selection stays
            // as it was while the config and listener are still updated.
            int i = 0;
            while (i < adapter.getItemCount()){
                LayersImageBean itemTemp = adapter.getItem(i);
                if (Objects.equals(itemTemp.name, name)) {
                    int lastSelected = adapter.selectedPosition;
                    adapter.selectedPosition = i;
                    // -1 means no row was selected, so there is no old row to redraw.
                    if (lastSelected != -1) {
                        adapter.notifyItemChanged(lastSelected);
                    }
                    adapter.notifyItemChanged(i);
                    break;
                }
                i++;
            }
            // The content becomes a one-element array holding just this name.
            view.layerConfig.setContent(new String[]{name});
            if (view.listener != null) {
                String[] keys = view.layerConfig.getLayers();
                ((WidgetStyleEditor) view.listener).setContentByIds(name, keys);
            }
        }

    }


}
