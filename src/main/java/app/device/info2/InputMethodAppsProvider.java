/*
 * Starts from r0's string for the application context and appends the source path of each
 * installed input method whose package name is not already in that string. Returns null when no
 * application context is available.
 */
package app.device.info2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import ms.bz.bd.c.Pgl.pblb;
import ms.bz.bd.c.Pgl.pgla;
import ms.bz.bd.c.Pgl.r0;

/**
 * Provides input method apps string with app paths.
 */
public final class InputMethodAppsProvider extends pblb.pgla {
    @Override
    public final Object b(Object input, String key) {
        Context context = pgla.b.a;
        if (context == null) {
            return null;
        }
        StringBuilder apps = new StringBuilder(r0.b(context));
        try {
            List<InputMethodInfo> list =
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .getInputMethodList();
            for (InputMethodInfo info : list) {
                String pkg = info.getPackageName();
                ApplicationInfo appInfo =
                        context.getPackageManager().getApplicationInfo(pkg, 0);
                String path = appInfo.sourceDir;
                // The check tests the package name but appends the path, so an entry is skipped
                // only when its name already appears in the text. If getApplicationInfo throws for
                // one package, the catch ends the whole loop and keeps what was appended so far.
                if (!TextUtils.isEmpty(pkg) && apps.indexOf(pkg) < 0) {
                    apps.append("").append(path);
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        return apps.toString();
    }
}
