/*
 * Plugs the widget_3_3 layout, the icon_preview_22 drawable, SelectWidget33Activity and its log
 * tag into BaseGeneralWidgetProvider, which does all drawing and broadcast handling;
 * getProviderClass is pinned to this class, so a refresh touches only its own widget ids.
 */
package com.bravotor.windchimeswidget.ui.widget;

import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.activity.select_widget.SelectWidget33Activity;

public class GeneralWidget33Provider
        extends BaseGeneralWidgetProvider {


    @Override
    public final int getPreviewIcon() {
        return R.drawable.icon_preview_22;
    }

    @Override
    public final Class getSelectActivityClass() {
        return SelectWidget33Activity.class;
    }


    @Override
    public final String getLogTag() {
        return "GeneralWidget33Provider";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.widget_3_3;
    }

    @Override
    public final Class getProviderClass() {
        return GeneralWidget33Provider.class;
    }
}
