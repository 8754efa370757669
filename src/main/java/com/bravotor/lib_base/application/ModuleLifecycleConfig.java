/*
 * Runs the app's module start-up hooks by class name through one shared instance. Each name is
 * loaded by reflection, a fresh instance made with its no-argument constructor, and onInitAhead or
 * onInitLow called on it. Both lists start as the same ModuleLifecycleReflexs array until a setter
 * replaces one.
 */
package com.bravotor.lib_base.application;

import android.app.Application;
import android.util.Log;

/**
 * Runs the modules' IModuleInit classes, loaded by name (see ModuleLifecycleReflexs), in the order
 * given: all "ahead" hooks first, then all "low" hooks.
 */
public class ModuleLifecycleConfig {
    private static final ModuleLifecycleConfig INSTANCE = new ModuleLifecycleConfig();

    private String[] initModuleAheadNames = ModuleLifecycleReflexs.initModuleNames;
    private String[] initModuleLowNames = ModuleLifecycleReflexs.initModuleNames;

    public static ModuleLifecycleConfig getInstance() {
        return INSTANCE;
    }

    public void setInitModuleAheadNames(String[] names) {
        initModuleAheadNames = names;
    }

    public void setInitModuleLowNames(String[] names) {
        initModuleLowNames = names;
    }

    public void initModuleAhead(Application application) {
        for (String name : initModuleAheadNames) {
            // A new instance is made per call, so a module's ahead and low hooks run on different
            // objects.
            load(name).onInitAhead(application);
        }
    }

    public void initModuleLow(Application application) {
        for (String name : initModuleLowNames) {
            load(name).onInitLow(application);
        }
    }

    private static IModuleInit load(String name) {
        try {
            // Needs a no-argument constructor that reflection may call, and the class must
            // implement IModuleInit or the cast fails.
            return (IModuleInit) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Log.e("ModuleLifecycleConfig", "模块初始化类加载失败：" + name, e);
            // A missing class or constructor is logged and then stops the loop with an
            // IllegalStateException, so later names in the list are not run.
            throw new IllegalStateException(e);
        }
    }
}
