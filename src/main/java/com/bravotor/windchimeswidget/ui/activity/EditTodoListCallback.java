package com.bravotor.windchimeswidget.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.bravotor.windchimeswidget.R;
import com.bravotor.windchimeswidget.config.TodoListItemVO;
import com.bravotor.windchimeswidget.ui.dialog.InputTextDialog;

import com.bravotor.windchimeswidget.ui.component.flowLayout.FlowLayout;
import com.bravotor.windchimeswidget.ui.component.flowLayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 待办事宜编辑页面回调
 */
public final class EditTodoListCallback implements OnItemChildClickListener, TextConfirmListener, TagFlowLayout.OnTagClickListener {
    public final EditTodoListActivity activity;

    public EditTodoListCallback(EditTodoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextConfirmed(String content) {
        // Null or empty text is ignored, so the current title stays.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The same text goes to both the page heading and the navigation bar title, which keeps
        // the two in step.
        activity.binding.tvTodoListTitle.setText(content);
        activity.binding.navTitle.getTitleText().setText(content);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
        TodoListItemVO itemVO = (TodoListItemVO) activity.todoAdapter.getData().get(pos);
        boolean contentEmpty = TextUtils.isEmpty(itemVO.getContent());
        // There are four cases. A filled row tapped on delete is cleared and unchecked. A filled
        // row tapped on any other view except edit does nothing. An empty row, tapped on any child
        // view, opens the input dialog. The edit icon always opens it.
        if (!contentEmpty && view.getId() != R.id.ivEditTodoItem) {
            if (view.getId() == R.id.ivDelTodoItem) {
                itemVO.setContent("");
                itemVO.setCheck(false);
                activity.todoAdapter.notifyItemChanged(pos);
            }
        } else {
            // 内容为空或点击编辑时弹出输入框
            String original = itemVO.getContent();
            // The confirmed text becomes this item's content.
            TextConfirmListener itemCallback = text -> {
                itemVO.setContent(text);
                activity.todoAdapter.notifyItemChanged(pos);
            };
            androidx.core.view.inputmethod.ViewCallbackRouter callbackRouter =
                    new androidx.core.view.inputmethod.ViewCallbackRouter(itemCallback, 11);
            InputTextDialog inputTextDialog = new InputTextDialog(activity);
            // A null content is shown as an empty field.
            inputTextDialog.initialText = original != null ? original : "";
            // The dialog reports through the router that wraps itemCallback, not through this
            // object's onTextConfirmed. So a confirmed text changes this row, not the title.
            inputTextDialog.listener = callbackRouter;
            inputTextDialog.show();
        }
    }

    /** A tapped recommendation fills the first empty slot of the list; a full list stays as it is. */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        TodoRecommendBean bean = (TodoRecommendBean) ((TagFlowLayout) parent).adapter.getItem(position);
        for (int i = 0; i < activity.todoAdapter.getData().size(); i++) {
            if (TextUtils.isEmpty(activity.todoAdapter.getData().get(i).getContent())) {
                activity.todoAdapter.getData().get(i).setContent(bean.content);
                activity.todoAdapter.notifyItemChanged(i);
                break;
            }
        }
        // Returns true on every tap, including when no slot was empty and nothing changed.
        return true;
    }
}
