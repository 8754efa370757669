/*
 * Detects a swipe from a stream of MotionEvents. A down event records the start point. An up or
 * cancel event measures the movement along the configured direction and fires the handlers when it
 * reaches the configured distance. Direction and distance are read again from params on every
 * call.
 */
package com.bytedance.adsdk.ugeno.iw.gesture;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.bytedance.adsdk.ugeno.util.DisplayUtils;
import com.bytedance.adsdk.ugeno.util.NumberUtils;

public class SwipeAction extends BaseAction {
    public float startX;
    public float startY;
    public int distance;
    public String direction;

    public SwipeAction(Context context) {
        super(context);
    }

    @Override
    public final boolean handle(Object... objArr) {
        int length = objArr.length;
        if (length <= 0) {
            return false;
        }
        if (this.params != null) {
            String str = "all";
            if (!TextUtils.isEmpty(this.params.get("direction"))) {
                str = this.params.get("direction");
            }
            this.direction = str;
            this.distance = NumberUtils.toInt(this.params.get("distance"), 0);
        }
        // Action codes follow MotionEvent: 0 is down, 1 is up and 3 is cancel. Any other code,
        // such as a move, returns true with no change.
        MotionEvent motionEvent = (MotionEvent) objArr[0];
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action == 1 || action == 3) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                // A distance of 0 fires on release without measuring and leaves the start point as
                // it was.
                if (this.distance == 0 && this.listener != null) {
                    this.listener.onEvent(this.elementId, this.config.handlers);
                    return true;
                }
                // Deltas are end minus start, passed through pxToDp. Screen y grows downward, so
                // an upward swipe gives a negative vertical delta.
                int a = DisplayUtils.pxToDp(this.context, x - this.startX);
                int a2 = DisplayUtils.pxToDp(this.context, y - this.startY);
                String str2 = this.direction;
                int directionIndex = -1;
                switch (str2) {
                    case "up":
                        directionIndex = 0;
                        break;
                    case "down":
                        directionIndex = 1;
                        break;
                    case "left":
                        directionIndex = 2;
                        break;
                    case "right":
                        directionIndex = 3;
                        break;
                    case "all":
                        directionIndex = 4;
                        break;
                }
                // Project the movement onto the configured direction; any other value uses the full length
                if (directionIndex == 0) {
                    a = -a2;
                } else if (directionIndex == 1) {
                    a = a2;
                } else if (directionIndex == 2) {
                    a = -a;
                } else if (directionIndex != 3) {
                    a = (int) Math.abs(Math.sqrt(Math.pow((double) a2, 2.0d) + Math.pow((double) a, 2.0d)));
                }
                // Example: distance 50 with pxToDp deltas x 10 and y -80 measures 80 for "up" and
                // fires. It measures -80 for "down" and fails, and 80 for "all", since sqrt(100 +
                // 6400) truncates to 80.
                if (a < this.distance) {
                    return false;
                }
                if (this.listener != null) {
                    // The start point is reset only when a listener is present and the swipe
                    // passes.
                    this.startY = 0.0f;
                    this.startX = 0.0f;
                    this.listener.onEvent(this.elementId, this.config.handlers);
                }
            }
        } else {
            this.startX = motionEvent.getX();
            this.startY = motionEvent.getY();
        }
        return true;
    }
}
