package app.ui;

/**
 * Runnables posted to an activity's UI thread; kind selects the work and the type of target.
 * Kind 1: an ActivityHolder's message (MainHandler kind 10).
 */
public final class UiRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                ((ActivityHolder) this.target).onUiMessage();
                return;
            // Any other kind does nothing.
            default:
        }
    }
}
