/*
 * Switches MainActivity to night or day mode whenever the toggle's checked state changes: checked
 * calls night() and unchecked calls day().
 */
package com.talvelin.handbook.main;

import android.widget.CompoundButton;

/**
 * 首页-日间模式/夜间模式切换
 * 
 */
final class NightModeListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;

	NightModeListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked)
			activity.night();
		else
			activity.day();
	}
}
