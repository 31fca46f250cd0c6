/*
 * When the home progress dialog is cancelled, cancels the owning MainQueryTask and interrupts its
 * background thread if it is running.
 */
package com.talvelin.handbook.main;

import android.content.DialogInterface;

/**
 * 首页-dialog消失时
 * 
 */
final class MainQueryDialogCancelListener implements DialogInterface.OnCancelListener {
	final MainQueryTask task;

	MainQueryDialogCancelListener(MainQueryTask mainQueryTask) {
		task = mainQueryTask;
	}

	public final void onCancel(DialogInterface dialog) {
		dialog.cancel();
		task.cancel(true);
	}
}
