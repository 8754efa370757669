/*
 * Handles taps on a row of the theme widget list through the ThemeApplyHelper stored in the
 * adapter's widgetDialog field. Action 0 asks the helper to apply the theme at the row's current
 * position. Any other action looks up that row's widget id in the helper's ThemeSetWidgetDialog
 * items and shows a LoadingWidgetDialog. That dialog's ThemeLoadCallback gets the helper and the
 * same position. Both paths do nothing when the adapter holds no helper.
 */
package app.wallpaper.listener;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.data.net.api.GetThemeDetailApi;
import com.bravotor.windchimeswidget.ui.adapter.ThemeSetWidgetAdapter;
import com.bravotor.windchimeswidget.ui.dialog.LoadingWidgetDialog;
import com.bravotor.windchimeswidget.ui.dialog.ThemeApplyHelper;
import com.bravotor.windchimeswidget.ui.dialog.ThemeLoadCallback;
import com.bravotor.windchimeswidget.ui.dialog.ThemeSetWidgetDialog;

public final class ThemeWidgetClickListener implements View.OnClickListener {
    public final int action;
    public final ThemeSetWidgetAdapter adapter;
    public final BaseViewHolder holder;
    public ThemeWidgetClickListener(
            final ThemeSetWidgetAdapter adapter,
            final BaseViewHolder holder,
            final int action
    )
    {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    };


    @Override
    public void onClick(View v) {

        BaseViewHolder viewHolder = holder;
        ThemeSetWidgetAdapter widgetAdapter = adapter;

        switch (this.action){
            case 0:
                ThemeApplyHelper helper = widgetAdapter.widgetDialog;
                if (helper != null) {
                    // The position is read at tap time, so it matches the row's current place
                    // rather than its place when it was bound.
                    int index = viewHolder.getAbsoluteAdapterPosition();
                    helper.applyTheme(index);
                }

                break;
            default:
                ThemeApplyHelper applyHelper = widgetAdapter.widgetDialog;
                if (applyHelper != null) {
                    int position = viewHolder.getAbsoluteAdapterPosition();
                    ThemeSetWidgetDialog themeSetWidgetDialog = applyHelper.dialog;
                    Activity dialogActivity = themeSetWidgetDialog.activity;
                    // Assumes the dialog's items are GetThemeDetailApi.WidgetList entries indexed
                    // like the adapter rows. For example, the row at position 2 reads
                    // items.get(2).
                    long widgetId = ((GetThemeDetailApi.WidgetList) themeSetWidgetDialog.items.get(position)).getId();

                    LoadingWidgetDialog loadingDialog = new LoadingWidgetDialog(
                            dialogActivity,
                            widgetId,
                            new ThemeLoadCallback(applyHelper, position)
                    );
                    loadingDialog.show();
                }
        }



    }
}
