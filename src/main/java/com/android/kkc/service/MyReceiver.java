/*
 * Handles JPush broadcasts by first checking the "login" preferences for a stored user ID, then
 * branching on the intent action. Only the notification-opened branch acts: it searches the
 * notification title for "任务" or "消息" and, when a user is logged in, starts the matching activity.
 * The other actions are logged, or their extras are read and discarded. printBundle turns the
 * extras into text for the debug log line written on every broadcast.
 */
package com.android.kkc.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.android.kkc.Activity.InterpertingBusinessActivity;
import com.android.kkc.Activity.NotificationActivity;

/**
 * 
 * 自定义接收器
 *
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "MyReceiver";
	SharedPreferences mSharedPreferences;
	private final String USERID = "userid";
	private final String LOGIN = "login";
	/**
	 * Recomputed at the start of every onReceive, so no value carries over between broadcasts.
	 */
	boolean notLogin = false;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "onReceive - " + intent.getAction() + ", extras:========== " + printBundle(bundle));
		// A missing or empty "userid" entry in the "login" file counts as logged out.
		mSharedPreferences = context.getSharedPreferences(LOGIN, Context.MODE_PRIVATE);
		String USERIDStr = mSharedPreferences.getString(USERID, "");
		notLogin = TextUtils.isEmpty(USERIDStr);
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "\u93ba\u30e6\u6579Registration Id : " + regId);
		} else if (JPushInterface.ACTION_UNREGISTER.equals(intent.getAction())) {
			bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			// 自定义消息不做处理
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Bundle mbundle = intent.getExtras();
			String title = mbundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
			String msg = bundle.getString(JPushInterface.EXTRA_ALERT);
			Log.e("tag", "msg--------------------title====" + title
					+ "============================" + msg);
			// The two title checks are independent, so a title containing both words starts both
			// activities, and a title containing neither starts nothing.
			if (title.indexOf("任务") >= 0) {
				if (notLogin == false) {
					Intent intentbusiness = new Intent();
					// NEW_TASK is needed because the receiver's Context is not an Activity.
					intentbusiness.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intentbusiness.setClass(context,
							InterpertingBusinessActivity.class);
					context.startActivity(intentbusiness);
				}
			}
			if (title.indexOf("消息") >= 0) {
				if (notLogin == false) {
					Intent intentn = new Intent();
					intentn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intentn.setClass(context, NotificationActivity.class);
					context.startActivity(intentn);
				}
			}
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "\u9422\u3126\u57db\u93c0\u8dfa\u57cc\u9352\u765bICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else {
			Log.d(TAG, "Unhandled intent - " + intent.getAction());
		}
	}

	/**
	 * Reads the notification ID key as an int and every other key as a String, so a non-String
	 * value under any other key is logged as null.
	 */
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
