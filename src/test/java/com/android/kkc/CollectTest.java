/*
 * Opens MyCollectActivity for user 1 and follows its paging. Five favourites arrive first and one
 * more after scrolling to the bottom. A further scroll shows a toast and leaves the list
 * unchanged.
 */
package com.android.kkc;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.android.kkc.Activity.MyCollectActivity;
import com.android.kkc.view.PullScrollView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.R;

/** Job 18: the favourite projects. */
public class CollectTest extends AppTest {

	private static int count(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
	}

	/** Five favourites, newest first, then the sixth at the bottom, then "无新数据". */
	@Test
	public void listsFavouritesAndLoadsMoreToTheEnd() {
		loggedIn("1");
		MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.listview);
		PullScrollView scroll = (PullScrollView) a.findViewById(R.id.scroll);
		waitFor(() -> count(list) == 5);
		// The adapter count can be reached before the rows are laid out, so the child count is
		// awaited too before row 0 is read.
		waitFor(() -> list.getChildCount() == 5);
		assertEquals("展会现场陪同", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
		scroll.scrollTo(0, 100000);
		waitFor(() -> count(list) == 6);
		waitFor(() -> list.getChildCount() == 6);
		assertEquals("中日汽车零部件洽谈", ((TextView) list.getChildAt(5).findViewById(R.id.title)).getText().toString());
		// The second scroll to the bottom finds nothing more, and the count stays at 6.
		scroll.scrollTo(0, 100000);
		waitFor(() -> "无新数据".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(6, count(list));
	}
}
