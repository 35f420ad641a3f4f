package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for ShareSDK's framework: the social platforms' sign-in is not rebuilt, so starting
 * and stopping it only logs.
 */
public class ShareSDK {
	private static final String TAG = "ShareSDK";

	public static void initSDK(Context context) {
		Log.d(TAG, "initSDK");
	}

	public static void stopSDK(Context context) {
		Log.d(TAG, "stopSDK");
	}
}
