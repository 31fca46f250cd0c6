package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library, which no registry serves, under the library's member names
 * where their use shows them; j() and i(), whose use shows nothing, keep the short names
 * MainActivity calls. The menu view is laid over the activity's window and shown or hidden; the
 * other calls only keep their setting.
 */
public class SlidingMenu extends FrameLayout {
	private int mode;
	private int touchModeAbove;
	private int shadowDrawable;
	private float fadeDegree;
	private boolean jSet;
	private boolean iSet;

	public SlidingMenu(Context context) {
		super(context);
		setVisibility(View.GONE);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/** Attaches the menu to the activity's window, above its content. */
	public void attachToActivity(Activity activity, int slideStyle) {
		((ViewGroup) activity.getWindow().getDecorView()).addView(this,
				new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setTouchModeAbove(int touchModeAbove) {
		this.touchModeAbove = touchModeAbove;
	}

	public void j() {
		jSet = true;
	}

	/** The shadow drawable, shown behind the menu. */
	public void setShadowDrawable(int resId) {
		shadowDrawable = resId;
		setBackgroundResource(resId);
	}

	public void i() {
		iSet = true;
	}

	public void setFadeDegree(float fadeDegree) {
		this.fadeDegree = fadeDegree;
	}

	/** Takes the view as the menu. */
	public void setMenu(View menu) {
		removeAllViews();
		addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Whether the menu shows. */
	public boolean isMenuShowing() {
		return getVisibility() == View.VISIBLE;
	}

	/** Closes the menu. */
	public void showContent() {
		setVisibility(View.GONE);
	}

	/** Opens the menu when it is closed, else closes it. */
	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			setVisibility(View.VISIBLE);
			bringToFront();
		}
	}
}
