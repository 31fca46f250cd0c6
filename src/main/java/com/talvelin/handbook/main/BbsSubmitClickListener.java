/*
 * Submits a new post from BbsAddActivity. Nothing happens unless validateData passes; the same
 * login and nickname checks as the comment button then apply before a BbsSubmitTask sends the
 * text.
 */
package com.talvelin.handbook.main;

import android.content.Intent;
import android.view.View;

import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.usercenter.LoginActivity;
import com.talvelin.handbook.usercenter.UsercenterActivity;
import com.talvelin.handbook.widget.MyApplication;

/**
 * 提交数据
 * 
 */
final class BbsSubmitClickListener implements View.OnClickListener {
	final BbsAddActivity activity;

	BbsSubmitClickListener(BbsAddActivity bbsAddActivity) {
		activity = bbsAddActivity;
	}

	public final void onClick(View v) {
		if(activity.validateData()){
			User user = ((MyApplication) activity.getApplication()).getCurrentUser();
			if(user==null){
				activity.showToastMsg("请先登录，再评价吧");
				Intent intent=new Intent(activity,LoginActivity.class);
				activity.startActivity(intent);
			}else if(user.getNickname()==null||"".equals(user.getNickname())){
				activity.showToastMsg("先取个昵称，再评价吧");
				Intent intent=new Intent(activity,UsercenterActivity.class);
				activity.startActivity(intent);
			}else{
				// The constructor shows the dialog for "SetBbs", and doInBackground reads
				// params[0].
				activity.myAsyncTask = new BbsSubmitTask(activity, activity, "SetBbs");
				activity.myAsyncTask.execute(new Object[] { "SetBbs" });
			}
		}
	}
}
