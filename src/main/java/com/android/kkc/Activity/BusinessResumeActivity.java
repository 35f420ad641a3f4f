/*
 * Shows the signed-in user's resume in the business template and lets the user manage and share
 * it. onCreate reads the user id from the "login" preferences and starts two background posts, one
 * for resume details and one for work experience. Their responses come back to the main thread
 * through the handler as messages 0 and 1. Message 0 parses the resume into mlist, and initview
 * fills the views and queues message 4 to load the avatar. Long-pressing an experience row edits
 * or deletes it, with deletion ending in message 2. The bottom buttons open edit screens, a
 * template chooser that saves "resumetype" and switches activities, or SMS/email sharing, with
 * email ending in message 3.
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

public class BusinessResumeActivity extends Activity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	Context mContext;// 上下文
	Resources mResources;// 资源引用
	SharedPreferences mSharedPreferences;
	SharedPreferences.Editor editor;
	String userid;
	/**
	 * Keys into the private "login" preference file. The user id is read from it, and onItemClick
	 * writes the chosen template under "resumetype" in the same file.
	 */
	private final String USERID = "userid";
	private final String LOGIN = "login";
	TextView name;// 显示姓名
	TextView sex;// 显示性别
	TextView age;// 显示年龄
	TextView phonebumber;// 显示电话号码
	TextView email;// 显示邮箱
	TextView type;// 口译笔译
	TextView lanauage;// 语种
	TextView industry;// 行业
	ListView mListView;// 工作经历

	ImageView mResumeTemplate;// 简历模板
	ImageView mback;// 退出
	ImageView modify;// 修改信息
	ImageView message;// 添加工作经验
	ImageView eamil;// 发送邮箱

	PopupWindow mPopupWindow;// 简历模板控件
	ListView mresumeView;
	private List<String> groups; // 组列表

	/**
	 * Item ids for the work-experience context menu: ITEM1 is edit and ITEM2 is delete.
	 */
	private static final int ITEM1 = Menu.FIRST;
	private static final int ITEM2 = Menu.FIRST + 1;

	ImageView mpictrue;// 头像信息
	DialogUtils mDialogUtils;// 加载进度条
	HttpRequester mHttpRequester;// 请求http
	String HTTPURL = "http://resume.example/tranAction!myInfo.action";// 简历信息
	/**
	 * Request parameters shared by the resume, delete and email threads. The map is never cleared,
	 * so keys put by one request stay present in later posts.
	 */
	Map<String, String> params;
	/**
	 * Resume records parsed from the resume response. initview merges all of them, and SMS sharing
	 * reads the name and short link of element 0.
	 */
	ArrayList<ResumeBean> mlist = new ArrayList<ResumeBean>();
	String TAG = "BusinessResumeActivity";
	String delmessage;// 删除操作结果
	/**
	 * Written by the resume thread and later by the email thread. The handler reads it in case 0
	 * as resume JSON and in case 3 as the email status.
	 */
	String result;// 简历结果
	ImageLoader mImageLoader;
	/**
	 * Starts as the photo name from the resume; initview prefixes HTTP_IMAGE before message 4
	 * loads it.
	 */
	String imagepath = "";// 头像地址
	private final String HTTP_EXPERIENCE = "http://resume.example/tranAction!viewExp.action";// 工作经历
	private final String HTTP_IMAGE = "http://resume.example/introUpload/";// 头像地址
	private final String HTTP_DELEXPERIENCE = "http://resume.example/tranAction!delExp.action";// 删除工作经历
	private final String HTTP_sendEMAIL = "http://resume.example/tranAction!sendEmail.action";// 发送简历
	String exper;// 工作经历
	String id;// 删除
	/**
	 * Work-experience entries in list order. The context-menu index selects from this list, and a
	 * successful delete removes that index.
	 */
	ArrayList<ResumeBean> mexperlist = new ArrayList<ResumeBean>();
	private final String HTTP_SENDEMAIL = "http://resume.example/tranAction!delExp.action";
	/**
	 * Index of the entry picked in the context menu, read later by handler case 2 to remove the
	 * row.
	 */
	int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.businessresumeactivity_main);
		mContext = BusinessResumeActivity.this;
		mResources = mContext.getResources();
		mSharedPreferences = mContext.getSharedPreferences(LOGIN,
				Context.MODE_PRIVATE);
		editor = mSharedPreferences.edit();
		userid = mSharedPreferences.getString(USERID, "");
		// 自定义button
		View.inflate(mContext, R.layout.bottom_button, null);
		// The five bottom-bar buttons are looked up inside the bar view, and all of their clicks
		// are routed to onClick.
		View view = this.findViewById(R.id.botton_bottom);
		mResumeTemplate = (ImageView) view.findViewById(R.id.template);
		mResumeTemplate.setOnClickListener(this);
		mback = (ImageView) view.findViewById(R.id.back);
		mback.setOnClickListener(this);
		modify = (ImageView) view.findViewById(R.id.modify);
		modify.setOnClickListener(this);
		message = (ImageView) view.findViewById(R.id.message);
		message.setOnClickListener(this);
		eamil = (ImageView) view.findViewById(R.id.email);
		eamil.setOnClickListener(this);
		params = new HashMap<String, String>();
		mHttpRequester = new HttpRequester();
		name = (TextView) this.findViewById(R.id.textname);
		sex = (TextView) this.findViewById(R.id.sexy);
		age = (TextView) this.findViewById(R.id.age);
		phonebumber = (TextView) this.findViewById(R.id.number);
		email = (TextView) this.findViewById(R.id.emailstr);
		type = (TextView) this.findViewById(R.id.systype);
		lanauage = (TextView) this.findViewById(R.id.lanstr);
		industry = (TextView) this.findViewById(R.id.indstr);
		mpictrue = (ImageView) this.findViewById(R.id.avatar);
		mDialogUtils = new DialogUtils(mContext);
		mListView = (ListView) this.findViewById(R.id.worklist);
		mImageLoader = new ImageLoader(BusinessResumeActivity.this);
		// Long-pressing a row of the experience list now calls onCreateContextMenu and then
		// onContextItemSelected.
		this.registerForContextMenu(mListView);// 注册上下文菜单
		// The progress dialog stays up until handler case 0 dismisses it after the resume request
		// returns.
		mDialogUtils.create();
		// Network calls run off the main thread; the handler message brings control back to the UI
		// thread, where the views may be touched.
		new Thread() {// 加载简历信息
			@Override
			public void run() {
				params.put("userId", userid);// 添加参数
				result = mHttpRequester.post(params, HTTPURL, "utf-8");
				System.out.println("result = " + result);
				handler.sendEmptyMessage(0);
			}
		}.start();
		// Runs at the same time as the resume request, so message 1 may arrive before or after
		// message 0.
		new Experence().start();// 获得工作经历

		// Registers this activity in a static list held by StringUrl.
		StringUrl.appactivityList.add(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 移动统计
		StatService.onResume(mContext);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(mContext);
	}

	/**
	 * Posts userId to the experience endpoint using its own parameter map, stores the reply in
	 * exper and sends message 1.
	 */
	class Experence extends Thread {
		public void run() {
			// 自己的参数表：简历信息的线程同时在写params
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", userid);// 添加参数
			exper = mHttpRequester.post(params, HTTP_EXPERIENCE, "utf-8");
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * The handler is created while the activity is constructed on the main thread, so
	 * handleMessage runs there. Codes: 0 resume, 1 experience, 2 delete, 3 email, 4 avatar.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:// 获得简历信息
				Log.e("tag", TAG + "--------------------00-----" + result);
				mDialogUtils.dismiss();
				// An empty reply or a bare "]" counts as failure. initview still runs with the
				// current mlist, initially empty, so every field gets the empty placeholder.
				if (TextUtils.isEmpty(result) || result.equals("]")) {
					Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT)
							.show();
					initview();
					return;
				}
				mlist = (ArrayList<ResumeBean>) JSON.parseArray(result,
						ResumeBean.class);
				if (!mlist.isEmpty()) {
					System.out.println("mlist.get(0).getShortlink() = "
							+ mlist.get(0).getShortlink());
				}
				initview();
				break;
			case 1:// 获得工作经历
				Log.e("tag", TAG + "---------------------11----" + exper);
				// On an empty or "]" reply the list keeps whatever adapter it already had.
				if (exper != null && !exper.equals("") && !exper.equals("]")) {
					mexperlist = (ArrayList<ResumeBean>) JSON.parseArray(exper,
							ResumeBean.class);
					WorkExperienceAdapter mdapter = new WorkExperienceAdapter(
							mContext, mexperlist);
					mListView.setAdapter(mdapter);
				}

				break;
			case 2:// 删除操作
				mDialogUtils.dismiss();
				Log.d("tag", TAG+"======================POSITION+"+position);
					// The server answers "1" on success. The row is removed locally and the
					// adapter rebuilt, with no new request.
					if (delmessage.equals("1")) {//表示删除成功
						mexperlist.remove(position);
						WorkExperienceAdapter newdapter = new WorkExperienceAdapter(
								mContext, mexperlist);
						mListView.setAdapter(newdapter);
					}
				break;
			case 3:// 发送邮件
				mDialogUtils.dismiss();
				// Here result holds the email reply, not resume JSON; "1" means the mail was sent.
				if (result.equals("1")) {
					Toast.makeText(mContext, "邮件发送成功", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(mContext, "邮件发送失败，请检查网络", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case 4:// 显示头像

				mImageLoader.DisplayImage(imagepath, mpictrue, "00");
				break;
			}
		};
	};

	/**
	 * 初始化简历填充数据控件
	 */
	public void initview() {
		// Every record is scanned, and a non-null value overwrites any earlier one, so the last
		// record carrying a field wins. For example, names "A" then null leave "A".
		String username = "";
		String type = "";
		String language = "";
		String industry = "";
		String sexstr = "";
		String birthday = "";
		String phone = "";
		String emailaddress = "";
		for (int i = 0; i < mlist.size(); i++) {
			if (mlist.get(i).getPhoto() != null) {
				imagepath = mlist.get(i).getPhoto();
			}
			if (mlist.get(i).getUserName() != null) {
				username = mlist.get(i).getUserName();// 姓名
			}
			if (mlist.get(i).getUserBirthday() != null) {
				birthday = mlist.get(i).getUserBirthday();// 生日
			}
			if (mlist.get(i).getUserSex() != null) {
				sexstr = mlist.get(i).getUserSex();// 性别
			}if (mlist.get(i).getPhone() != null) {
				phone = mlist.get(i).getPhone();// 电话
			}if (mlist.get(i).getEmail() != null) {
				emailaddress = mlist.get(i).getEmail();// 邮箱
			}if (mlist.get(i).getType() != null) {
				type = mlist.get(i).getType();// 口译笔译
			}if (mlist.get(i).getLanguageName() != null) {
				language = mlist.get(i).getLanguageName();// 语言
			}if (mlist.get(i).getIndustryName() != null) {
				industry = mlist.get(i).getIndustryName();// 行业
			}
		}
		Log.e("tag", TAG + "-----------name===" + username + "===eamil===" + emailaddress
				+ "---====phone===" + phone + "=========sex==" + this.sex
				+ "==========date====" + birthday + "======type===" + this.type
				+ "==============lanstr==" + this.lanauage + "=======instr=="
				+ this.industry);

		// A literal "null" from the server is not shown and leaves the view's previous text. An
		// empty string is replaced with the empty placeholder resource.
		if (!phone.equals("null")) {
			phonebumber.setText(phone);
		}
		if (phone.equals("")) {
			phonebumber.setText(R.string.empty);
		}
		if (!username.equals("null")) {
			name.setText(username);
		}
		if (username.equals("")) {
			name.setText(R.string.empty);
		}
		if (!emailaddress.equals("null")) {
			email.setText(emailaddress);
		}
		if (emailaddress.equals("")) {
			email.setText(R.string.empty);
		}
		// Sex codes map "1" to male and "2" to female; any other value leaves the view unchanged.
		if (!sexstr.equals("")) {
			if (sexstr.equals("1")) {
				this.sex.setText("男");
			}
			if (sexstr.equals("2")) {
				this.sex.setText("女");
			}
		}
		// GetAge turns the birthday into years. Any exception from a malformed date is caught, and
		// the age view is left unset.
		try {
			if (!birthday.trim().equals("")&&(!birthday.trim().equals("null"))
					) {
				age.setText(new GetAge().getAge(birthday).toString() + "岁");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!language.equals("")&&!language.equals("null")) {
			lanauage.setText(language);
		}
		if (language.equals("")) {
			lanauage.setText(R.string.empty);
		}
		if (!industry.equals("") &&!industry.equals("null")) {
			this.industry.setText(industry);
		}
		if (industry.equals("")) {
			this.industry.setText(R.string.empty);
		}
		// type holds comma-separated 1-based codes into the spinnername array. For example, "1,2"
		// builds typearry[0] + "," + typearry[1] + ",".
		ArrayList<String> typelist = new ArrayList<String>();
		String[] ary = type.split("[,]");
		for (int i = 0; i < ary.length; i++) {
			typelist.add(ary[i]);
		}

		String str = "";
		String typearry[] = mResources.getStringArray(R.array.spinnername);
		for (int j = 0; j < typelist.size(); j++) {
			if (!typelist.get(j).equals("null")&&!typelist.get(j).equals("")) {
				str = str
						+ typearry[Integer.parseInt(typelist.get(j)) - 1] + ",";
			}

		}
		// A non-empty str always ends with a comma, which substring removes before display.
		if (str.equals("")) {
			this.type.setText(R.string.empty);
		} else {
			if(str.length()>0){
				 str=str.substring(0,str.length()-1);
				this.type.setText(str);
			}
		}
		// The relative photo name becomes a full address; the load is posted as message 4 so it
		// runs after initview returns.
		if (imagepath != null && !imagepath.equals("")) {
			imagepath = HTTP_IMAGE + imagepath;
			handler.sendEmptyMessage(4);
		}

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {

		// Built on each long-press: a header plus edit and delete items, handled in
		// onContextItemSelected.
		menu.setHeaderTitle(getString(R.string.title_experience));
		menu.add(0, ITEM1, 0, getString(R.string.title_edit));
		menu.add(0, ITEM2, 0, getString(R.string.title_delete));
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		final AdapterView.AdapterContextMenuInfo infor = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();

		// The row id of the pressed item is used as the index into mexperlist.
		position = (int) infor.id;
		// Stored in a field because the delete thread reads it after this method returns.
		id = mexperlist.get(position).getId();
		final String title = mexperlist.get(position).getTitle();
		final String time = mexperlist.get(position).getWorkDate();
		final String content = mexperlist.get(position).getContent();
		switch (item.getItemId()) {
		case ITEM1:// 编辑
			Intent intent = new Intent();
			intent.setClass(mContext, EditWorkExperienceActivity.class);
			// For editing, the "type" extra carries the entry's server id, while the add button in
			// onClick sends the literal "type" in the same extra.
			intent.putExtra("type", id);
			intent.putExtra("title", title);
			intent.putExtra("time", time);
			intent.putExtra("content", content);
			StringUrl.appList.add(this);
			startActivity(intent);
			Log.d("tag", TAG + "==============EDIT=======id" + id + "=====" + title
					+ "======" + time + "==============" + content);
			break;
		case ITEM2:// 删除
			// The progress dialog is dismissed by handler case 2 once the delete reply arrives.
			mDialogUtils.create();
			new Thread() {

				public void run() {
					Log.d("tag", TAG+"======================id===" + id);
					params.put("id", id);
					delmessage = mHttpRequester.post(params, HTTP_DELEXPERIENCE,
							"utf-8");
					handler.sendEmptyMessage(2);
				};
			}.start();
			break;
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is this business template, so it only saves "1" and closes the popup.
		// Positions 1 to 4 save "2" to "5", start that template's activity and finish this one.
		if (position == 0) {
			mPopupWindow.dismiss();
			editor.putString("resumetype", "1");
			editor.commit();

		}
		if (position == 1) {
			editor.putString("resumetype", "2");
			editor.commit();
			Intent personality = new Intent();
			personality.setClass(mContext, PersonalityResumeActivity.class);
			startActivity(personality);
			mPopupWindow.dismiss();
			this.finish();
		}
		if (position == 2) {
			editor.putString("resumetype", "3");
			editor.commit();
			Intent fashion = new Intent();
			fashion.setClass(mContext, FashionResumeActivity.class);
			startActivity(fashion);
			mPopupWindow.dismiss();
			this.finish();
		}
		if (position == 3) {
			editor.putString("resumetype", "4");
			editor.commit();
			Intent intent = new Intent();
			intent.setClass(mContext, MiniMalistResumeActivity.class);
			startActivity(intent);
			System.out.println("BRA");
			mPopupWindow.dismiss();
			this.finish();
		}
		if (position == 4) {
			editor.putString("resumetype", "5");
			editor.commit();
			Intent Template = new Intent();
			Template.setClass(mContext, ResumeTemplateActivity.class);
			startActivity(Template);
			mPopupWindow.dismiss();
			this.finish();
		}
	}

	/**
	 * 选择简历模板
	 */
	void initpopuWindow() {

		View contentView = getLayoutInflater().inflate(
				R.layout.popuwindow_item, null);
		mresumeView = (ListView) contentView.findViewById(R.id.lvGroup);
		// The order of the entries must match the positions 0 to 4 handled in onItemClick.
		groups = new ArrayList<String>();
		groups.add(getString(R.string.resume_business));
		groups.add(getString(R.string.resume_person));
		groups.add(getString(R.string.resume_fashtion));
		groups.add(getString(R.string.resume_brief));
		groups.add(getString(R.string.resume_classica));
		ResumeAdapter madapter = new ResumeAdapter(BusinessResumeActivity.this,
				groups);
		mresumeView.setAdapter(madapter);
		// The popup is a fixed 200 by 287 pixels. Focusable plus a background drawable lets a
		// touch outside dismiss it.
		mPopupWindow = new PopupWindow(contentView, 200, 287);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置位置
		int[] location = new int[2];
		// Sets y to the button's top minus the popup height, so the popup's bottom edge sits on
		// the template button.
		mResumeTemplate.getLocationOnScreen(location);
		mPopupWindow.showAtLocation(contentView, Gravity.NO_GRAVITY,
				location[0], location[1] - mPopupWindow.getHeight());
		// Taps on template entries go to this activity's onItemClick.
		mresumeView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:// 退出
			this.finish();
			break;
		case R.id.modify:// 修改简历
			Intent intent = new Intent();
			intent.setClass(mContext, CheckActivity.class);
			// Opens CheckActivity with key "2" and adds this activity to StringUrl.mList.
			intent.putExtra("key", "2");
			startActivity(intent);
			StringUrl.mList.add(this);
			break;
		case R.id.message:// 添加工作经验
			Intent workintent = new Intent();
			workintent.setClass(mContext, EditWorkExperienceActivity.class);
			workintent.putExtra("type", "type");
			startActivity(workintent);
			// Adding a new entry uses the same editor as editing, with no entry id passed.
			StringUrl.appList.add(this);
			break;
		case R.id.template:// 显示简历模板

			initpopuWindow();
			break;
		case R.id.email:// 发送简历
			send();

			break;
		default:
			break;
		}

	}

	/**
	 * 选择发送短信或者邮箱
	 */
	private void send() {
		// The light theme wrapper styles the chooser list independently of the activity theme.
		Context dialogContext = new ContextThemeWrapper(mContext,
				android.R.style.Theme_Light);
		String cancel = "返回";
		String[] choices;
		choices = new String[2];
		choices[0] = getString(R.string.send_message);
		choices[1] = getString(R.string.send_email);
		ListAdapter adapter = new ArrayAdapter<String>(dialogContext,
				android.R.layout.simple_list_item_1, choices);
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				dialogContext);
		builder.setTitle(R.string.sendjl);
		// Passing -1 means no row starts selected. Tapping a row closes the chooser and opens the
		// number (0) or email (1) input dialog.
		builder.setSingleChoiceItems(adapter, -1,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						switch (which) {
						case 0:
							createDialog(0);
							break;
						case 1:
							createDialog(1);

							break;
						default:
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

	/**
	 * 
	 * @param send
	 *            0.表示发送发送手机号码1.表示发送发送邮箱
	 */
	public void createDialog(int send) {
		switch (send) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);// 创建对话框构建器
			// 获取布局
			LayoutInflater factory = LayoutInflater.from(this);
			final View textEntryView = factory.inflate(
					R.layout.dialog_edittext, null);
			builder.setTitle("请输入号码");
			// 设置布局
			builder.setView(textEntryView);
			// 设置按钮
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						// 监听点击事件
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// 获取EditView中的输入内容

							EditText userName = (EditText) textEntryView
									.findViewById(R.id.etUserName);
							String phone_number = userName.getText().toString()
									.trim();
							// The SMS text needs the name and short link of the first resume
							// record, so sending is refused until the resume has loaded.
							if (mlist.isEmpty()) {// 简历未加载
								Toast.makeText(mContext, "获取数据失败，请检查网络",
										Toast.LENGTH_SHORT).show();
								return;
							}
							String sms_content = "【口口传】译员:"
									+ mlist.get(0).getUserName()
									+ "给您发送了简历，请点击查看:http://resume.example/sli/"
									+ mlist.get(0).getShortlink()
									+ "_1";
							// Utils.isMobileNO decides validity; an invalid number only shows a
							// toast, and no message is sent.
							if (!Utils.isMobileNO(phone_number)) {
								Toast.makeText(mContext, "请输入有效号码",
										Toast.LENGTH_SHORT).show();
							} else {
								SmsManager smsManager = SmsManager.getDefault();
								// divideMessage splits text longer than one SMS into parts, each
								// sent to the same number with no sent or delivery callbacks.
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
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
						}
					});
			// 创建并显示对话框
			builder.create().show();
			break;

		case 1:
			AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);// 创建对话框构建器
			// 获取布局
			LayoutInflater factory1 = LayoutInflater.from(this);
			final View textEntryView1 = factory1.inflate(
					R.layout.dialog_edittext, null);
			builder1.setTitle("请输入邮箱");
			// 设置布局
			builder1.setView(textEntryView1);
			// 设置按钮
			builder1.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						// 监听点击事件
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
							// 获取EditView中的输入内容
							EditText userName = (EditText) textEntryView1
									.findViewById(R.id.etUserName);
							String phone_number = userName.getText().toString()
									.trim();
							// Only an address accepted by Utils.isEmail starts the request; the
							// progress dialog shown here is dismissed in handler case 3.
							if (!Utils.isEmail(phone_number)) {
								Toast.makeText(mContext, "请输入有效邮箱",
										Toast.LENGTH_SHORT).show();
							} else {
								mDialogUtils.create();// 弹出进度条
								sendemail(phone_number);
							}
						}
					});
			builder1.setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int whichButton) {
						}
					});
			// 创建并显示对话框
			builder1.create().show();
			break;
		default:
			break;
		}
	}

	/**
	 * 向指定邮箱发送简历
	 * 
	 * @param eamilnumber
	 */
	public void sendemail(final String eamilnumber) {
		// Adds userId, type "1" and the address to the shared params map, posts to the email
		// endpoint, stores the reply in result and sends message 3.
		new Thread() {
			public void run() {
				Log.d("tag", TAG+"================="+userid+"-------------------"+eamilnumber);
				params.put("userId", userid);
				params.put("type", "1");
				params.put("email", eamilnumber);
				result = mHttpRequester.post(params, HTTP_sendEMAIL, "utf-8");
				handler.sendEmptyMessage(3);
			};
		}.start();
	}

	@Override
	protected void onDestroy() {
		// Nothing is released here: worker threads already started keep running and still post to
		// the handler.
		super.onDestroy();
	}
}
