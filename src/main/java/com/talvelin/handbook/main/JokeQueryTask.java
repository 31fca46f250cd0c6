/*
 * Loads pages of jokes for the pager in the background, with queryType choosing the action:
 * pull-down fetches page 0 and replaces the list, pull-up fetches pageIndex + 1 and appends it,
 * and jokeQuery changes nothing. doInBackground only fetches into pageData and moves
 * activity.pageIndex. onPostExecute then updates activity.list, the adapter and the pager on the
 * UI thread. A null result marks failure, after which only the refresh indicator is completed.
 */
package com.talvelin.handbook.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.talvelin.handbook.service.WsService;

import java.util.List;

final class JokeQueryTask extends AsyncTask {
	final JokeActivity activity;
	
	ProgressDialog progressDialog = null;
	List pageData = null;
	String queryType = "";// jokeQueryPullDown表示下拉刷新，jokeQueryPullUp表示上拉刷新，jokeQuery表示display

	public JokeQueryTask(JokeActivity jokeActivity, Context context, String queryType) {
		activity = jokeActivity;
		this.pageData = null;
		this.queryType = queryType;
		this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setTitle("提示信息");
		this.progressDialog.setMessage("正在请求数据，请稍等......");
		// The back key cannot cancel the dialog. The button calls dialog.cancel(), which also
		// fires the cancel listener, so this task and activity.myAsyncTask are both cancelled.
		this.progressDialog.setCancelable(false);
		this.progressDialog.setButton("算了", new CancelTaskClickListener(this));
		this.progressDialog.setOnCancelListener(new CancelTaskCancelListener(this));
	}

	protected final Object doInBackground(Object... params) {
		try {
			WsService webService = new WsService();
			boolean isListNull = false;
			if ("jokeQuery".equals(this.queryType)) {
				isListNull = true;
			}
			// The page is only fetched here; the list the pager reads changes in onPostExecute, on
			// the UI thread.
			if ("jokeQueryPullDown".equals(this.queryType)) {// 下拉刷新
				this.pageData = webService.GetFormalData("1001", 0, "");
				activity.pageIndex = 0;
			}
			if ("jokeQueryPullUp".equals(this.queryType)) {// 上拉刷新
				// The index advances only after the fetch, so a failed fetch is asked for again.
				this.pageData = webService.GetFormalData("1001", activity.pageIndex + 1, "");
				activity.pageIndex = activity.pageIndex + 1;
			}
		} catch (Exception e) {
			// A failed fetch is reported through disposeException and returns null, which
			// onPostExecute treats as failure.
			progressDialog.dismiss();
			activity.disposeException.handleException(e);
			return null;
		}
		// The returned list only signals success; onPostExecute reads pageData, not this value.
		return activity.list;
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	protected final void onPostExecute(Object result) {
		progressDialog.dismiss();
		if(result != null) {
			if ("jokeQuery".equals(this.queryType)) {
				;// 列表不刷新
			}

			if ("jokeQueryPullDown".equals(this.queryType)) {// 下拉刷新
				// The pager restarts at the first item, with a fresh adapter over the new page.
				activity.pos = 0;
				activity.list = this.pageData;
				activity.pagerAdapter = new JokePagerAdapter(activity, activity);
				activity.vp.setAdapter(activity.pagerAdapter);
				activity.mPullToRefreshViewPager.onRefreshComplete();
			}

			if ("jokeQueryPullUp".equals(this.queryType)) {// 上拉刷新
				// The appended items raise getCount, and refresh tells the pager to count again.
				activity.list.addAll(this.pageData);
				activity.pagerAdapter.refresh();
				activity.mPullToRefreshViewPager.onRefreshComplete();
			}
			super.onPostExecute(result);
		}else {
			activity.mPullToRefreshViewPager.onRefreshComplete();
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
