package rhino;

import java.io.File;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;

/**
 * Rhino context factory for the widget layer scripts. Android cannot load generated JVM bytecode,
 * so every context runs in interpreted mode (optimization level -1); scripts get no access to
 * Java classes.
 */
public class AndroidContextFactory extends ContextFactory {

    /** Directory for generated classes (under the app cache dir). */
    private final File cacheDirectory;

    public AndroidContextFactory(File cacheDirectory) {
        this.cacheDirectory = cacheDirectory;
    }

    @Override
    protected Context makeContext() {
        Context cx = super.makeContext();
        cx.setOptimizationLevel(-1);
        cx.setClassShutter(new RhinoSecurityController());
        return cx;
    }
}
