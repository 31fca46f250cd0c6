/*
 * Handles pull-to-refresh on the joke list. Each pull replaces MainActivity's shared myAsyncTask
 * with a new MainQueryTask whose tag, jokeQueryPullDown or jokeQueryPullUp, also goes to execute.
 */
package com.talvelin.handbook.main;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

final class JokeRefreshListener implements OnRefreshListener2 {
	final MainActivity activity;
	JokeRefreshListener(MainActivity activity) {
		this.activity = activity;
	}
	

	@Override
	public final void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// The constructor tag and the execute argument must match, as they do in every loader.
		activity.myAsyncTask = new MainQueryTask(activity, activity, "jokeQueryPullDown");
		activity.myAsyncTask.execute("jokeQueryPullDown");// 执行异步任务
	}

	@Override
	public final void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.myAsyncTask = new MainQueryTask(activity, activity, "jokeQueryPullUp");
		activity.myAsyncTask.execute("jokeQueryPullUp");// 执行异步任务
	}
}
