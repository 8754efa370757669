/*
 * Returns r0's string for the application context followed by the package name of each installed
 * input method not already contained in it, or null when there is no context.
 */
package app.device.info2;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

import ms.bz.bd.c.Pgl.pblb;
import ms.bz.bd.c.Pgl.pgla;
import ms.bz.bd.c.Pgl.r0;

/**
 * Provides list of installed input methods.
 */
public final class InstalledInputMethodProvider extends pblb.pgla {
    @Override
    public final Object b(Object input, String key) {
        Context context = pgla.b.a;
        if (context == null) {
            return null;
        }
        StringBuilder tmList = new StringBuilder(r0.b(context));
        try {
            List<InputMethodInfo> list =
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .getInputMethodList();
            for (InputMethodInfo info : list) {
                String pkg = info.getPackageName();
                // indexOf is a substring test, so a name found anywhere in the text so far, even
                // inside a longer name, is skipped. A failure part way keeps the names already
                // appended.
                if (!TextUtils.isEmpty(pkg) && tmList.indexOf(pkg) < 0) {
                    tmList.append("").append(pkg);
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        return tmList.toString();
    }
}
