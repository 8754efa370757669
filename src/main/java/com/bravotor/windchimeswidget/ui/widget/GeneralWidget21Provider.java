/*
 * Plugs the widget_2_1 layout, the icon_preview_21 drawable, SelectWidget21Activity and its log
 * tag into BaseGeneralWidgetProvider, which does all drawing and broadcast handling;
 * getProviderClass is pinned to this class, so a refresh touches only its own widget ids.
 */
package com.bravotor.windchimeswidget.ui.widget;

import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.activity.select_widget.SelectWidget21Activity;

public class GeneralWidget21Provider
        extends BaseGeneralWidgetProvider {


    @Override
    public final int getPreviewIcon() {
        return R.drawable.icon_preview_21;
    }

    @Override
    public final Class getSelectActivityClass() {
        return SelectWidget21Activity.class;
    }


    @Override
    public final String getLogTag() {
        return "GeneralWidget21Provider";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.widget_2_1;
    }
    @Override
    public final Class getProviderClass() {
        return GeneralWidget21Provider.class;
    }
}
