/*
 * Shows the signed-in user's records as a paged list inside a pull-to-refresh scroll view, with a
 * header holding the user's photo and nickname. Refresh, load-more and delete each fill the shared
 * params map, post it to a service URL on a background thread, store the raw reply in the shared
 * result field and send a message code to the main-thread handler. The handler parses the reply
 * with fastjson into RecordOne items, then rebuilds or updates the adapter. The profile request
 * has its own map and its own newresult field, so it can run alongside a list request. An empty
 * first page opens a dialog that cannot be cancelled and offers to add a record or to leave.
 */
package com.android.kkc.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.R;

import com.alibaba.fastjson.JSON;
import com.android.kkc.adapter.RecordListAdapter;
import com.android.kkc.test.ImageLoader;
import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.HttpRequester;
import com.android.kkc.utils.RecordOne;
import com.android.kkc.utils.ResumeBean;
import com.android.kkc.utils.StringUrl;
import com.android.kkc.view.MyListView;
import com.android.kkc.view.PullScrollView;
import com.baidu.mobstat.StatService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RecordListActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, PullScrollView.OnPullListener{
	private MyListView mListView;

	private LinearLayout contentLayout;
	private PullScrollView pullScrollView;
	private ImageButton mBack;
	private Context mContext;

	private ArrayList<String> data;

	/**
	 * Replaced with a new instance on every refresh; loadMore and delete reuse whichever instance
	 * is current.
	 */
	HttpRequester mHttpRequester;

	DialogUtils mDialogUtils;

	SharedPreferences mSharedPreferences;
	SharedPreferences.Editor editor;
	String HTTPURL = "http://service.example/tranAction!diaList.action";
	private final String LOGIN = "login";
	private final String USERID = "userid";

	/**
	 * Shared by list, paging and delete requests. Each request overwrites only the keys it sets,
	 * so a key from an earlier request stays in the map.
	 */
	Map<String, String> params;

	ImageLoader mAsyn;
	/**
	 * result carries every list and delete reply to the handler; newresult carries only the
	 * profile reply.
	 */
	String result, newresult;
	ArrayList<RecordOne> mArrayList,newlist = new ArrayList<RecordOne>();
	RecordListAdapter mRecordListAdapter;
	RecordOne mRecordOne;
	/**
	 * Window of records asked of the server. The first page is 0 to 5, and each later page starts
	 * at the number of records already held.
	 */
	int start = 0, end = 5;
	String userid,title;
	private String TAG = "RecordListActivity";
	/**
	 * Prefix joined to the photo file name from the profile reply, so "a.jpg" becomes this prefix
	 * followed by "a.jpg".
	 */
	private final String HTTP_IMAGE="http://service.example/introUpload/"; 
	
	/**
	 * Menu item id for the delete entry, matched in onContextItemSelected.
	 */
	private final static int ITEM1 = 1;
	
	private ImageButton maddrecord;
	String HTTPURL_DEL = "http://service.example/tranAction!diaDel.action";
	RelativeLayout musercenter;
	/**
	 * Index of the record picked for deletion. It is kept here so handler case 2 can remove that
	 * entry once the server confirms.
	 */
	int position;
	
	String HTTPURL_MYINFO = "http://service.example/tranAction!myInfo.action";
	/**
	 * Filled by fastjson from the profile reply in handler case 4, then read by initview.
	 */
	ArrayList<ResumeBean> mlist = new ArrayList<ResumeBean>();    //用来初始化数据
	String initname="",imagepath="";   
	TextView mname;
	private ImageView pictrue;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recordlistactivity_main);
		mBack = (ImageButton) findViewById(R.id.back);
		mBack.setOnClickListener(this);
		
		mname = (TextView) findViewById(R.id.username);
		pictrue = (ImageView) findViewById(R.id.pictrue);
		
		musercenter =  (RelativeLayout) findViewById(R.id.userlayout);
		musercenter.setOnClickListener(this);
		

		pullScrollView = (PullScrollView) findViewById(R.id.scroll);
		contentLayout = (LinearLayout) getLayoutInflater().inflate(
				R.layout.listview, null);
			
		mListView = (MyListView) contentLayout.findViewById(R.id.listview);
		mListView.setOnItemClickListener(this);
		mListView.setDividerHeight(0);
		mHttpRequester = new HttpRequester();
		// Long-pressing a list row opens the delete menu built in onCreateContextMenu.
		registerForContextMenu(mListView);
		
		maddrecord = (ImageButton)findViewById(R.id.addrecord);
		maddrecord.setOnClickListener(this);
		
		mContext = this;
		mDialogUtils = new DialogUtils(mContext);
		mSharedPreferences = mContext.getSharedPreferences(LOGIN, Context.MODE_PRIVATE);
		editor = mSharedPreferences.edit();
		userid = mSharedPreferences.getString(USERID, "");
		mAsyn = new ImageLoader(mContext);
		mArrayList = new ArrayList<RecordOne>();
		pullScrollView.addBodyView(contentLayout);
		pullScrollView.setOnPullListener(this);
		pullScrollView.setfooterViewGone();
		params = new HashMap<String, String>();
		mDialogUtils.create();
		System.out.println("CREATEE");
		// The first page arrives only after the 2000 ms delay in refresh. The loading dialog
		// created just above stays up until handler case 0 dismisses it.
		refresh();
		Log.d("tag", TAG+"============================oncreate=====");
		StringUrl.appactivityList.add(this);
		// load the user's profile (photo and nickname) for the header, into newresult, since the
		// list's requests share params and result
		new Thread(){
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", userid);
				newresult = mHttpRequester.post(params, HTTPURL_MYINFO, "utf-8");
				handler.sendEmptyMessage(4);	
			}
		}.start();
	}

	/**
	 * Created on the main thread, so worker threads hand their replies here and every view change
	 * runs on the UI thread. The what codes are 0 first page, 1 next page, 2 delete, 3 header and
	 * 4 profile.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			// first page of records loaded
			case 0:
				mDialogUtils.dismiss();
				if(TextUtils.isEmpty(result)){
					Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT).show();
					
				}else{
					// A reply of "]" on its own is treated like an empty list and opens the
					// no-data dialog.
					if(result.equals("]")){
					dialog();
					}else{
					mArrayList.clear();
					if (result != null && result.equals("")) {
						dialog();
					} else {
						// Replaces the list object rather than filling it, so the adapter is
						// created afresh around the new list.
						mArrayList = (ArrayList<RecordOne>) JSON.parseArray(result,
								RecordOne.class);
						if(mArrayList.size()>0){
						mRecordListAdapter = new RecordListAdapter(mContext,
								mArrayList,userid);
						mListView.setAdapter(mRecordListAdapter);
						mRecordListAdapter.notifyDataSetChanged();
						}else{
							dialog();
						}
						Log.d("tag", "msg---------------------------hanlder===");
					}
					}
				}
				break;
			// next page of records loaded
			case 1:
				pullScrollView.setfooterViewGone();
				mDialogUtils.dismiss();
				// An empty reply or "]" means no further records. Only the footer is reset, and
				// the list stays as it was.
				if (!TextUtils.isEmpty(result) && !result.equals("]")) {
					Log.d(TAG, "=======================RESULT==="+result);
					newlist = (ArrayList<RecordOne>) JSON.parseArray(result,
							RecordOne.class);
					Log.d(TAG, "=======================RESULT==="+newlist);
					if (newlist != null && newlist.size() > 0) {
						// New records are appended after the old ones, so the next loadMore asks
						// from the larger size.
						mArrayList.addAll(newlist);
						mRecordListAdapter.notifyDataSetChanged();
						mRecordListAdapter = new RecordListAdapter(mContext, mArrayList,userid);
						mListView.setAdapter(mRecordListAdapter);
					}
				}
				break;
			// delete request finished
			case 2:
				
				Log.d(TAG,  "=======================RESULT==="+result);
				// Only a reply of exactly "1" removes the row. Any other reply leaves the list
				// unchanged and shows no message.
				if ("1".equals(result)) {	
					mArrayList.remove(position);
					mRecordListAdapter = new RecordListAdapter(mContext,
							mArrayList,userid);
					mListView.setAdapter(mRecordListAdapter);
					mRecordListAdapter.notifyDataSetChanged();
				
				}
				break;
			// show profile photo and name
			case 3:
				Picasso.with(mContext)
                .load(imagepath)
                .resize(168, 168)
                .centerCrop()
                .into(pictrue);
	            mname.setText(initname);
				break;
			// profile info loaded
			case 4:
				// A profile reply that is empty or "]" leaves the header blank.
				if(TextUtils.isEmpty(newresult) || newresult.equals("]")){
					
				}else{
					mlist = (ArrayList<ResumeBean>) JSON.parseArray(newresult,
							ResumeBean.class);
					initview();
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
	
	/**
	 * Walks every profile entry; for each field, the last entry with a non-null value wins. The
	 * header message is sent only when a photo path exists, so the nickname stays unshown when
	 * there is no photo.
	 */
	public void initview() {
	    	for (int i = 0; i < mlist.size(); i++) {
				if(mlist.get(i).getPhoto()!=null){
					imagepath = mlist.get(i).getPhoto();
				}
	            if (mlist.get(i).getNickName()!= null) {
	                initname = mlist.get(i).getNickName();
	            }
	        }
	    	if (imagepath != null && !imagepath.equals("")) {
				imagepath = HTTP_IMAGE+imagepath;
				handler.sendEmptyMessage(3);
			} 
	    }

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(getString(R.string.recordlist_title));
		menu.add(0, ITEM1, 0, getString(R.string.delete_title));
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo infor = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		 // The menu info's id is used directly as an index into mArrayList.
		 position = (int) infor.id; //获取当前列表的ID
		String id = mArrayList.get(position).getDialogId();
		
		switch(item.getItemId()){
		case ITEM1:
				// Puts dialogId into the shared params, so the delete post also carries the
				// userId, start and end left by the last list request.
				params.put("dialogId", id);			
				new Thread(){
					public void run() {
						result = mHttpRequester.post(params, HTTPURL_DEL, "utf-8");
						handler.sendEmptyMessage(2);
					}
				}.start();
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			
			break;
		case R.id.addrecord:
			Intent mIntent = new Intent();
			mIntent.setClass(this, AddnewRecordActivity.class);
			StringUrl.activityList.add(this);
			startActivity(mIntent);
			break;
		case R.id.userlayout:
			Intent mIntentuser = new Intent();
			mIntentuser.setClass(this, UserCenterActivity.class);
			startActivity(mIntentuser);
			break;
		}
		

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent intent = new Intent();
		intent.putExtra("title", mArrayList.get(arg2).getTitle());
		// The key "position" carries the record's dialog id, not its row index.
		intent.putExtra("position", mArrayList.get(arg2).getDialogId());
		
		Log.d("tag", TAG+"msg==============================="+mArrayList.get(arg2).getDialogId());
		intent.setClass(mContext, ItemRecordActivity.class);
		startActivity(intent);
	}
	
	@Override
	public void refresh() {
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				pullScrollView.setheaderViewReset();
				start = 0;
				end = 5;
				params.put("userId", userid);
				params.put("start", String.valueOf(start));
				params.put("end", String.valueOf(end));
				mHttpRequester = new HttpRequester();
				new Thread() {
					public void run() {
                        result = mHttpRequester.post(params, HTTPURL, "utf-8");
						handler.sendEmptyMessage(0);
                    }
                }.start();
			}

		}, 2000);
	}

	@Override
	public void loadMore() {
		// Shows the loading dialog at once; handler case 1 dismisses it when the page arrives.
		mDialogUtils.create();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				pullScrollView.setfooterViewReset();
				// With 10 records held, this asks for start 10 and end 15.
				start = mArrayList.size();
				end = start + 5;
				params.put("userId", userid);
				params.put("start", String.valueOf(start));
				params.put("end", String.valueOf(end));
				Log.d("tag", "msg--------------start===="+String.valueOf(start)+"----"+String.valueOf(end));
				adddata();
			}
		}, 2000);
	}

	/**
	 * Posts whatever params holds at call time, so loadMore must set the window before calling it.
	 */
	public void adddata() {
		new Thread() {
			public void run() {
				result = mHttpRequester.post(params, HTTPURL, "utf-8");
				handler.sendEmptyMessage(1);
			}
		}.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	protected void dialog() {
		// Returns early once the activity is finishing, so no dialog is raised over a closing
		// screen.
		if (isFinishing()) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setMessage("没有数据，赶快去添加吧！");
		builder.setTitle("提示");
		builder.setPositiveButton("开始记录", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Intent intent = new Intent();
				intent.setClass(mContext, AddnewRecordActivity.class);
				startActivity(intent);
				// Closes this list after opening the add screen, so going back from there does not
				// return to the empty list.
				RecordListActivity.this.finish();
			}
		});

		builder.setNegativeButton("返回首页", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				RecordListActivity.this.finish();
			}
		});
		builder.setCancelable(false);
		builder.create().show();
	}
}
