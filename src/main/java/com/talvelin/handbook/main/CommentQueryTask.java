/*
 * Runs the post detail screen's two network steps off the UI thread. "setComment" posts the text
 * of txtComment as a reply to activity.bean, and "commentQuery" reloads that post's comments.
 * After a post whose reply err is not "-1", onPostExecute starts a new "commentQuery" task. One
 * comment therefore runs two tasks, chained through activity.myAsyncTask. The reload replaces the
 * adapter's data, scrolls to the bottom and hides the keyboard.
 */
package com.talvelin.handbook.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import com.talvelin.handbook.bean.MyBaseBean;
import com.talvelin.handbook.service.WsService;
import com.talvelin.handbook.util.JsonHelper;
import com.talvelin.handbook.widget.MyApplication;

import java.util.List;

/**
 * 评论-异步获取任务
 * 
 */
final class CommentQueryTask extends AsyncTask {
	public CommentQueryTask(BbsActivity activity, Context context, String type) {
		this.activity = activity;
		queryType = type;
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle("提示信息");
		progressDialog.setMessage("正在请求数据，请稍等......");
		progressDialog.setCancelable(false);
		progressDialog.setButton("算了", new CommentDialogButtonListener(this));
		progressDialog.setOnCancelListener(new CommentDialogCancelListener(this));
		// Only the "setComment" type shows the dialog here; a "commentQuery" task starts with the
		// dialog hidden.
		if (type != null && "setComment".equals(type)) {
			progressDialog.show();
		}
	}

	protected final Object doInBackground(Object params[]) {
		try {
			WsService wsService = new WsService();
			if (params != null) {
				queryType = (String) params[0];
			}
			if ("setComment".equals(queryType)) {
				// A comment goes through the same SetBbs call as a new post, with the post's id in
				// place of "-1".
				result = wsService.SetBbs(((MyApplication) activity.getApplication())
						.getCurrentUser().getUserid(), activity.bean.getId(),
						activity.txtComment.getText()
								.toString());
			}
			if ("commentQuery".equals(queryType)) {
				// Reads page 0 of the post's comments and also stores the list on activity.bean,
				// so the bean carries its latest comments.
				comments = wsService.GetBbs("1001", 0, "", activity.bean.getId());
				activity.bean.setCommentList(comments);
				result = comments;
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
		try {
			progressDialog.dismiss();
			// A null result means the failure was already handled in the background.
			if (obj == null) {
				return;
			}
			if ("setComment".equals(queryType)) {
				MyBaseBean tempBean = new MyBaseBean();
				// result holds the raw reply, which is parsed into a MyBaseBean so err and msg can
				// be read.
				JsonHelper.toJavaBean(tempBean, result.toString());
				if ("-1".equals(tempBean.getErr())) {
					activity.showToastMsg(tempBean.getMsg());
				} else {
					activity.myAsyncTask = new CommentQueryTask(activity,
							activity, "commentQuery");
					activity.myAsyncTask.execute(new Object[] { "commentQuery",
							activity.bean });
				}
			}
			if ("commentQuery".equals(queryType)) {
				activity.adapter.modify(comments);
				new Handler().post(new CommentScrollRunnable(this));
				activity.showToastMsg("评论已提交");
				InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(activity.txtComment.getWindowToken(), 0);
			}
			super.onPostExecute(obj);
		} catch (Exception ex) {
			activity.disposeException.handleException(ex);
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}

	final BbsActivity activity;
	ProgressDialog progressDialog;
	String queryType;
	List comments;
	Object result;
}
