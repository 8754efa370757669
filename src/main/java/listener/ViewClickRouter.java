/*
 * Each branch casts target unchecked to the type its kind expects, so a mismatched pair throws
 * ClassCastException, and kinds 3, 4 and 6 do nothing. The star-sign flow uses two routers. The
 * kind 2 router on the layer view registers itself as the picker dialog's callback. The kind 5
 * router on the dialog later reads that callback back to reach the layer view.
 */
package listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravotor.lib_base.dialog.AuthViewDelegate;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.databinding.ActivityEditWidgetBinding;
import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;
import com.bravotor.windchimeswidget.ui.activity.MainActivity;
import com.bravotor.windchimeswidget.ui.activity.WidgetStyleEditor;
import com.bravotor.windchimeswidget.ui.component.EditLayersHoroscopeView;
import com.bravotor.windchimeswidget.ui.dialog.DialogMarker;
import com.bravotor.windchimeswidget.ui.dialog.HoroscopePickerDialog;
import com.bravotor.windchimeswidget.utils.CalendarWidgetUtils;
import com.bravotor.windchimeswidget.utils.ZodiacNames;

/**
 * Shared click listener; kind selects the branch and the type of target.
 * 1: AuthViewDelegate "change number": leaves the one-click page for the phone-code login.
 * 2: EditLayersHoroscopeView: opens the star-sign picker (this router is its callback).
 * 5: HoroscopePickerDialog confirm: the picked sign goes to the layer's properties and the preview.
 * 7 to 15: the empty view of a launcher widget picker: opens the app to make a widget.
 */
public final class ViewClickRouter implements View.OnClickListener, DialogMarker {
    public final Object target;
    public final int kind;

    public ViewClickRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 1: {
                AuthViewDelegate delegate = (AuthViewDelegate) this.target;
                // The one-click page is quit before the callback runs, so the callback sees it
                // closed; with a null callback the branch only quits.
                delegate.session.verifyHelper.quitLoginPage();
                if (delegate.session.callback != null) {
                    delegate.session.callback.onAuthResult();
                }
                return;
            }
            case 2: {
                EditLayersHoroscopeView view = (EditLayersHoroscopeView) this.target;
                // The dialog is built once per view and reused; registering this router as its
                // callback is what lets the kind 5 branch find this view again.
                if (view.pickerDialog == null) {
                    view.pickerDialog = new HoroscopePickerDialog((Activity) view.getContext());
                    view.pickerDialog.setCall(this);
                }
                // The picker opens on the sign the view last held.
                view.pickerDialog.selectedSign = view.selectedIndex;
                view.pickerDialog.show();
                return;
            }
            case 5: {
                HoroscopePickerDialog dialog = (HoroscopePickerDialog) this.target;
                // Dismissing first closes the dialog even when the callback is not a router and
                // the branch returns early.
                dialog.dismiss();
                if (!(dialog.callback instanceof ViewClickRouter)) {
                    return;
                }
                EditLayersHoroscopeView view = (EditLayersHoroscopeView) ((ViewClickRouter) dialog.callback).target;
                view.selectedIndex = dialog.selectedSign;
                // selectedSign indexes the twelve names: 0 gives 白羊座 and 11 gives 双鱼座; an index
                // outside 0 to 11 throws ArrayIndexOutOfBoundsException.
                view.selectedHoroscope = ZodiacNames.ZODIAC_SIGNS[dialog.selectedSign];
                view.dateView.setText(view.selectedHoroscope);
                // Each content entry is a property key; every key that resolves gets the sign
                // text, unresolved keys are skipped, and the preview is rebuilt once after the
                // loop. With no listener or no content, only the label changes.
                String[] content = view.layerConfig.getContent();
                if (view.listener != null && content != null) {
                    // The listener is cast to WidgetStyleEditor to reach the edit activity that
                    // owns the config and the preview.
                    EditWidgetActivity activity = ((WidgetStyleEditor) view.listener).activity;
                    for (String key : content) {
                        WidgetConfigBO.PropertiesBO property = CalendarWidgetUtils.resolveProperty(String.valueOf(key), activity.widgetConfig.getProperties());
                        if (property != null) {
                            property.setData(view.selectedHoroscope);
                        }
                    }
                    ((ActivityEditWidgetBinding) activity.binding).prvWidget.setupWidgetConfig(activity.widgetConfig);
                }
                return;
            }
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15: {
                // Finishing after the start closes the empty picker, taking it off the back stack.
                Activity activity = (Activity) this.target;
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
            default:
        }
    }
}
