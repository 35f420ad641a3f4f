package cn.jpush.android.c;

import android.util.Log;

/**
 * Stand-in for the push SDK's logger: each level writes one line to Android's log.
 */
public class l {
	private static final String TAG = "JPush";

	public static void b() {
		Log.d(TAG, "wifi scan done");
	}

	public static void c() {
		Log.i(TAG, "location report");
	}

	public static void i() {
		Log.w(TAG, "wifi scan failed");
	}
}
