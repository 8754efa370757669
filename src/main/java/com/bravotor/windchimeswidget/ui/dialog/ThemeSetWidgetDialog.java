/*
 * Shows a full-width bottom sheet that lists a theme's widgets through ThemeSetWidgetAdapter. The
 * caller must assign items before the view is built, because initView hands that list straight to
 * the adapter. initView also gives the adapter a ThemeApplyHelper wrapping this dialog. The close
 * button is the only click handled, and it dismisses the dialog.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.net.api.GetThemeDetailApi;
import com.bravotor.windchimeswidget.databinding.ThemeSetWidgetDialogBinding;
import com.bravotor.windchimeswidget.ui.adapter.ThemeSetWidgetAdapter;

import java.util.List;

import callback.ShortcutCallback;
import app.ui.DialogIds;

public class ThemeSetWidgetDialog extends BaseDialog<ThemeSetWidgetDialogBinding> {
    public ThemeSetWidgetAdapter adapter;
    public List<GetThemeDetailApi.WidgetList> items;
    public ShortcutCallback updateCallback;
    public ProgressDialog progressDialog;
    public static final int initialIndex = 0;

    public ThemeSetWidgetDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final int getWidth() {
        // Returns -1, the same value as ViewGroup.LayoutParams.MATCH_PARENT, rather than a pixel
        // width.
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
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        return ThemeSetWidgetDialogBinding.inflate(inflater);
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        return true;
    }

    @Override
    public final void initView() {
        adapter = new ThemeSetWidgetAdapter(R.layout.theme_set_widget_item);
        binding.themeSetList.setAdapter(adapter);
        adapter.setList(items);
        binding.titleText.setVisibility(View.GONE);
        // The adapter reaches back to this dialog through the helper set here.
        adapter.widgetDialog = new ThemeApplyHelper(this);
        int delayMillis = 800;
        // Only closeButton is registered, with 800 passed as the delay; onSingleClick ignores
        // every other view.
        setOnViewClickListener(delayMillis, binding.closeButton);
    }

    @Override
    public final void onSingleClick(View view) {
        if (view == binding.closeButton) {
            dismiss();
        }
    }
}
