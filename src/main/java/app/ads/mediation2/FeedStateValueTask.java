/*
 * Wraps FeedAdState.getStateValue as a Callable, returning its current value each time the task is
 * called.
 */
package app.ads.mediation2;

import java.util.concurrent.Callable;

public final class FeedStateValueTask implements Callable {
    public final FeedAdState feedState;

    public FeedStateValueTask(FeedAdState state) {
        this.feedState = state;
    }

    @Override
    public Object call() {
        return this.feedState.getStateValue();
    }
}
