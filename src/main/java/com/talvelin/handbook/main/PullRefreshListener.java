/*
 * Starts a new JokeQueryTask for each pull gesture: pulling down reloads from the first page, and
 * pulling up fetches the next one. Each new task replaces activity.myAsyncTask, which the dialog's
 * cancel button reads.
 */
package com.talvelin.handbook.main;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	final JokeActivity activity;
	
	PullRefreshListener(JokeActivity activity) {
		this.activity = activity;
	}

	public final void onPullDownToRefresh(PullToRefreshBase base) {
		activity.myAsyncTask = new JokeQueryTask(activity, activity, "jokeQueryPullDown");
		activity.myAsyncTask.execute(null, null, null);
	}

	public final void onPullUpToRefresh(PullToRefreshBase base) {
		activity.myAsyncTask = new JokeQueryTask(activity, activity, "jokeQueryPullUp");
		activity.myAsyncTask.execute(null, null, null);
	}
}
