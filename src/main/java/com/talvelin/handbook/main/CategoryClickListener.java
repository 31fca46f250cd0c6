/*
 * Handles taps on the eight category entries of the sliding menu. It hides the board menu, maps
 * the tapped view to an index into MainActivity.tables, reloads the topics and suggestions, and
 * closes the menu.
 */
package com.talvelin.handbook.main;

import android.view.View;

import com.talvelin.handbook.R;

final class CategoryClickListener implements View.OnClickListener {
	final MainActivity activity;
	CategoryClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.showBbsAdd = false;
		activity.invalidateOptionsMenu();
		// The indices follow the order of tables, not the menu order: txtjava_ee gives 7, which is
		// tables[7] "java_ee". An id that matches no case keeps 0, which is "java_basic".
		int tableid = 0;
		switch (v.getId()) {
		case R.id.txtjava_basic:
			tableid = 0;
			break;
		case R.id.txtjava_advance:
			tableid = 1;
			break;
		case R.id.txtjava_ee:
			tableid = 7;
			break;
		case R.id.txtjava_web:
			tableid = 6;
			break;
		case R.id.txtdatabase:
			tableid = 2;
			break;
		case R.id.txtdesign_pattern:
			tableid = 5;
			break;
		case R.id.txtarithmetic:
			tableid = 4;
			break;
		case R.id.txtframework:
			tableid = 3;
			break;
		}
		activity.initTopic(tableid);
		activity.initAutoTextView();
		activity.slidingMenu.toggle();
	}
}
