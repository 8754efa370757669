package com.bravotor.windchimeswidget.utils;

/**
 * Empty final subclass that adds nothing to its parent.
 */
public final class UtilsBaseAdapter extends x3.a_2 { }
