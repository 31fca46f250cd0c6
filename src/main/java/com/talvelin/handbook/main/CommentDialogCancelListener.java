/*
 * When the comment progress dialog is cancelled, cancels the owning CommentQueryTask and
 * interrupts its thread if it is running.
 */
package com.talvelin.handbook.main;

import android.content.DialogInterface;

/**
 * 评论-dialog消失
 * 
 */
final class CommentDialogCancelListener implements DialogInterface.OnCancelListener {
	final CommentQueryTask task;

	CommentDialogCancelListener(CommentQueryTask commentQueryTask) {
		task = commentQueryTask;
	}

	public final void onCancel(DialogInterface dialog) {
		dialog.cancel();
		task.cancel(true);
	}
}
