/*
 * Handles the comment button on the post detail screen. It reads the application's current user,
 * then either sends the user to log in, sends them to set a nickname, or starts a CommentQueryTask
 * that posts the comment.
 */
package com.talvelin.handbook.main;

import android.content.Intent;
import android.view.View;

import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.usercenter.LoginActivity;
import com.talvelin.handbook.usercenter.UsercenterActivity;
import com.talvelin.handbook.widget.MyApplication;

/**
 * 吐槽-评价
 * 
 */
final class BbsCommentClickListener implements View.OnClickListener {
	final BbsActivity activity;

	BbsCommentClickListener(BbsActivity bbsActivity) {
		activity = bbsActivity;
	}

	public final void onClick(View v) {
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
			// "setComment" is passed twice. The constructor shows the progress dialog for it, and
			// doInBackground reads it back as params[0].
			activity.myAsyncTask = new CommentQueryTask(activity, activity,
					"setComment");
			activity.myAsyncTask.execute(new Object[] { "setComment", activity.bean });
		}
	}
}
