/*
 * Holds the shared state of configured gesture and timer actions and builds them from JSON.
 * ActionFactory.create parses an "on" trigger and a "handlers" list into an EventConfig. It then
 * picks a ClickEvent for custom triggers, or a registered creator by trigger name, and attaches
 * the view and config. loadConfig copies the trigger's params, name and type into fields that each
 * subclass's handle reads. Subclasses report a firing through listener.onEvent with elementId and
 * the handler list, so setListener must be called before events arrive.
 */
package com.bytedance.adsdk.ugeno.iw.gesture;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.component.Component;
import com.bytedance.adsdk.ugeno.event.ActionCreator;
import com.bytedance.adsdk.ugeno.event.ActionRegistry;
import com.bytedance.adsdk.ugeno.event.EventCallback;
import com.bytedance.adsdk.ugeno.event.EventConfig;
import com.bytedance.adsdk.ugeno.event.EventParser;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseAction {
    protected Context context;
    protected EventConfig config;
    protected EventConfig.Action configEntry;
    protected Map<String, String> params;
    protected EventCallback listener;
    protected Component view;
    protected String elementId;
    protected String type;

    public BaseAction(Context context) {
        this.context = context;
    }

    public void setView(Component view) {
        this.view = view;
    }

    /**
     * When the config has no trigger, params, elementId and type keep their old values. elementId
     * holds the trigger's name, which ClickEvent uses as its registry key.
     */
    public void loadConfig() {
        EventConfig.Action entry = this.config.trigger;
        this.configEntry = entry;
        if (entry == null) {
            return;
        }
        this.params = entry.params;
        this.elementId = entry.name;
        this.type = entry.type;
    }

    public String getElementId() {
        return this.elementId;
    }

    public abstract boolean handle(Object... objArr);

    public void setConfig(EventConfig config2) {
        this.config = config2;
    }

    public void setListener(EventCallback listener2) {
        this.listener = listener2;
    }

    public static class ActionFactory {
        /**
         * Returns null for a null view, a missing or empty "handlers" array, a trigger that fails
         * to parse, or a trigger name with no creator in ActionRegistry. The second JSON object is
         * passed to every EventParser.parse call.
         */
        public static BaseAction create(Context context, Component view, JSONObject jSONObject, JSONObject jSONObject2) {
            BaseAction baseAction;
            if (view == null) {
                return null;
            }
            EventConfig config = new EventConfig();

            String optString = jSONObject.optString("on");
            JSONArray optJSONArray = jSONObject.optJSONArray("handlers");
            config.trigger = EventParser.parse(optString, jSONObject2);
            // The trigger is parsed first, but an absent or empty handler list discards the whole
            // config.
            if (optJSONArray == null || optJSONArray.length() <= 0) {
                config = null;
            } else {
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < optJSONArray.length(); i++) {
                    EventConfig.Action handler = EventParser.parse(optJSONArray.optString(i), jSONObject2);
                    // Handlers that fail to parse are dropped, so the list can be shorter than the
                    // array, or even empty.
                    if (handler != null) {
                        arrayList.add(handler);
                    }
                }
                config.handlers = arrayList;
            }

            if (config == null) {
                return null;
            }
            EventConfig.Action trigger = config.trigger;
            if (trigger == null) {
                return null;
            }
            if (TextUtils.equals(trigger.type, "custom")) {
                baseAction = new ClickEvent(context);
            } else {
                ActionCreator creator = (ActionCreator) ActionRegistry.creators.get(trigger.name);
                if (creator == null) {
                    return null;
                }
                baseAction = creator.create(context);
            }

            baseAction.setView(view);
            // setConfig must come before loadConfig, which reads config.trigger.
            baseAction.setConfig(config);
            baseAction.loadConfig();
            return baseAction;
        }
    }
}
