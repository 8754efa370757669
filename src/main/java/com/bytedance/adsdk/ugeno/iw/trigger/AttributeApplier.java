/*
 * Writes attribute values from params onto a component when executed. The target is the component
 * whose id is given in the "id" param, looked up from the view's root, or the view itself when
 * that param is empty.
 */
package com.bytedance.adsdk.ugeno.iw.trigger;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.component.Component;
import com.bytedance.adsdk.ugeno.event.EventConfig;

import java.util.HashMap;
import java.util.Set;

public class AttributeApplier extends BaseTrigger {
    public AttributeApplier(Component view, String str, EventConfig.Action action) {
        super(view, str, action);
    }

    @Override
    public final void execute() {
        if (this.params != null && this.params.size() > 0) {
            String str = (String) this.params.get("id");
            if (TextUtils.isEmpty(str)) {
                applyAttributes(this.view);
                return;
            }
            Component view = this.view;
            Component root = view.findRoot(view);
            if (root == null) {
                return;
            }
            applyAttributes(root.findById(str));
        }
    }

    public final void applyAttributes(Component target) {
        if (target == null) {
            return;
        }
        // Every key except "id" and empty keys becomes an attribute, and updateAttributes and
        // refresh run once after all are set. For example, {"id": "title", "text": "Done"} sets
        // only text on the component title.
        HashMap m = this.params;
        for (String str : (Set<String>) m.keySet()) {
            if (!TextUtils.isEmpty(str) && !TextUtils.equals(str, "id")) {
                target.setAttribute(str, (String) m.get(str));
            }
        }
        target.updateAttributes();
        target.refresh();
    }
}
