/*
 * Logs out: deletes the current user's row from the local store by userid, clears the
 * application's user, closes UsercenterActivity and shows a toast. Any exception goes to the
 * activity's exception handler.
 */
package com.talvelin.handbook.usercenter;

import android.view.View;

import com.talvelin.handbook.localservice.UserLocalService;
import com.talvelin.handbook.widget.MyApplication;

final class UsercenterLogoutClickListener implements View.OnClickListener {

    final UsercenterActivity activity;

	UsercenterLogoutClickListener(UsercenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.userLocalService = new UserLocalService(activity.myDatabaseHelper);
		try{
			// The delete runs first, so if it throws, the user stays set in MyApplication and the
			// activity stays open.
			activity.userLocalService.delete(" userid='"+(((MyApplication)activity.getApplication()).getCurrentUser().getUserid()+"'"));
			((MyApplication)activity.getApplication()).setUser(null);//从应用程序级数据中删除当前用户
			activity.finish();
			activity.showToastMsg("注销成功");
		}catch(Exception e){
			activity.disposeException.handleException(e);
		}
	}
}
