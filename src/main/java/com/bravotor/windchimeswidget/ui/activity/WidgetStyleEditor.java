/*
 * Applies edits from the layer editing UI to EditWidgetActivity's widgetConfig in place, then
 * re-renders the prvWidget preview from the whole config. Text goes to layers matched by id, one
 * color goes into every layer's style, and an integer goes into properties found by key through
 * CalendarWidgetUtils. Each method changes the shared config before it calls the preview, so the
 * preview shows the edit it has just made.
 */
package com.bravotor.windchimeswidget.ui.activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.bravotor.windchimeswidget.config.LayerTypeEnum;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.databinding.ActivityEditWidgetBinding;
import com.bravotor.windchimeswidget.ui.component.EditLayersListener;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;

import java.util.Map;
import java.util.Objects;

public final class WidgetStyleEditor implements EditLayersListener {
	public final EditWidgetActivity activity;

	public WidgetStyleEditor(EditWidgetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void setContentByIds(String result, String[] ids) {
		// Null or empty ids return early, and the preview is not re-rendered.
		if (ids == null || ids.length == 0) {
			return;
		}
		// Each id is compared with every layer, so all layers that share an id receive the same
		// text.
		for (String idItem : ids) {
			for (WidgetConfigBO.LayersBO layer : activity.widgetConfig.getLayers()) {
				if (Objects.equals(idItem, layer.getId())) {
					layer.setContent(result);
				}
			}
		}
		((ActivityEditWidgetBinding) activity.binding).prvWidget.setupWidgetConfig(activity.widgetConfig);
	}

	@Override
	public void setContentsByIds(String[] ids, String[] resultArray) {
		if (ids == null || ids.length == 0) {
			return;
		}
		// index counts values already used, not the position of the id. Each matching layer takes
		// the next value, and once resultArray runs out or is null, later matches get an empty
		// string. For example, ids {a, b} with two layers a, one layer b and values {x, y} gives
		// x, y and then an empty string.
		int index = 0;
		for (String idItem : ids) {
			for (WidgetConfigBO.LayersBO layer : activity.widgetConfig.getLayers()) {
				if (Objects.equals(idItem, layer.getId())) {
					if (resultArray != null && resultArray.length > index) {
						layer.setContent(resultArray[index]);
						++index;
					} else {
						layer.setContent("");
					}
				}
			}
		}
		((ActivityEditWidgetBinding) activity.binding).prvWidget.setupWidgetConfig(activity.widgetConfig);
	}

	@Override
	public void applyColor(int[] colors) {
		final String firstColor;
		if (colors == null || colors.length == 0) {
			firstColor = "#333333";
		} else {
			// Only the first color is used. %08X prints the ARGB int as eight uppercase hex
			// digits, so 0xFF336699 becomes #FF336699.
			firstColor = String.format("#%08X", colors[0]);
		}

		for (WidgetConfigBO.LayersBO layersBO : activity.widgetConfig.getLayers()) {
			if (layersBO == null) {
				continue;
			}
			// Calendar layers keep their colors inside JSON strings for week, date and lunar
			// parts, so color and selectColor are rewritten only in the parts that exist. Every
			// other layer gets a plain color entry.
			if (layersBO.getType() == LayerTypeEnum.calendar) {
				Map<String, String> style = layersBO.getStyle();
				String weekStyle = style.get("weekStyle");
				if (weekStyle != null) {
					JsonObject object = JsonParser.parseString(weekStyle).getAsJsonObject();
					object.addProperty("color", firstColor);
					object.addProperty("selectColor", firstColor);
					style.put("weekStyle", object.toString());
				}
				String dateStyle = style.get("dateStyle");
				if (dateStyle != null) {
					JsonObject object = JsonParser.parseString(dateStyle).getAsJsonObject();
					object.addProperty("color", firstColor);
					object.addProperty("selectColor", firstColor);
					style.put("dateStyle", object.toString());
				}
				String lunarStyle = style.get("lunarStyle");
				if (lunarStyle != null) {
					JsonObject object = JsonParser.parseString(lunarStyle).getAsJsonObject();
					object.addProperty("color", firstColor);
					object.addProperty("selectColor", firstColor);
					style.put("lunarStyle", object.toString());
				}
			} else {
				layersBO.getStyle().put("color", firstColor);
			}
		}
		((ActivityEditWidgetBinding) activity.binding).prvWidget.setupWidgetConfig(activity.widgetConfig);
	}

	@Override
	public void setDataByKeys(int data, String[] keys) {
		if (activity.widgetConfig == null) {
			return;
		}
		if (keys == null || keys.length == 0) {
			return;
		}
		for (String key : keys) {
			WidgetConfigBO.PropertiesBO properties = CalendarWidgetUtils.resolveProperty(key, activity.widgetConfig.getProperties());
			// Keys that resolve to no property are skipped without error.
			if (properties != null) {
				properties.setData(data);
			}
		}
		((ActivityEditWidgetBinding) activity.binding).prvWidget.setupWidgetConfig(activity.widgetConfig);
	}
}
