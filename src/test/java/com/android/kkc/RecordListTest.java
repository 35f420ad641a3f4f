package com.android.kkc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.kkc.Activity.AddnewRecordActivity;
import com.android.kkc.Activity.RecordListActivity;
import com.android.kkc.utils.RecordOne;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import cn.sharesdk.R;

/** Job 3: the record list, its paging, its picture and its empty case. */
public class RecordListTest extends AppTest {

	static RecordListActivity open(String user) {
		loggedIn(user);
		return Robolectric.buildActivity(RecordListActivity.class).setup().get();
	}

	static String title(ListView list, int position) {
		return ((RecordOne) list.getAdapter().getItem(position)).getTitle();
	}

	/** The first five records show in alternating rows, the pictured one through Picasso, under the nickname. */
	@Test
	public void listsFirstFiveWithPictureAndNickname() {
		RecordListActivity records = open("1");
		ListView list = records.findViewById(R.id.listview);
		TextView name = records.findViewById(R.id.username);
		waitFor(() -> list.getChildCount() == 5 && "小张".equals(name.getText().toString()));
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("国际教育峰会", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText());
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.layoutright).getVisibility());
		View pictured = list.getChildAt(1);
		assertEquals("新品发布会", ((TextView) pictured.findViewById(R.id.title_right)).getText());
		assertEquals(View.VISIBLE, pictured.findViewById(R.id.layoutleft).getVisibility());
		ImageView image = pictured.findViewById(R.id.imageleft);
		waitFor(() -> image.getDrawable() != null);
		assertNotNull(list.getChildAt(2).findViewById(R.id.title));
	}

	/** The header's profile and the first page, answered together by a slow server, each show in their place. */
	@Test
	public void profileAndFirstPageAnsweredTogetherBothShow() throws Exception {
		freeze(true);
		RecordListActivity records = open("1");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		freeze(false);
		threadsEnded(RecordListActivity.class);
		ListView list = records.findViewById(R.id.listview);
		waitFor(() -> list.getChildCount() == 5);
		assertEquals("小张", ((TextView) records.findViewById(R.id.username)).getText().toString());
		assertEquals("国际教育峰会", title(list, 0));
	}

	/** Records come in windows 0-5, then 5-10 once the list is scrolled to its bottom. */
	@Test
	@Config(qualifiers = "w320dp-h240dp")
	public void scrollingToBottomLoadsNextWindow() {
		RecordListActivity records = open("1");
		ListView list = records.findViewById(R.id.listview);
		waitFor(() -> list.getChildCount() == 5);
		assertEquals("能源论坛同传", title(list, 3));
		assertEquals("律师事务所合同谈判", title(list, 4));
		((ScrollView) records.findViewById(R.id.scroll)).scrollTo(0, 100000);
		waitFor(() -> list.getAdapter().getCount() == 7);
		assertEquals("医药公司技术交流", title(list, 5));
		assertEquals("汽车展会陪同", title(list, 6));
	}

	/** A user without records gets the "没有数据" dialog, whose button opens the new record screen. */
	@Test
	public void noRecordsOffersToAddOne() {
		RecordListActivity records = open("2");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(String.valueOf(shadowOf(dialog).getMessage()).startsWith("没有数据"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(AddnewRecordActivity.class.getName(), nextStarted(records).getComponent().getClassName());
		assertTrue(records.isFinishing());
	}
}
