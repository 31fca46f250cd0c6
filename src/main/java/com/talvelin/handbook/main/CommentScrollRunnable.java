/*
 * Scrolls the post detail screen's scrollView1 to the bottom, where the refreshed comments end.
 */
package com.talvelin.handbook.main;

import android.view.View;

/**
 * 评论-提交成功滚到底部
 * 
 * 
 */
final class CommentScrollRunnable implements Runnable {

	final CommentQueryTask task;

	CommentScrollRunnable(CommentQueryTask commentQueryTask) {
		task = commentQueryTask;
	}

	public final void run() {
		task.activity.scrollView1.fullScroll(View.FOCUS_DOWN);
	}
}
