/*
 * Builds its children from a TagAdapter. setAdapter clears the existing views, wraps each item's
 * view in a new TagView whose checked state comes from the adapter's checkedSet, and adds the
 * wrappers in item order. A click on a wrapper goes to onTagClickListener, read at click time,
 * with the wrapper and its position.
 */
package com.bravotor.windchimeswidget.ui.component.flowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * FlowLayout whose children come from a TagAdapter, each wrapped in a TagView; a tap on a tag
 * reports the tag and its position to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {
    public TagAdapter adapter;
    public OnTagClickListener onTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    /** Replaces all tags with the adapter's items; positions in checkedSet start checked. */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // Clearing first keeps repeated setAdapter calls from stacking up tags from an earlier
        // adapter.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // The item view copies its drawable state from the TagView, so checked and pressed
            // state set on the wrapper shows on the item.
            tag.setDuplicateParentStateEnabled(true);
            ViewGroup.LayoutParams lp = tag.getLayoutParams();
            // The item's own params are converted by this layout, so its width and height settings
            // apply to the wrapper; items without params get the defaults.
            tagView.setLayoutParams(lp != null ? generateLayoutParams(lp) : generateDefaultLayoutParams());
            tagView.addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            tagView.setChecked(adapter.checkedSet.contains(i));
            final int position = i;
            tagView.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, position, this);
                }
            });
            addView(tagView);
        }
    }
}
