/*
 * Declares two initialization hooks that receive the Application and return a boolean.
 */
package com.bravotor.lib_base.application;

import android.app.Application;

public interface IModuleInit {
    boolean onInitAhead(Application application);

    boolean onInitLow(Application application);
}
