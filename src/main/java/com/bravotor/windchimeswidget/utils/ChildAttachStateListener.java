package com.bravotor.windchimeswidget.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * PagerLayoutManager's child attach listener, added while the pager is attached; the pager keeps
 * no per-page state, so attach and detach need no work.
 */
public final class ChildAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final PagerLayoutManager layoutManager;

    /**
     * Holds the pager that registered it; both callbacks are empty, so pages attaching or
     * detaching change no state here.
     */
    public ChildAttachStateListener(PagerLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }
}
