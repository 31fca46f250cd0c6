/*
 * When the submit progress dialog is cancelled, cancels the owning BbsSubmitTask and interrupts
 * its background thread if it is running.
 */
package com.talvelin.handbook.main;

import android.content.DialogInterface;

/**
 *  提交数据-dialog消失
 * 
 */
final class SubmitDialogCancelListener implements DialogInterface.OnCancelListener {
	final BbsSubmitTask task;

	SubmitDialogCancelListener(BbsSubmitTask bbsSubmitTask) {
		task = bbsSubmitTask;
	}

	public final void onCancel(DialogInterface dialog) {
		dialog.cancel();
		task.cancel(true);
	}
}
