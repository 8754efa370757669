package com.bravotor.windchimeswidget.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.config.TodoListItemVO;

public class EditTodoItemAdapter extends BaseQuickAdapter<TodoListItemVO, BaseViewHolder> {

    public EditTodoItemAdapter() {
        super(R.layout.adapter_edit_todo_item);
        addChildClickViewIds(R.id.tvTodoItemContent, R.id.ivDelTodoItem, R.id.ivEditTodoItem);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TodoListItemVO item) {
        // An empty row clears its text and hides both action icons explicitly, because a recycled
        // holder may still show a previous item's state.
        if (TextUtils.isEmpty(item.getContent())) {
            holder.setText(R.id.tvTodoItemContent, "");
            holder.setVisible(R.id.ivEditTodoItem, false);
            holder.setVisible(R.id.ivDelTodoItem, false);
        } else {
            holder.setText(R.id.tvTodoItemContent, item.getContent());
            holder.setVisible(R.id.ivEditTodoItem, true);
            holder.setVisible(R.id.ivDelTodoItem, true);
        }
        // The flag depends on the holder's position, not on the item: position 0 gets purple,
        // position 1 gets blue, and every later row hides the flag.
        if (holder.getAbsoluteAdapterPosition() == 0) {
            holder.setVisible(R.id.ivTodoItemFlag, true);
            holder.setImageResource(R.id.ivTodoItemFlag, R.drawable.icon_todo_flag_purple);
        } else if (holder.getAbsoluteAdapterPosition() == 1) {
            holder.setVisible(R.id.ivTodoItemFlag, true);
            holder.setImageResource(R.id.ivTodoItemFlag, R.drawable.icon_todo_flag_blue);
        } else {
            holder.setVisible(R.id.ivTodoItemFlag, false);
        }
    }
}
