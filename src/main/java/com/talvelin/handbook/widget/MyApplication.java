package com.talvelin.handbook.widget;

import android.app.Application;

import com.talvelin.handbook.bean.User;
import com.talvelin.handbook.exception.DisposeException;

/**
 * Holds the state every screen shares: the night flag, the exception handler and the logged-in
 * user.
 */
public class MyApplication extends Application {
	private static boolean isnight = false;
	private static MyApplication instance;
	private User user;

	public static boolean getIsnight() {
		return isnight;
	}

	public static void setIsnight(boolean night) {
		isnight = night;
	}

	public static DisposeException getDisposeException() {
		return DisposeException.getInstance();
	}

	/** The application context, for the code that is built without one (DBService). */
	public static MyApplication getInstance() {
		return instance;
	}

	public User getCurrentUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		DisposeException.getInstance().init(this);
	}
}
