/*
 * Loads the home screen's lists off the UI thread and applies them on completion; a type string
 * picks the work. "jokeQuery" and "bbQuery" fetch page 0 and install a new adapter and item click
 * listener. The "PullDown" variants refetch page 0 into the existing adapter, and the "PullUp"
 * variants fetch the next page and append it. "commentQuery" loads one post's comments and then
 * starts BbsActivity. The lists and pageIndex live on MainActivity, so jokes and posts share one
 * page counter. The dialog listeners and item click listeners hold this task to reach the
 * activity.
 */
package com.talvelin.handbook.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.talvelin.handbook.adapter.BbsAdapter;
import com.talvelin.handbook.adapter.JokeAdapter;
import com.talvelin.handbook.bean.BbsBean;
import com.talvelin.handbook.service.WsService;
import com.talvelin.handbook.widget.MyApplication;

import java.util.List;

final class MainQueryTask extends AsyncTask {
	public MainQueryTask(MainActivity activity, Context context, String type) {
		this.activity = activity;
		queryType = type;
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle("提示信息");
		progressDialog.setMessage("正在请求数据，请稍等......");
		progressDialog.setCancelable(false);
		progressDialog.setButton("算了", new MainQueryDialogButtonListener(this));
		progressDialog.setOnCancelListener(new MainQueryDialogCancelListener(this));
		// Only the three full loads show the dialog. The pull types rely on the list's refresh
		// indicator, which onPostExecute ends with onRefreshComplete.
		if (type != null && "jokeQuery".equals(type)) {
			progressDialog.show();
		} else if (type != null && "bbQuery".equals(type)) {
			progressDialog.show();
		} else if (type != null && "commentQuery".equals(type)) {
			progressDialog.show();
		}
	}

	protected final Object doInBackground(Object params[]) {
		try {
			WsService wsService = new WsService();
			if (params != null) {
				// When params[0] is given, it replaces the constructor's type, and onPostExecute
				// later switches on it.
				queryType = (String) params[0];
			} 
			if ("jokeQuery".equals(queryType)) {
				activity.jokeList = wsService.GetFormalData("1001", 0, "");
				activity.pageIndex = 0;
				result = activity.jokeList;
			}
			if ("jokeQueryPullDown".equals(queryType)) {
				// A pull-down replaces the whole list with a fresh page 0 and resets pageIndex,
				// which drops any pages appended before.
				activity.jokeList = wsService.GetFormalData("1001", 0, "");
				activity.pageIndex = 0;
				result = activity.jokeList;
			}
			if ("jokeQueryPullUp".equals(queryType)) {
				// The first pull-up after a page 0 load asks for page 1; pageIndex advances only
				// once the page has come. onPostExecute appends it to the existing list, on the UI
				// thread, not swapped in.
				jokePageList = wsService.GetFormalData("1001", activity.pageIndex + 1,
						"");
				activity.pageIndex++;
				result = activity.jokeList;
			}
			if ("bbQuery".equals(queryType)) {
				activity.bbsList = wsService.GetBbs("1001", 0, "", "-1");
				activity.pageIndex = 0;
				result = activity.bbsList;
			}
			if ("bbQueryPullDown".equals(queryType)) {
				activity.bbsList = wsService.GetBbs("1001", 0, "", "-1");
				activity.pageIndex = 0;
				result = activity.bbsList;
			}
			if ("bbQueryPullUp".equals(queryType)) {
				bbsPageList = wsService.GetBbs("1001", activity.pageIndex + 1, "", "-1");
				activity.pageIndex++;
				// result is the existing list and signals success to onPostExecute as long as it
				// is not null. The new page itself travels in bbsPageList.
				result = activity.bbsList;
			}
			// Here params[1] must be the BbsBean. Its id replaces "-1" as the last argument, and the
			// comments are also stored on the bean that BbsActivity receives.
			if ("commentQuery".equals(queryType)) {
				selectedBbs = (BbsBean) params[1];
				activity.bbsCommentList = wsService.GetBbs("1001", 0, "", selectedBbs.getId());
				selectedBbs.setCommentList(activity.bbsCommentList);
				result = activity.bbsCommentList;
			}
		} catch (Exception ex) {
			progressDialog.dismiss();
			activity.disposeException.handleException(ex);
			return null;
		}
		return result;
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	protected final void onPostExecute(Object obj) {
		// Every path dismisses the dialog first, including the pull types where it was never
		// shown.
		progressDialog.dismiss();
		if(obj!=null){
			if ("jokeQuery".equals(queryType)) {
				// Joke and post loads share listview_pullToRefreshListView, so each full load
				// installs its own adapter and item click listener.
				activity.jokeAdapter = new JokeAdapter(activity, activity.jokeList);
				activity.listview_pullToRefreshListView.setAdapter(activity.jokeAdapter);
				activity.listview_pullToRefreshListView.setOnItemClickListener(new JokeItemClickListener(this));
			}
			if ("jokeQueryPullDown".equals(queryType)) {
				activity.jokeAdapter.modify(activity.jokeList);
				activity.listview_pullToRefreshListView.onRefreshComplete();
			}
			if ("jokeQueryPullUp".equals(queryType)) {
				activity.jokeList.addAll(jokePageList);
				activity.jokeAdapter.modify(activity.jokeList);
				activity.listview_pullToRefreshListView.onRefreshComplete();
			}
			if ("bbQuery".equals(queryType)) {
				activity.bbsAdapter = new BbsAdapter(activity, activity.bbsList);
				activity.listview_pullToRefreshListView.setAdapter(activity.bbsAdapter);
				activity.listview_pullToRefreshListView.setOnItemClickListener(new BbsItemClickListener(this));
			}
			if ("bbQueryPullDown".equals(queryType)) {
				activity.bbsAdapter.modify(activity.bbsList);
				activity.listview_pullToRefreshListView.onRefreshComplete();
			}
			if ("bbQueryPullUp".equals(queryType)) {
				activity.bbsList.addAll(bbsPageList);
				activity.bbsAdapter.modify(activity.bbsList);
				activity.listview_pullToRefreshListView.onRefreshComplete();
			}
			if ("commentQuery".equals(queryType)) {
				Bundle bundle = new Bundle();
				bundle.putBoolean("isNight", MyApplication.getIsnight());
				bundle.putSerializable("bean", selectedBbs);
				Intent intent = new Intent(activity, BbsActivity.class);
				intent.putExtras(bundle);
				// BbsActivity is started for a result with request code 1002, carrying the bean
				// whose comment list was just set.
				activity.startActivityForResult(intent, 1002);
			}
			super.onPostExecute(obj);
		}else{
			// On failure the refresh indicator is still ended, so a failed pull does not stay in
			// its refreshing state.
			activity.listview_pullToRefreshListView.onRefreshComplete();
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

	final MainActivity activity;
	ProgressDialog progressDialog;
	String queryType;
	List jokePageList;
	List bbsPageList;
	BbsBean selectedBbs;
	Object result;
}
