/*
 * Recognises a tap from raw screen coordinates. A down event records the point, and a move of 15
 * or more pixels on either axis marks the gesture as moved. An up event fires the handlers only if
 * no such move happened.
 */
package com.bytedance.adsdk.ugeno.iw.gesture;

import android.content.Context;
import android.view.MotionEvent;

public class TapAction extends BaseAction {
    public float downX;
    public float downY;
    public boolean moved;

    public TapAction(Context context) {
        super(context);
    }

    @Override
    public final boolean handle(Object... objArr) {
        if (objArr.length <= 0) {
            return false;
        }
        MotionEvent motionEvent = (MotionEvent) objArr[0];
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        this.moved = false;
                    }
                } else if (Math.abs(motionEvent.getRawX() - this.downX) >= 15.0f || Math.abs(motionEvent.getRawY() - this.downY) >= 15.0f) {
                    this.moved = true;
                }
            } else if (this.moved) {
                this.moved = false;
                this.downX = 0.0f;
                this.downY = 0.0f;
                return false;
            } else {
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                // The distance is checked again at release, so a jump with no move event in
                // between still counts as movement. For example, down at (100, 200) and up at
                // (110, 205) fires, while up at (120, 200) does not.
                if (Math.abs(rawX - this.downX) >= 15.0f || Math.abs(rawY - this.downY) >= 15.0f) {
                    this.moved = false;
                    return true;
                } else if (this.listener == null) {
                    return true;
                } else {
                    this.listener.onEvent(this.elementId, this.config.handlers);
                    this.downY = 0.0f;
                    this.downX = 0.0f;
                    return true;
                }
            }
        } else {
            this.downX = motionEvent.getRawX();
            this.downY = motionEvent.getRawY();
        }
        return true;
    }
}
