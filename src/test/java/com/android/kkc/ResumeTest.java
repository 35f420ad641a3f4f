/*
 * Checks the five resume template screens against the same server profile: the name, age,
 * languages and work rows, a user without experiences, a language id without a name, and no
 * profile at all. The popup test walks through TEMPLATES, picks a different template each round,
 * and checks the saved resumetype, then checks that the user centre opens the last choice. Sending
 * goes through recipientDialog, which picks SMS or e-mail in a chooser and fills in the recipient.
 * Results are read from ShadowSmsManager, from toasts and from the server's output lines.
 */
package com.android.kkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.kkc.Activity.BusinessResumeActivity;
import com.android.kkc.Activity.FashionResumeActivity;
import com.android.kkc.Activity.MiniMalistResumeActivity;
import com.android.kkc.Activity.PersonalityResumeActivity;
import com.android.kkc.Activity.ResumeTemplateActivity;
import com.android.kkc.Activity.UserCenterActivity;
import com.android.kkc.utils.DialogUtils;
import com.android.internal.telephony.ISms;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.R;

/** Jobs 13 and 15: the five resume templates, the template popup and sending the resume. */
public class ResumeTest extends AppTest {
	/**
	 * The order matters: it matches the popup's names, and a template's saved resumetype is its
	 * index plus one.
	 */
	static final List<Class<? extends Activity>> TEMPLATES = Arrays.asList(
			BusinessResumeActivity.class, PersonalityResumeActivity.class, FashionResumeActivity.class,
			MiniMalistResumeActivity.class, ResumeTemplateActivity.class);

	static Activity open(Class<? extends Activity> template, Intent intent) {
		loggedIn("1");
		Activity resume = Robolectric.buildActivity(template, intent).setup().get();
		ListView list = resume.findViewById(R.id.worklist);
		// The profile and the work list arrive separately, so open waits for both the name and the
		// list adapter.
		waitFor(() -> "张三".equals(text(resume, R.id.textname)) && list.getAdapter() != null);
		return resume;
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static List<String> rows(Activity resume) {
		ListView list = resume.findViewById(R.id.worklist);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// getView with a null convertView builds every row from the adapter, so all items are
			// read even when fewer are laid out; each row becomes its title, a space, then its
			// time.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.title)).getText() + " "
					+ ((TextView) row.findViewById(R.id.time)).getText());
		}
		return rows;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String openedBy(View button) {
		button.performClick();
		// Throws if the click started nothing, because getNextStartedActivity then returns null.
		return shadowOf((Activity) button.getContext()).getNextStartedActivity().getComponent()
				.getClassName();
	}

	@Test
	public void everyTemplateShowsProfileAgeAndExperiences() {
		// The age is derived from today, so it stays right as years pass; a birthday not yet
		// reached this year gives one year less.
		String age = Period.between(LocalDate.of(1988, 6, 15), LocalDate.now()).getYears() + "岁";
		for (Class<? extends Activity> template : TEMPLATES) {
			Activity resume = open(template, null);
			assertEquals(age, text(resume, R.id.age));
			assertEquals("英语,日语", text(resume, R.id.lanstr));
			assertEquals(Arrays.asList("上海会展中心 同传译员 2012-07-01至今",
					"北京某翻译公司 口译员 2010-07-01至2012-06-30"), rows(resume));
		}
	}

	/** The server answers "]" for a user without experiences: each template shows the profile and no rows. */
	@Test
	public void everyTemplateShowsEmptyListForUserWithoutExperience() {
		loggedIn("2");
		for (Class<? extends Activity> template : TEMPLATES) {
			Activity resume = Robolectric.buildActivity(template).setup().get();
			waitFor(() -> "李四".equals(text(resume, R.id.textname)));
			// After the name arrives, another second of wall-clock time passes, giving a late
			// experience answer the chance to add rows; either no adapter or an empty one passes.
			long settled = System.currentTimeMillis() + 1000;
			waitFor(() -> System.currentTimeMillis() > settled);
			ListView list = resume.findViewById(R.id.worklist);
			assertTrue(list.getAdapter() == null || list.getAdapter().getCount() == 0);
		}
	}

	/** A language id that the dictionary lacks leaves the language empty in every template. */
	@Test
	public void everyTemplateShowsLanguageWithoutNameAsEmpty() throws Exception {
		// Gives user 2 the language id 9 on the server, and requires the answer 1, before any
		// screen loads.
		assertEquals("1", ask("auth", "userId=2&language=9"));
		loggedIn("2");
		for (Class<? extends Activity> template : TEMPLATES) {
			Activity resume = Robolectric.buildActivity(template).setup().get();
			waitFor(() -> "李四".equals(text(resume, R.id.textname)));
			assertEquals(resume.getString(R.string.empty), text(resume, R.id.lanstr));
		}
	}

