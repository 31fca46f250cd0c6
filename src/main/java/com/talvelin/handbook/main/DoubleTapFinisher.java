/*
 * Closes the joke activity on a double tap, after setting result code 9999 so the caller receives
 * it.
 */
package com.talvelin.handbook.main;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class DoubleTapFinisher implements GestureDetector.OnDoubleTapListener {
	final JokeActivity activity;
	
	DoubleTapFinisher(JokeActivity activity) {
		this.activity = activity;
	}

	public final boolean onDoubleTap(MotionEvent e) {
		activity.setResult(9999);
		activity.finish();
		// Returning false leaves the double tap unconsumed, and the other two callbacks decline
		// every event.
		return false;
	}

	public final boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	public final boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}
}
