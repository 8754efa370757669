package rhino;

import org.mozilla.javascript.ClassShutter;
import org.mozilla.javascript.DefiningClassLoader;
import org.mozilla.javascript.GeneratedClassLoader;
import org.mozilla.javascript.SecurityController;

/** Security controller for the widget layer scripts: no Java class is visible to a script. */
public class RhinoSecurityController extends SecurityController implements ClassShutter {

    @Override
    public boolean visibleToScripts(String fullClassName) {
        return false;
    }

    @Override
    public GeneratedClassLoader createClassLoader(ClassLoader parentLoader, Object securityDomain) {
        return new DefiningClassLoader(parentLoader);
    }

    @Override
    public Object getDynamicSecurityDomain(Object securityDomain) {
        return securityDomain;
    }
}
