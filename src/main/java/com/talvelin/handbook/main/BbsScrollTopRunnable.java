/*
 * Scrolls the post detail screen's scrollView1 back to its top when run.
 */
package com.talvelin.handbook.main;

import android.view.View;

/**
 * 吐槽详情-滚到顶部
 * 
 */
final class BbsScrollTopRunnable implements Runnable {

	final BbsActivity activity;

	BbsScrollTopRunnable(BbsActivity bbsActivity) {
		activity = bbsActivity;
	}

	public final void run() {
		activity.scrollView1.fullScroll(View.FOCUS_UP);
	}
}
