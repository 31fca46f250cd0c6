/*
 * Runs the profile update off the UI thread. The constructor builds a progress dialog that the
 * back key cannot close and shows it for action "usermodify". doInBackground talks to the server,
 * and onPostExecute closes the dialog, reports the outcome and, on success, finishes the activity
 * with RESULT_OK. The response field carries the reply from one step to the other.
 */
package com.talvelin.handbook.usercenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.talvelin.handbook.bean.MyBaseBean;
import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.localservice.UserLocalService;
import com.talvelin.handbook.service.WsService;
import com.talvelin.handbook.util.JsonHelper;
import com.talvelin.handbook.widget.MyApplication;

import java.text.ParseException;

import org.json.JSONException;

/**
 * Sends the edited profile to the web service, then, once the server takes it, replaces the local
 * row and the application user. Action "usermodify" selects this path.
 */
final class UsercenterModifyTask extends AsyncTask {

    final UsercenterModifyActivity activity;
	public UsercenterModifyTask(UsercenterModifyActivity activity, Context context,String action) {
		this.activity = activity;
		this.action = action;
		// The dialog is built here, on the calling thread, so it exists before execute; its button
		// and its cancel events go to the listener classes that receive this task.
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle("提示信息");
		progressDialog.setMessage("正在请求数据，请稍等......");
		progressDialog.setCancelable(false);
		progressDialog.setButton("算了", new UsercenterModifyProgressOkListener(this));
		progressDialog.setOnCancelListener(new UsercenterModifyProgressCancelListener(this));
		if (action!=null&&"usermodify".equals(action)) {
			progressDialog.show();
		}
	}
    ProgressDialog progressDialog = null;
	String action = "";
	String response;
	@Override
	protected final Object doInBackground(Object... params) {
		try{
			WsService wsService = new WsService();
	   		if(params!=null){
	   			// The first execute argument overrides the action given to the constructor; both
	   			// are "usermodify" when the task is started by
	   			// UsercenterModifySubmitClickListener.
	   			action = (String)params[0];
	   		}
	        if("usermodify".equals(action)){
				// A copy of the application user is edited, so a refused edit changes nothing.
				User user=((MyApplication)activity.getApplication()).getCurrentUser().clone();
				user.setNickname(activity.txt_nickname.getText().toString().trim());
				user.setUsername(activity.txt_username.getText().toString().trim());
				user.setMobile(activity.txt_mobile.getText().toString().trim());
				user.setEmail(activity.txt_email.getText().toString().trim());
				response=wsService.Updateuser(user);
				MyBaseBean bean = new MyBaseBean();
				JsonHelper.toJavaBean(bean,response);
				// An err of "0" means the server accepted the change; any other value leaves local
				// storage and the application user as they were.
				if ("0".equals(bean.getErr())) {
					UserLocalService userLocalService=new UserLocalService(activity.myDatabaseHelper);
					// Deleting by userid before the insert leaves a single local row for this user
					// instead of adding a second one.
					userLocalService.delete(" userid='"+(user.getUserid()+"'"));
					userLocalService.insert(user);
					((MyApplication)activity.getApplication()).setUser(user);//将当前用户存到应用程序级中的全局数据中
				}
	        }
		} catch (Exception e){ 
			// On failure the dialog is closed here, the response is cleared and null is returned.
			// onPostExecute checks the response field, not this result.
			response = null;
			progressDialog.dismiss();
			activity.disposeException.handleException(e);
			return null;
        }
        return response;

	}

	@Override
	protected final void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected final void onPostExecute(Object result) {	
		try{
			progressDialog.dismiss();
				// response is null after a caught exception; in that case the dialog was already
				// closed in doInBackground and nothing more is shown.
				if(response!=null) {//response需要判空
					if ("usermodify".equals(action)){//判断是否是修改信息方法，是，则进一步处理
						MyBaseBean bean = new MyBaseBean();
						// The reply is parsed a second time here, on the UI thread, to choose the
						// toast and the result.
						JsonHelper.toJavaBean(bean,response);
						if ("0".equals(bean.getErr())) {
							activity.showToastMsg("修改成功");
							//写回传值返回到上级页面
							Intent data = new Intent(activity, UsercenterActivity.class);
							// RESULT_OK is what UsercenterActivity's onActivityResult needs for
							// request 1001 in order to rerun init and show the new values.
							activity.setResult(Activity.RESULT_OK, data);
							activity.finish();
						}else{
							activity.showToastMsg("修改失败");
						}
					}
					super.onPostExecute(result);
				}
		}catch (ParseException e) {
			activity.disposeException.handleException(e);
		} catch (JSONException e) {
			activity.disposeException.handleException(e);
		}
	}
	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
	}
}
