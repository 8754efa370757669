/*
 * Applies each ValueAnimator tick to a target chosen by kind. Kind 0 stores the animated Float in
 * slot position of a BallPulseView's e array and posts a redraw. Any other kind scrolls a
 * ScrollContentWrapper's view by the animated Integer minus position, then keeps that Integer in
 * position.
 */
package app.animation2;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.AbsListView;

import com.scwang.smartrefresh.layout.footer.ballpulse.BallPulseView;

import app.refresh.ScrollContentWrapper;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public int position;
    public final Object target;

    public AnimatorUpdateHandler(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0: {
                BallPulseView view = (BallPulseView) target;
                float[] values = view.e;
                float floatValue = (Float) animator.getAnimatedValue();
                values[position] = floatValue;
                view.postInvalidate();
                return;
            }
            default: {
                int intValue = (Integer) animator.getAnimatedValue();
                try {
                    View view = ((ScrollContentWrapper) target).scrollView;
                    if (view instanceof AbsListView) {
                        ((AbsListView) view).scrollListBy(intValue - position);
                    } else {
                        view.scrollBy(0, intValue - position);
                    }
                } catch (Throwable e) {
                }
                // Updated even when the scroll threw, so each tick moves only by its own delta;
                // e.g. animated values 0, 30, 50 starting from position 0 scroll by 0, 30, then
                // 20.
                position = intValue;
                return;
            }
        }
    }
}
