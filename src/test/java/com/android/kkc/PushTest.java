/*
 * Simulates opening a JPush notification by broadcasting ACTION_NOTIFICATION_OPENED to the app's
 * own package, running the main looper so the receiver handles it, and reading which activity was
 * started. The routing tests vary the notification title and the login state. The last test lets
 * JPushInterface.init produce a registration id and looks for it in the MyReceiver log.
 */
package com.android.kkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.kkc.Activity.InterpertingBusinessActivity;
import com.android.kkc.Activity.NotificationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;

/** Job 20: the push receiver. */
public class PushTest extends AppTest {

	private static Intent opened(String title) {
		Intent intent = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED);
		intent.setPackage(app().getPackageName());
		intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
		intent.putExtra(JPushInterface.EXTRA_ALERT, "内容");
		app().sendBroadcast(intent);
		// Broadcasts are delivered on the main looper, so without this idle no receiver would run
		// and the started activity would stay null.
		shadowOf(Looper.getMainLooper()).idle();
		// This is null when nothing was started, which loggedOutOpensNothing asserts for both
		// titles.
		return shadowOf((Application) app()).getNextStartedActivity();
	}

	/** An opened notification about a task opens the business list, one about a message the notifications. */
	@Test
	public void openedNotificationOpensScreenByTitle() {
		loggedIn("1");
		Intent task = opened("新任务");
		assertEquals(InterpertingBusinessActivity.class.getName(), task.getComponent().getClassName());
		// The receiver does not run in an Activity context, so starting a screen from it needs
		// FLAG_ACTIVITY_NEW_TASK.
		assertTrue((task.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals(NotificationActivity.class.getName(), opened("新消息").getComponent().getClassName());
	}

	/** While nobody is logged in, no opened notification starts a screen. */
	@Test
	public void loggedOutOpensNothing() {
		assertNull(opened("新任务"));
		assertNull(opened("新消息"));
	}

	/** JPushInterface.init broadcasts a registration id, which MyReceiver logs. */
	@Test
	public void registrationIsLogged() {
		// Pending work is flushed before the log is cleared, so only entries written after init
		// remain to be searched.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowLog.clear();
		JPushInterface.init(app());
		shadowOf(Looper.getMainLooper()).idle();
		String regId = app().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("registration_id", "");
		assertTrue(regId.length() > 0);
		assertTrue(ShadowLog.getLogsForTag("MyReceiver").stream()
				.anyMatch(l -> l.msg.endsWith("Registration Id : " + regId)));
	}
}
