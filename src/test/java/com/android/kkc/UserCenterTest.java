/*
 * Exercises UserCenterActivity and the screens it leads to: the profile, gaps in the profile, the
 * buttons, the password dialog, the apk update, logout, the service page and the shared progress
 * dialog. Most tests start from open, which waits for the nickname. Started screens are read with
 * nextStarted or shadowOf. Server state is queried with ask, which shows that refused changes
 * never reached the server.
 */
package com.android.kkc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.kkc.Activity.BusinessResumeActivity;
import com.android.kkc.Activity.CheckActivity;
import com.android.kkc.Activity.ExplainActivity;
import com.android.kkc.Activity.FashionResumeActivity;
import com.android.kkc.Activity.LoginActivity;
import com.android.kkc.Activity.MyCollectActivity;
import com.android.kkc.Activity.NotificationActivity;
import com.android.kkc.Activity.UserCenterActivity;
import com.android.kkc.utils.DialogUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.Period;

import cn.sharesdk.R;

/** Jobs 8-12 and 24: the user centre, its buttons, password rules, update, logout, service page, progress dialog. */
public class UserCenterTest extends AppTest {

	private UserCenterActivity open() {
		loggedIn("1");
		UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		// Waiting for the nickname means the profile answer has been applied before a test reads
		// the other fields.
		waitFor(() -> text(centre, R.id.name).equals("小张"));
		return centre;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static String startedClass(Activity a, int button) {
		a.findViewById(button).performClick();
		return nextStarted(a).getComponent().getClassName();
	}

	/** The profile fields and the photo are shown from the server's myInfo. */
	@Test
	public void showsProfileAndPhoto() {
		UserCenterActivity centre = open();
		// Service types appear as the first two spinnername entries joined by a comma, so the
		// expected text is built from the same array.
		String[] types = centre.getResources().getStringArray(R.array.spinnername);
		int age = Period.between(LocalDate.of(1988, 6, 15), LocalDate.now()).getYears();
		assertEquals("13812345678", text(centre, R.id.number));
		assertEquals("kkc@example.com", text(centre, R.id.emailstr));
		assertEquals("男", text(centre, R.id.sex));
		assertEquals(age + "岁", text(centre, R.id.age));
		assertEquals(types[0] + "," + types[1], text(centre, R.id.systype));
		assertEquals("英语,日语", text(centre, R.id.lanstr));
		assertEquals("IT互联网,法律,汽车", text(centre, R.id.indstr));
		ImageView photo = centre.findViewById(R.id.userimage);
		// The photo loads asynchronously, so the test waits until a BitmapDrawable 168 pixels wide
		// is set.
		waitFor(() -> photo.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 168);
	}

	/** No nickname, a language id without a name, or no profile at all ("]") leave their fields empty. */
	@Test
	public void profileGapsLeaveFieldsEmpty() throws Exception {
		// Gives user 2 the language id 9 and requires the answer 1, leaving the language field
		// with no name to show.
		assertEquals("1", ask("auth", "userId=2&language=9"));
		loggedIn("2");
		UserCenterActivity guest = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		String empty = guest.getString(R.string.empty);
		waitFor(() -> text(guest, R.id.lanstr).equals(empty));
		assertEquals(empty, text(guest, R.id.name));
		assertEquals("女", text(guest, R.id.sex));
		// User 99 has no profile, so the screen shows the failure toast and the name stays at the
		// empty string resource.
		loggedIn("99");
		UserCenterActivity nobody = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		waitFor(() -> "获取数据失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(empty, text(nobody, R.id.name));
	}

	/** Each button opens its screen; the resume opens the business template unless another is saved. */
	@Test
	public void buttonsOpenTheirScreens() {
		UserCenterActivity centre = open();
		centre.findViewById(R.id.editinformation).performClick();
		Intent check = nextStarted(centre);
		assertEquals(CheckActivity.class.getName(), check.getComponent().getClassName());
		assertEquals("0", check.getStringExtra("key"));
		assertEquals(MyCollectActivity.class.getName(), startedClass(centre, R.id.mycollect));
		assertEquals(NotificationActivity.class.getName(), startedClass(centre, R.id.systemnotification));
		assertEquals(ExplainActivity.class.getName(), startedClass(centre, R.id.serve));
		assertEquals(BusinessResumeActivity.class.getName(), startedClass(centre, R.id.myresume));
		// A saved resumetype of 3 selects the third template; with no saved value the business
		// template opens.
		app().getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("resumetype", "3").commit();
		assertEquals(FashionResumeActivity.class.getName(), startedClass(centre, R.id.myresume));
	}

	/** Empty, short or different passwords give their toast and leave the server's password as it was. */
	@Test
	public void wrongNewPasswordsAreRefused() throws Exception {
		UserCenterActivity centre = open();
		centre.findViewById(R.id.changepassword).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		EditText one = dialog.findViewById(R.id.passwordone);
		EditText two = dialog.findViewById(R.id.passwwordtwo);
		// Each case holds the first password, the repeat and the expected toast: empty, under six
		// characters, then mismatched.
		String[][] cases = { { "", "abcdef", "密码不能为空" }, { "abc", "abc", "密码不得少于6位" },
				{ "abcdef", "abcdeg", "两次密码输入不一致" } };
		for (String[] c : cases) {
			one.setText(c[0]);
			two.setText(c[1]);
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			waitFor(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
		}
		// The original credential still logging in shows that none of the refused attempts changed
		// the password on the server.
		assertEquals("1", ask("login", "userName=kkc&password=E1DB6F0379E148A24BE84916D1457BD0"));
	}

	/** A newer apk: notice, download dialog with progress, the apk in the files dir, then the install intent. */
	@Test
	public void newerApkIsDownloadedAndInstalled() throws Exception {
		UserCenterActivity centre = open();
		centre.findViewById(R.id.update).performClick();
		String title = centre.getString(R.string.soft_update_title);
		// Waits until the latest alert is the update notice, matched by its title string resource.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Accepting the notice brings up the download dialog, recognised by its update_progress
		// bar.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.update_progress) != null);
		AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
		ProgressBar bar = download.findViewById(R.id.update_progress);
		// The install intent is read first; the checks below then expect the finished download:
		// the apk in getFilesDir, its bytes equal to the server's file, the bar at 100 and the
		// dialog dismissed.
		Intent install = nextStarted(centre);
		File apk = new File(centre.getFilesDir(), "kkc-2.apk");
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertEquals(apk.getAbsolutePath(), install.getData().getPath());
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/apk/kkc-2.apk")), Files.readAllBytes(apk.toPath()));
		assertEquals(100, bar.getProgress());
		assertFalse(download.isShowing());
	}

	/** Logout clears the saved login, finishes the app's screens and opens the login. */
	@Test
	public void logoutClearsLoginAndFinishesScreens() {
		UserCenterActivity centre = open();
		SharedPreferences prefs = app().getSharedPreferences("login", Context.MODE_PRIVATE);
		// Credentials are saved first so that logout can be shown to clear them.
		prefs.edit().putString("username_key", "kkc").putString("password_key", "123456").commit();
		centre.findViewById(R.id.systemnotification).performClick();
		// A second app screen is opened so that logout must finish it as well as the centre.
		Activity notes = Robolectric.buildActivity(NotificationActivity.class, nextStarted(centre)).setup().get();
		centre.findViewById(R.id.exit).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted(centre).getComponent().getClassName());
		assertTrue(notes.isFinishing() && centre.isFinishing());
		for (String key : new String[] { "userid", "username_key", "password_key" }) {
			// The keys are overwritten with empty strings rather than removed; a removed key would
			// return the null default and fail.
			assertEquals("", prefs.getString(key, null));
		}
	}

	/** The service page shows the service text and back closes it. */
	@Test
	public void servicePageShowsTextAndBackCloses() {
		ExplainActivity explain = Robolectric.buildActivity(ExplainActivity.class).setup().get();
		assertEquals(explain.getString(R.string.serve_doc), text(explain, R.id.serve_text));
		explain.findViewById(R.id.back).performClick();
		assertTrue(explain.isFinishing());
	}

	/** The progress dialog shows while the profile loads and closes with the answer; create() twice shows one. */
	@Test
	public void progressDialogShowsWhileLoadingAndOnlyOnce() {
		loggedIn("1");
		// Only create runs at first, so the progress dialog can be seen showing before the profile
		// is applied.
		ActivityController<UserCenterActivity> controller = Robolectric.buildActivity(UserCenterActivity.class).create();
		UserCenterActivity centre = controller.get();
		Dialog loading = DialogUtils.mProgressDialog;
		assertTrue(loading.isShowing() && text(centre, R.id.name).isEmpty());
		// The rest of the lifecycle lets the profile answer arrive, and its arrival must dismiss
		// the loading dialog.
		controller.start().resume().visible();
		waitFor(() -> !text(centre, R.id.name).isEmpty());
		assertFalse(loading.isShowing());
		// Dialogs shown so far are counted so that exactly one more can be expected below.
		int shown = ShadowDialog.getShownDialogs().size();
		DialogUtils utils = new DialogUtils(centre);
		utils.create();
		// The first create replaces the earlier loading dialog in the static mProgressDialog; the
		// second create keeps that same dialog and shows nothing new, so the shown count rises by
		// one.
		Dialog once = DialogUtils.mProgressDialog;
		utils.create();
		assertNotSame(loading, once);
		assertSame(once, DialogUtils.mProgressDialog);
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		// dismiss closes the dialog that create left in mProgressDialog.
		utils.dismiss();
		assertFalse(once.isShowing());
	}
}
