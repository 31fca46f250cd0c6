/*
 * Passes each touch to the activity's gestureScanner for double-tap detection. It returns false so
 * the view still handles the touch.
 */
package com.talvelin.handbook.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * 吐槽详情-touch
 * 
 */
final class BbsTouchListener implements View.OnTouchListener {

	final BbsActivity activity;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.gestureScanner.onTouchEvent(event);
		return false;
	}

	BbsTouchListener(BbsActivity bbsActivity) {
		activity = bbsActivity;
	}
}
