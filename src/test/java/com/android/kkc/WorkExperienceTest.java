/*
 * Drives the work-experience list on the resume screen and its edit screen under Robolectric, and
 * checks each change twice: in the rows the screen shows and in what ask returns for viewExp with
 * userId=1. Adding starts from the resume's message button. Editing and deleting go through a
 * row's context menu, where item 0 opens the editor and item 1 deletes. Saving is the editor's
 * more button, after which the editor and the old resume must both be finishing and a new resume
 * is opened from the started intent. The last test walks through the editor's checks one toast at
 * a time.
 */
package com.android.kkc;

import static com.android.kkc.ResumeTest.idle;
import static com.android.kkc.ResumeTest.open;
import static com.android.kkc.ResumeTest.rows;
import static com.android.kkc.ResumeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.kkc.Activity.BusinessResumeActivity;
import com.android.kkc.Activity.EditWorkExperienceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.R;

/** Job 14: adding, editing and deleting work experiences from the resume. */
public class WorkExperienceTest extends AppTest {

	/**
	 * Looks for the row whose title view shows the given text, opens its context menu with
	 * showContextMenuForChild and clicks the item at the given index in the latest alert dialog.
	 * Only rows that have a child view are searched, so a title with no view yet ends in the
	 * AssertionError below.
	 */
	private static void contextMenu(Activity resume, String title, int item) {
		ListView list = resume.findViewById(R.id.worklist);
		// Searching starts only once there are as many child views as adapter items; before that,
		// rows could be missing from the search.
		waitFor(() -> list.getChildCount() == list.getAdapter().getCount());
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView rowTitle = list.getChildAt(i).findViewById(R.id.title);
			if (title.equals(rowTitle.getText().toString())) {
				assertTrue(list.showContextMenuForChild(list.getChildAt(i)));
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
				return;
			}
		}
		throw new AssertionError("no row " + title);
	}

	/**
	 * Clicks the field that opens the date picker, sets the date on the latest dialog and confirms
	 * with its positive button. month is zero-based, as in DatePickerDialog.updateDate, so (2013,
	 * 2, 5) shows as 2013-03-05.
	 */
	private static void pickDate(Activity screen, int field, int year, int month, int day) {
		screen.findViewById(field).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	private static void type(Activity screen, int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}

	/**
	 * Saves, then returns a new resume screen built from the intent the editor started; both old
	 * activities must already be finishing, so the caller checks rows on this new screen.
	 */
	private static Activity savedAndReopened(Activity edit, Activity oldResume) {
		edit.findViewById(R.id.more).performClick();
		Intent next = nextStarted(edit);
		assertEquals(BusinessResumeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(oldResume.isFinishing());
		assertTrue(edit.isFinishing());
		return open(BusinessResumeActivity.class, next);
	}

	@Test
	public void addWithoutEndDateIsSoFar() throws Exception {
		Activity resume = open(BusinessResumeActivity.class, null);
		// The message button on the resume screen is what starts the add screen here.
		resume.findViewById(R.id.message).performClick();
		Activity add = Robolectric.buildActivity(EditWorkExperienceActivity.class,
				shadowOf(resume).getNextStartedActivity()).setup().get();
		type(add, R.id.name, "广州外贸公司 笔译员");
		type(add, R.id.experience, "外贸合同笔译");
		pickDate(add, R.id.relativetime, 2013, 2, 5);
		assertEquals("2013-03-05", text(add, R.id.time));
		Activity shown = savedAndReopened(add, resume);
		assertTrue(rows(shown).contains("广州外贸公司 笔译员 2013-03-05至今"));
		assertTrue(ask("viewExp", "userId=1").contains("2013-03-05至今"));
	}

	@Test
	@Config(qualifiers = "h1280dp")
	public void editFillsFieldsFromRowAndSaves() throws Exception {
		Activity resume = open(BusinessResumeActivity.class, null);
		contextMenu(resume, "北京某翻译公司 口译员", 0);
		Activity edit = Robolectric.buildActivity(EditWorkExperienceActivity.class,
				shadowOf(resume).getNextStartedActivity()).setup().get();
		assertEquals("北京某翻译公司 口译员", text(edit, R.id.name));
		assertEquals("2010-07-01", text(edit, R.id.time));
		assertEquals("2012-06-30", text(edit, R.id.etime));
		assertEquals("负责商务会议的交替传译", text(edit, R.id.experience));
		type(edit, R.id.name, "北京某翻译公司 高级口译员");
		Activity shown = savedAndReopened(edit, resume);
		assertTrue(rows(shown).contains("北京某翻译公司 高级口译员 2010-07-01至2012-06-30"));
		String exps = ask("viewExp", "userId=1");
		assertTrue(exps.contains("北京某翻译公司 高级口译员"));
		// The old title is not a substring of the new one, because the space is followed by 高
		// there, so this fails only if the old entry is still stored.
		assertFalse(exps.contains("北京某翻译公司 口译员"));
	}

	@Test
	@Config(qualifiers = "h1280dp")
	public void deleteFromContextMenuRemovesExperience() throws Exception {
		Activity resume = open(BusinessResumeActivity.class, null);
		// The count is taken first so that the wait below asks for exactly one row fewer.
		int before = rows(resume).size();
		contextMenu(resume, "上海会展中心 同传译员", 1);
		waitFor(() -> rows(resume).size() == before - 1);
		assertFalse(rows(resume).toString().contains("上海会展中心"));
		assertFalse(ask("viewExp", "userId=1").contains("上海会展中心"));
	}

	@Test
	public void titleContentAndStartRequiredAndEndNotBeforeStart() throws Exception {
		loggedIn("1");
		Activity add = Robolectric.buildActivity(EditWorkExperienceActivity.class,
				new Intent().putExtra("type", "type")).setup().get();
		add.findViewById(R.id.more).performClick();
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		type(add, R.id.name, "深圳展会 陪同译员");
		add.findViewById(R.id.more).performClick();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		type(add, R.id.experience, "展会陪同");
		add.findViewById(R.id.more).performClick();
		assertEquals("请开始选择时间", ShadowToast.getTextOfLatestToast());
		pickDate(add, R.id.relativetime, 2014, 4, 1);
		pickDate(add, R.id.erelativetime, 2014, 3, 1);
		add.findViewById(R.id.more).performClick();
		assertEquals("结束时间应晚于开始时间，请重新选择", ShadowToast.getTextOfLatestToast());
		// Gives delayed work 300 ms and a run before checking that nothing was started and nothing
		// stored.
		Thread.sleep(300);
		idle();
		assertNull(shadowOf(add).getNextStartedActivity());
		assertFalse(ask("viewExp", "userId=1").contains("深圳展会"));
	}
}
