/*
 * Drives InterpertingBusinessActivity against the stub server as user 1. open() waits until the
 * list adapter holds five projects, and each test then reads rows, clicks or scrolls. One test
 * checks row texts and that a favourite is stored on the server. One pages forward by scrolling
 * and back by pulling down. One checks which rows start a call and which ask for verification
 * first.
 */
package com.android.kkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.kkc.Activity.CheckActivity;
import com.android.kkc.Activity.InterpertingBusinessActivity;
import com.android.kkc.utils.BusinessBean;
import com.android.kkc.view.PullScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.R;

/** Job 17: the business list. */
public class BusinessTest extends AppTest {

	/**
	 * Stores user 1 before the activity starts and waits for an adapter count of 5. It then idles
	 * once more so the rows exist as child views for getChildAt.
	 */
	private InterpertingBusinessActivity open() {
		loggedIn("1");
		InterpertingBusinessActivity a = Robolectric.buildActivity(InterpertingBusinessActivity.class).setup().get();
		waitFor(() -> count(a) == 5);
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	private static ListView list(InterpertingBusinessActivity a) {
		return (ListView) a.findViewById(R.id.listview);
	}

	/**
	 * Yields 0 until an adapter is set, so waitFor can poll before the first answer arrives.
	 */
	private static int count(InterpertingBusinessActivity a) {
		return list(a).getAdapter() == null ? 0 : list(a).getAdapter().getCount();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The first five projects show their type, languages, dates and price; favourite keeps one. */
	@Test
	public void listsProjectsAndFavouriteAddsOne() throws Exception {
		InterpertingBusinessActivity a = open();
		View row = list(a).getChildAt(0);
		assertEquals("国际汽车展新闻发布会", text(row, R.id.title));
		assertEquals("电话口译", text(row, R.id.type));
		assertEquals("汉英互译", text(row, R.id.lanauage));
		assertEquals("2014-06-01 09:00~2014-06-01 12:00", text(row, R.id.time_text));
		assertEquals("$8000", text(row, R.id.pricebutton));
		View second = list(a).getChildAt(1);
		assertEquals("教育合作签约仪式", text(second, R.id.title));
		second.findViewById(R.id.fav).performClick();
		// The toast is the only sign on screen, so the server query afterwards confirms that user
		// 1's favourites now hold the project.
		waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(ask("myFavority", "userId=1&start=0&end=20").contains("教育合作签约仪式"));
	}

	/** Scrolling to the bottom loads the next five; pulling down reloads the first five. */
	@Test
	public void bottomLoadsMoreAndPullRefreshes() {
		InterpertingBusinessActivity a = open();
		PullScrollView scroll = (PullScrollView) a.findViewById(R.id.scroll);
		// Scrolling past the bottom loads the next page: the count goes from 5 to 10, and item 5
		// is the first of the new page.
		scroll.scrollTo(0, 100000);
		waitFor(() -> count(a) == 10);
		assertEquals("电话会议口译", ((BusinessBean) list(a).getAdapter().getItem(5)).getName());
		scroll.scrollTo(0, 0);
		// Back at the top, the pull resets the list to the first five.
		pullDown(scroll);
		waitFor(() -> count(a) == 5);
	}

	/** A plain row calls the service, a popular one asks for verification, "rz" offers the number. */
	@Test
	public void rowsAndTitleLeadToCallOrVerification() {
		InterpertingBusinessActivity a = open();
		// Row 1 starts the call at once, while row 0 shows the verification dialog instead.
		list(a).getChildAt(1).performClick();
		assertCall(shadowOf(a).getNextStartedActivity());
		list(a).getChildAt(0).performClick();
		AlertDialog verify = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("查看业务需要进行认证", shadowOf(verify).getTitle().toString());
		verify.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(CheckActivity.class.getName(), nextStarted(a).getComponent().getClassName());
		a.findViewById(R.id.rz).performClick();
		AlertDialog rz = ShadowAlertDialog.getLatestAlertDialog();
		// The rz dialog title carries the service number, and its positive button starts the same
		// call that assertCall checks.
		assertTrue(shadowOf(rz).getTitle().toString().contains("4000000000"));
		rz.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertCall(nextStarted(a));
	}

	private static void assertCall(Intent call) {
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}
}
