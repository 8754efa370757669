/*
 * Exposes a SourceProvider's getInfo result as a Callable, reading it afresh on each call.
 */
package app.ads.mediation2;

import java.util.concurrent.Callable;

public final class SourceInfoCall implements Callable {
    public final SourceProvider source;

    public SourceInfoCall(final SourceProvider source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.getInfo();
    }
}
