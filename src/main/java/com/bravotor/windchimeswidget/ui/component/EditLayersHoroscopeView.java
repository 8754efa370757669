/*
 * Adds a zodiac sign row to the layer panel from an inflated layout: a label with the chosen sign
 * and a settings button. The starting sign is found by resolving the layer's first content entry
 * against the config properties and matching the resolved data to ZodiacNames.ZODIAC_SIGNS. If
 * that fails, the sign for today's date is used. The index and name are kept in selectedIndex and
 * selectedHoroscope, and button clicks are routed with code 2.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.hutool.core.date.DateUtil;

import com.bravotor.windchimeswidget.R;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.ui.dialog.HoroscopePickerDialog;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;
import com.bravotor.windchimeswidget.utils.ZodiacNames;

import app.calendar.LunarCalendar;

public class EditLayersHoroscopeView
extends BaseEditLayersView {
    public TextView dateSelectView;
    public TextView dateView;
    public int selectedIndex;
    public String selectedHoroscope;
    public HoroscopePickerDialog pickerDialog;

    public EditLayersHoroscopeView(@NonNull BaseActivity context, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(context, config, layerConfig, listener);
    }

    @Override
    public final void initContent() {
        // Inflating with a null root drops the XML root's layout params, so params are set by hand
        // before the view is added.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.edit_date_picker_view, (ViewGroup)null);
        this.dateSelectView = (TextView)view.findViewById(R.id.tvDateSelect);
        this.dateView = (TextView)view.findViewById(R.id.tvDate);
        final WidgetConfigBO.EditLayersBO editLayersBO = this.layerConfig;
        final String[] zodiacSigns = ZodiacNames.ZODIAC_SIGNS;
        int n;
        // A match breaks out of the labeled block with n at the sign's index, skipping the -1
        // reset. For example, resolved data equal to ZODIAC_SIGNS[3] leaves n at 3. No content, no
        // property or no match gives -1.
        search: {
            if (editLayersBO.getContent() != null && editLayersBO.getContent().length > 0) {
                final WidgetConfigBO.PropertiesBO keyValue = CalendarWidgetUtils.resolveProperty(String.valueOf(editLayersBO.getContent()[0]), this.config.getProperties());
                n = 0;
                if (keyValue != null) {
                    // String.valueOf turns null data into the text "null", which matches no sign.
                    final String valueOf = String.valueOf(keyValue.getData());
                    for (; n < 12; n++) {
                        if (valueOf.equals(zodiacSigns[n])) {
                            break search;
                        }
                    }
                }
            }
            n = -1;
        }
        // No stored sign: fall back to today's sign
        if (n == -1) {
            // Hutool's thisMonth() counts from 0, hence the +1. The constellation index is used
            // directly as an index into ZODIAC_SIGNS.
            n = LunarCalendar.fromDate(
                    DateUtil.thisYear(), DateUtil.thisMonth() + 1, DateUtil.thisDayOfMonth()).getConstellation().index;
        }
        this.selectedIndex = n;
        this.selectedHoroscope = zodiacSigns[n];
        this.dateView.setText(this.selectedHoroscope);
        this.dateSelectView.setText((CharSequence)"星座设置");
        this.dateSelectView.setOnClickListener((View.OnClickListener)new listener.ViewClickRouter(this, 2));
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = (int)this.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_9);
        layoutParams.leftMargin = (int)this.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        layoutParams.rightMargin = (int)this.getResources().getDimension(com.bravotor.lib_base.R.dimen.base_dp_14);
        view.setLayoutParams((ViewGroup.LayoutParams)layoutParams);
        this.addView(view);
    }
}
