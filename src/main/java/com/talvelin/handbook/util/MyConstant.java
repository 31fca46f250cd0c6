package com.talvelin.handbook.util;

/**
 * App-wide settings.
 */
public class MyConstant {
	/** Channel name reported to the analytics service. */
	public static String AppChannel = "handbook";
	/** Ad provider; "BAIDU" shows the ad view on the reading screens. */
	public static String AD_TYPE = "BAIDU";
	/** Address of the app's server (WsService); it runs on this machine. */
	public static String SERVER_URL = "http://127.0.0.1:8899";
}
