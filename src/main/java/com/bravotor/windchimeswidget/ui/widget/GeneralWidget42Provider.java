/*
 * Fills in BaseGeneralWidgetProvider's getters with constants for the 4x2 widget: icon_preview_42,
 * SelectWidget42Activity, a log tag equal to the class name, the class itself, and layout
 * widget_4_2.
 */
package com.bravotor.windchimeswidget.ui.widget;

import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.activity.select_widget.SelectWidget42Activity;

public class GeneralWidget42Provider extends BaseGeneralWidgetProvider {

    @Override
    public final int getPreviewIcon() {
        return R.drawable.icon_preview_42;
    }

    @Override
    public final Class<?> getSelectActivityClass() {
        return SelectWidget42Activity.class;
    }

    @Override
    public final String getLogTag() {
        return "GeneralWidget42Provider";
    }

    /**
     * Returns the concrete class rather than the base, so a caller holding a base reference can
     * tell it has the 4x2 variant.
     */
    @Override
    public final Class<?> getProviderClass() {
        return GeneralWidget42Provider.class;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.widget_4_2;
    }
}
