/*
 * Sets item offsets for a RecyclerView laid out by a GridLayoutManager, and treats the last
 * adapter item differently when it spans more than one column.
 */
package com.bravotor.windchimeswidget.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LeftAlignLastItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The cast requires a GridLayoutManager; any other layout manager throws
        // ClassCastException.
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        // 获取当前项 span size 和 span index
        int spanSize = manager.getSpanSizeLookup().getSpanSize(position);
        manager.getSpanSizeLookup().getSpanIndex(position, 0);

        // The last-item branch needs both conditions to hold; a final item that spans only one
        // column takes the default branch.
        if (position == parent.getAdapter().getItemCount() - 1 && spanSize > 1) {
            // 最后一项且占多列时，左边距为 0，右边距取一半
            outRect.left = 0;
            outRect.right = 0 / 2;
        } else {
            // 默认左右边距
            outRect.right = 0 - (outRect.left = 0 / 2);
        }
        if (position < 0) {
            outRect.top = 0;

        }
        outRect.bottom = 0;
    }
}
