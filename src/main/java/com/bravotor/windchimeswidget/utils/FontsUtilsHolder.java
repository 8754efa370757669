/*
 * Shares one FontsUtils instance, created when this holder class first loads.
 */
package com.bravotor.windchimeswidget.utils;

public abstract class FontsUtilsHolder {

    public static final FontsUtils fontsUtils = new FontsUtils();
}
