package misc;

import com.bravotor.windchimeswidget.ui.activity.EditWidgetActivity;

/**
 * Runnables posted with a delay; kind selects the work and the type of target.
 * Kind 2: EditWidgetActivity's pin timeout: when the launcher has not answered the pin request,
 * the prepared widget-permission dialog is shown.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 2 does nothing. The target is cast without a check, so kind 2 with
        // any other target type throws.
        switch (this.kind) {
            case 2: {
                EditWidgetActivity activity = (EditWidgetActivity) this.target;
                // Shown only if the launcher has not answered yet, the dialog was prepared, and
                // the activity is not finishing. Showing a dialog on a finishing activity can fail
                // with a bad window token.
                if (!activity.pinWidgetHandled && activity.permissionsDialog != null && !activity.isFinishing()) {
                    activity.permissionsDialog.show();
                }
                return;
            }
            default:
        }
    }
}
