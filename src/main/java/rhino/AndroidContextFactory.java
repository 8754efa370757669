package rhino;

import java.io.File;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;

/**
 * Rhino context factory for the widget layer scripts. Android cannot load generated JVM bytecode,
 * so every context runs in interpreted mode (optimization level -1).
 */
public class AndroidContextFactory extends ContextFactory {

    /** Directory for generated classes (under the app cache dir). */
    private final File cacheDirectory;

    public AndroidContextFactory(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    @Override
    protected Context makeContext() {
        // The factory's own setup runs first, and only the optimization level is changed after it.
        Context cx = super.makeContext();
        // -1 makes Rhino interpret scripts instead of compiling them to classes. Any higher level
        // fails on the first compiled script.
        cx.setOptimizationLevel(-1);
        return cx;
    }
}
