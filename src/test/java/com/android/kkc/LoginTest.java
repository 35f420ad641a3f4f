/*
 * Drives the splash and login screens. The splash starts LoginActivity and finishes. A right name
 * and password store user id 1 and open RecordListActivity. A missing or wrong password shows a
 * toast, stores no user id and starts nothing.
 */
package com.android.kkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.android.kkc.Activity.FirstActivity;
import com.android.kkc.Activity.LoginActivity;
import com.android.kkc.Activity.RecordListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.R;

/** Jobs 1 and 2: the splash, then the login. */
public class LoginTest extends AppTest {

	@Test
	public void splashOpensLoginAfterTwoSeconds() {
		FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
		// nextStarted idles the main looper in 50 ms steps until the splash starts its next
		// screen, and it also checks that the screen is in the manifest.
		Intent next = nextStarted(first);
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		waitFor(first::isFinishing);
	}

	@Test
	public void rightLoginSavesUserAndOpensRecords() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.username)).setText("kkc");
		((EditText) login.findViewById(R.id.password)).setText("123456");
		login.findViewById(R.id.conform).performClick();
		Intent next = nextStarted(login);
		assertEquals(RecordListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("1", app().getSharedPreferences("login", Context.MODE_PRIVATE)
				.getString("userid", ""));
	}

	@Test
	public void wrongPasswordOrEmptyFieldStaysWithToast() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.username)).setText("kkc");
		// With the password empty, the toast is read immediately, with no waiting.
		login.findViewById(R.id.conform).performClick();
		assertEquals("用户名和密码不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.password)).setText("wrong1");
		login.findViewById(R.id.conform).performClick();
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong password must neither start a screen nor leave a user id in the login
		// preferences.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertEquals("", app().getSharedPreferences("login", Context.MODE_PRIVATE)
				.getString("userid", ""));
	}
}
