/*
 * Plugs the widget_1_1 layout, the icon_preview_11 drawable, SelectWidget11Activity and its log
 * tag into BaseGeneralWidgetProvider, which does all drawing and broadcast handling;
 * getProviderClass is pinned to this class, so a refresh touches only its own widget ids.
 */
package com.bravotor.windchimeswidget.ui.widget;

import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.activity.select_widget.SelectWidget11Activity;

public class GeneralWidget11Provider
        extends BaseGeneralWidgetProvider {

    @Override
    public final int getPreviewIcon() {
        return R.drawable.icon_preview_11;
    }

    @Override
    public final Class getSelectActivityClass() {
        return SelectWidget11Activity.class;
    }

    @Override
    public final String getLogTag() {
        return "GeneralWidget11Provider";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.widget_1_1;
    }

    @Override
    public final Class getProviderClass() {
        return GeneralWidget11Provider.class;
    }
}
