package com.talvelin.handbook.main;

import android.view.View;

/**
 * 首页-顶部-消失
 * 
 */
final class PopupDismissListener implements View.OnClickListener {

	final MainActivity activity;

	PopupDismissListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	/**
	 * Only dismisses popupWindow, so the activity must have created it before this can be
	 * clicked.
	 */
	public final void onClick(View v) {
		activity.popupWindow.dismiss();
	}

}
