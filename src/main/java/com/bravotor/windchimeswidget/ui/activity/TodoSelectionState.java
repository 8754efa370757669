package com.bravotor.windchimeswidget.ui.activity;

import java.util.ArrayList;
import java.util.HashSet;

import selection.SelectableListAdapter;

/**
 * 待办事宜选中状态的自定义类
 */
public final class TodoSelectionState extends SelectableListAdapter {
    public final EditTodoListActivity editTodoListActivity;

    public TodoSelectionState(EditTodoListActivity editTodoListActivity, ArrayList dataList) {
        this.editTodoListActivity = editTodoListActivity;
        // Each instance starts with nothing checked and shares the caller's list rather than
        // copying it.
        checkedSet = new HashSet<>();
        this.items = dataList;
    }
}
