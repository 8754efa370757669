package com.bravotor.windchimeswidget.ui.activity;

import android.content.Intent;
import android.view.ViewGroup;

import app.ad.EditHost;
import com.bravotor.lib_base.base.BaseActivity;
import com.bravotor.windchimeswidget.databinding.ActivityEditWidgetBinding;
import com.bravotor.windchimeswidget.ui.dialog.ActionListener;

/**
 * Edit-screen host whose behaviour is chosen by mode; only mode 1 returns a container, any other
 * mode returns null.
 */
public final class EditWidgetHost implements EditHost, ActionListener {
	/**
	 * The mode is fixed at construction, so getContainer gives the same answer on every call.
	 */
	public final int mode;
	public final EditWidgetActivity activity;

	public EditWidgetHost(EditWidgetActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public BaseActivity getActivity() {
		return activity;
	}

	@Override
	public ViewGroup getContainer() {
		// only mode 1 supplies an ad container
		switch (mode) {
			case 1:
				// The cast requires activity.binding to be an ActivityEditWidgetBinding; any other
				// type throws ClassCastException.
				return ((ActivityEditWidgetBinding) activity.binding).adBoxBanner;
			default:
				return null;
		}
	}

	@Override
	public void onStart() {
		// Set before launching the pay screen so the edit activity can tell it is coming back from
		// it.
		activity.returningFromVipPay = true;
		activity.startActivity(new Intent(activity, VipPayActivity.class));
	}

	@Override
	public void onEnd() {
		// Unlike onStart, this stays on the edit screen and only shows the unlock dialog.
		activity.showUnlockDialog();
	}

	/** Save dialog: close it and stay in the editor. */
	public void backEditWidget() {
	}

	/** Save dialog: show the saved widgets. */
	public void openMyWidgetPage() {
		activity.startActivity(new Intent(activity, MyWidgetActivity.class));
	}

	/** Save dialog: show how to add a widget to the home screen. */
	public void openWidgetHelpMePage() {
		activity.openWidgetHelp();
	}

	/** Permission dialog closed: onResume no longer retries the pin. */
	public void closePermissionDialog() {
		activity.permissionsDialog = null;
	}

	/** Permission dialog: open this app's permission page in system settings. */
	public void openPermissionSettings() {
		com.bravotor.windchimeswidget.utils.PermissionSettingsUtil.openPermissionSettings(activity);
	}
}