	/** No profile ("]"): every template says so, refuses the SMS it can't write, and reports a failed e-mail. */
	@Test
	public void withoutProfileSendingFailsWithToast() {
		loggedIn("99");
		for (Class<? extends Activity> template : TEMPLATES) {
			Activity resume = Robolectric.buildActivity(template).setup().get();
			waitFor(() -> "获取数据失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
			// Clears the load-failure toast so the checks below see only what sending raised.
			ShadowToast.reset();
			recipientDialog(resume, 0, "13812345678");
			// The SMS path refuses at once with the same toast, while the e-mail failure arrives
			// later; hence the wait and the check that the progress dialog was closed.
			assertEquals("获取数据失败，请检查网络", ShadowToast.getTextOfLatestToast());
			recipientDialog(resume, 1, "boss@example.com");
			waitFor(() -> "邮件发送失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(DialogUtils.mProgressDialog.isShowing());
		}
	}

	@Test
	public void templatePopupOpensChosenTemplateAndUserCentreRemembersIt() {
		loggedIn("1");
		View myResume = Robolectric.buildActivity(UserCenterActivity.class).setup().get()
				.findViewById(R.id.myresume);
		assertEquals(BusinessResumeActivity.class.getName(), openedBy(myResume));
		for (int i = 0; i < TEMPLATES.size(); i++) {
			Activity resume = open(TEMPLATES.get(i), null);
			resume.findViewById(R.id.template).performClick();
			ListView names = shadowOf((Application) app()).getLatestPopupWindow().getContentView()
					.findViewById(R.id.lvGroup);
			List<String> shown = new ArrayList<String>();
			for (int k = 0; k < names.getAdapter().getCount(); k++) {
				shown.add(((TextView) names.getAdapter().getView(k, null, names)
						.findViewById(R.id.groupItem)).getText().toString());
			}
			assertEquals(Arrays.asList("商务简历", "个性简历", "时尚简历", "简约简历", "经典简历"), shown);
			// (i + 4) % 5 always differs from i: 0 gives 4, 1 gives 0, and the last round, i = 4,
			// gives 3, the MiniMalist template that the user centre must open at the end.
			int chosen = (i + 4) % TEMPLATES.size();
			names.performItemClick(null, chosen, chosen);
			assertEquals(TEMPLATES.get(chosen).getName(),
					shadowOf(resume).getNextStartedActivity().getComponent().getClassName());
			assertTrue(resume.isFinishing());
			// resumetype is stored one-based, so index 3 is saved as 4.
			assertEquals(String.valueOf(chosen + 1), app().getSharedPreferences("login",
					Context.MODE_PRIVATE).getString("resumetype", ""));
		}
		assertEquals(MiniMalistResumeActivity.class.getName(), openedBy(myResume));
	}

	private static void recipientDialog(Activity resume, int choice, String recipient) {
		resume.findViewById(R.id.email).performClick();
		// In the chooser, choice 0 is SMS and 1 is e-mail; the idles let the entry dialog appear
		// and let the posted send work run before the caller asserts.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
		idle();
		AlertDialog entry = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) entry.findViewById(R.id.etUserName)).setText(recipient);
		entry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void smsSendsResumeLink() {
		// Registers a bare ISms binder under the isms service name before the screen opens; the
		// text that was sent is then read back from ShadowSmsManager.
		ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
			@Override
			public IBinder asBinder() {
				return new Binder();
			}
		});
		Activity resume = open(BusinessResumeActivity.class, null);
		recipientDialog(resume, 0, "13812345678");
		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault())
				.getLastSentTextMessageParams();
		assertEquals("13812345678", sms.getDestinationAddress());
		assertEquals("【口口传】译员:张三给您发送了简历，请点击查看:http://resume.example/sli/kkc8f3_1",
				sms.getText());
	}

	@Test
	public void emailMakesServerMailResume() {
		Activity resume = open(BusinessResumeActivity.class, null);
		recipientDialog(resume, 1, "boss@example.com");
		waitFor(() -> "邮件发送成功".equals(ShadowToast.getTextOfLatestToast()));
		// The mail is checked in the server's output, where a MAIL line must name the recipient
		// and end with the resume link.
		waitFor(() -> serverOutput.stream().anyMatch(line -> line.startsWith("MAIL to=boss@example.com ")
				&& line.endsWith("link=http://resume.example/sli/kkc8f3_1")));
	}

	@Test
	public void invalidNumberOrAddressOnlyToasts() throws Exception {
		Activity resume = open(BusinessResumeActivity.class, null);
		// A five-digit number is refused before any SMS is sent, and an address with no domain
		// before any mail request.
		recipientDialog(resume, 0, "12345");
		assertEquals("请输入有效号码", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
		recipientDialog(resume, 1, "nobody@");
		assertEquals("请输入有效邮箱", ShadowToast.getTextOfLatestToast());
		// Waits 300 ms so that a mail request sent by mistake would have reached the server's
		// output before it is searched.
		Thread.sleep(300);
		assertTrue(serverOutput.stream().noneMatch(line -> line.contains("nobody")));
	}
}
