package com.bravotor.windchimeswidget.ui.component.flowLayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a TagFlowLayout: one view per item, plus the set of checked positions.
 */
public abstract class TagAdapter<T> {
    public List<T> items = new ArrayList<>();
    public Set<Integer> checkedSet = new HashSet<>();

    public int getCount() {
        // items is public and may be set to null. The count is then 0, so no tags are built.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        // position must be in 0 to getCount() - 1, since List.get throws otherwise.
        return items.get(position);
    }

    /** Builds the view shown for the item at position; TagFlowLayout wraps it in a TagView. */
    public abstract View getView(FlowLayout parent, int position, T item);
}
