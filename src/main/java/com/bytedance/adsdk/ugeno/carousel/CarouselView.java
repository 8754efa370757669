/*
 * Implements a carousel component on a RecyclerView: its children are not added as views but
 * register their templates by view type. build() wires a CarouselAdapter that builds one template
 * instance per entry in items. It copies context, style, event and action params, stateListener
 * and the view-type map into a new adapter, then installs the layout manager, a spacing decoration
 * and a scroll listener. That listener forwards scroll, visibility and end-of-list events to
 * listener. Set items, stateListener and listener before build(); items must hold CarouselItem
 * entries.
 */
package com.bytedance.adsdk.ugeno.carousel;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.component.ComponentGroup;
import com.bytedance.adsdk.ugeno.util.DisplayUtils;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 轮播
 */
public class CarouselView extends ComponentGroup<RecyclerView> {
    /**
     * Must be non-null before build(), which copies it into the adapter with addAll; the scroll
     * listener also reads it to map visible positions to items.
     */
    public List items;
    public ItemStateListener stateListener;
    /**
     * Keyed by the hashCode of each child's template id; a later child with an equal key replaces
     * the earlier template.
     */
    public HashMap viewTypes = new HashMap();
    public CarouselAdapter adapter;
    public CarouselListener listener;
    /**
     * Created by setAttribute for a layoutType other than grid, otherwise by build() when still
     * null.
     */
    public s layoutManager;

    @Override
    public final ComponentGroup.LayoutParamsBuilder createLayoutParamsBuilder() {
        // No layout-params builder is offered for children of a carousel.
        return null;
    }

    @Override
    public final void build() {
        super.build();

        // A new adapter each build; firstBindPending lets its first bind of position 0 activate
        // that item.
        adapter = new CarouselAdapter();
        adapter.firstBindPending = true;
        adapter.context = context;
        adapter.styleParams = styleParams;
        adapter.eventParams = eventParams;
        adapter.actionParams = actionParams;
        adapter.stateListener = stateListener;
        adapter.layoutTypes = viewTypes;
        if (adapter.items == null) {
            adapter.items = new ArrayList<>();
        }
        // The adapter keeps its own list holding the same CarouselItem objects as items.
        adapter.items.addAll(items);
        // With no layoutType, or "grid" (this code has no grid manager), the s layout manager is used.
        if (layoutManager == null) layoutManager = new s(context);
        ((RecyclerView)view).setLayoutManager(layoutManager);
        ((RecyclerView)view).setAdapter(adapter);

        // 10 dp converted to pixels for the current display and used on every side the decoration
        // sets.
        int space = (int) DisplayUtils.dpToPx(context, 10.0f);
        SpacingDecoration decoration = new SpacingDecoration();
        decoration.spacing = space;
        ((RecyclerView)view).dq(decoration);

        ((RecyclerView)view).dq(new ItemVisibilityListener() {
            {
                // Starts as not scrolling forward, with a fresh tracker that picks the current
                // item once scrolling stops.
                this.scrollingForward = false;
                this.tracker = new VisibleItemTracker();
            }

            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if(listener != null)
                    listener.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public final void onItemVisible(int ind, View itemView) {
                // Positions outside items are dropped, so listener only sees an index together
                // with its matching CarouselItem.
                if(listener != null && ind >= 0 && items != null && ind < items.size()) {
                    CarouselItem item = (CarouselItem)items.get(ind);
                    listener.onItemVisible(ind, itemView, item);
                }
            }

            @Override
            public final void onLastItemReached() {
                if(listener != null)
                    listener.onLastItemReached();
            }

            @Override
            public final void onScrolled(int dx, int dy) {
                if(listener != null)
                    listener.onScrolled(dx, dy);
            }
        });
    }

    @Override
    public final View createView() {
        return new RecyclerView(context);
    }

    public CarouselView(Context context) {
        super(context);
    }

    @Override
    public final void addChild(com.bytedance.adsdk.ugeno.component.Component child) {
        // Children are only recorded, not added as views; a child with a template id also
        // registers its template as a view type.
        if(null == child) {
            return;
        }
        children.add(child);

        if(child.getTemplateId() != null) {
            viewTypes.put(child.getTemplateId().hashCode(),child.getTemplate());
        }
    }

    @Override
    public final void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        switch (key) {
            case "layoutType":
                // Any value other than "grid" gets an s layout manager here; for "grid" build()
                // installs one.
                if(!TextUtils.equals("grid", value)){
                    layoutManager = new s(context);
                }
                break;
        }
    }

    @Override
    public final void addChild(com.bytedance.adsdk.ugeno.component.Component child, ViewGroup.LayoutParams layoutParams) {
        // Unlike the one-argument overload, this one does not check for a null child or template
        // id, and it ignores layoutParams.
        children.add(child);
        viewTypes.put(child.getTemplateId().hashCode(),child.getTemplate());
    }

    /**
     * Layout params passed to the carousel are ignored.
     */
    @Override
    public final void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
    }

    /**
     * Pads every item by spacing on left, right and bottom, and on top as well when
     * parent.iw(view) returns 0; its Selectable methods do nothing.
     */
    public static class SpacingDecoration extends RecyclerView.ia implements CarouselAdapter.Selectable {
        public int spacing;

        @Override
        public final void dq(Rect outRect, View view, RecyclerView parent, RecyclerView.r state) {
            super.dq(outRect, view, parent, state);

            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;

            if(parent.iw(view) == 0) {
                outRect.top = spacing;
            }
        }

        @Override
        public final void activate() {

        }

        @Override
        public final void deactivate() {

        }

        @Override
        public final View getView() {
            return null;
        }
    }

    /**
     * Receives events from the scroll listener; onItemVisible also carries the CarouselItem at
     * that position.
     */
    public interface CarouselListener {
        void onScrolled(int dx, int dy);
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
        void onLastItemReached();
        void onItemVisible(int ind, View itemView, CarouselItem item);
    }
}
