package app.ui;

import android.app.Activity;

/**
 * Holds the activity that a kind-10 MainHandler forwards its messages to; onUiMessage runs on
 * that activity's UI thread. The activity may be cleared to null, which drops the messages.
 */
public class ActivityHolder {
    public Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    /**
     * This does nothing unless overridden. It runs on the activity's UI thread.
     */
    public void onUiMessage() {
    }
}
