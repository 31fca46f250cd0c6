/*
 * Closes the post detail screen on a double tap and returns result code 9999 to its caller. The
 * other tap callbacks do nothing.
 */
package com.talvelin.handbook.main;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 吐槽详情-双击回退
 * 
 * 
 */
final class BbsGestureListener implements GestureDetector.OnDoubleTapListener {

	final BbsActivity activity;

	BbsGestureListener(BbsActivity bbsActivity) {
		activity = bbsActivity;
	}

	@Override
	public final boolean onDoubleTap(MotionEvent event) {
		activity.setResult(9999);
        activity.finish();
		// Returning false leaves the tap event unconsumed.
		return false;
	}

	@Override
	public final boolean onDoubleTapEvent(MotionEvent event) {
		return false;
	}

	@Override
	public final boolean onSingleTapConfirmed(MotionEvent event) {
		return false;
	}
}
