/*
 * Fires a custom event when executed. The "name" param selects the sink in the view's
 * CallbackRegistry, and dispatch runs each ClickEvent registered there, which passes its own
 * handlers to its listener.
 */
package com.bytedance.adsdk.ugeno.iw.trigger;

import com.bytedance.adsdk.ugeno.component.Component;
import com.bytedance.adsdk.ugeno.event.EventConfig;
import com.bytedance.adsdk.ugeno.iw.registry.CallbackRegistry;
import com.bytedance.adsdk.ugeno.iw.registry.EventSink;

public class ListenerTrigger extends BaseTrigger {
    public ListenerTrigger(Component view, String str, EventConfig.Action action) {
        super(view, str, action);
    }

    @Override
    public final void execute() {
        if (this.params != null && this.params.size() > 0) {
            String str = (String) this.params.get("name");
            CallbackRegistry CallbackRegistry = this.view.getCallbackRegistry();
            if (CallbackRegistry != null) {
                // getOrCreate adds an empty list for a name that nothing registered, so the
                // dispatch then runs nothing.
                EventSink listeners = CallbackRegistry.getOrCreate(str);
                if (listeners != null) {
                    listeners.dispatch(str);
                    return;
                }
                return;
            }

        }
    }
}
