/*
 * Fills in BaseGeneralWidgetProvider's getters with constants for the 4x4 widget: icon_preview_44,
 * SelectWidget44Activity, a log tag equal to the class name, the class itself, and layout
 * widget_4_4.
 */
package com.bravotor.windchimeswidget.ui.widget;

import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.activity.select_widget.SelectWidget44Activity;

public class GeneralWidget44Provider extends BaseGeneralWidgetProvider {

    @Override
    public final int getPreviewIcon() {
        return R.drawable.icon_preview_44;
    }

    @Override
    public final Class<?> getSelectActivityClass() {
        return SelectWidget44Activity.class;
    }

    @Override
    public final String getLogTag() {
        return "GeneralWidget44Provider";
    }

    /**
     * Returns the concrete class rather than the base, so a caller holding a base reference can
     * tell it has the 4x4 variant.
     */
    @Override
    public final Class<?> getProviderClass() {
        return GeneralWidget44Provider.class;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.widget_4_4;
    }
}
