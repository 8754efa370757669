/*
 * Shows a bottom-anchored, full-width list dialog, 70% of the screen tall, that a touch outside
 * can dismiss. initView loads every launch-app record from MyAppDatabase on the thread that runs
 * it and hands the list to a LaunchAppAdapter on the RecyclerView. Item clicks go to a
 * ViewCallbackRouter built with this dialog and code 25.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.inputmethod.ViewCallbackRouter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.data.db.MyAppDatabase;
import com.bravotor.windchimeswidget.databinding.DialogLaunchAppListBinding;
import com.bravotor.windchimeswidget.ui.adapter.LaunchAppAdapter;

import java.util.List;

import app.ui.DialogIds;

public class AppLaunchListDialog extends BaseDialog<DialogLaunchAppListBinding> {

    public LaunchAppAdapter adapter;
    /**
     * Raw List filled in initView from getAllRecord and passed to the adapter.
     */
    public List records;
    public ViewCallbackRouter clickListener;

    public AppLaunchListDialog(Activity activity) {
        super(activity);
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        return true;
    }

    @Override
    public final int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Takes 70% of the display height in pixels and truncates it; for example, 2,400 px gives
     * 1,680. Without a window service the metrics stay zero and the height is 0.
     */
    @Override
    public final int getHeight() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return (int)(outMetrics.heightPixels * 0.7);
    }

    @Override
    public final int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getAnimationStyle() {
        return DialogIds.BOTTOM_ANIM_STYLE;
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_launch_app_list, null, false);
        int id = R.id.recyclerApp;
        RecyclerView recyclerApp = ViewBindings.findChildViewById(view, id);
        if (recyclerApp == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The cast requires the layout's root to be a ShapeLinearLayout.
        return new DialogLaunchAppListBinding((ShapeLinearLayout) view, recyclerApp);
    }

    @Override
    public final void onSingleClick(View v) {

    }

    @Override
    public final void initView() {
        adapter = new LaunchAppAdapter();
        // Read once, synchronously, each time initView runs.
        records = MyAppDatabase.getInstance().getLaunchAppHelper().getAllRecord();
        adapter.setList(records);
        binding.recyclerApp.setAdapter(adapter);
        adapter.setOnItemClickListener(new ViewCallbackRouter(this, 25));
    }
}
