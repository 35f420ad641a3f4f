/*
 * Shows the logged-in user's favourites in a pull-to-refresh list, loading them page by page from
 * a server by posting a start, an end and the stored user id. Each request runs on a new
 * background thread, which writes the shared result field and then sends an empty message to the
 * main-thread handler. Message 0 replaces the whole list and message 1 appends a page to it.
 * onCreate must run first, because it builds the request map, the requester and the dialog and
 * reads the user id before the first getDate call.
 */
package com.android.kkc.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sharesdk.R;

import com.alibaba.fastjson.JSON;
import com.android.kkc.adapter.CollectAdapter;
import com.android.kkc.utils.BusinessBean;
import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.HttpRequester;
import com.android.kkc.utils.StringUrl;
import com.android.kkc.view.MyListView;
import com.android.kkc.view.PullScrollView;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyCollectActivity extends Activity implements
		android.view.View.OnClickListener, PullScrollView.OnPullListener {

	private Context mContext;
	private ImageButton mback;
	LinearLayout contentLayout;
	private PullScrollView pullScrollView;
	private MyListView mListView;

	Map<String, String> params;
	HttpRequester mHttpRequester;
	String result;
	SharedPreferences mSharedPreferences;
	SharedPreferences.Editor editor;
	DialogUtils mDialogUtils;
	/**
	 * Keys into the "login" preferences file that onCreate reads the user id from.
	 */
	private final String USERID = "userid";
	private final String LOGIN = "login";
	String userid;
	String HTTPURL = "http://kkc.iol8.com/tranAction!myFavority.action";
	String TAG = "MyCollectActivity";
	/**
	 * mlist holds every row on screen; newlist holds only the page most recently fetched by
	 * loadMore, before it is appended.
	 */
	ArrayList<BusinessBean> mlist = new ArrayList<BusinessBean>();
	ArrayList<BusinessBean> newlist = new ArrayList<BusinessBean>();
	CollectAdapter mAdapter;
	/**
	 * Paging window sent to the server, so the first request asks for rows 0 to 5.
	 */
	int Start = 0, end = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycollectactivity_main);
		mContext = MyCollectActivity.this;
		mback = (ImageButton) findViewById(R.id.back);
		mback.setOnClickListener(this);
		pullScrollView = (PullScrollView) findViewById(R.id.scroll);
		contentLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.listview, null);// 填充View
		mListView = (MyListView) contentLayout.findViewById(R.id.listview);
		pullScrollView.addBodyView(contentLayout);
		pullScrollView.setOnPullListener(this);
		params = new HashMap<String, String>();
		mHttpRequester = new HttpRequester();
		mSharedPreferences = mContext.getSharedPreferences(LOGIN, Context.MODE_PRIVATE);
		editor = mSharedPreferences.edit();
		// Read once per activity; if nothing is stored the empty string is still sent as userId.
		userid = mSharedPreferences.getString(USERID, "");
		mDialogUtils = new DialogUtils(mContext);
		// Created before getDate so the handler has a dialog to dismiss when the first response
		// arrives.
		mDialogUtils.create();
		getDate();
		StringUrl.appactivityList.add(this);
	}

	/**
	 * Built in a field initializer on the main thread, so handleMessage runs on the UI thread and
	 * may touch views; worker threads only pass data through the result field.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Log.d("tag", "msg-------------------result=====" + result);
				mDialogUtils.dismiss();
				// An empty response is reported as a network failure, and the exact string "]" as
				// no new data.
				if (TextUtils.isEmpty(result)) {
					Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT).show();
				} else if (result.equals("]")) {
					Toast.makeText(mContext, "无新数据", Toast.LENGTH_SHORT).show();
				} else {
					// Replacing mlist means a refresh shows only the first page, dropping rows
					// added by earlier loadMore calls.
					mlist.clear();
					mlist = (ArrayList<BusinessBean>) JSON.parseArray(result,
							BusinessBean.class);
					mAdapter = new CollectAdapter(mlist, mContext);
					mListView.setAdapter(mAdapter);
					mAdapter.notifyDataSetChanged();
				}
				break;

			case 1:
				pullScrollView.setfooterViewGone();
				mDialogUtils.dismiss();
				if (result.equals("")) {
					Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT).show();
				} else if (result.equals("]")) {
					Toast.makeText(mContext, "无新数据", Toast.LENGTH_SHORT).show();
				} else {
					newlist = (ArrayList<BusinessBean>) JSON.parseArray(result,
							BusinessBean.class);
					// Appending grows the list, e.g. 5 rows plus a page of 10 gives 15, which the
					// next loadMore uses as its start.
					mlist.addAll(newlist);
					mAdapter = new CollectAdapter(mlist, mContext);
					mListView.setAdapter(mAdapter);
					mAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};

	/**
	 * Posts the current Start/end window once and always answers with message 0, so the list is
	 * replaced.
	 */
	public void getDate() {
		new Thread() {
			public void run() {
				params.put("start", String.valueOf(Start));
				params.put("end", String.valueOf(end));
				params.put("userId", userid);
				// The post blocks only this worker thread; the handler reads result after the
				// message arrives.
				result = mHttpRequester.post(params, HTTPURL, "utf-8");
				handler.sendEmptyMessage(0);
			}
		}.start();
	}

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
		Start = 0;
		end = 5;
		// The new Handler is tied to the UI thread, so after 2000 ms the header is reset there
		// before the request thread starts.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				pullScrollView.setheaderViewReset();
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
		pullScrollView.setfooterViewReset();

		// The next page starts after the rows already loaded, e.g. 5 rows give Start 5 and end 15.
		Start = mlist.size();
		end = Start + 10;
		Log.d("tag", TAG + "msg=========================START===" + Start
				+ "=================end==" + end);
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

}
