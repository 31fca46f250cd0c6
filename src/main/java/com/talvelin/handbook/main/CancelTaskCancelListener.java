/*
 * When the query task's progress dialog is cancelled, closes the dialog and cancels that
 * JokeQueryTask with interruption allowed.
 */
package com.talvelin.handbook.main;

import android.content.DialogInterface;

final class CancelTaskCancelListener implements DialogInterface.OnCancelListener {
	final JokeQueryTask task;

	CancelTaskCancelListener(JokeQueryTask task) {
		this.task = task;
	}

	public final void onCancel(DialogInterface dialog) {
		dialog.cancel();
		this.task.cancel(true);
	}
}
