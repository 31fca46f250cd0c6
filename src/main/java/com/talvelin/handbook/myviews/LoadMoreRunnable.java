/*
 * Runs the list view's onLoadMore on the handler's thread, then puts the button label back.
 */
package com.talvelin.handbook.myviews;

final class LoadMoreRunnable implements Runnable {
	final LoadMoreClickListener  listener;
	
	LoadMoreRunnable(LoadMoreClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		listener.listView.onLoadMore();
		listener.listView.loadMoreButton.setText("查看更多...");
	}
}
