/*
 * Adapter that shows a list of flag strings, inflating theme_flag_item for each row and putting
 * the string into its flagTv view.
 */
package com.bravotor.windchimeswidget.ui.activity;

import androidx.annotation.NonNull;

import com.bravotor.windchimeswidget.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 列表 item 的适配器
 */
public final class ListItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final ThemeDetailDataCallback owner;

    public ListItemAdapter(ThemeDetailDataCallback owner, List<String> dataList) {
        // The single layout id given to the base class is used for every row.
        super(R.layout.theme_flag_item, dataList);
        this.owner = owner;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        // Each flag text is shown as one tag.
        holder.setText(R.id.flagTv, item);
    }
}
