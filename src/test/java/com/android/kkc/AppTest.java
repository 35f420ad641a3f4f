package com.android.kkc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.StringUrl;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the back end of stubs/server, started as its own process
 * for each test class; the JVM's proxy setting points the app's URLs at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static Process server;
	protected static int port;
	/** What the server printed after its port line. */
	protected static final List<String> serverOutput = new CopyOnWriteArrayList<String>();

	@BeforeClass
	public static void startServer() throws Exception {
		server = new ProcessBuilder("java", "stubs/server/TranActionServer.java", "0")
				.redirectErrorStream(true).start();
		final BufferedReader out = new BufferedReader(
				new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
		String first = out.readLine();
		port = Integer.parseInt(first.replaceAll("\\D", ""));
		serverOutput.clear();
		Thread reader = new Thread() {
			@Override
			public void run() {
				try {
					for (String line; (line = out.readLine()) != null;) {
						serverOutput.add(line);
					}
				} catch (Exception e) {
					// the server has stopped
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Before
	public void resetAppState() {
		DialogUtils.mProgressDialog = null;
		StringUrl.activityList.clear();
		StringUrl.appactivityList.clear();
		StringUrl.mList.clear();
	}

	/** Ends what offline() and freeze() began. */
	@After
	public void online() throws Exception {
		System.setProperty("http.proxyPort", String.valueOf(port));
		freeze(false);
	}

	/** Points the app at a port where nothing listens, as a network that is down. */
	protected static void offline() {
		System.setProperty("http.proxyPort", "1");
	}

	/** Stops or resumes the server's process, as a network that answers late. */
	protected static void freeze(boolean stop) throws Exception {
		new ProcessBuilder("kill", stop ? "-STOP" : "-CONT", String.valueOf(server.pid())).start().waitFor();
	}

	/** Waits, without running the main looper, until the screen's own threads have ended. */
	protected static void threadsEnded(Class<?> screen) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t.getClass().getName().startsWith(screen.getName() + "$"))) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(10);
		}
	}

	protected static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Logs user 1 in as LoginActivity leaves it. */
	protected static void loggedIn(String userId) {
		app().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
				.putString("userid", userId).commit();
	}

	/** Runs the main looper until the condition holds, for at most 15 s. */
	protected static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits for the activity to start another screen, which the manifest must hold, and answers its intent. */
	protected static Intent nextStarted(Activity activity) {
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
		if (next[0].getComponent() != null) {
			assertNotNull("not in the manifest", app().getPackageManager().resolveActivity(next[0], 0));
		}
		return next[0];
	}

	/** Pulls the view down from its top, past its header's height, and lets go. */
	protected static void pullDown(View scroll) {
		long t = SystemClock.uptimeMillis();
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 5, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 600, 0));
		scroll.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 600, 0));
	}

	/** Posts an action to the server directly, as a check of what it now holds. */
	protected static String ask(String action, String form) throws Exception {
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
				"http://127.0.0.1:" + port + "/tranAction!" + action + ".action").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}
}
