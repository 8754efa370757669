/*
 * Declares no methods; implementers gain only this type.
 */
package com.bravotor.windchimeswidget.ui.component;

public interface WaterfallCallback {
}
