/*
 * Lists the user's messages in a pull-to-refresh list, fetched page by page from a server, and
 * filters the rows on screen by text typed into a search box. As in the favourites screen, a
 * background thread posts start, end and userId, stores the response in result and signals the
 * main-thread handler. Message 0 replaces the list and message 1 appends a page. An empty or "]"
 * response leaves the list as it was, with no message to the user. Every keystroke rebuilds the
 * adapter from the loaded rows whose content contains the typed text, and both pull gestures wait
 * two seconds before fetching.
 */
package com.android.kkc.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import cn.sharesdk.R;

import com.alibaba.fastjson.JSON;
import com.android.kkc.adapter.NotificationAdapter;
import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.HttpRequester;
import com.android.kkc.utils.RecordOne;
import com.android.kkc.utils.StringUrl;
import com.android.kkc.view.MyListView;
import com.android.kkc.view.PullScrollView;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotificationActivity extends Activity implements
		android.view.View.OnClickListener, PullScrollView.OnPullListener {
	private Context mContext;
	ImageButton mback, mMore;
	EditText mkey;
	private PullScrollView pullScrollView;
	private MyListView mListView;

	NotificationAdapter mAdapter;
	Map<String, String> params;
	HttpRequester mHttpRequester;
	String result;
	SharedPreferences mSharedPreferences;
	SharedPreferences.Editor editor;
	DialogUtils mDialogUtils;
	LinearLayout contentLayout;
	private final String USERID = "userid";
	private final String LOGIN = "login";
	String userid;
	String HTTPURL = "http://kkc.iol8.com/tranAction!myMessage.action";
	String TAG = "NotificationActivity";
	/**
	 * The first request asks for rows 0 to 11, and each loadMore asks for 11 more.
	 */
	int Start = 0, end = 11;
	/**
	 * mlist holds every loaded message; newlist is used both for the last fetched page and for the
	 * search result.
	 */
	ArrayList<RecordOne> mlist = new ArrayList<RecordOne>();
	ArrayList<RecordOne> newlist = new ArrayList<RecordOne>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notificationactivity_main);
		mContext = NotificationActivity.this;
		mback = (ImageButton) findViewById(R.id.back);
		mback.setOnClickListener(this);
		mMore = (ImageButton) findViewById(R.id.more);
		mMore.setOnClickListener(this);
		mkey = (EditText) findViewById(R.id.newrecord_title);
		// The watcher is attached before any data arrives, so typing early filters an empty list.
		mkey.addTextChangedListener(new TextWatcher_Enum());
		pullScrollView = (PullScrollView) findViewById(R.id.scroll);
		contentLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.listview, null);// 填充View
		mListView = (MyListView) contentLayout
				.findViewById(R.id.listview);
		pullScrollView.addBodyView(contentLayout);
		pullScrollView.setOnPullListener(this);
		params = new HashMap<String, String>();
		mHttpRequester = new HttpRequester();
		mSharedPreferences = mContext.getSharedPreferences(LOGIN, Context.MODE_PRIVATE);
		editor = mSharedPreferences.edit();
		userid = mSharedPreferences.getString(USERID, "");
		mDialogUtils = new DialogUtils(mContext);
		mDialogUtils.create();
		getDate();
		StringUrl.appactivityList.add(this);
	}

	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				mDialogUtils.dismiss();
				// Both an empty response and the string "]" mean nothing to show, so the current
				// rows stay as they are.
				if (result.equals("") || result.equals("]")) {

				} else {
					mlist.clear();
					// Replacing mlist makes a refresh show only the first page again.
					mlist = (ArrayList<RecordOne>) JSON.parseArray(result,
							RecordOne.class);
					mAdapter = new NotificationAdapter(mContext, mlist);
					mListView.setAdapter(mAdapter);
					mAdapter.notifyDataSetChanged();
				}
				break;

			case 1:
				pullScrollView.setfooterViewGone();
				mDialogUtils.dismiss();
				if (result.equals("") || result.equals("]")) {

				} else {
					newlist = (ArrayList<RecordOne>) JSON.parseArray(result,
							RecordOne.class);
					// Adds the new page after the rows already shown, and the adapter is rebuilt
					// over the longer list.
					mlist.addAll(newlist);
					mAdapter = new NotificationAdapter(mContext, mlist);
					mListView.setAdapter(mAdapter);
					mAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(mContext);
	}

	public void getDate() {
		new Thread() {
			public void run() {
				params.put("start", String.valueOf(Start));
				params.put("end", String.valueOf(end));
				params.put("userId", userid);
				result = mHttpRequester.post(params, HTTPURL, "utf-8");
				// Writes the raw response to standard output before it is handed to the handler.
				System.out.println("MSG result = " + result);
				handler.sendEmptyMessage(0);
			}
		}.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void refresh() {// 顶部刷新监听
		// The dialog is shown again here; the handler dismisses it when the refreshed page arrives
		// as message 0.
		mDialogUtils.create();
		new Handler().postDelayed(new Runnable() {
			public void run() {
				pullScrollView.setheaderViewReset();
				// The window is reset inside the delayed runnable, so Start and end change only
				// after the 2-second wait.
				Start = 0;
				end = 11;
				new Thread() {
					public void run() {
						params.put("start", String.valueOf(Start));
						params.put("end", String.valueOf(end));
						params.put("userId", userid);
						result = mHttpRequester.post(params, HTTPURL, "utf-8");
						handler.sendEmptyMessage(0);
					}
				}.start();

			}
		}, 2000);
	}

	@Override
	public void loadMore() {// 底部加载监听
		new Handler().postDelayed(new Runnable() {
			public void run() {
				pullScrollView.setfooterViewReset();
				// Continues after the loaded rows, e.g. 11 messages give Start 11 and end 22.
				Start = mlist.size();
				end = Start + 11;
				new Thread() {
					public void run() {
						params.put("start", String.valueOf(Start));
						params.put("end", String.valueOf(end));
						params.put("userId", userid);
						result = mHttpRequester.post(params, HTTPURL, "utf-8");
						handler.sendEmptyMessage(1);
					}
				}.start();
			}
		}, 2000);
	}

	/**
	 * Of the three callbacks, only onTextChanged does any work; it runs the filter on each edit.
	 */
	class TextWatcher_Enum implements TextWatcher {

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Cleared first because getNewData appends to newlist; without this, matches from
			// earlier keystrokes would build up.
			newlist.clear();
			if (mkey.getText() != null) {
				String input_info = mkey.getText().toString();
				// An empty string is contained in every content, so clearing the box shows all of
				// mlist again.
				newlist = getNewData(input_info);
				mAdapter = new NotificationAdapter(mContext, newlist);
				mListView.setAdapter(mAdapter);
			}
		}

		public void afterTextChanged(Editable s) {

		}

	}

	/**
	 * Scans mlist in order with case-sensitive String.contains and adds matches to newlist,
	 * returning that same list object.
	 */
	private ArrayList<RecordOne> getNewData(String input_info) {
		for (int i = 0; i < mlist.size(); i++) {
			if (mlist.get(i).getContent().contains(input_info)) {
				newlist.add(mlist.get(i));
			}
		}
		return newlist;
	}
}
