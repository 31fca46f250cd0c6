/*
 * Runs validateData on click and starts a UsercenterModifyTask with action "usermodify" only when
 * it passes; the task's constructor shows the progress dialog, and failing input only gets
 * validateData's toast.
 */
package com.talvelin.handbook.usercenter;

import android.view.View;

final class UsercenterModifySubmitClickListener implements View.OnClickListener {

    final UsercenterModifyActivity activity;

	UsercenterModifySubmitClickListener(UsercenterModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.validateData()){
			activity.myAsyncTask = new UsercenterModifyTask(activity,activity, "usermodify");
			activity.myAsyncTask.execute("usermodify");
		}
	}
}
