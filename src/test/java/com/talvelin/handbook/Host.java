package com.talvelin.handbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.talvelin.handbook.server.HandbookServer;
import com.talvelin.handbook.util.MyConstant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Collections;

/**
 * What a device gives the app and Robolectric does not: a running task whose top activity is the
 * one being started (MyActivity.onCreate reads it), and a way to wait for the app's AsyncTasks.
 */
public final class Host {
	private static PausedExecutorService executor;

	private Host() {
	}

	/** Starts the activity the intent names, as the system would. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		Context app = RuntimeEnvironment.getApplication();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app, type);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
		if (executor == null || executor.isShutdown()) {
			executor = new PausedExecutorService();
		}
		ShadowPausedAsyncTask.overrideExecutor(executor);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the activity that the given one asked for last. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
	}

	/** Runs the queued AsyncTasks and what they post back to the screen, until none is left. */
	public static void settle() {
		do {
			shadowOf(Looper.getMainLooper()).idle();
		} while (executor.runAll() > 0);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs only the background step of the queued AsyncTasks, as their worker thread would. */
	public static void background() {
		executor.runAll();
	}

	/** Pulls the list down (or up) as a finger would, calling the listener the screen set. */
	public static void pull(PullToRefreshBase<?> view, boolean down) throws Exception {
		Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
		field.setAccessible(true);
		PullToRefreshBase.OnRefreshListener2 listener = (PullToRefreshBase.OnRefreshListener2) field.get(view);
		if (down) {
			listener.onPullDownToRefresh(view);
		} else {
			listener.onPullUpToRefresh(view);
		}
		settle();
	}

	/** Two quick taps on the view, as a finger gives them. */
	public static void doubleTap(View view) {
		for (int down : new int[] { 0, 100 }) {
			view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_UP, 10, 10, 0));
		}
	}

	/** Starts the server stand-in on a free port and points the app's setting at it. */
	public static HandbookServer server() throws Exception {
		HandbookServer server = HandbookServer.start(0, Paths.get("stubs/server/data"));
		MyConstant.SERVER_URL = "http://127.0.0.1:" + server.port();
		return server;
	}

	/** The latest toast, waiting a little for one that DisposeException's thread shows. */
	public static String toast() throws InterruptedException {
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}
}
