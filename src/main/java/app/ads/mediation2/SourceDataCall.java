/*
 * Exposes a NativeAdState's getData result as a Callable, reading it afresh on each call.
 */
package app.ads.mediation2;

import java.util.concurrent.Callable;

public final class SourceDataCall implements Callable {
    public final NativeAdState source;

    public SourceDataCall(final NativeAdState source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return source.getData();
    }
}
