/*
 * Handles the send button of FindPwdActivity: a trimmed, non-empty email starts a FindPwdTask with
 * action "findpwd", which is kept in the activity's myAsyncTask, while an empty or blank field
 * only shows a toast.
 */
package com.talvelin.handbook.usercenter;

import android.view.View;

final class FindPwdSendEmailListener implements View.OnClickListener {

    final FindPwdActivity activity;

	FindPwdSendEmailListener(FindPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
    	String email = activity.txt_email.getText().toString().trim();
    	if(email!=null && !"".equals(email)){
    		activity.myAsyncTask = new FindPwdTask(activity,activity, "findpwd");
    		activity.myAsyncTask.execute("findpwd");
    	} else{
    		activity.showToastMsg("请输入账号");
    	}
	}
}
