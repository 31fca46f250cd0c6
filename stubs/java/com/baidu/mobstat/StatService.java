package com.baidu.mobstat;

import android.content.Context;

/**
 * Stand-in for the analytics service, which is not rebuilt here: the calls record nothing.
 */
public class StatService {
	public static void setAppChannel(String channel) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
