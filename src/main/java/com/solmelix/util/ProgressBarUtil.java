/*
 * Process-wide holder of a single ProgressDialog.
 */
package com.solmelix.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One progress dialog at a time: Dpbar shows it, Cdpbar closes it.
 */
public class ProgressBarUtil {
	private static ProgressBarUtil progressBarUtil = new ProgressBarUtil();
	private ProgressDialog dialog;

	public static ProgressBarUtil getinitstance() {
		return progressBarUtil;
	}

	public void Dpbar(Activity activity) {
		// Any dialog still open is dismissed first, so a second Dpbar call replaces the dialog
		// instead of stacking another.
		Cdpbar();
		dialog = new ProgressDialog(activity);
		dialog.show();
	}

	public void Cdpbar() {
		if (dialog != null) {
			dialog.dismiss();
			// Cleared so that a repeated Cdpbar call does nothing.
			dialog = null;
		}
	}
}
