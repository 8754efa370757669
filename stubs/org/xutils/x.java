// Stand-in for xUtils3 (org.xutils:xutils, not served): x.Ext.init keeps the Application for the library.
package org.xutils;

import android.app.Application;

public final class x {
    private static Application app;

    private x() {
    }

    public static final class Ext {
        private Ext() {
        }

        public static void init(Application application) {
            app = application;
        }
    }
}
