/*
 * On click, shows the loading label and posts a LoadMoreRunnable to the list view's handler with a
 * 1 ms delay.
 */
package com.talvelin.handbook.myviews;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {
	final MyListView listView;
	
	LoadMoreClickListener(MyListView listView) {
		this.listView = listView;
	}

	public final void onClick(View v) {
		listView.loadMoreButton.setText("正在加载中...");
		// Without a handler, the label stays in its loading state, since only the runnable resets
		// it.
		if (listView.handler != null) {
			listView.handler.postDelayed(new LoadMoreRunnable(this), 1);
		}
	}
}
