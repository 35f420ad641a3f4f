/*
 * Restarts the stub server for this class with a seed that has no apk lines, then checks that the
 * update button only reports that the app is up to date.
 */
package com.android.kkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.android.kkc.Activity.UserCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Collectors;

import cn.sharesdk.R;

/** Job 10, none newer: a server whose seed holds no apk newer than the app's version 1. */
public class UpdateNoneNewerTest extends AppTest {

	@BeforeClass
	public static void serverWithoutNewerApk() throws Exception {
		// The shared server process is replaced, so this class talks only to the apk-free one.
		server.destroy();
		Path seed = Files.createTempFile("seed-no-apk", ".txt");
		seed.toFile().deleteOnExit();
		// Copies the seed to a temporary file, dropping each line that starts with apk|.
		Files.write(seed, Files.readAllLines(Paths.get("stubs/server/seed.txt")).stream()
				.filter(l -> !l.startsWith("apk|")).collect(Collectors.toList()));
		server = new ProcessBuilder("java", "stubs/server/TranActionServer.java", "0", seed.toString())
				.redirectErrorStream(true).start();
		// The server's first output line carries the port it bound; stripping the non-digits turns
		// a line ending in 40123 into 40123.
		String first = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8)).readLine();
		port = Integer.parseInt(first.replaceAll("\\D", ""));
		// Points the http.proxyPort property at the new port so the app's requests reach this
		// server.
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** The update button then answers "soft_update_no" and offers nothing. */
	@Test
	public void noNewerApkSaysUpToDate() throws Exception {
		// The server's answer 0 for versionCode 1 is checked first, so a failure here is not
		// blamed on the screen.
		assertEquals("0", ask("apk", "versionCode=1"));
		loggedIn("1");
		UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
		waitFor(() -> ((TextView) centre.findViewById(R.id.name)).getText().length() > 0);
		centre.findViewById(R.id.update).performClick();
		String upToDate = centre.getString(R.string.soft_update_no);
		waitFor(() -> upToDate.equals(ShadowToast.getTextOfLatestToast()));
		// No dialog and no started activity means nothing is offered for download.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(centre).getNextStartedActivity());
	}
}
