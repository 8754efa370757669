/*
 * Single-method callback that ActivityTracker calls with the resumed activity when the app comes
 * back to the foreground.
 */
package app.ad;

import android.app.Activity;

public interface ActivityResumeListener {
    void onResumed(Activity activity);
}
