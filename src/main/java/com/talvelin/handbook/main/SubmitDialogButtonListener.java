/*
 * Handles the submit dialog's "算了" button. It closes the dialog and, if BbsAddActivity's current
 * myAsyncTask is still running, cancels that task with interruption.
 */
package com.talvelin.handbook.main;

import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * 提交数据-取消
 * 
 * 
 */
final class SubmitDialogButtonListener implements DialogInterface.OnClickListener {
	final BbsSubmitTask task;

	SubmitDialogButtonListener(BbsSubmitTask bbsSubmitTask) {
		task = bbsSubmitTask;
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
