package app.action;

/** One deferred action; ServiceUtils runs the Alipay auth step through it. */
public interface ActionCallback {
    /**
     * This takes no arguments, so the implementer carries any state the step needs.
     */
    void perform();
}
