/*
 * Shows the app chosen to launch from the widget as a name and icon row. The row is seeded from
 * the config's layers. Tapping the row opens an AppLaunchListDialog, and the dialog's
 * clickListener is a ViewCallbackRouter bound to this view.
 */
package com.bravotor.windchimeswidget.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.config.bo.WidgetConfigBO;
import com.bravotor.windchimeswidget.ui.dialog.AppLaunchListDialog;

import java.util.List;

public class EditLayersLaunchAppView extends BaseEditLayersView {
    public ShapeableImageView appIconView;
    public TextView appNameView;

    public AppLaunchListDialog appDialog;

    public EditLayersLaunchAppView(BaseActivity activity, WidgetConfigBO config, WidgetConfigBO.EditLayersBO layerConfig, EditLayersListener listener) {
        super(activity, config, layerConfig, listener);
    }

    @Override
    public final void initContent(){
        // 加载XML布局
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching, so the row is added only once its views are filled and
        // listeners are set.
        View launchAppSelectView = inflater.inflate(R.layout.launch_app_select_view, this, false);

        // 获取布局中的控件
        TextView tvLaunchAppName = launchAppSelectView.findViewById(R.id.tvLaunchAppName);
        appNameView = launchAppSelectView.findViewById(R.id.tvSelct);
        // The dialog is created up front so its click listener can be set below before any tap.
        appDialog = new AppLaunchListDialog(activity);
        appIconView = launchAppSelectView.findViewById(R.id.imgChoose);

        List<WidgetConfigBO.LayersBO> layers = config.getLayers();
        for (WidgetConfigBO.LayersBO layer : layers) {
            // Each layer with both a non-empty launch target and a non-empty app name overwrites
            // the label and icon, so the last such layer wins.
            if(layer.getLaunchApp() != null && layer.getAppName() != null && !layer.getLaunchApp().isEmpty() && !layer.getAppName().isEmpty()) {
                appNameView.setText(layer.getAppName());
                // The icon is loaded asynchronously into appIconView by Glide.
                Glide.with(getContext()).load(layer.getAppIcon()).into(appIconView);
            }
        }

        // 点击打开应用列表
        launchAppSelectView.setOnClickListener(v -> appDialog.show());

        // The chosen app is applied by ViewCallbackRouter.call: layers, name, icon, preview.
        appDialog.clickListener = new androidx.core.view.inputmethod.ViewCallbackRouter(this, 23);

        addView(launchAppSelectView);
    }
}
