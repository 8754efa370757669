/*
 * Full-screen dialog, dismissible by touching outside, that pages through theme covers in a
 * RecyclerView built in initView.
 */
package com.bravotor.windchimeswidget.ui.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravotor.lib_base.base.BaseDialog;
import com.bravotor.windchimeswidget.databinding.ThemeFullScreenLayoutBinding;
import com.bravotor.windchimeswidget.ui.adapter.ThemeCoverFullAdapter;
import com.bravotor.windchimeswidget.utils.ScrollPageHelper;

/**
 * 主题全屏预览页面
 */
public class ThemeFullScreenDialog extends BaseDialog<ThemeFullScreenLayoutBinding> {
    public ThemeCoverFullAdapter adapter;

    @Override
    public final int getWidth() {
        return RecyclerView.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final int getHeight() {
        return RecyclerView.LayoutParams.MATCH_PARENT;
    }

    @Override
    public final boolean isDismissibleOnTouchOutside() {
        return true;
    }

    @Override
    public final int getAnimationStyle() {
        return -1;
    }

    @Override
    public final ThemeFullScreenLayoutBinding inflateBinding(LayoutInflater inflater) {
        return ThemeFullScreenLayoutBinding.inflate(inflater);
    }

    @Override
    public final void initView() {
        // The adapter is created here, so the field is null until initView has run.
        adapter = new ThemeCoverFullAdapter();
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // A private pool keeps up to 15 recycled holders of view type 0, and it is set before the
        // adapter so the list uses it from its first layout.
        viewPool.setMaxRecycledViews(0, 15);
        binding.themeFullRecycler.setRecycledViewPool(viewPool);
        // The page helper is attached before the adapter is set and before scrollToPosition(0)
        // puts the list back on its first cover.
        new ScrollPageHelper(Gravity.START).attachToRecyclerView(binding.themeFullRecycler);
        binding.themeFullRecycler.setAdapter(adapter);
        adapter.setListener(new com.google.android.material.carousel.b(this));
        binding.themeFullRecycler.scrollToPosition(0);
    }

    @Override
    public final void onSingleClick(View v) {

    }

    protected ThemeFullScreenDialog() {
        super(null);
    }
}
