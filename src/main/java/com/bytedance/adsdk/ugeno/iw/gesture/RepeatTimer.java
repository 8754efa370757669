/*
 * Fires the configured handlers on a repeating delay. handle reads the loop count and delay from
 * params and posts message 1001, and onMessage fires and reposts until the count runs out. The
 * handler field must be set before handle runs.
 */
package com.bytedance.adsdk.ugeno.iw.gesture;

import android.content.Context;
import android.os.Message;

import com.bytedance.adsdk.ugeno.util.MessageHandler;
import com.bytedance.adsdk.ugeno.util.NumberUtils;

public class RepeatTimer extends BaseAction implements MessageHandler.Listener {
    public int duration;
    public MessageHandler handler;
    public int remaining;

    public RepeatTimer(Context context) {
        super(context);
    }

    @Override
    public final boolean handle(Object... objArr) {
        if (this.params != null) {
            int b = NumberUtils.toInt(this.params.get("loop"), 0);
            // A non-positive loop count repeats without limit
            if (b <= 0) {
                this.remaining = -1;
            } else {
                this.remaining = b;
            }
            this.duration = NumberUtils.toInt(this.params.get("duration"), 0);
        }
        this.handler.sendEmptyMessageDelayed(1001, (long) this.duration);
        return true;

    }

    @Override
    public final void onMessage(Message message) {
        int i = message.what;
        if (i != 1001) {
            return;
        }
        // Example: loop 3 with duration 500 sets remaining to 3. The values 2 and 1 repost and 0
        // stops, giving three firings. Loop 0 sets -1 and keeps reposting, and duration 0 stops
        // after one firing whatever the loop.
        this.listener.onEvent(this.elementId, this.config.handlers);
        int i2 = this.remaining - 1;
        this.remaining = i2;
        MessageHandler messageHandler = this.handler;
        if (i2 < 0) {
            int i3 = this.duration;
            if (i3 != 0) {
                messageHandler.sendEmptyMessageDelayed(1001, (long) i3);
                return;
            }
        }
        if (i2 > 0) {
            int i4 = this.duration;
            if (i4 != 0) {
                messageHandler.sendEmptyMessageDelayed(1001, (long) i4);
                return;
            }
        }
        messageHandler.removeMessages(1001);
    }
}
