/*
 * Fills in BaseGeneralWidgetProvider's getters with constants for the 4x6 widget: icon_preview_46,
 * SelectWidget46Activity, a log tag equal to the class name, the class itself, and layout
 * widget_4_6.
 */
package com.bravotor.windchimeswidget.ui.widget;

import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.ui.activity.select_widget.SelectWidget46Activity;

public class GeneralWidget46Provider extends BaseGeneralWidgetProvider {

    @Override
    public final int getPreviewIcon() {
        return R.drawable.icon_preview_46;
    }

    @Override
    public final Class<?> getSelectActivityClass() {
        return SelectWidget46Activity.class;
    }

    @Override
    public final String getLogTag() {
        return "GeneralWidget46Provider";
    }

    /**
     * Returns the concrete class rather than the base, so a caller holding a base reference can
     * tell it has the 4x6 variant.
     */
    @Override
    public final Class<?> getProviderClass() {
        return GeneralWidget46Provider.class;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.widget_4_6;
    }
}
