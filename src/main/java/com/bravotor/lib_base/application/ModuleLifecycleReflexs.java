package com.bravotor.lib_base.application;

/**
 * Holds class names as strings so this base module needn't depend on the main module at compile
 * time.
 */
public class ModuleLifecycleReflexs {

    private static final String BaseInit = "com.bravotor.lib_base.application.BaseModuleInit";
    private static final String MainInit = "com.bravotor.windchimeswidget.application.MainModuleInit";

    // Fully qualified class names of the module initializers
    public static String[] initModuleNames = { BaseInit, MainInit, };

}
