/*
 * Shows a paged list of records for the one dialog whose id arrives as the "position" extra. Each
 * request runs over HTTP on a new background thread and hands its result to the main thread
 * through a Handler, keyed by message code. initData loads the first page and replaces the list
 * (code 0), while pull-up and loadMore append the next page starting at the current list size
 * (code 1). The context-menu delete posts the selected record's id and removes the row locally
 * when the server confirms (code 2). The fields parmas and result carry each request's parameters
 * and response text between the worker thread and the handler.
 */
package com.android.kkc.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.R;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.fastjson.JSON;
import com.android.kkc.adapter.ItemRecordAdapter;
import com.android.kkc.test.ImageLoader;
import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.HttpRequester;
import com.android.kkc.utils.RecordOne;
import com.android.kkc.utils.StringUrl;
import com.android.kkc.view.PullScrollView;
import com.baidu.mobstat.StatService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ItemRecordActivity extends Activity implements View.OnClickListener,
		PullScrollView.OnPullListener  {
	private LinearLayout contentLayout;
    private ArrayList<String> data;
	private PullToRefreshListView pullScrollView;
	private TextView title;
	private ImageView line;
	private Button 	mBtnShare;
	/**
	 * Id of the single context-menu entry, matched again in onContextItemSelected.
	 */
	private static final int ITEM1 = Menu.FIRST;
	SharedPreferences mSharedPreferences;
	String userid;
	Editor editor;
	private final String LOGIN = "login";
	private final String USERID="userid";
	HttpRequester mHttpRequester;
	String HTTPURL = "http://app.example/tranAction!dayList.action";
	String HTTPURL_DEL="http://app.example/tranAction!dayDel.action";
	Map<String, String> parmas;
	/**
	 * Raw response text written by whichever worker thread ran last, and read by the handler once
	 * that thread's message arrives.
	 */
	String result;
	/**
	 * Rows behind mItemRecordAdapter: replaced on a first-page load, grown on paging, shrunk on
	 * delete.
	 */
	ArrayList<RecordOne> mArrayList;
	ItemRecordAdapter mItemRecordAdapter;
	/**
	 * The dialogId from the intent, sent with every list request and forwarded to the share links
	 * and to the record activities.
	 */
	String position;
	String username;
	String stringtitle;
	RecordOne mRecordOne;
	String iamgepath;
	ImageLoader mAsyn;
	String TAG = "ItemRecordActivity";
	private Context mContext;
	DialogUtils mDialogUtils;
	/**
	 * List index picked in the context menu, kept so that message code 2 removes that row after
	 * the server replies.
	 */
	int index;
	/**
	 * Page window sent as "start" and "end": the first page is 0 to 3, and later pages begin at
	 * the list size, so 6 rows give start 6 and end 9.
	 */
	int start = 0;
	int end = 3;
	ArrayList<RecordOne> newlist = new ArrayList<RecordOne>();
	private ImageButton mback, modify;

	private final String HTTP_IMAGE = "http://app.example/introUpload/";
	/**
	 * Codes: 0 is the first page, 1 the next page, 2 a delete reply, and 3 is only logged. Each
	 * list branch stops a running pull-to-refresh so the indicator ends even when nothing changes.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				mDialogUtils.dismiss();
				Log.e("tag", TAG+"---------------------0000result" + result);
				// An empty body or a lone "]" is taken as no rows, and the shown list is left as
				// it was.
				if (result.equals("")) { 
					if (pullScrollView.isRefreshing()) {
						pullScrollView.onRefreshComplete();
					}	   
					break;
				} else if (result.equals("]")) {
					if (pullScrollView.isRefreshing()) {
						pullScrollView.onRefreshComplete();
					}
					break;
				}
				// The old list is cleared and then replaced by the parsed one. If the parse yields
				// no rows, no new adapter is built, so the existing adapter keeps the now-cleared
				// list.
				mArrayList.clear();
				mArrayList = (ArrayList) JSON.parseArray(result, RecordOne.class);
				Log.d("tag",TAG+"===========--------------" +mArrayList.size());	
			   if(mArrayList.size()>0){
				mItemRecordAdapter = new ItemRecordAdapter(mContext,mArrayList,userid);
				pullScrollView.setAdapter(mItemRecordAdapter);
			    }
				if (pullScrollView.isRefreshing()) {
					pullScrollView.onRefreshComplete();
				}
				break;
			case 1:
				Log.e("tag", TAG+"---------------------1111result" + result);
				mDialogUtils.dismiss();
				if (result.equals("")) {
					if (pullScrollView.isRefreshing()) {
						pullScrollView.onRefreshComplete();
					}
					break;
				} else if (result.equals("]")) {
					// While paging, a lone "]" is read as the end of the data, and the user is
					// told everything has been loaded.
					Toast.makeText(mContext, "已加载全部", Toast.LENGTH_SHORT)
							.show();
					if (pullScrollView.isRefreshing()) {
						pullScrollView.onRefreshComplete();
					}
					break;
				}
				Log.d("tag", "msg------------------result==-" + result);
				newlist = (ArrayList) JSON.parseArray(result, RecordOne.class);
				// parseArray can return null, for example on a body it reads as empty; then
				// nothing is appended.
				if (newlist == null) {
					if (pullScrollView.isRefreshing()) {
						pullScrollView.onRefreshComplete();
					}
					break;
				}
				System.out.println("newlist.size()=" + newlist.size());
				if (newlist.size() > 0) {
					mArrayList.addAll(newlist);
					System.out.println("mArrayList.size()="
							+ mArrayList.size());
                  mItemRecordAdapter.notifyDataSetChanged();
				}
				if (pullScrollView.isRefreshing()) {
					pullScrollView.onRefreshComplete();
				}
				break;
			case 2:
				Log.e("tag", TAG+"---------------------22222result" + result);
				// The server answers "1" on a successful delete; only then is the row at index
				// removed and a fresh adapter set.
				if (result.equals("1")) {
					mArrayList.remove(index);
					mItemRecordAdapter = new ItemRecordAdapter(mContext,mArrayList,userid);
					pullScrollView.setAdapter(mItemRecordAdapter);
				}
				break;
			case 3:
				Log.e("tag", TAG+"---------------------33333result" + result);
				break;
	
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.itemrecordactivity_main);
		mback = (ImageButton) findViewById(R.id.back);
		modify = (ImageButton) findViewById(R.id.more);
		mback.setOnClickListener(this);
		modify.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title1);
		line = (ImageView) findViewById(R.id.line);
		mBtnShare=(Button) findViewById(R.id.btn_share);
		mBtnShare.setOnClickListener(this);
		// The share SDK is started here and stopped again in onDestroy.
		ShareSDK.initSDK(this);
		pullScrollView = (PullToRefreshListView) findViewById(R.id.scroll);
		pullScrollView.setOnRefreshListener(refreshListener2);
		LayoutInflater inflater = getLayoutInflater(); // 调用Activity的getLayoutInflater()
		contentLayout = (LinearLayout) inflater.inflate(R.layout.listview,
				null);
		mContext = this;
		mDialogUtils = new DialogUtils(mContext);
		mHttpRequester = new HttpRequester();
		mSharedPreferences = mContext.getSharedPreferences(LOGIN, Context.MODE_PRIVATE);
		editor = mSharedPreferences.edit();
		userid = mSharedPreferences.getString(USERID, "");
		
		// The list starts empty with an adapter already bound, so the view has an adapter before
		// the first response arrives.
		mArrayList= new ArrayList<RecordOne>();

		/**
		 * 设置适配器
		 */
		mItemRecordAdapter = new ItemRecordAdapter(mContext,mArrayList,userid);
		pullScrollView.setAdapter(mItemRecordAdapter);

		/**
		 * 接收标题和dialogId
		 */
		stringtitle = getIntent().getStringExtra("title");
		title.setText(stringtitle);
		position = getIntent().getStringExtra("position");
                   
		// Loading dialog shown for the first fetch; handler codes 0 and 1 dismiss it.
		mDialogUtils.create();
		// The inner ListView is registered so that a long press on a row opens the delete menu.
		registerForContextMenu(pullScrollView.getRefreshableView());
		parmas=new HashMap<String, String>();
		initData();
		StringUrl.appactivityList.add(this);
	}
	
	
	/**
	 * Resets the window to 0..3 and builds a fresh map holding start, end and dialogId; unlike
	 * paging, it sends no userId. The post runs off the main thread, and its reply is handled as
	 * code 0.
	 */
	private void  initData(){
		start=0;
		end=3;
		parmas.clear();
		parmas = null;
		parmas = new HashMap<String, String>();
		parmas.put("start", String.valueOf(start));
		parmas.put("end", String.valueOf(end));
		parmas.put("dialogId", position);
		Log.d("tag",TAG+"msg==========================" + position);
		new Thread() {
			public void run() {
				
					result = mHttpRequester.post(parmas, HTTPURL, "utf-8");
					handler.sendEmptyMessage(0);	
			};
		}.start();
		
	}

	  /**
	 * 上下文菜单
	 */

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		menu.setHeaderTitle(getString(R.string.recordlist_title));
		menu.add(0, ITEM1, 0, getString(R.string.delete_title));
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo infor = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		// The row id of the pressed item is used directly as the index into mArrayList.
		index = (int) infor.id;
		String id = null;
		// id stays null when the list is empty.
		if (mArrayList.size() > 0) {
			id = mArrayList.get(index).getDaylogId();
		}
		switch (item.getItemId()) {
		case ITEM1:
			// daylogId is added to the map left by the last list request, so that request's start,
			// end and dialogId keys go out with the delete too.
			parmas.put("daylogId", id);
			new Thread() {
				public void run() {
					result = mHttpRequester.post(parmas, HTTPURL_DEL,
							"utf-8");
					handler.sendEmptyMessage(2);
				};
			}.start();
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume and onPause are paired with StatService calls for page statistics.
		StatService.onResume(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(mContext);
	}

	@Override
	public void onClick(View v) {

		 switch(v.getId()) 
		   {
		     case R.id.back:
		       finish();
		       break; 
		     case R.id.more:
		    	 addnewRecord();
				 break;
		     case R.id.btn_share:
		    	 System.out.println("R.id.btn_share");
		    	 // The SDK is initialised again before every share.
		    	 ShareSDK.initSDK(this);
				showShare(true, null);
		       break;  
		    
		   }
	}
	
	/**
	 * Builds a one-key share whose title link, text and site link all point at this dialog's day
	 * list through position. silent is passed straight through, and a platform is set only when it
	 * is non-null; the share button calls this with true and null.
	 */
	private void showShare(boolean silent, String platform) {
		OnekeyShare oks = new OnekeyShare();
		
		oks.setNotification(R.drawable.ic_launcher, "口口传记录分享");
		oks.setTitle("口口传记录分享");
		oks.setTitleUrl("http://app.example/tranAction!showDayList.action?dialogId="+position);
		oks.setText("新鲜的口译日志出炉啦，小伙伴快来围观吧。我正在使用口口传手机客户端分享日志，口口传是中国首个口译员的综合掌上乐园，是口译员工作记录、学习分享、业务获取的专业平台，现在注册认证可享受更多特权。http://app.example/tranAction!showDayList.action?dialogId="+position);
		oks.setUrl("http://app.example");
		oks.setComment("口口传记录分享");
		oks.setSite("口口传");
		oks.setSiteUrl("http://app.example/tranAction!showDayList.action?dialogId="+position);
		oks.setSilent(silent);
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.setDialogMode();
		 
		oks.show(this);
	}
			
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ShareSDK.stopSDK(this);

	}
	
	   	 //添加口译记录
			private void addnewRecord() {
				// A light-themed context is wrapped around the activity so the chooser dialog and
				// its list use that theme.
				Context dialogContext = new ContextThemeWrapper(mContext,
						android.R.style.Theme_Light);
				/**
				 * 备注：返回按钮名称
				 */
				String cancel = "返回";
				/**
				 * 记录模式选项
				 */
				String[] choices;
				// The order here fixes the meaning of which below: 0 writing, 1 meeting, 2 free
				// mode.
				choices = new String[3];
				choices[0] = getString(R.string.write_mode);
				choices[1] = getString(R.string.metting_mode);
				choices[2] = getString(R.string.free_mode);
				ListAdapter adapter = new ArrayAdapter<String>(dialogContext,
						android.R.layout.simple_list_item_1, choices);
				AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
				builder.setTitle(R.string.addnewrecord);
				/**
				 * 设置选项点击事件
				 */
				builder.setSingleChoiceItems(adapter, -1,
						new DialogInterface.OnClickListener() {

							// Each choice dismisses the dialog and starts its record screen with
							// the same position, a "common" extra and the title. It then finishes
							// this activity, so this activity is no longer on the back stack.
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								switch (which) {
								/**
								 * 点击笔译事
								 */
								case 0:
									Intent intent2 = new Intent();
									// 传递dialogId
									intent2.putExtra("position", position);
									Log.d("", TAG+"--------------------" + position);
									intent2.setClass(mContext,
											WritePlaceRecordActivity.class);
									intent2.putExtra("common","common");
									intent2.putExtra("title", stringtitle);
									startActivity(intent2);
									ItemRecordActivity.this.finish();
									break;
								/**
								 * 点击会议事
								 */
								case 1:
									Intent intent = new Intent();
									// 传递dialogId
									intent.putExtra("position", position);
									Log.d("", TAG+"--------------------" + position);
									intent.setClass(mContext,
											MettingRecordActivity.class);
									intent.putExtra("common","common");
									intent.putExtra("title", stringtitle);
									startActivity(intent);
									ItemRecordActivity.this.finish();
									break;

								/**
								 * 点击自由模式
								 */
								case 2:
									Intent intent1 = new Intent();
									// 传递dialogId
									intent1.putExtra("position", position);
									Log.d("", TAG+"--------------------" + position);
									intent1.setClass(mContext,
											CommonRecordActivity.class);
									intent1.putExtra("common","common");
									intent1.putExtra("title", stringtitle);
									startActivity(intent1);
									ItemRecordActivity.this.finish();
									break;
								}
							}
						});

				/**
				 * 设置取消按钮点击事件
				 */
				builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
					// Cancel only closes the dialog; no screen is started.
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}



   @Override
   protected void onStart() {
   	super.onStart();
   }


	/**
	 * PullScrollView callback: shows the loading dialog, then reloads the first page after 2000 ms
	 * on the main thread.
	 */
	@Override
	public void refresh() {
        mDialogUtils.create();
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				initData();

			}
		}, 2000);
	}


	/**
	 * Pull down reloads the first page through initData. Pull up asks for the next three rows
	 * after those already shown.
	 */
	private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {

		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {
		    mDialogUtils.create();
			initData();
		}

		@Override
		public void onPullUpToRefresh(
				final PullToRefreshBase<ListView> refreshView) {
				mDialogUtils.create();
			// The window follows the rows already loaded: with 3 rows, start is 3 and end is 6.
			start =mArrayList.size();
			end = start + 3;
			new Thread() {
				public void run() {
					// The parameter map is rebuilt on the worker thread, with userId added to the
					// keys the first page sends.
					parmas.clear();
					parmas = null;
		 
					Log.d("tag",TAG+"msg==============s==============" + start);
					parmas = new HashMap<String, String>();
					parmas.put("start", String.valueOf(start));
					parmas.put("end", String.valueOf(end));
					parmas.put("userId",userid);
					parmas.put("dialogId", position);
					Log.d("tag",TAG+"msg==============p============" + position);
					result = mHttpRequester.post(parmas, HTTPURL, "utf-8");
					System.out.println("list result = " + result);
					handler.sendEmptyMessage(1);
				};
			}.start();
		}
	};
	

	/**
	 * Same request as pull-up, but start and end are taken from the list size when the 2000 ms
	 * delay ends, and the reply is handled as code 1.
	 */
	@Override
	public void loadMore() {
		mDialogUtils.create();
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				start = mArrayList.size();
				end = start + 3;
				new Thread() {
					public void run() {
						parmas.clear();
						parmas = null;

						Log.d("tag",TAG+"msg==============s==============" + start);
						parmas = new HashMap<String, String>();
						parmas.put("start", String.valueOf(start));
						parmas.put("end", String.valueOf(end));
						parmas.put("userId",userid);
						parmas.put("dialogId", position);
						Log.d("tag",TAG+"msg==============p============" + position);
						result = mHttpRequester.post(parmas, HTTPURL, "utf-8");
						handler.sendEmptyMessage(1);
					};
				}.start();
			}
		}, 2000);
	}

}
