/*
 * Turns a list of CarouselItem entries into item views built from templates. Each new holder gets
 * its own component tree from the template registered for the item's view type. On a full bind the
 * item's JSON is pushed into every component, each leaf attribute is re-resolved against it, and
 * the tree is rebuilt. Holders wrapping a component implement Selectable, so a tracker can
 * activate and deactivate them through stateListener, while payload binds matching changePayload
 * go to payloadListener instead. CarouselView fills items, context, params, listeners and
 * layoutTypes before the adapter is used.
 */
package com.bytedance.adsdk.ugeno.carousel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.core.ActionParams;
import com.bytedance.adsdk.ugeno.core.ComponentFactory;
import com.bytedance.adsdk.ugeno.core.EventParams;
import com.bytedance.adsdk.ugeno.core.StyleParams;
import com.bytedance.adsdk.ugeno.core.Template;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CarouselAdapter extends RecyclerView.dq<RecyclerView.k> {
    /**
     * Elements are cast to CarouselItem whenever they are counted, typed or bound, so only
     * CarouselItem instances belong here.
     */
    public ArrayList items;
    public Context context;

    /**
     * Payloads are compared by their toString text, so any payload object whose string equals this
     * value counts as a match.
     */
    public String changePayload;

    public interface ItemMarker {
    }

    public interface PayloadListener {
        void onPayloadChanged(RecyclerView.k holder, int position);
    }

    /**
     * Wraps the root component of one holder; activate and deactivate pass that component to the
     * adapter's stateListener and do nothing when no listener is set.
     */
    public class ItemViewHolder extends RecyclerView.k implements Selectable {
        public com.bytedance.adsdk.ugeno.component.Component item;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public final void activate() {
            if(stateListener != null)
                stateListener.onItemActivated(item);
        }

        @Override
        public final void deactivate() {
            if(stateListener != null)
                stateListener.onItemDeactivated(item);
        }

        @Override
        public final View getView() {
            // Requires item to be assigned, which dq(ViewGroup, int) does right after
            // construction.
            return item.getView();
        }
    }

    /**
     * Returned when no component could be created, so creation still yields a holder; it is not
     * Selectable and binding skips it.
     */
    public class PlaceholderViewHolder extends RecyclerView.k {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface Selectable {
        void activate();
        void deactivate();
        View getView();
    }

    public StyleParams styleParams;
    public EventParams eventParams;
    public ActionParams actionParams;
    public ItemStateListener stateListener;
    public PayloadListener payloadListener;
    /**
     * Maps a view type, the hashCode of a template id as CarouselView fills it, to the
     * Template.Node used to build holders of that type.
     */
    public HashMap layoutTypes;
    /**
     * Set true by CarouselView.build and cleared on the first bind of position 0, so that initial
     * activation fires only once.
     */
    public boolean firstBindPending;

    @Override
    public final RecyclerView.k dq(ViewGroup parent, int viewType) {
        Template.Node template = (Template.Node) layoutTypes.get(viewType);

        // A fresh factory and component tree per holder, so holders never share components.
        ComponentFactory itemBuilder = new ComponentFactory(context);
        com.bytedance.adsdk.ugeno.component.Component uGeno = itemBuilder.create(template,null);
        itemBuilder.root = uGeno;
        itemBuilder.initialize(uGeno);

        // When create returns null, the placeholder below is returned instead of a component
        // holder.
        if(uGeno != null) {
            // Sizes the item view from the component's own layout width and height.
            uGeno.setLayoutParams(new ViewGroup.LayoutParams(uGeno.getLayoutWidth(),uGeno.getLayoutHeight()));
            View itemView = uGeno.getView();

            ItemViewHolder holder = new ItemViewHolder(itemView);
            holder.item = uGeno;
            return holder;
        }

        // 兜底
        return new PlaceholderViewHolder(new View(context));
    }

    @Override
    public final int dq() {
        return this.items.size();
    }

    @Override
    public final int dq(int position) {
        return ((CarouselItem) items.get(position)).viewType;
    }

    @Override
    public final void dq(RecyclerView.k holder, int position, List payloads) {
        // A non-empty payload list is a partial update: each payload matching changePayload calls
        // payloadListener once and no data is rebound, while a null or empty list falls through to
        // a full bind.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload != null && changePayload != null && TextUtils.equals(payload.toString(), changePayload.toString())) {
                    if (payloadListener != null) {
                        payloadListener.onPayloadChanged(holder, position);
                    }
                }
            }
        } else {
            dq(holder, position);
        }
    }

    @Override
    public final void dq(RecyclerView.k holder, int position) {
        if(holder == null)
            return;

        // Only component holders with a non-null item are bound; placeholder holders are left
        // untouched.
        CarouselItem item = (CarouselItem) items.get(position);
        if(item != null && holder instanceof ItemViewHolder) {
            JSONObject json = item.data;
            ItemViewHolder ivh = (ItemViewHolder)holder;
            ivh.item.setLayoutParams(new ViewGroup.LayoutParams(ivh.item.getLayoutWidth(), ivh.item.getLayoutHeight()));

            // Data is bound to the whole tree first, then attributes are resolved and each
            // component rebuilt, so expressions see this item's JSON.
            bindData(ivh.item, json);
            applyParams(context, json, ivh.item);

            // Activates position 0 only on its first bind after build; later binds of that
            // position leave activation to the tracker.
            if (position == 0 && stateListener != null && firstBindPending) {
                firstBindPending = false;
                stateListener.onItemActivated(ivh.item);
            }
        }
    }

    /**
     * Passes the same JSON to the component and, for groups, to every descendant depth-first with
     * the parent before its children; a null component is ignored.
     */
    public static void bindData(com.bytedance.adsdk.ugeno.component.Component component, JSONObject data) {
        if(component == null)
            return;

        if(component instanceof com.bytedance.adsdk.ugeno.component.ComponentGroup) {
            component.bindData(data);
            List<com.bytedance.adsdk.ugeno.component.Component> list = ((com.bytedance.adsdk.ugeno.component.ComponentGroup)component).getChildren();
            if(list != null && list.size() > 0) {
                for(com.bytedance.adsdk.ugeno.component.Component child: list) {
                    bindData(child, data);
                }
            }
        } else {
            component.bindData(data);
        }
    }

    /**
     * Groups only receive style and event params, are marked as list items and built, then recurse
     * into their children; leaves get each attribute resolved against json, stored and, when a
     * layout-params builder exists, applied to it, and are then marked and built.
     */
    public final void applyParams(Context context, JSONObject json, com.bytedance.adsdk.ugeno.component.Component orig) {
        if(orig == null)
            return;

        if(orig instanceof com.bytedance.adsdk.ugeno.component.ComponentGroup) {
            orig.setStyleParams(styleParams);
            orig.setEventParams(eventParams);

            orig.setListItem(true);
            orig.build();
            List<com.bytedance.adsdk.ugeno.component.Component> list =  ((com.bytedance.adsdk.ugeno.component.ComponentGroup)orig).getChildren();
            if(list != null && list.size() > 0) {
                for(com.bytedance.adsdk.ugeno.component.Component child: list) {
                    applyParams(context, json, child);
                }
            }
            return;
        }

        JSONObject params = orig.getAttributes();
        Iterator<String> paramIt = params.keys();
        com.bytedance.adsdk.ugeno.component.ComponentGroup original = orig.getParent();
        com.bytedance.adsdk.ugeno.component.ComponentGroup.LayoutParamsBuilder builder = null;
        // With no parent, or a parent that returns no builder, attributes are only set on the
        // component.
        if(original != null) {
            builder = original.createLayoutParamsBuilder();
        }

        while (paramIt.hasNext()) {
            String key, val;
            key = paramIt.next();
            // Each attribute is resolved from its stored string against this item's JSON, so
            // templated values differ per item.
            val = com.bytedance.adsdk.ugeno.expression.ExpressionResolver.resolve(params.optString(key), json);

            orig.setAttribute(key, val);
            // Set inside the loop, so a leaf with no attributes gets no style or event params
            // here.
            orig.setStyleParams(styleParams);
            orig.setEventParams(eventParams);

            if(builder != null) {
                builder.apply(context, key, val);
            }

        }

        orig.setListItem(true);
        orig.build();
    }
}
