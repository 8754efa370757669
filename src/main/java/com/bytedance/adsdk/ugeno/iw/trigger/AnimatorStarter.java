/*
 * Starts an animation when executed. execute fetches the view's animation controller, keeps it in
 * animator and plays it with the view and the inherited type and elementId. A view without a
 * controller does nothing.
 */
package com.bytedance.adsdk.ugeno.iw.trigger;

import com.bytedance.adsdk.ugeno.animation.AnimationController;
import com.bytedance.adsdk.ugeno.component.Component;
import com.bytedance.adsdk.ugeno.event.EventConfig;

public class AnimatorStarter extends BaseTrigger {
    public AnimationController animator;

    public AnimatorStarter(Component view, String str, EventConfig.Action action) {
        super(view, str, action);
    }

    @Override
    public final void execute() {
        Component view = this.view;
        AnimationController controller = view.getAnimator();
        this.animator = controller;
        if (controller != null) {
            controller.play(view, this.type, this.elementId);
        }
    }
}
