/*
 * Handles the progress dialog's button by closing the dialog and then stopping the activity's
 * current query task.
 */
package com.talvelin.handbook.main;

import android.content.DialogInterface;
import android.os.AsyncTask;

final class CancelTaskClickListener implements DialogInterface.OnClickListener {
	final JokeQueryTask task;

	CancelTaskClickListener(JokeQueryTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		// The task checked is the one stored in activity.myAsyncTask, and it is cancelled with
		// interruption only while still RUNNING.
		if ((task.activity.myAsyncTask != null) && (task.activity.myAsyncTask.getStatus() == AsyncTask.Status.RUNNING)) {
			task.activity.myAsyncTask.cancel(true);
		}
	}
}
