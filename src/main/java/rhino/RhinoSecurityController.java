package rhino;

import org.mozilla.javascript.DefiningClassLoader;
import org.mozilla.javascript.GeneratedClassLoader;
import org.mozilla.javascript.SecurityController;

/** Security controller for the widget layer scripts: their classes load through a defining class loader. */
public class RhinoSecurityController extends SecurityController {

    @Override
    public GeneratedClassLoader createClassLoader(ClassLoader parentLoader, Object securityDomain) {
        // Each call gets a new loader on the given parent.
        return new DefiningClassLoader(parentLoader);
    }

    @Override
    public Object getDynamicSecurityDomain(Object securityDomain) {
        // The given domain is returned unchanged, so no restriction is added to it.
        return securityDomain;
    }
}
