/*
 * Passes every touch through the JokePagerAdapter host to its activity's gestureScanner.
 */
package com.talvelin.handbook.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * 设置监听手势事件
 */
final class GestureTouchListener implements View.OnTouchListener {
	final JokePagerAdapter host;
	GestureTouchListener(JokePagerAdapter host) {
		this.host = host;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		host.activity.gestureScanner.onTouchEvent(event);
		// Returning false leaves the event unconsumed, so the view still receives it.
		return false;
	}
}
