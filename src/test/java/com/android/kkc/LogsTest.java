/*
 * Opens ItemRecordActivity for a record id passed as the position extra and checks its log list
 * against the stub server. It covers paging by pull-up, deleting by long press, adding a log
 * through CommonRecordActivity, and sharing. Server state is read back through ask with the
 * dayList action.
 */
package com.android.kkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.kkc.Activity.CommonRecordActivity;
import com.android.kkc.Activity.ItemRecordActivity;
import com.android.kkc.utils.RecordOne;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.R;

/** Jobs 6 and 7: a record's logs, paged, deleted and added to, and sharing the record. */
public class LogsTest extends AppTest {

	static ItemRecordActivity open(String dialogId) {
		loggedIn("1");
		Intent intent = new Intent().putExtra("title", "记录").putExtra("position", dialogId);
		return Robolectric.buildActivity(ItemRecordActivity.class, intent).setup().get();
	}

	static ListView list(ItemRecordActivity screen) {
		return ((PullToRefreshListView) screen.findViewById(R.id.scroll)).getRefreshableView();
	}

	/**
	 * Keeps only adapter items that are RecordOne, so other rows are skipped, and a missing
	 * adapter gives an empty list.
	 */
	static List<String> logs(ItemRecordActivity screen) {
		List<String> out = new ArrayList<String>();
		ListAdapter adapter = list(screen).getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			if (adapter.getItem(i) instanceof RecordOne) {
				out.add(((RecordOne) adapter.getItem(i)).getContent());
			}
		}
		return out;
	}

	static void pullUp(PullToRefreshListView view) {
		ListView list = view.getRefreshableView();
		// Selecting the second-to-last row and waiting until the last is visible puts the list at
		// its end, so the upward drag starts from there.
		list.setSelection(list.getCount() - 2);
		waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
		long t = SystemClock.uptimeMillis();
		// Starts 5 px above the bottom and moves up in three steps before releasing. For a 1000 px
		// view the path is 995, 955, 935 and then 395.
		float y = view.getHeight() - 5;
		float[] path = { y, y - 40, y - 60, y - 600 };
		for (int i = 0; i < path.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, 50, path[i], 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, path[3], 0));
	}

	/** Logs come three at a time (0-3, then 3-6), pull up appends the rest, then "已加载全部". */
	@Test
	public void logsPageByThreeUntilAllLoaded() {
		ItemRecordActivity screen = open("7");
		waitFor(() -> logs(screen).size() == 3);
		// The first page holds three logs, newest first, and the first pull-up adds the remaining
		// two for a total of 5.
		assertEquals(List.of("第三天：闭幕式", "第二天：会议纪要笔译", "第二天：校长圆桌"), logs(screen));
		PullToRefreshListView view = screen.findViewById(R.id.scroll);
		pullUp(view);
		waitFor(() -> logs(screen).size() == 5);
		assertEquals(List.of("第一天：分论坛一", "第一天：开幕式"), logs(screen).subList(3, 5));
		// Lets the first refresh finish before the second pull, which should find nothing left.
		waitFor(() -> !view.isRefreshing());
		pullUp(view);
		waitFor(() -> "已加载全部".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(5, logs(screen).size());
	}

	/** Long press on a log and delete removes it from the screen and the server. */
	@Test
	public void longPressDeletesLog() throws Exception {
		ItemRecordActivity screen = open("4");
		ListView list = list(screen);
		// Also waits until a row below the headers is laid out, since the context menu is opened
		// on that child view.
		waitFor(() -> logs(screen).size() == 1 && list.getChildCount() > list.getHeaderViewsCount());
		list.showContextMenuForChild(list.getChildAt(list.getHeaderViewsCount()));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitFor(() -> logs(screen).isEmpty());
		// Once record 4 has no logs left, the server answers with a lone bracket.
		assertEquals("]", ask("dayList", "dialogId=4"));
	}

	/** "more" offers the modes; the free one adds a log to this record and reopens it, under its title. */
	@Test
	public void moreAddsLogToThisRecord() throws Exception {
		ItemRecordActivity screen = open("3");
		waitFor(() -> logs(screen).size() == 1);
		screen.findViewById(R.id.more).performClick();
		// Item 2 of the mode list starts CommonRecordActivity with the common extra.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		Intent mode = shadowOf(screen).getNextStartedActivity();
		assertEquals(CommonRecordActivity.class.getName(), mode.getComponent().getClassName());
		assertEquals("common", mode.getStringExtra("common"));
		CommonRecordActivity record = Robolectric.buildActivity(CommonRecordActivity.class, mode).setup().get();
		assertEquals("记录", ((TextView) record.findViewById(R.id.title)).getText().toString());
		((EditText) record.findViewById(R.id.content)).setText("补充条款翻译");
		record.findViewById(R.id.more).performClick();
		// Saving returns to ItemRecordActivity for record 3, and the new log is then on the server
		// and first in the reopened list.
		Intent back = nextStarted(record);
		assertEquals(ItemRecordActivity.class.getName(), back.getComponent().getClassName());
		assertEquals("3", back.getStringExtra("position"));
		assertTrue(ask("dayList", "dialogId=3").contains("补充条款翻译"));
		ItemRecordActivity reopened = Robolectric.buildActivity(ItemRecordActivity.class, back).setup().get();
		waitFor(() -> logs(reopened).size() == 2);
		assertEquals("补充条款翻译", logs(reopened).get(0));
		// The title given when the record was opened is carried through the mode screen and back.
		assertEquals("记录", ((TextView) reopened.findViewById(R.id.title1)).getText().toString());
	}

	/** The share button starts a chooser whose send intent carries the title and the record link. */
	@Test
	public void shareStartsChooserWithLink() {
		ItemRecordActivity screen = open("7");
		screen.findViewById(R.id.btn_share).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The send intent is carried in the chooser's EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("口口传记录分享", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.contains("http://app.example/tranAction!showDayList.action?dialogId=7"));
	}
}
