package app.media;

import android.view.View;
import android.view.animation.RotateAnimation;

/**
 * Small view helpers for the photo picker screens.
 */
public final class ViewVisibilityHelper {

    private ViewVisibilityHelper() {
    }

    /**
     * Turns the album arrow to point up while the album popup is open (open = true) and back down
     * when it closes; the arrow keeps its end position after the 250 ms turn.
     */
    public static void rotateArrow(View arrow, boolean open) {
        // Opening turns from 0 to 180 degrees and closing from 180 to 360, so the arrow always
        // turns the same way. The pivot is the view's centre.
        RotateAnimation animation = new RotateAnimation(open ? 0f : 180f, open ? 180f : 360f,
                arrow.getWidth() / 2f, arrow.getHeight() / 2f);
        animation.setDuration(250L);
        // Without fill-after the arrow would snap back to its start angle when the turn ends.
        animation.setFillAfter(true);
        arrow.startAnimation(animation);
    }
}
