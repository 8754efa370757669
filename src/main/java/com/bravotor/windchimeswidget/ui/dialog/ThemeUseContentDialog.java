/*
 * Builds a full-width bottom sheet of theme set-up rows and disables the chosen row when
 * updateButtonState is called back. initView appends up to three ThemeSetData rows, in the order
 * wallpaper, widget, icon. Each row is added only when its source list is non-empty, and the rows
 * are handed to ThemeSetAdapter. Because initView adds to items and reads themeData, both must be
 * assigned before it runs. updateButtonState greys out the row at selectedPosition, which must
 * therefore index into the same items list.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetThemeDetailApi;
import com.bravotor.windchimeswidget.data.net.api.ThemeSetData;
import com.bravotor.windchimeswidget.databinding.ThemeSetContentDialogBinding;
import com.bravotor.windchimeswidget.ui.adapter.ThemeSetAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.ShortcutCallback;
import app.ui.DialogIds;

public class ThemeUseContentDialog extends BaseDialog<ThemeSetContentDialogBinding> implements ShortcutCallback {
    public ThemeSetAdapter adapter;
    public ArrayList items;
    public ArrayList iconItems;
    public ThemeSetWallpaperDialog wallpaperDialog;
    public int setMode;
    public int selectedPosition;
    public GetThemeDetailApi.ResponseData themeData;
    public List widgetList;
    public HashMap paramsMap;

    public ThemeUseContentDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getWidth() {
        return -1;
    }

    @Override
    public final int getAnimationStyle() {
        return DialogIds.BOTTOM_ANIM_STYLE;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        return true;
    }

    @Override
    public final void onDismissed(DialogInterface dialog) {

    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return ThemeSetContentDialogBinding.inflate(inflater);
    }

    @Override
    public final void initView() {


        adapter = new ThemeSetAdapter(R.layout.theme_set_content_item);
        binding.themeSetRlv.setAdapter(adapter);

        // Row positions depend on which sources are present: a theme with no wallpapers but with
        // widgets and icons puts the widget row at 0 and the icon row at 1.
        if (themeData.getWallpaperList() != null && !themeData.getWallpaperList().isEmpty()) {
            ThemeSetData wallpaperItem = new ThemeSetData();
            wallpaperItem.setSetName("设置壁纸");
            wallpaperItem.setEnable(true);
            items.add(wallpaperItem);

            // These calls discard their results. Mode 0 reads the live wallpaper list only when
            // it is non-empty, since only the static list was checked above.
            if (setMode == 1) {
                themeData.getWallpaperList().get(0).getUrl();
                themeData.getWallpaperList().get(0).getId();
            } else if (setMode == 0 && themeData.getLiveWallpaperList() != null
                    && !themeData.getLiveWallpaperList().isEmpty()) {
                themeData.getLiveWallpaperList().get(0).getVideoUrl();
                themeData.getLiveWallpaperList().get(0).getId();
            }

        }

        if (themeData.getWidgetList() != null && !themeData.getWidgetList().isEmpty()) {
            ThemeSetData homeComponentItem = new ThemeSetData();
            homeComponentItem.setSetName("设置组件");
            homeComponentItem.setEnable(true);
            items.add(homeComponentItem);
            // widgetList is only assigned here; when the theme has no widgets it keeps whatever it
            // held before.
            widgetList = themeData.getWidgetList();
        }

        // iconItems comes from the caller, not from themeData, and may be null, which simply
        // leaves out the icon row.
        if (iconItems != null && !iconItems.isEmpty()) {
            ThemeSetData iconItem = new ThemeSetData();
            iconItem.setSetName("设置图标");
            iconItem.setEnable(true);
            items.add(iconItem);
        }

        // items is appended to, not cleared, so it must start empty for the rows to be exactly
        // those added above.
        adapter.setList(items);
        // The rows' buttons reach this dialog through inputHelper; ThemeSetClickListener records
        // the position and acts on the choice.
        adapter.inputHelper = new androidx.core.view.inputmethod.ViewCallbackRouter(this, 27);
        // Html.fromHtml turns the u markup into an underlined span, so the question text appears
        // underlined.
        binding.whySetTv.setText(Html.fromHtml("<u>为什么不能同时设置？</u>"));
        int delayMillis = 800;
        setOnViewClickListener(delayMillis, binding.whySetTv, binding.themeDialogClose);
    }

    @Override
    public final void updateButtonState() {
        Log.d("OpenShortcutsDialog---", "onSuccess--updateButtonState: " + items.size() + ("-----") + selectedPosition);
        // Guards against a selectedPosition past the end: with two rows, a position of 2 changes
        // nothing. setEnable only changes the row's data, so the adapter is told to redraw
        // afterwards.
        if (items.size() > selectedPosition) {
            ((ThemeSetData) items.get(selectedPosition)).setEnable(false);
            adapter.notifyDataSetChanged();
            Log.d("OpenShortcutsDialog---", "onSuccess--updateButtonState--in: " + items.size() + ("-----") + selectedPosition);
        }
    }

    @Override
    public final void onSingleClick(View view) {
        if (view == binding.whySetTv) {
            // A new explanation dialog is created on every tap.
            new ThemeWhyTogetherDialog(activity).show();
        } else if (view == binding.themeDialogClose) {
            dismiss();
        }
    }
}
