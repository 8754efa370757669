/*
 * Handles three callbacks for the widget editing screen. A click in the info dialog opens the
 * system settings page for this app. A dialog dismissal closes the activity. An activity result is
 * passed on to every edit-layer view.
 */
package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.lib_base.dialog.GeneralInfoDialogCallback;
import com.bravotor.windchimeswidget.ui.component.BaseEditLayersView;
import com.bravotor.windchimeswidget.ui.dialog.DismissCallback;

public final class EditWidgetCallback implements ActivityResultCallback, DismissCallback, GeneralInfoDialogCallback {

    public final EditWidgetActivity activity;

    public EditWidgetCallback(EditWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfoClick(GeneralInfoDialog dialog, View view) {
        // The dialog closes first. The "package:" URI built from this app's package name picks
        // which app's details page the settings screen opens.
        dialog.dismiss();
        // 跳转到应用详情设置页
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    @Override
    public void onDismiss() {
        activity.finish();
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult activityResult = (ActivityResult) o;
        // No filtering happens here, so each layer view receives every result, whichever request
        // produced it.
        for (BaseEditLayersView layersView : activity.editLayerViews.values()) {
            layersView.onActivityResult(activityResult);
        }
    }
}
