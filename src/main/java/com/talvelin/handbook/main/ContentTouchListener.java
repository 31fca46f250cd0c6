/*
 * Forwards each touch on a content view to ContentActivity's gestureScanner for double-tap
 * detection. It returns false so the view's own touch handling still runs.
 */
package com.talvelin.handbook.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * 内容详情-touch
 * 
 */
final class ContentTouchListener implements View.OnTouchListener {

	final ContentActivity activity;

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.gestureScanner.onTouchEvent(event);
		return false;
	}

	ContentTouchListener(ContentActivity contentActivity) {
		activity = contentActivity;
	}
}
