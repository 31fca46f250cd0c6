/*
 * Handles the six non-category entries of MainActivity's sliding menu. Each tap first clears
 * showBbsAdd, the chosen branch may set it back to true, and the final invalidateOptionsMenu makes
 * the options menu follow it.
 */
package com.talvelin.handbook.main;

import android.content.Intent;
import android.view.View;

import com.talvelin.handbook.R;
import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.localservice.UserLocalService;
import com.talvelin.handbook.usercenter.LoginActivity;
import com.talvelin.handbook.usercenter.UsercenterActivity;
import com.talvelin.handbook.widget.MyApplication;

import java.util.List;

final class SpecialMenuClickListener implements View.OnClickListener {
	final MainActivity activity;
	SpecialMenuClickListener(MainActivity activity) {
		this.activity = activity;
	}


	@Override
	public final void onClick(View v) {
		activity.showBbsAdd = false;
		switch (v.getId()) {
		case R.id.txtBole:
			activity.pageIndex= 0;
			activity.initJoke();
			activity.autoCompleteTextView.setVisibility(View.GONE);
			activity.slidingMenu.toggle();
			break;
		case R.id.txtBB:
			activity.pageIndex= 0;
			activity.initBB();
			activity.autoCompleteTextView.setVisibility(View.GONE);
			activity.slidingMenu.toggle();
			// Only this branch sets the flag after loading, so the board screen gets the
			// R.menu.bbsm menu.
			activity.showBbsAdd = true;
			break;
		case R.id.txtMyCollections:
			activity.initMycollection();
			// Rebuilds the suggestions from the collections just loaded into topiclist.
			activity.initAutoTextView();
			activity.slidingMenu.toggle();
			break;
		case R.id.txtSetting:
			activity.showBbsAdd = true;
			// Settings neither toggles the menu nor changes the list; the popup opens over the
			// current screen.
			activity.initPopupWindow();
			break;
		case R.id.txtPersonalCenter:
			try {
				activity.showBbsAdd = true;
				activity.userLocalService = new UserLocalService(activity.myDatabaseHelper);
				// If any user is stored, the first one returned becomes the application's current
				// user before UsercenterActivity opens; with none, LoginActivity opens.
				List<User> users = activity.userLocalService.query("");
				if (users.size() <= 0) {
					Intent intent = new Intent(activity, LoginActivity.class);
					activity.startActivity(intent);
				} else {
					MyApplication application = (MyApplication) activity.getApplication();
					application.setUser(users.get(0));
					Intent intent = new Intent(activity, UsercenterActivity.class);
					activity.startActivity(intent);
				}
				activity.slidingMenu.toggle();
			} catch (Exception e) {
				// When an exception is thrown, slidingMenu.toggle() is skipped.
				activity.disposeException.handleException(e);
			}
			break;
		case R.id.txtAbout:
			activity.showBbsAdd = true;
			Intent intent = new Intent(activity, AboutActivity.class);
			activity.startActivity(intent);
			break;
		}
		// Runs after every branch, including a personal-center branch whose exception was handled.
		activity.invalidateOptionsMenu();
		
	}
}
