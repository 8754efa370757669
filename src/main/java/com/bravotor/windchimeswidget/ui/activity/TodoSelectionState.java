package com.bravotor.windchimeswidget.ui.activity;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;

import com.bravotor.windchimeswidget.ui.component.flowLayout.FlowLayout;
import com.bravotor.windchimeswidget.ui.component.flowLayout.TagAdapter;

/**
 * 待办事宜选中状态的自定义类
 */
public final class TodoSelectionState extends TagAdapter<TodoRecommendBean> {
    public final EditTodoListActivity editTodoListActivity;

    public TodoSelectionState(EditTodoListActivity editTodoListActivity, List<TodoRecommendBean> dataList) {
        this.editTodoListActivity = editTodoListActivity;
        // checkedSet starts empty, and items refers to the caller's list itself, not a copy.
        checkedSet = new HashSet<>();
        this.items = dataList;
    }

    /** A rounded tag showing the recommendation in its text colour, filled and outlined by its colours. */
    @Override
    public View getView(FlowLayout parent, int position, TodoRecommendBean item) {
        // density converts dp to pixels. At density 3.0, the 12 and 6 dp padding become 36 and 18
        // px, the stroke becomes 3 px, the corner radius 48 px and each margin 12 px.
        float dp = parent.getResources().getDisplayMetrics().density;
        TextView tag = new TextView(parent.getContext());
        tag.setText(item.content);
        tag.setTextSize(13);
        // The text colour reuses strokeColor, so the text and the outline always match.
        tag.setTextColor(item.strokeColor);
        tag.setGravity(Gravity.CENTER);
        tag.setPadding((int) (12 * dp), (int) (6 * dp), (int) (12 * dp), (int) (6 * dp));
        GradientDrawable background = new GradientDrawable();
        background.setColor(item.solidColor);
        background.setStroke((int) dp, item.strokeColor);
        background.setCornerRadius(16 * dp);
        tag.setBackground(background);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins((int) (4 * dp), (int) (4 * dp), (int) (4 * dp), (int) (4 * dp));
        tag.setLayoutParams(lp);
        return tag;
    }
}
