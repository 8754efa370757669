/*
 * Keeps a final reference to a VipPayActivity and adds no behaviour.
 */
package com.bravotor.windchimeswidget.ui.activity;

public final class VipPayActivityHolder {
	public final VipPayActivity activity;

	public VipPayActivityHolder(VipPayActivity activity) {
		this.activity = activity;
	}
}
