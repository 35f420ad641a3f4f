package com.android.kkc;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.android.kkc.Activity.UserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.R;

/** Job 9: a valid new password replaces the old one on the server (own class: it changes the server). */
public class ChangePasswordTest extends AppTest {

	/** Two equal passwords of 6+ characters → "修改密码成功", and the next login needs the new one. */
	@Test
	public void newPasswordIsNeededForNextLogin() throws Exception {
		loggedIn("1");
		UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		waitFor(() -> ((TextView) centre.findViewById(R.id.name)).getText().length() > 0);
		centre.findViewById(R.id.changepassword).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.passwordone)).setText("654321");
		((EditText) dialog.findViewById(R.id.passwwordtwo)).setText("654321");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("1", ask("login", "userName=kkc&password=" + centre.md5("654321")));
		assertEquals("0", ask("login", "userName=kkc&password=E10ADC3949BA59ABBE56E057F20F883E"));
	}
}
