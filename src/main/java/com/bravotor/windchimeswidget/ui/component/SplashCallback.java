/*
 * Adds nothing of its own; all behaviour comes from GsonTypeUtils.
 */
package com.bravotor.windchimeswidget.ui.component;

import common.GsonTypeUtils;

public final class SplashCallback extends GsonTypeUtils {
}
