/*
 * Adds grid spacing: each item gets space below it, plus half of space on its right if it is in
 * the first column, or on its left otherwise.
 */
package com.bravotor.lib_base.component;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int space;
    public int spanCount;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // spanCount must be set above zero before layout, or the modulo throws. For example, with
        // span 2 and space 20, position 3 is column 1 and gets left 10 and bottom 20.
        int v = parent.getChildLayoutPosition(view) % this.spanCount;
        int spaceHalf = space;
        if (v == 0) {
            outRect.right = spaceHalf / 2;
        } else {
            outRect.left = spaceHalf / 2;
        }
        outRect.bottom = space;
    }
}
