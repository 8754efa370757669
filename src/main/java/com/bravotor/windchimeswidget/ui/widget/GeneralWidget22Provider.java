/*
 * Plugs the widget_2_2 layout, the icon_preview_22 drawable, SelectWidget22Activity and its log
 * tag into BaseGeneralWidgetProvider, which does all drawing and broadcast handling;
 * getProviderClass is pinned to this class, so a refresh touches only its own widget ids.
 */
package com.bravotor.windchimeswidget.ui.widget;

import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.activity.select_widget.SelectWidget22Activity;

public class GeneralWidget22Provider
        extends BaseGeneralWidgetProvider {


    @Override
    public final int getPreviewIcon() {
        return R.drawable.icon_preview_22;
    }

    @Override
    public final Class getSelectActivityClass() {
        return SelectWidget22Activity.class;
    }


    @Override
    public final String getLogTag() {
        return "GeneralWidget22Provider";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.widget_2_2;
    }

    @Override
    public final Class getProviderClass() {
        return GeneralWidget22Provider.class;
    }
}
