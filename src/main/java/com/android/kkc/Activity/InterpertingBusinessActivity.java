/*
 * Shows a paged list of BusinessBean rows fetched from a server inside a PullScrollView, where
 * pulling down reloads the list and pulling up fetches more rows. refresh and loadMore set the
 * start/end window and post a request with the stored user id on a new thread. The response text
 * goes into the result field, and message 0 or 2 is sent to handler. On the UI thread, handler
 * parses the JSON and either replaces mlist or appends to it. Each update wraps mlist in a fresh
 * InterpertAdapter, and the result field and the window fields are shared between worker threads
 * and the UI thread.
 */
package com.android.kkc.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.R;

import com.alibaba.fastjson.JSON;
import com.android.kkc.adapter.InterpertAdapter;
import com.android.kkc.utils.BusinessBean;
import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.HttpRequester;
import com.android.kkc.utils.StringUrl;
import com.android.kkc.view.MyListView;
import com.android.kkc.view.PullScrollView;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implementing PullScrollView.OnPullListener is how the scroll view reaches refresh and loadMore
 * when the user pulls down or up.
 */
public class InterpertingBusinessActivity extends Activity implements
		View.OnClickListener, PullScrollView.OnPullListener {

	private ListView mdatalistview;
	private ImageButton mback;
	private ImageButton more;
	LinearLayout contentLayout;
	private PullScrollView pullScrollView;
	private MyListView mListView;
	

	private Context mContext;

	TextView mTvRz;
	PopupWindow mPopupWindow;
	Button mhot, mnearby;
	ListView mresumeView;

	/**
	 * Built again over mlist after every successful response instead of being updated in place.
	 */
	InterpertAdapter mAdapter; 

	String result;
	SharedPreferences.Editor editor;
	SharedPreferences mSharedPreferences;
	private final String USERID = "userid";
	private final String LOGIN = "login";
	String userid;

	private Button favButton;

	String HTTPURL = "http://api.example/tranAction!searchProject.action";
	HttpRequester mHttpRequester;

	String TAG = "InterpertingBusinessActivity";
	DialogUtils mDialogUtils;// 创建dialog框

	private List<String> groups;

	/**
	 * Holds every row currently shown; loadMore uses its size as the next start value.
	 */
	ArrayList<BusinessBean> mlist = new ArrayList<BusinessBean>(); 
	/**
	 * Holds only the last page fetched by loadMore before it is appended to mlist.
	 */
	ArrayList<BusinessBean> newlist = new ArrayList<BusinessBean>(); 

	/**
	 * Paging window sent as start and end. refresh resets it to 0..5, and each loadMore asks for the
	 * 5 rows after those shown, e.g. 5..10 and then 10..15.
	 */
	int Start = 0; 
	int end = 5; 
	boolean falg=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interpertingbusinessactivity_main);

		mContext = this;

		mTvRz = (TextView) findViewById(R.id.rz); 
		mTvRz.setOnClickListener(this);

		mback = (ImageButton) findViewById(R.id.back); 
		mback.setOnClickListener(this);
		pullScrollView = (PullScrollView) findViewById(R.id.scroll);
		contentLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.listview, null);
		mListView = (MyListView) contentLayout.findViewById(R.id.listview);
		pullScrollView.addBodyView(contentLayout);
		pullScrollView.setOnPullListener(this);
		mHttpRequester = new HttpRequester();

		mSharedPreferences = mContext.getSharedPreferences(LOGIN,
				Context.MODE_PRIVATE);
		editor = mSharedPreferences.edit();
		// Falls back to "" when no id is stored under "userid" in the "login" preferences, and
		// that value is still sent as userId.
		userid = mSharedPreferences.getString(USERID, "");

		mDialogUtils = new DialogUtils(mContext);
		// The dialog created here is dismissed by both handler branches once a response arrives.
		mDialogUtils.create();
 
		mAdapter = new InterpertAdapter(mlist,mContext,userid);
		mListView.setAdapter(mAdapter);
		 
		// Loads the first five rows as soon as the screen is built.
		refresh();
		
		// Adds this screen to the shared activity list kept in StringUrl.
		StringUrl.appactivityList.add(this);
	}

	/**
	 * Created in a field initializer on the main thread, so handleMessage runs on the UI thread
	 * even though the requests run on worker threads.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case 0:
				System.out.println("IBResult = " + result);
				if (mAdapter != null) { 
					// The list is detached before the checks below, so after a failure or an empty
					// answer the list shows no rows.
					mListView.setAdapter(null);
					
				}
				mDialogUtils.dismiss();
				if (TextUtils.isEmpty(result)) {
					Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT)
							.show();
					return;
				} else if (result.equals("[]") || result.equals("]")) {

					Toast.makeText(mContext, "当前无进行中项目", Toast.LENGTH_SHORT)
							.show();
					return;
				}

				Log.d("tag", TAG
						+ "--------------------00-------"
						+ result);
			  
				mlist.clear();
 
				// parseArray returns a new list, so mlist is replaced rather than refilled; the
				// clear above only empties the old list.
				mlist = (ArrayList<BusinessBean>) JSON
						.parseArray(result, BusinessBean.class); 
				mAdapter = new InterpertAdapter(mlist, mContext,userid);
				mListView.setAdapter(null);
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();

				break;

			case 2:
				Log.d("tag", TAG + "--------------------22-------" + result);
				pullScrollView.setfooterViewGone(); 
				mDialogUtils.dismiss();
	        	// An empty page leaves the rows already shown untouched and only hides the footer.
	        	if (result.equals("]") || result.equals("")) {
					return;
				}
	        	newlist= (ArrayList<BusinessBean>) JSON
						.parseArray(result, BusinessBean.class);
				// The new page goes after the existing rows, so the next loadMore starts from the
				// larger size, for example 10 after two pages.
				mlist.addAll(newlist);
				mAdapter = new InterpertAdapter(mlist, mContext,userid);
				mListView.setAdapter(null);
				mListView.setAdapter(mAdapter);
				mAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		}

	};

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rz:
			showKfDialog();
			break;
		case R.id.back:
			finish();
			break;

		default:
			break;
		}
	}

	private void showKfDialog() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
		// The positive button dials the number shown in the title through an ACTION_CALL intent.
		builder1.setTitle("示例平台口译员认证，客服电话：4000000000");
		builder1.setPositiveButton("拨打",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						Intent intent = new Intent("android.intent.action.CALL",
								Uri.parse("tel:4000000000"));
						startActivity(intent);
					}
				});
		builder1.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
		AlertDialog dialog = builder1.create();
		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(mContext);
	}

	/**
	 * onPause中收集本次Activty的结束信息
	 */
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(mContext);
	}

	@Override
	public void refresh() {
		Start=0;
		end=5;
		// A delay of 0 still defers the work to a later pass of the main loop, after the current
		// pull event finishes.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				pullScrollView.setheaderViewReset();
				System.out.println("flag = "+falg);
				new Thread() {
					public void run() {
						HashMap<String, String> params = new HashMap<String, String>();  
						params.put("start", String.valueOf(Start)); 
						params.put("end", String.valueOf(end)); 
						params.put("userId", userid); 
						// The post blocks this worker thread, and the handler reads result only
						// after the message below is sent.
						result = mHttpRequester.post(params,
								HTTPURL, "utf-8");
						handler.sendEmptyMessage(0);
					}
				}.start();
			}
		}, 0);
	}

	@Override
	public void loadMore() {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				pullScrollView.setfooterViewReset();
				// The window starts after the rows shown, e.g. 5..10 after 5 rows, so a page that
				// failed is asked for again.
				Start = mlist.size();
				end = Start + 5;
				System.out.println("flag2 = "+falg);
					new Thread() {
						public void run() {
							HashMap<String, String> params = new HashMap<String, String>(); 
							params.put("start", String.valueOf(Start)); 
							params.put("end", String.valueOf(end)); 
							params.put("userId", userid); 
							result = mHttpRequester.post(params,
									HTTPURL, "utf-8");
							handler.sendEmptyMessage(2);
						}
					}.start();
				
			}
		}, 0);
	}
}
