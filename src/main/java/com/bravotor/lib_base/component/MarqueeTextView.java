/*
 * A text view that always reports itself focused and passes only focus gains, never losses, to the
 * base class. TextView features that check focus, such as a marquee ellipsize set in layout, then
 * behave as if the view held focus.
 */
package com.bravotor.lib_base.component;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    /**
     * This is hard-coded to true, so the framework's real focus state is ignored wherever this
     * check is made.
     */
    @Override
    public final boolean isFocused() {
        return true;
    }

    /**
     * A loss of focus is dropped here, so the base class never runs its lose-focus handling for
     * this view.
     */
    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);

    }

    /**
     * Window focus loss is filtered the same way, so only gains reach the base class.
     */
    @Override
    public final void onWindowFocusChanged(boolean focused) {
        if (focused)
            super.onWindowFocusChanged(focused);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
