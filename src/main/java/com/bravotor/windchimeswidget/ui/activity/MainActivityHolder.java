/*
 * Keeps a final reference to a MainActivity and adds no behaviour.
 */
package com.bravotor.windchimeswidget.ui.activity;

public final class MainActivityHolder {
	public final MainActivity activity;

	public MainActivityHolder(MainActivity activity) {
		this.activity = activity;
	}
}
