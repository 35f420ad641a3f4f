/*
 * Drives NotificationActivity under Robolectric for logged-in user 1 and checks its ListView
 * through both the adapter count and the laid-out rows. Each test starts from open, which waits
 * for the first eleven items. From there a test either pages and refreshes through the
 * PullScrollView or filters with the search box. Loading is awaited with waitFor, while filtering
 * is asserted straight after setText.
 */
package com.android.kkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.kkc.Activity.NotificationActivity;
import com.android.kkc.utils.RecordOne;
import com.android.kkc.view.PullScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.sharesdk.R;

/** Job 19: the notifications. */
public class NotificationTest extends AppTest {

	private NotificationActivity open() {
		loggedIn("1");
		NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
		// Both tests count from exactly the first page of eleven, so returning before it loads
		// would make their counts race the load.
		waitFor(() -> count(a) == 11);
		return a;
	}

	private static ListView list(NotificationActivity a) {
		return (ListView) a.findViewById(R.id.listview);
	}

	private static int count(NotificationActivity a) {
		// The adapter is null until the first answer arrives, so this returns 0 then instead of
		// throwing inside a waitFor condition.
		return list(a).getAdapter() == null ? 0 : list(a).getAdapter().getCount();
	}

	/** Eleven messages newest first, two more at the bottom, a pull down reloads the first eleven. */
	@Test
	public void listsMessagesLoadsMoreAndRefreshes() {
		NotificationActivity a = open();
		waitFor(() -> list(a).getChildCount() == 11);
		assertEquals("您的简历被查看了3次", ((TextView) list(a).getChildAt(0).findViewById(R.id.title)).getText().toString());
		assertEquals("2014-05-08 19:00:00", ((TextView) list(a).getChildAt(0).findViewById(R.id.time)).getText().toString());
		PullScrollView scroll = (PullScrollView) a.findViewById(R.id.scroll);
		// Scrolling far past any content height reaches the bottom, which loads the next page: 11
		// plus 2 gives 13.
		scroll.scrollTo(0, 100000);
		waitFor(() -> count(a) == 13);
		assertEquals("欢迎使用口口传，口译员的掌上乐园", ((RecordOne) list(a).getAdapter().getItem(12)).getContent());
		scroll.scrollTo(0, 0);
		pullDown(scroll);
		waitFor(() -> count(a) == 11);
	}

	/** The search box keeps only the messages holding its text; none match, none show; empty shows all. */
	@Test
	public void searchKeepsMatchingMessages() {
		NotificationActivity a = open();
		EditText key = (EditText) a.findViewById(R.id.newrecord_title);
		key.setText("新任务");
		// There is no wait here, so the filter must apply synchronously when the text changes.
		assertEquals(3, count(a));
		for (int i = 0; i < 3; i++) {
			assertTrue(((RecordOne) list(a).getAdapter().getItem(i)).getContent().contains("新任务"));
		}
		key.setText("没有这样的消息");
		assertEquals(0, count(a));
		key.setText("");
		assertEquals(11, count(a));
	}
}
