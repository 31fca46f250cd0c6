/*
 * Base activity that shows night mode as a translucent black full-screen view added through the
 * window manager, following the app-wide flag in MyApplication. onCreate and onResume add or
 * remove the overlay to match the flag, and day and night change both the overlay and the flag. It
 * also reports pause and resume to StatService, gives subclasses a DatabaseHelper and an exception
 * handler, and finishes on the action bar home button.
 */
package com.talvelin.handbook.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.talvelin.handbook.exception.DisposeException;
import com.talvelin.handbook.localservice.DatabaseHelper;
import com.talvelin.handbook.util.MyConstant;
import com.talvelin.handbook.widget.MyApplication;

/**
 * 父Activity，编写一个夜间模式
 */
public class MyActivity extends Activity {

	private WindowManager mWindowManager;
	/**
	 * Created once and reused. Adding it again while it is attached throws, and night swallows
	 * that, so repeated resumes never stack overlays.
	 */
	private View mNightView = null;
	public DatabaseHelper myDatabaseHelper;
	public DisposeException disposeException = null;

	/**
	 * 获取当前运行的Activity的名字
	 */
	private String getRunningActivityName() {
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		String runningActivity = activityManager.getRunningTasks(1).get(0).topActivity.getClassName();
		Log.i("tag", "runningActivity:" + runningActivity);
		return runningActivity;
	}

	private void getSession() {
	}

	private void init() {
		if (MyApplication.getIsnight()) {
			night();
		} else {
			day();
		}
	}

	public void day() {
		try {
			// If the overlay was never added, removeView throws and the exception is swallowed, so
			// the flag is then left unchanged.
			mWindowManager.removeView(mNightView);
			MyApplication.setIsnight(false);
		} catch (Exception e) {
		}
	}

	public int getCurrentVersion() {
		// Stays 0 if the package lookup fails.
		int versionCode = 0;
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public void night() {
		// The two flags make the overlay neither focusable nor touchable, so input passes to the
		// activity beneath it.
		final LayoutParams param = new LayoutParams(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.MATCH_PARENT,
				LayoutParams.TYPE_APPLICATION, 
						LayoutParams.FLAG_NOT_FOCUSABLE| LayoutParams.FLAG_NOT_TOUCHABLE , 
				PixelFormat.TRANSLUCENT);
		param.gravity = Gravity.BOTTOM;
		param.y = 10;
		if (mNightView == null) {
			mNightView = new TextView(this);
			// Alpha 0x99 is 153 of 255, which dims the screen at about 60% black.
			mNightView.setBackgroundColor(0x99000000);
		}
		try {
			mWindowManager.addView(mNightView, param);
			MyApplication.setIsnight(true);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		super.onCreate(savedInstanceState);
		StatService.setAppChannel(MyConstant.AppChannel);
		init();
		// Every screen except MainActivity shows the up arrow. The check uses the top activity of
		// the running task, not this class.
		if (!"com.talvelin.handbook.main.MainActivity".equals(getRunningActivityName())) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		disposeException = MyApplication.getDisposeException();
		myDatabaseHelper = new DatabaseHelper(this);

	}

	/**
	 * Removes this screen's overlay but keeps the night flag, which belongs to the whole app.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// day() clears the flag as a side effect, so the flag is read first and written back
		// afterwards.
		boolean isnight = MyApplication.getIsnight();
		day();
		MyApplication.setIsnight(isnight);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		// Re-applies the flag on every resume, so a change made on another screen shows when the
		// user returns here.
		if (MyApplication.getIsnight()) {
			night();
		} else {
			day();
		}
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	public void showToastMsg(String msg) {
		Toast.makeText(MyActivity.this, msg, Toast.LENGTH_SHORT).show();
	}
}
