/*
 * Sends a new post to the web service off the UI thread while a blocking progress dialog shows.
 * doInBackground calls WsService.SetBbs with the current user's id, "-1" and the text of txt_bbs,
 * and keeps the raw reply in result. onPostExecute parses that reply into a MyBaseBean. The
 * dialog's button and cancel listeners cancel the task.
 */
package com.talvelin.handbook.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.talvelin.handbook.bean.MyBaseBean;
import com.talvelin.handbook.service.WsService;
import com.talvelin.handbook.util.JsonHelper;
import com.talvelin.handbook.widget.MyApplication;

/**
 * 提交漫吐槽数据
 *
 */
final class BbsSubmitTask extends AsyncTask{
	public BbsSubmitTask(BbsAddActivity activity,Context context,String type){
		this.activity=activity;
		queryType=type;
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle("提示信息");
		progressDialog.setMessage("正在请求数据，请稍等......");
		// With setCancelable(false) the back key does not close the dialog, so its button is the
		// way to cancel.
		progressDialog.setCancelable(false);
		progressDialog.setButton("算了", new SubmitDialogButtonListener(this));
		progressDialog.setOnCancelListener(new SubmitDialogCancelListener(this));
		if(type!=null&&"SetBbs".equals(type))
			progressDialog.show();
	}
	protected final Object doInBackground(Object params[]) {
    	try {
    		WsService wsService=new WsService();
    		// When params[0] is given, it replaces the type passed to the constructor.
    		if(params!=null)
    			queryType=(String)params[0];
    		if("SetBbs".equals(queryType))
    			result=wsService.SetBbs(((MyApplication) activity.getApplication()).getCurrentUser().getUserid(),"-1",activity.txt_bbs.getText().toString());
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
			if("SetBbs".equals(queryType)){
				MyBaseBean tempBean = new MyBaseBean();
				// An err of "-1" shows the server's message and keeps the screen open. Anything
				// else returns RESULT_OK to the caller and closes.
				JsonHelper.toJavaBean(tempBean, result.toString());
				if("-1".equals(tempBean.getErr())){
					activity.showToastMsg(tempBean.getMsg());
				}else{
					activity.showToastMsg("提交成功");
					Intent intent = new Intent(activity,MainActivity.class);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				}
			}
			super.onPostExecute(obj);
		} catch (Exception ex) {
			activity.disposeException.handleException(ex);
		}
	}

	protected final void onPreExecute() {
		super.onPreExecute();
	}
	/**
	 * queryType and result are written in doInBackground and read later in onPostExecute.
	 */
	final BbsAddActivity activity;
	ProgressDialog progressDialog;
	String queryType;
	Object result;
}
