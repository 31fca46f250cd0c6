/*
 * Runs when the progress dialog's "算了" button is pressed. It cancels the dialog and, if the
 * activity's current myAsyncTask is still running, cancels that task with interruption.
 */
package com.talvelin.handbook.main;

import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * 评论-dialog取消
 * 
 * 
 */
final class CommentDialogButtonListener implements DialogInterface.OnClickListener {
	final CommentQueryTask task;

	CommentDialogButtonListener(CommentQueryTask commentQueryTask) {
		task = commentQueryTask;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		if (task.activity.myAsyncTask != null) {
			if (task.activity.myAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
				task.activity.myAsyncTask.cancel(true);
			}
		}
	}
}
