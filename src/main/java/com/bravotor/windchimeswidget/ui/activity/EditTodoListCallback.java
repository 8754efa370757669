package com.bravotor.windchimeswidget.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.config.TodoListItemVO;
import com.bravotor.windchimeswidget.ui.dialog.InputTextDialog;

import listener.ItemViewClickListener;

/**
 * 待办事宜编辑页面回调
 */
public final class EditTodoListCallback implements ItemViewClickListener, TextConfirmListener {
    public final EditTodoListActivity activity;

    public EditTodoListCallback(EditTodoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextConfirmed(String content) {
        // Empty input is ignored, so the title keeps its old text.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        activity.binding.tvTitle.setText(content);
        activity.binding.navTitle.getTitleView().setText(content);
    }

    @Override
    public void onItemChildClick(int pos, View view) {
        // pos must be a valid index into the adapter's data list.
        TodoListItemVO itemVO = (TodoListItemVO) activity.todoAdapter.d_3.get(pos);
        boolean contentEmpty = TextUtils.isEmpty(itemVO.getContent());
        // A filled item opens the editor only from its edit icon; other taps are ignored unless it
        // is the delete icon.
        if (!contentEmpty && view.getId() != R.id.ivEditTodoItem) {
            if (view.getId() == R.id.ivDelTodoItem) {
                // Deleting clears the text and check but keeps the slot, so the list length stays
                // the same.
                itemVO.setContent("");
                itemVO.setCheck(false);
                activity.todoAdapter.notifyItemChanged(pos);
            }
        } else {
            // 内容为空或点击编辑时弹出输入框
            String original = itemVO.getContent();
            com.google.android.material.sidesheet.b itemCallback =
                    new com.google.android.material.sidesheet.b(activity, pos);
            androidx.core.view.inputmethod.a_2 callbackRouter =
                    new androidx.core.view.inputmethod.a_2(itemCallback, 11);
            InputTextDialog inputTextDialog = new InputTextDialog(activity);
            // The dialog always gets non-null text; an empty item opens it blank.
            inputTextDialog.initialText = original != null ? original : "";
            inputTextDialog.listener = callbackRouter;
            inputTextDialog.show();
        }
    }
}
