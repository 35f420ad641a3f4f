/*
 * Loads a user's resume profile and work-experience list from a server and shows them. From this
 * screen the user can edit or delete experience entries, pick a resume template, or send the
 * resume by SMS or email. onCreate starts two worker threads, one for the profile and one for the
 * experience list. Each stores its raw reply in a field and sends the main-thread handler a
 * message code; the handler parses the JSON into ResumeBean lists and fills the views. Deleting
 * and emailing follow the same pattern with codes 2 and 3, and code 4 loads the avatar. The user
 * id comes from the "login" preferences, and the chosen template number is written back there
 * under "resumetype".
 */
package com.android.kkc.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextMenu;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.R;

import com.alibaba.fastjson.JSON;
import com.android.kkc.adapter.WorkExperienceAdapter;
import com.android.kkc.test.ImageLoader;
import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.GetAge;
import com.android.kkc.utils.HttpRequester;
import com.android.kkc.utils.ResumeBean;
import com.android.kkc.utils.StringUrl;
import com.android.kkc.utils.Utils;
import com.baidu.mobstat.StatService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResumeTemplateActivity extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private Context mContext;
	ImageView mback, mResumeTemplate, eamil;
	/**
	 * Request parameters shared by the profile, delete and email threads; entries put by one
	 * request stay in the map for the later ones.
	 */
	Map<String, String> params;
	HttpRequester mHttpRequester;
	/**
	 * Raw reply of the profile request, and later of the email request; handler cases 0 and 3 read
	 * it.
	 */
	String result;
	TextView name, sex, age, phonebumber, email, type, lanauage, industry;
	private final String USERID = "userid";
	SharedPreferences mSharedPreferences;
	String userid;
	private final String LOGIN = "login";
	SharedPreferences.Editor editor;
	String TAG = "ResumeTemplateActivity";
	ImageView message;
	ListView mListView;
	ImageView modify;
	DialogUtils mDialogUtils;
	String HTTPURL = "http://api.example/tranAction!myInfo.action";
	/**
	 * Profile entries parsed from the profile reply; initview reads every entry and the SMS text
	 * uses only the first.
	 */
	ArrayList<ResumeBean> mlist = new ArrayList<ResumeBean>();
	/**
	 * Photo file name from the profile; initview turns it into a full URL before handler message 4
	 * loads it.
	 */
	String imagepath = "";
	ImageView mpictrue;
	ImageLoader mImageLoader;
	private final String HTTP_EXPERIENCE = "http://api.example/tranAction!viewExp.action";
	Resources mResources;
	private List<String> groups;
	private final static int ITEM1 = Menu.FIRST;
	private final static int ITEM2 = Menu.FIRST + 1;
	/**
	 * Raw reply of the experience request; mexperlist below holds its parsed entries, indexed by
	 * the context-menu position.
	 */
	String exper;
	ArrayList<ResumeBean> mexperlist = new ArrayList<ResumeBean>();
	private final String HTTP_DELEXPERIENCE = "http://api.example/tranAction!delExp.action";
	private final String HTTP_sendEMAIL = "http://api.example/tranAction!sendEmail.action";
	/**
	 * Server id of the experience entry last chosen from the context menu, read by the delete
	 * thread.
	 */
	String id;
	/**
	 * Reply of the delete request; handler case 2 treats "1" as success.
	 */
	String delmessage;
	PopupWindow mPopupWindow;
	ListView mresumeView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resumetemplateactivity_main);
		mContext = this;
		mResources = getResources();
		mSharedPreferences = mContext.getSharedPreferences(LOGIN,
				Context.MODE_PRIVATE);
		editor = mSharedPreferences.edit();
		userid = mSharedPreferences.getString(USERID, "");
		View.inflate(mContext, R.layout.bottom_button, null);// 渲染底部导航布局
		View view1 = findViewById(R.id.botton_bottom);
		mResumeTemplate = (ImageView) view1.findViewById(R.id.template);
		mResumeTemplate.setOnClickListener(this);
		mback = (ImageView) view1.findViewById(R.id.back);
		mback.setOnClickListener(this);
		modify = (ImageView) view1.findViewById(R.id.modify);
		modify.setOnClickListener(this);
		message = (ImageView) view1.findViewById(R.id.message);
		message.setOnClickListener(this);
		eamil = (ImageView) view1.findViewById(R.id.email);
		eamil.setOnClickListener(this);
		params = new HashMap<String, String>();
		mHttpRequester = new HttpRequester();
		name = (TextView) findViewById(R.id.textname);
		sex = (TextView) findViewById(R.id.sexy);
		age = (TextView) findViewById(R.id.age);
		phonebumber = (TextView) findViewById(R.id.number);
		email = (TextView) findViewById(R.id.emailstr);
		type = (TextView) findViewById(R.id.systype);
		lanauage = (TextView) findViewById(R.id.lanstr);
		industry = (TextView) findViewById(R.id.indstr);
		mpictrue = (ImageView) findViewById(R.id.avatar);
		mDialogUtils = new DialogUtils(mContext);
		mListView = (ListView) findViewById(R.id.worklist);
		// Long-pressing a work-experience row opens the edit/delete menu built in
		// onCreateContextMenu.
		registerForContextMenu(mListView);
		mImageLoader = new ImageLoader(mContext);
		mDialogUtils.create();
		// Profile request; its reply goes into result and the handler parses it on message 0.
		new Thread() {
			@Override
			public void run() {
				params.put("userId", userid);
				result = mHttpRequester.post(params, HTTPURL, "utf-8");
				handler.sendEmptyMessage(0);
			}
		}.start();
		// The experience request runs at the same time as the profile request and reports on
		// message 1.
		new Experence().start();
		StringUrl.appactivityList.add(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// StatService is told when the page becomes visible and when it leaves (onPause), so it
		// can record time on this screen.
		StatService.onResume(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(mContext);
	}

	/**
	 * Merges all profile entries into local strings, and a later non-null value overwrites an
	 * earlier one. It then writes them to the views. A value equal to the text "null" is never
	 * shown: an empty value gets the R.string.empty placeholder, and "null" leaves the view with
	 * its layout text.
	 */
	public void initview() {
		String initname = "";
		String agestr = "";
		String sexstr = "";
		String number = "";
		String initemail = "";
		String typestr = "";
		String lanauagestr = "";
		String industrystr = "";
		for (int i = 0; i < mlist.size(); i++) {
			if (mlist.get(i).getPhoto() != null) {
				imagepath = mlist.get(i).getPhoto();
			}
			if (mlist.get(i).getUserName() != null) {
				initname = mlist.get(i).getUserName();
			}
			if (mlist.get(i).getUserBirthday() != null) {
				agestr = mlist.get(i).getUserBirthday();
			}
			if (mlist.get(i).getUserSex() != null) {
				sexstr = mlist.get(i).getUserSex();
			}
			if (mlist.get(i).getPhone() != null) {
				number = mlist.get(i).getPhone();
			}
			if (mlist.get(i).getEmail() != null) {
				initemail = mlist.get(i).getEmail();
			}
			if (mlist.get(i).getType() != null) {
				typestr = mlist.get(i).getType();
			}
			if (mlist.get(i).getLanguageName() != null) {
				lanauagestr = mlist.get(i).getLanguageName();
			}
			if (mlist.get(i).getIndustryName() != null) {
				industrystr = mlist.get(i).getIndustryName();
			}
		}
		Log.e("tag",
				TAG + "-----------name===" + initname + "===eamil===" + initemail	+ "---====phone===" + number + "=========sex==" + sex + "==========date====" + age + "======type===" + type + "==============lanstr==" + lanauage + "=======instr==" + industry);
		// Only the phone number is trimmed before the empty check, so "  " shows the placeholder
		// here but would be set as-is for the name or email.
		if (!number.equals("null")) {
			phonebumber.setText(number);
		}
		if (number.trim().equals("")) {
			phonebumber.setText(R.string.empty);
		}
		if (!initname.equals("null")) {
			name.setText(initname);
		}
		if (initname.equals("")) {
			name.setText(R.string.empty);
		}
		if (!initemail.equals("null")) {
			email.setText(initemail);
		}
		if (initemail.equals("")) {
			email.setText(R.string.empty);
		}
		// Sex code "1" shows 男 and "2" shows 女; any other value leaves the view unchanged.
		if (!sexstr.equals("")) {
			if (sexstr.equals("1")) {
				sex.setText("男");
			}
			if (sexstr.equals("2")) {
				sex.setText("女");
			}
		}
		// GetAge converts the birthday into an age in years. If it throws, for example on a date
		// it cannot read, the error is printed and the age view keeps its previous text.
		try {
			if (!agestr.equals("") && !agestr.equals("null")) {
				age.setText(new GetAge().getAge(agestr).toString() + "岁");
			}
		} catch (Exception e1) {

			e1.printStackTrace();
		}
		if (!lanauagestr.equals("") && !lanauagestr.equals("null")) {
			lanauage.setText(lanauagestr);
		}
		if (lanauagestr.equals("")) {
			lanauage.setText(R.string.empty);
		}
		if (!industrystr.equals("") && !industrystr.equals("null")) {
			industry.setText(industrystr);
		}
		if (industrystr.equals("")) {
			industry.setText(R.string.empty);
		}
		// typestr is a comma-separated list of 1-based indexes into R.array.spinnername. For
		// example, "1,3" builds typearry[0] + "," + typearry[2] + ",", and the trailing comma is
		// then cut off. Each entry must be a number from 1 to the array length.
		ArrayList<String> typelist = new ArrayList<String>();
		String[] ary = typestr.split("[,]");
		for (int i = 0; i < ary.length; i++) {
			typelist.add(ary[i]);
		}
		String str = "";
		String[] typearry = mResources.getStringArray(R.array.spinnername);
		for (int j = 0; j < typelist.size(); j++) {

			// An empty typestr splits into a single "" entry, which is skipped here, so str stays
			// empty and the placeholder is shown.
			if (!typelist.get(j).equals("null") && !typelist.get(j).equals("")) {
				str = str + typearry[Integer.parseInt(typelist.get(j)) - 1]
						+ ",";
			}
		}
		if (str.equals("")) {
			type.setText(R.string.empty);
		} else if (str.length() > 0) {
			str = str.substring(0, str.length() - 1);
			type.setText(str);
		}
		// The avatar is loaded through handler message 4 rather than directly here.
		if (imagepath != null && !imagepath.equals("")) {
			imagepath = "http://api.example/introUpload/" + imagepath;
			handler.sendEmptyMessage(4);
		}
	}

	/**
	 * Created on the main thread at field initialisation, so every message sent from the worker
	 * threads is handled on the UI thread. Codes: 0 profile loaded, 1 experience loaded, 2 delete
	 * finished, 3 email finished, 4 show avatar.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Log.e("tag", TAG + "--------------------00-----"+ result);
				mDialogUtils.dismiss();
				// A failed request, or "]" for no profile, still runs initview, so the fields show
				// placeholder text instead of staying blank.
				if (TextUtils.isEmpty(result) || result.equals("]")) {
					Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT)	.show();
					initview();
					break;
				}
				// The parsed list replaces mlist completely, and initview then fills the views
				// from it.
				mlist = (ArrayList<ResumeBean>) JSON.parseArray(result,	ResumeBean.class);
				initview();
				break;
			case 1:
				mDialogUtils.dismiss();
				// A null, empty or "]" reply leaves the experience list and its adapter as they
				// were.
				if (exper != null && !exper.equals("") && !exper.equals("]")) {
					Log.e("tag", TAG + "---------------------11----" + exper);
					mexperlist = (ArrayList<ResumeBean>) JSON.parseArray(exper,	ResumeBean.class);
					System.out.println("mexperlist.size() = "	+ mexperlist.size());
					WorkExperienceAdapter mdapter = new WorkExperienceAdapter(	mContext, mexperlist);
					mListView.setAdapter(mdapter);
				}
				break;
			case 2:
				Log.e("tag", TAG + "---------------------11----" + delmessage);
				Log.d("tag", TAG	+ "======================POSITION+" + position);
				// On success the entry at the chosen position is removed locally and the list is
				// rebuilt from mexperlist without fetching it again. Any other reply leaves the
				// list unchanged.
				if (delmessage.equals("1")) {
					mexperlist.remove(position);
					WorkExperienceAdapter newdapter = new WorkExperienceAdapter(mContext, mexperlist);
					mListView.setAdapter(newdapter);
				}
				mDialogUtils.dismiss();
				break;
			case 3:
				mDialogUtils.dismiss();
				// "1" means the email was sent. Any other reply is a failure.
				if (result.equals("1")) {
					Toast.makeText(mContext, "邮件发送成功", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(mContext, "邮件发送失败，请检查网络", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case 4:
				mImageLoader.DisplayImage(imagepath, mpictrue, "00");
				break;
			}
		}
	};

	/**
	 * Fetches the user's work-experience list, stores the raw reply in exper and signals the
	 * handler with message 1.
	 */
	class Experence extends Thread {
		@Override
		public void run() {
			// Its own map, since the profile request fills params at the same time.
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", userid);
			exper = mHttpRequester.post(params, HTTP_EXPERIENCE, "utf-8");
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Index into mexperlist of the entry chosen from the context menu. It is set in
	 * onContextItemSelected and read in handler case 2 once the delete reply arrives.
	 */
	int position;

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Both items use group 0 and order 0, so they are listed in the order they are added:
		// edit, then delete.
		menu.setHeaderTitle(getString(R.string.title_experience));
		menu.add(0, ITEM1, 0, getString(R.string.title_edit));
		menu.add(0, ITEM2, 0, getString(R.string.title_delete));
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	/**
	 * The menu info's id is used as the index into mexperlist. The chosen entry's id, title, date
	 * and content are read before either action runs. Edit passes them as extras to
	 * EditWorkExperienceActivity, with the entry id under the "type" key. Delete posts the id from
	 * a background thread and shows the progress dialog until handler case 2.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		String title;
		String time;
		String content;
		android.widget.AdapterView.AdapterContextMenuInfo infor = (android.widget.AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		position = (int) infor.id;
		id = mexperlist.get(position).getId();
		title = mexperlist.get(position).getTitle();
		time = mexperlist.get(position).getWorkDate();
		content = mexperlist.get(position).getContent();
		switch (item.getItemId()) {
		case ITEM1:
			Intent intent = new Intent();
			intent.setClass(mContext, EditWorkExperienceActivity.class);
			intent.putExtra("type", id);
			intent.putExtra("title", title);
			intent.putExtra("time", time);
			intent.putExtra("content", content);
			StringUrl.appList.add(this);
			startActivity(intent);
			Log.d("tag", TAG + "==============EDIT=======id" + id + "=====" + title + "======" + time + "==============" + content);
			break;
		case ITEM2:
			mDialogUtils.create();
			new Thread() {
				@Override
				public void run() {
					Log.d("tag", TAG + "======================id===" + id);
					// The id is added to the shared params map, which can still hold userId from
					// the profile request, so both are posted.
					params.put("id", id);
					delmessage = mHttpRequester.post(params,HTTP_DELEXPERIENCE, "utf-8");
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
			finish();
			break;
		case R.id.modify:
			Intent intent = new Intent();
			intent.setClass(mContext, CheckActivity.class);
			StringUrl.mList.add(this);
			intent.putExtra("key","1");
			startActivity(intent);
			break;
		case R.id.message:
			Intent workintent = new Intent();
			workintent.setClass(mContext, EditWorkExperienceActivity.class);
			// For a new entry the "type" extra is the literal string "type"; editing from the
			// context menu puts the entry id under the same key.
			workintent.putExtra("type", "type");
			StringUrl.appList.add(this);
			startActivity(workintent);
			break;
		case R.id.template:
			initpopuWindow();
			break;
		case R.id.email:
			send();
			break;
		}
	}

	/**
	 * Builds a popup listing five template names in a fixed order that onItemClick relies on, and
	 * shows it just above the template button. Its y is the button's top minus the popup height: a
	 * button at y = 1000 with height 287 gives 713.
	 */
	void initpopuWindow() {
		View view = getLayoutInflater().inflate(R.layout.popuwindow_item, null);
		mresumeView = (ListView) view.findViewById(R.id.lvGroup);
		groups = new ArrayList<String>();
		groups.add(getString(R.string.resume_business));
		groups.add(getString(R.string.resume_person));
		groups.add(getString(R.string.resume_fashtion));
		groups.add(getString(R.string.resume_brief));
		groups.add(getString(R.string.resume_classica));
		ResumeAdapter madapter = new ResumeAdapter(this, groups);
		mresumeView.setAdapter(madapter);
		mPopupWindow = new PopupWindow(view, 260, 360);
		mPopupWindow = new PopupWindow(view, 200, 287);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		// With a background drawable set, together with focusable and outside-touchable, a touch
		// outside the popup dismisses it.
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		int[] location = new int[2];   
		mResumeTemplate.getLocationOnScreen(location);  
		mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]
				- (mPopupWindow.getHeight()));
		mresumeView.setOnItemClickListener(this);
		Log.d("tag", TAG+"msg==================location[0]==" + location[0]
		                          + "=====================" + location[1] + "================" + (-mPopupWindow.getHeight()));
		
	}

	/**
	 * Rows 0 to 3 store "resumetype" "1" to "4", open the matching template activity and finish
	 * this one. Any other row, which is the fifth template, stores "5", closes the popup and stays
	 * on this screen. commit() writes the preference before the next activity starts.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		if (arg2 == 0) {
			editor.putString("resumetype", "1");
			editor.commit();
			Intent business = new Intent();
			business.setClass(mContext, BusinessResumeActivity.class);
			startActivity(business);
			mPopupWindow.dismiss();
			finish();
		}else if (arg2 == 1) {
			editor.putString("resumetype", "2");
			editor.commit();
			Intent personality = new Intent();
			personality.setClass(mContext, PersonalityResumeActivity.class);
			startActivity(personality);
			mPopupWindow.dismiss();
			finish();
		}else if (arg2 == 2) {
			editor.putString("resumetype", "3");
			editor.commit();
			Intent fashion = new Intent();
			fashion.setClass(mContext, FashionResumeActivity.class);
			startActivity(fashion);
			mPopupWindow.dismiss();
			finish();
		}else if (arg2 == 3) {
			editor.putString("resumetype", "4");
			editor.commit();
			Intent intent = new Intent();
			intent.setClass(mContext, MiniMalistResumeActivity.class);
			startActivity(intent);
			mPopupWindow.dismiss();
			finish();
		}else {
			editor.putString("resumetype", "5");
			editor.commit();
			mPopupWindow.dismiss();
		}
	}

	/**
	 * Mode 0 asks for a phone number and sends an SMS; mode 1 asks for an email address and starts
	 * the email request. Both dialogs use the same dialog_edittext layout and its etUserName
	 * field.
	 */
	public void createDialog(int send) {
		switch (send) {
		case 0:
			AlertDialog.Builder builder;
			AlertDialog alertDialog;
			Context mContext;
			mContext = this;
			LayoutInflater factory;
			final View textEntryView;
			factory = LayoutInflater.from(this);
			builder = new AlertDialog.Builder(mContext);
			textEntryView = factory.inflate(R.layout.dialog_edittext, null);
			builder.setTitle("请输入号码");
			builder.setView(textEntryView);
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							EditText userName = (EditText) textEntryView
									.findViewById(R.id.etUserName);
							String phone_number = userName.getText().toString()
									.trim();
							// Uses the first profile entry, so nothing is sent until one has
							// loaded.
							if (mlist.isEmpty()) {
								Toast.makeText(mContext, "获取数据失败，请检查网络",
										Toast.LENGTH_SHORT).show();
								return;
							}
							// The SMS text uses the first profile entry's user name and short
							// link, followed by "_5".
							String sms_content = "【口口传】译员:"
									+ mlist.get(0).getUserName()
									+ "给您发送了简历，请点击查看:http://api.example/sli/"
									+ mlist.get(0).getShortlink() + "_5";
							// The number is checked with Utils.isMobileNO before anything is sent;
							// an invalid one only shows a toast.
							if (!Utils.isMobileNO(phone_number)) {
								Toast.makeText(mContext, "请输入有效号码",
										Toast.LENGTH_SHORT).show();
							} else {
								SmsManager smsManager = SmsManager
										.getDefault();
								// divideMessage splits a text longer than one SMS into parts, and
								// each part is sent as its own message to the same number.
								List<String> contents = smsManager
										.divideMessage(sms_content);
								for (String sms : contents) {
									smsManager.sendTextMessage(phone_number,
											null, sms, null, null);
								}
							}
						}
					});
			builder.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

						}
					});
			alertDialog = builder.create();
			alertDialog.show();
			break;
		case 1:
			AlertDialog.Builder builder1;
			AlertDialog alertDialog1;
			Context mContext1;
			mContext1 = this;
			LayoutInflater factory1;
			final View textEntryView1;
			factory1 = LayoutInflater.from(this);
			builder1 = new AlertDialog.Builder(mContext1);
			textEntryView1 = factory1.inflate(R.layout.dialog_edittext, null);
			builder1.setTitle("请输入邮箱");
			builder1.setView(textEntryView1);
			builder1.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							EditText userName = (EditText) textEntryView1
									.findViewById(R.id.etUserName);
							String phone_number = userName.getText().toString()
									.trim();
							// The address is checked with Utils.isEmail. The progress dialog is
							// shown before the request starts and dismissed by handler case 3.
							if (!Utils.isEmail(phone_number)) {
								Toast.makeText(mContext1, "请输入有效邮箱",
										Toast.LENGTH_SHORT).show();
							} else {
								mDialogUtils.create();
								sendemail(phone_number);
							}

						}
					});
			builder1.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

						}
					});
			alertDialog1 = builder1.create();
			alertDialog1.show();
			break;
		}
	}

	/**
	 * Posts userId, type "5" and the target address through the shared params map. The reply is
	 * stored in result, and the handler reports success only when it is "1".
	 */
	public void sendemail(final String eamilnumber) {
		new Thread() {
			@Override
			public void run() {				
				Log.d("tag", TAG + "=================" + userid + "-------------------" + eamilnumber);
				params.put("userId", userid);
				params.put("type", "5");
				params.put("email", eamilnumber);
				result = mHttpRequester.post(params,HTTP_sendEMAIL, "utf-8");
				handler.sendEmptyMessage(3);
			}
		}.start();
	}
	/**
	 * Opens a two-choice dialog, SMS or email, with a light theme. The chooser is dismissed first,
	 * and the chosen index (0 or 1) is passed as the mode to createDialog.
	 */
	private void send() {
		android.content.Context dialogContext = new ContextThemeWrapper(mContext,
				android.R.style.Theme_Light);
		String cancel = "返回";
		String[] choices;
		choices = new String[2];
		choices[0] = getString(R.string.send_message);
		choices[1] = getString(R.string.send_email);
		ListAdapter adapter = new ArrayAdapter<String>(dialogContext,
				android.R.layout.simple_list_item_1, choices);
		final AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
		builder.setTitle(R.string.sendjl);
		builder.setSingleChoiceItems(adapter, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						switch (which) {
						case 0:
							createDialog(0);
							break;
						case 1://email
							createDialog(1);
							break;
						}
					}
				});
		builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
