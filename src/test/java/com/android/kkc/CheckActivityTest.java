/*
 * Checks CheckActivity for users 1 and 2. It fills the profile fields and the language and
 * industry choice dialogs from the stub server, and it rebuilds the language dialog when that
 * answer arrives late. It refuses empty, malformed or excess entries with a toast, leaving the
 * server unchanged. open, choose and type are shared with CheckSubmitTest.
 */
package com.android.kkc;

import static com.android.kkc.ResumeTest.idle;
import static com.android.kkc.ResumeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.android.kkc.Activity.CheckActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.R;

/** Job 16: CheckActivity loads the profile and dictionaries and refuses wrong entries. */
public class CheckActivityTest extends AppTest {

	static Activity open(String userId) {
		loggedIn(userId);
		Activity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
		String screen = CheckActivity.class.getName() + "$";
		// Waits until no thread whose class name starts with CheckActivity$ is alive, then idles,
		// so every load has landed before a test reads the screen.
		waitFor(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getClass().getName().startsWith(screen)));
		idle();
		return check;
	}

	/**
	 * Each click on a row toggles it in the multi-choice list, so the result is the checked set
	 * after the toggles, not the rows passed. The labels are collected in list order before the
	 * dialog is confirmed.
	 */
	static List<String> choose(Activity check, int button, int... rows) {
		check.findViewById(button).performClick();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ListView list = dialog.getListView();
		for (int row : rows) {
			list.performItemClick(null, row, row);
		}
		List<String> checked = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			if (list.isItemChecked(i)) {
				checked.add(list.getItemAtPosition(i).toString());
			}
		}
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		return checked;
	}

	static void type(Activity screen, int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}

	/**
	 * Clears earlier toasts first, so a submit that shows none yields null instead of an old
	 * message.
	 */
	private static String submitted(Activity check) {
		ShadowToast.reset();
		check.findViewById(R.id.check_more).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void loadsProfileLanguagesAndIndustries() {
		Activity check = open("1");
		assertEquals("张三", text(check, R.id.check_tname));
		assertEquals("13812345678", text(check, R.id.check_phonenumber));
		assertEquals("kkc@example.com", text(check, R.id.check_email));
		assertEquals("110101198806150011", text(check, R.id.check_lis));
		assertEquals("1988-06-15", text(check, R.id.check_age_content).trim());
		assertEquals(Arrays.asList("英语", "日语"), choose(check, R.id.check_lanauage));
		// The language dialog offers 5 entries and the industry dialog 12.
		assertEquals(5, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
		assertEquals(Arrays.asList("IT互联网", "法律", "汽车"), choose(check, R.id.check_industry));
		assertEquals(12, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
	}

	/** A language dialog opened before the languages arrive is built again with them. */
	@Test
	public void languagesArrivingLateFillTheDialog() throws Exception {
		// With the server frozen, the language request stays pending and the dialog opens with
		// nothing checked. After thawing and waiting for the screen's threads, the same dialog
		// shows the two saved languages.
		freeze(true);
		loggedIn("1");
		Activity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
		assertEquals(Arrays.asList(), choose(check, R.id.check_lanauage));
		freeze(false);
		threadsEnded(CheckActivity.class);
		idle();
		assertEquals(Arrays.asList("英语", "日语"), choose(check, R.id.check_lanauage));
	}

	@Test
	public void emptyOrInvalidFieldsAreRefused() throws Exception {
		// For user 2 the birth-date message is the one shown.
		assertEquals("请输入出生年月", submitted(open("2")));
		Activity check = open("1");
		type(check, R.id.check_tname, "");
		assertEquals("请输入真实姓名", submitted(check));
		type(check, R.id.check_tname, "张三");
		type(check, R.id.check_phonenumber, "1381234567");
		assertEquals("请输入正确的手机号码", submitted(check));
		type(check, R.id.check_phonenumber, "13812345678");
		type(check, R.id.check_email, "kkc@example");
		assertEquals("请输入正确的邮箱地址", submitted(check));
		type(check, R.id.check_email, "kkc@example.com");
		// Refused ID numbers: one of 16 characters, one ending in Y, and one with an X among the
		// digits.
		for (String id : Arrays.asList("1101011988061500", "11010119880615001Y", "1101011988X6150011")) {
			type(check, R.id.check_lis, id);
			assertEquals("请输入正确的身份证号码", submitted(check));
		}
		// The server still holds the old phone, so none of the refused submits reached it.
		assertTrue(ask("myInfo", "userId=1").contains("\"phone\":\"13812345678\""));
	}

	@Test
	public void atMostTwoServiceTypesTwoLanguagesAndTenIndustries() throws Exception {
		Activity check = open("1");
		// Two service types start checked, so clicking row 2 makes three, which is refused.
		// Clicking row 2 again returns to two, and the same holds for languages.
		assertEquals(3, choose(check, R.id.check_systemtype, 2).size());
		assertEquals("服务类型最多只能添加两项", submitted(check));
		choose(check, R.id.check_systemtype, 2);
		assertEquals(3, choose(check, R.id.check_lanauage, 0).size());
		assertEquals("语种最多只能添加两项", submitted(check));
		choose(check, R.id.check_lanauage, 0);
		// Eight more industries on top of the three preset make 11, one above the limit of ten.
		assertEquals(11, choose(check, R.id.check_industry, 1, 3, 5, 6, 7, 8, 9, 10).size());
		assertEquals("行业最多只能添加十项", submitted(check));
		assertTrue(ask("myInfo", "userId=1").contains("\"type\":\"1,2\""));
	}
}
