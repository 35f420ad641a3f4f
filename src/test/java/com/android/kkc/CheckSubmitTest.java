/*
 * Submits CheckActivity's profile through the stub server and reads it back with the myInfo
 * action. One test edits the phone and languages. The other first stores a profile for user 2
 * through the auth action, including industry id 13. It then fails a submit offline and retries it
 * online.
 */
package com.android.kkc;

import static com.android.kkc.CheckActivityTest.choose;
import static com.android.kkc.CheckActivityTest.open;
import static com.android.kkc.CheckActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.sharesdk.R;

/** Job 16: a valid profile is submitted and the server keeps it. */
public class CheckSubmitTest extends AppTest {

	@Test
	public void validProfileIsSubmittedAndKept() throws Exception {
		Activity check = open("1");
		type(check, R.id.check_phonenumber, "13900001111");
		assertEquals(Arrays.asList("汉语", "英语"), choose(check, R.id.check_lanauage, 0, 2));
		check.findViewById(R.id.check_more).performClick();
		waitFor(() -> "认证已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
		// A successful submit finishes the screen.
		assertTrue(check.isFinishing());
		String info = ask("myInfo", "userId=1");
		assertTrue(info, info.contains("\"phone\":\"13900001111\""));
		assertTrue(info, info.contains("\"languageName\":\"汉语,英语\""));
		// The birth date shown on screen is stored with a zero time part.
		assertTrue(info, info.contains("\"userBirthday\":\"1988-06-15 00:00:00.0\""));
		assertTrue(info, info.contains("\"idCode\":\"110101198806150011\""));
	}

	/** A submit that fails stays on the screen; the retry keeps an industry id that has no name. */
	@Test
	public void failedSubmitStaysAndRetryKeepsIndustryIds() throws Exception {
		assertEquals("1", ask("auth", "userId=2&userBirthday=1990-1-2&phone=13900002222&email=li@example.com"
				+ "&idCode=110101199001020022&type=3&language=1,2&industry=13"));
		Activity check = open("2");
		// offline() points the proxy at a port with no listener, and online() restores it before
		// the retry.
		offline();
		check.findViewById(R.id.check_more).performClick();
		waitFor(() -> "认证提交失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(check.isFinishing());
		online();
		check.findViewById(R.id.check_more).performClick();
		waitFor(() -> "认证已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(ask("myInfo", "userId=2").contains("\"industry\":\"13\""));
	}
}
