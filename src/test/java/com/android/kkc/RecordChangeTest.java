/*
 * Tests deleting a record through the list's context menu, creating one through
 * AddnewRecordActivity and a mode screen, and the title and content checks that refuse bad input.
 * Changes are checked in the widgets and also on the server through ask queries to diaList and
 * dayList. Screens reached by a click are rebuilt from the intent that click started, which
 * carries the title onward.
 */
package com.android.kkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.kkc.Activity.AddnewRecordActivity;
import com.android.kkc.Activity.CommonRecordActivity;
import com.android.kkc.Activity.MettingRecordActivity;
import com.android.kkc.Activity.RecordListActivity;
import com.android.kkc.Activity.WritePlaceRecordActivity;
import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.RecordOne;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.R;

/** Jobs 4 and 5: deleting a record, and a new record with its title and content rules. */
public class RecordChangeTest extends AppTest {

	/**
	 * Only fills the title; callers then click a mode button, which is where the title is checked.
	 */
	static AddnewRecordActivity titled(String title) {
		AddnewRecordActivity add = Robolectric.buildActivity(AddnewRecordActivity.class).setup().get();
		((EditText) add.findViewById(R.id.record_title)).setText(title);
		return add;
	}

	/** The context menu's delete removes the row from the list and the record from the server. */
	@Test
	public void contextMenuDeletesRecord() throws Exception {
		loggedIn("1");
		RecordListActivity records = Robolectric.buildActivity(RecordListActivity.class).setup().get();
		ListView list = records.findViewById(R.id.listview);
		waitFor(() -> list.getChildCount() == 5);
		// The third row's id is kept before the delete, so afterwards both the remaining rows and
		// the server list can be searched for it.
		String id = ((RecordOne) list.getAdapter().getItem(2)).getDialogId();
		list.showContextMenuForChild(list.getChildAt(2));
		// Item 0 of the context menu dialog is the delete entry.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(() -> list.getAdapter().getCount() == 4);
		for (int i = 0; i < 4; i++) {
			assertFalse(id.equals(((RecordOne) list.getAdapter().getItem(i)).getDialogId()));
		}
		// Matching the whole quoted dialogId pair avoids a false hit on a longer id that merely
		// contains these digits.
		assertFalse(ask("diaList", "userId=1").contains("\"dialogId\":\"" + id + "\""));
	}

	/** A titled free record saved with its content is on the server and heads the reopened list. */
	@Test
	public void savedRecordHeadsList() throws Exception {
		loggedIn("1");
		AddnewRecordActivity add = titled("外交部新闻发布会");
		add.findViewById(R.id.common).performClick();
		CommonRecordActivity screen = Robolectric.buildActivity(CommonRecordActivity.class,
				shadowOf(add).getNextStartedActivity()).setup().get();
		assertEquals("外交部新闻发布会", ((TextView) screen.findViewById(R.id.title)).getText().toString());
		((EditText) screen.findViewById(R.id.content)).setText("上午交传两小时");
		screen.findViewById(R.id.more).performClick();
		Intent next = nextStarted(screen);
		assertEquals(RecordListActivity.class.getName(), next.getComponent().getClassName());
		String newest = ask("diaList", "userId=1&start=0&end=1");
		assertTrue(newest.contains("外交部新闻发布会"));
		// The greedy regex keeps the digits of the last dialogId in the answer; with the window
		// start=0 end=1 that is the newest record, so an answer containing "dialogId":"42" yields
		// 42.
		String id = newest.replaceAll(".*\"dialogId\":\"(\\d+)\".*", "$1");
		assertTrue(ask("dayList", "dialogId=" + id).contains("上午交传两小时"));
		ListView list = Robolectric.buildActivity(RecordListActivity.class, next).setup().get()
				.findViewById(R.id.listview);
		waitFor(() -> list.getAdapter() != null);
		assertEquals("外交部新闻发布会", ((RecordOne) list.getAdapter().getItem(0)).getTitle());
	}

	/** Meeting, free and written modes open their own record screens with the title. */
	@Test
	public void eachModeOpensItsScreen() {
		int[] buttons = { R.id.metting, R.id.common, R.id.written };
		Class<?>[] screens = { MettingRecordActivity.class, CommonRecordActivity.class, WritePlaceRecordActivity.class };
		// buttons and screens are parallel arrays, so index i pairs a mode button with the screen
		// it must open.
		for (int i = 0; i < 3; i++) {
			AddnewRecordActivity add = titled("展会");
			add.findViewById(buttons[i]).performClick();
			Intent next = shadowOf(add).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			assertEquals("展会", next.getStringExtra("title"));
			// A fresh AddnewRecordActivity is built each round because a successful mode click
			// finishes it.
			assertTrue(add.isFinishing());
		}
	}

	/** An empty title or one over 40 characters is refused with a toast; 40 characters pass. */
	@Test
	public void titleMustBeOneToFortyCharacters() {
		AddnewRecordActivity empty = titled("");
		empty.findViewById(R.id.metting).performClick();
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(empty).getNextStartedActivity());
		// Ten characters repeated four times give 40, the longest title accepted; one more gives
		// 41, the shortest title refused.
		String forty = "一二三四五六七八九十".repeat(4);
		AddnewRecordActivity tooLong = titled(forty + "一");
		tooLong.findViewById(R.id.common).performClick();
		assertEquals("请输入标题过长", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(tooLong).getNextStartedActivity());
		AddnewRecordActivity longest = titled(forty);
		longest.findViewById(R.id.written).performClick();
		assertEquals(forty, shadowOf(longest).getNextStartedActivity().getStringExtra("title"));
	}

	/** Saving without content shows a toast and sends nothing. */
	@Test
	public void emptyContentIsRefused() throws Exception {
		loggedIn("1");
		CommonRecordActivity screen = Robolectric.buildActivity(CommonRecordActivity.class,
				new Intent().putExtra("title", "空记录")).setup().get();
		((EditText) screen.findViewById(R.id.content)).setText("  ");
		// Content of only spaces must count as empty, so this save is refused.
		screen.findViewById(R.id.more).performClick();
		assertEquals("请输入记录内容", ShadowToast.getTextOfLatestToast());
		// A null static progress dialog shows that the refused save never started its request.
		assertNull(DialogUtils.mProgressDialog);
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(ask("diaList", "userId=1").contains("空记录"));
	}
}
