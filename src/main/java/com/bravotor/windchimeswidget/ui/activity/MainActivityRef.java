/*
 * Keeps a final reference to a MainActivity and adds no behaviour.
 */
package com.bravotor.windchimeswidget.ui.activity;

public final class MainActivityRef {
	public final MainActivity activity;

	public MainActivityRef(MainActivity activity) {
		this.activity = activity;
	}
}
