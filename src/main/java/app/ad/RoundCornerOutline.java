/*
 * Outline provider whose rounded rectangle reaches below the view, so only the top corners appear
 * rounded.
 */
package app.ad;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundCornerOutline extends ViewOutlineProvider {
  public final float cornerRadius;

  public RoundCornerOutline(float radius) {
    cornerRadius = radius;
  }

  public final void getOutline(View view, Outline outline) {
    int width = view.getWidth();
    float height = (float) view.getHeight();
    float f = cornerRadius;
    // Extends the rectangle one radius past the bottom; for example, height 200 and radius 12.5
    // give a bottom of 212 after truncation.
    float f2 = height + f;
    outline.setRoundRect(0, 0, width, (int) f2, f);
  }
}
