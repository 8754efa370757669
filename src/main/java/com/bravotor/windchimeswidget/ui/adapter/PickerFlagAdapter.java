/*
 * Shows each string of a picker list as the text of one flag_picker_item row, with no other state
 * or click handling.
 */
package com.bravotor.windchimeswidget.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;

public class PickerFlagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PickerFlagAdapter() {
        super(R.layout.flag_picker_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tvItem, item);
    }
}
