/*
 * Plugs the widget_1_2 layout, the icon_preview_12 drawable, SelectWidget12Activity and its log
 * tag into BaseGeneralWidgetProvider, which does all drawing and broadcast handling;
 * getProviderClass is pinned to this class, so a refresh touches only its own widget ids.
 */
package com.bravotor.windchimeswidget.ui.widget;

import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.activity.select_widget.SelectWidget12Activity;

public class GeneralWidget12Provider
        extends BaseGeneralWidgetProvider {

    @Override
    public final int getPreviewIcon() {
        return R.drawable.icon_preview_12;
    }

    @Override
    public final Class getSelectActivityClass() {
        return SelectWidget12Activity.class;
    }

    @Override
    public final String getLogTag() {
        return "GeneralWidget12Provider";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.widget_1_2;
    }

    @Override
    public final Class getProviderClass() {
        return GeneralWidget12Provider.class;
    }
}
