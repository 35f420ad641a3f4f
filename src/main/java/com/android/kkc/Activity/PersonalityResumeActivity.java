/*
 * Shows the signed-in user's personal resume. On create, two background threads post the user id
 * stored in the "login" preferences: one fetches profile details and one fetches work experience.
 * Each thread stores its raw reply in a field and sends a code to the main-thread handler, which
 * parses the JSON into ResumeBean lists and fills the views. Long-pressing an experience row opens
 * edit or delete. The bottom bar handles back, profile editing, adding experience, picking a
 * template (saved as "resumetype") and sending the resume by SMS or email.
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

public class PersonalityResumeActivity extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener {
	private static final int ITEM1 = Menu.FIRST;
	private static final int ITEM2 = Menu.FIRST + 1;
	TextView  name, sex, phonebumber, lanauage, email, age,
	type, industry;
	ImageView mResumeTemplate, mback, modify, message, eamil;
    DialogUtils mDialogUtils;
    ImageLoader mImageLoader;
	Context mContext;
	Resources mResources;
	HttpRequester mHttpRequester;
	SharedPreferences.Editor editor;
	PopupWindow mPopupWindow;
	private List<String> groups;
	SharedPreferences mSharedPreferences;
	/**
	 * Key of the user id inside the "login" preferences file named by LOGIN.
	 */
	private final String USERID = "userid";
	private final String LOGIN = "login";
	String HTTPURL = "http://api.example/tranAction!myInfo.action";
	/**
	 * delmessage holds the delete reply, where only "1" counts as success; exper holds the raw
	 * experience JSON read by handler message 1.
	 */
	String delmessage, exper;
	/**
	 * result is shared: the profile request writes it before message 0, and the email request
	 * overwrites it before message 3.
	 */
	String userid, result;
	/**
	 * Parsed profile entries; stays empty until message 0 parses a reply, and the SMS path reads
	 * only element 0.
	 */
	ArrayList<ResumeBean> mlist = new ArrayList<ResumeBean>();
	String TAG = "BusinessResumeActivity";
	String id;
	/**
	 * Photo file name from the profile; initview prefixes HTTP_IMAGE to it before asking the
	 * handler to display it.
	 */
	String imagepath = "";
	private final String HTTP_EXPERIENCE = "http://api.example/tranAction!viewExp.action";
	private final String HTTP_IMAGE = "http://api.example/introUpload/";
	private final String HTTP_DELEXPERIENCE = "http://api.example/tranAction!delExp.action";
	private final String HTTP_sendEMAIL = "http://api.example/tranAction!sendEmail.action";
	/**
	 * Experience rows in list order; context-menu selections and delete results index into it by
	 * position.
	 */
	ArrayList<ResumeBean> mexperlist = new ArrayList<ResumeBean>();
	/**
	 * Map shared by the profile, delete and email threads; entries are only added or overwritten,
	 * never cleared, so later posts also carry earlier keys such as userId.
	 */
	Map<String, String> params;
	ImageView mpictrue;
	ListView mresumeView, mListView;
	/**
	 * Row index saved by onContextItemSelected and read again by handler message 2 once the delete
	 * reply arrives.
	 */
	int position;
	private final String HTTP_SENDEMAIL = "http://api.example/tranAction!delExp.action";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.personalityresumeactivity_main);
		mResources = mContext.getResources();
		mSharedPreferences = mContext.getSharedPreferences(LOGIN,
				Context.MODE_PRIVATE);
		editor = mSharedPreferences.edit();
		userid = mSharedPreferences.getString(USERID, "");
		View.inflate(mContext, R.layout.bottom_button,null);
		// 找到页面元素，并设置监听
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
		mImageLoader = new ImageLoader(mContext);
		phonebumber = (TextView) findViewById(R.id.number);
		email = (TextView) findViewById(R.id.emailstr);
		type = (TextView) findViewById(R.id.systype);
		lanauage = (TextView) findViewById(R.id.lanstr);
		industry = (TextView) findViewById(R.id.indstr);
		mpictrue = (ImageView) findViewById(R.id.avatar);
		mDialogUtils = new DialogUtils(mContext);
		mListView = (ListView) findViewById(R.id.worklist);
		// Lets a long press on an experience row raise onCreateContextMenu.
		registerForContextMenu(mListView);
		// Progress dialog stays up until message 0 dismisses it; message 1 does not touch it.
		mDialogUtils.create();
		// Profile request runs at the same time as Experence below, so messages 0 and 1 may arrive
		// in either order.
		new Thread() {
			public void run() {
				params.put("userId", userid);
				result = mHttpRequester.post(params, HTTPURL,"utf-8");
				handler.sendEmptyMessage(0);
			};
		}.start();
		new Experence().start();
		// Adds this activity to the static StringUrl.appactivityList.
		StringUrl.appactivityList.add(this);
	}

	protected void onResume() {
		super.onResume();
		// Paired with StatService.onPause below so the statistics library can time this page.
		StatService.onResume(mContext);
		
	}

	protected void onPause() {
		super.onPause();
		StatService.onPause(mContext);
	}

	/**
	 * Posts the user id to the experience endpoint and hands the reply to the handler as message
	 * 1.
	 */
	class Experence extends Thread {
		public void run() {
			// 自己的参数表：简历信息的线程同时在写params
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", userid);
			exper = mHttpRequester.post(params,HTTP_EXPERIENCE,"utf-8");
			handler.sendEmptyMessage(1);
		}

	};

	/**
	 * Created during construction on the main thread, so every case runs there. Codes: 0 profile,
	 * 1 experience, 2 delete, 3 email, 4 avatar.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Log.e("tag", TAG + "--------------------00-----" + result);
				mDialogUtils.dismiss();
				// An empty reply or a lone "]" counts as failure; initview still runs so each
				// field shows the empty placeholder.
				if (TextUtils.isEmpty(result) || result.equals("]")) {
					Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT)
							.show();
					initview();
				} else {
					mlist = (ArrayList<ResumeBean>) JSON.parseArray(result,ResumeBean.class);
					initview();
				}
				break;
			case 1:
				Log.e("tag",TAG + "---------------------11----" + exper);
				// On an empty or "]" reply nothing is rebound, so any list already shown stays.
				if (exper != null && !exper.equals("") && !exper.equals("]")) {
				mexperlist = (ArrayList<ResumeBean>) JSON.parseArray(exper,ResumeBean.class);
				WorkExperienceAdapter mdapter = new WorkExperienceAdapter(
						mContext, mexperlist);
				mListView.setAdapter(mdapter);
				}
				break;
			case 2:
				mDialogUtils.dismiss();
				Log.d("tag", TAG + "======================POSITION+"
						+ position);
				// The row leaves the list only when the server answers "1"; a fresh adapter is
				// then bound over the shortened list.
				if ("1".equals(delmessage)) {
					mexperlist.remove(position);
					WorkExperienceAdapter newdapter = new WorkExperienceAdapter(
							mContext, mexperlist);
					mListView.setAdapter(newdapter);
				}
				break;
			case 3:
				mDialogUtils.dismiss();
				if ("1".equals(result)) {
					Toast.makeText(mContext, "邮件发送成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(mContext, "邮件发送失败，请检查网络", Toast.LENGTH_SHORT).show();
				}
				break;
			case 4:
				// Message 4 is sent by initview once imagepath holds the full address.
				mImageLoader.DisplayImage(imagepath, mpictrue,  "00");
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Walks every profile entry; for each field, the last entry with a non-null value wins, so an
	 * empty mlist leaves every string "".
	 */
	public void initview() {
		String initname = "", agestr = "", sexstr = "", number = "", initemail = "", typestr = "", lanauagestr = "", industrystr = "";
		int i;
		for (i = 0; i < mlist.size(); i++) {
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
		Log.e("tag", TAG + "-----------name==="+initname+"===eamil===" + initemail+ "---====phone===" +number+ "=========sex==" 
		+ sex + "==========date====" +age+ "======type===" +type+ "==============lanstr==" 
				+lanauage +"=======instr==" +industry);
		// A literal "null" string from the server leaves the view's text unchanged, while an empty
		// value shows R.string.empty.
		if (!number.equals("null"))
			phonebumber.setText(number);
		if (number.equals("")) {
			phonebumber.setText(R.string.empty);
		}
		if (!initname.equals("null"))
			name.setText(initname);
		if (initname.equals("")) {
			name.setText(R.string.empty);
		}
		if (!initemail.equals("null")) {
			email.setText(initemail);
		}
		if (initemail.equals("")) {
			email.setText(R.string.empty);
		}
		// Sex code "1" shows 男 and "2" shows 女; any other code leaves the view as it was.
		if (!sexstr.equals("")) {
			if (sexstr.equals("1")) {
				sex.setText("男");
			}
			if (sexstr.equals("2")) {
				sex.setText("女");
			}
		}
		// GetAge may throw on a birthday it cannot parse; catching it lets the rest of the fields
		// still fill.
		try {
			if (!agestr.equals("") && !agestr.equals("null"))
				age.setText(new GetAge().getAge(agestr).toString() + "岁");
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (!lanauagestr.equals("") && !lanauagestr.equals("null"))
			lanauage.setText(lanauagestr);
		if (lanauagestr.equals("")) {
			lanauage.setText(R.string.empty);
		}
		if (!industrystr.equals("") && !industrystr.equals("null"))
			industry.setText(industrystr);

		if (industrystr.equals("")) {
			industry.setText(R.string.empty);
		}
		// typestr is a comma list of 1-based indexes into R.array.spinnername. For example "2,5"
		// builds typearry[1] + "," + typearry[4] + ",", and the trailing comma is cut off below.
		// An empty typestr splits into one "" that the loop skips, so the placeholder is shown.
		ArrayList<String> typelist = new ArrayList<String>();
		String[] ary = typestr.split("[,]");
		for (i = 0; i < ary.length; i++) {
			typelist.add(ary[i]);
		}
		String str = "";
		String[] typearry = mResources.getStringArray(R.array.spinnername);
		for (int j = 0; j < typelist.size(); j++) {
			if (!typelist.get(j).equals("null")&&!typelist.get(j).equals("")){
				str = str + typearry[Integer.parseInt(typelist.get(j))-1] + ",";
			}
		}
		if (str.equals("")){
			type.setText(R.string.empty);
		}else{
			if(str.length()>0){
				str =str.substring(0,str.length()-1);
				type.setText(str);
			}
		}
		// The photo name is turned into a full address under HTTP_IMAGE and shown through handler
		// message 4.
		if (imagepath != null&&!imagepath.equals("")) {
			imagepath = HTTP_IMAGE + imagepath;
			handler.sendEmptyMessage(4);
		}
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(getString(R.string.title_experience));
		menu.add(0, ITEM1, 0, getString(R.string.title_edit));
		menu.add(0, ITEM2, 0, getString(R.string.title_delete));
		super.onCreateContextMenu(menu, v, menuInfo);

	}

	/**
	 * The adapter's row id is used as the index into mexperlist. The chosen record's id is kept in
	 * the field so the delete thread can read it.
	 */
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo infor = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		position = (int) infor.id;
		id = mexperlist.get(position).getId();
		String title = mexperlist.get(position).getTitle();
		String time = mexperlist.get(position).getWorkDate();
		String content = mexperlist.get(position).getContent();
		switch (item.getItemId()) {
		case ITEM1:
			Intent intent = new Intent();
			intent.setClass(mContext, EditWorkExperienceActivity.class);
			// The record id goes under the "type" extra, while the add button in onClick passes
			// the literal string "type" under the same key.
			intent.putExtra("type", id);
			intent.putExtra("title", title);
			intent.putExtra("time", time);
			intent.putExtra("content", content);
			// Adds this activity to the static StringUrl.appList before the editor opens.
			StringUrl.appList.add(this);
			startActivity(intent);

			Log.d("tag", TAG + "==============EDIT=======id" + id + "=====" + title + "======"
					+ time + "==============" + content);
			break;
		case ITEM2:
			// Shows progress, posts the record id to the delete endpoint, and leaves list removal
			// to message 2.
			mDialogUtils.create();
			new Thread() {
				public void run() {
					Log.d("tag", TAG + "======================id===" + id);
					params.put("id", id);
					delmessage = mHttpRequester.post(params,
							HTTP_DELEXPERIENCE, "utf-8");
					handler.sendEmptyMessage(2);
				};
			}.start();

			break;
		default:
			break;
		}
		return super.onContextItemSelected(item);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.modify:
			Intent intent = new Intent();
			intent.setClass(mContext, CheckActivity.class);
			// Opens CheckActivity with key "5" and adds this activity to StringUrl.mList.
			intent.putExtra("key", "5");
			StringUrl.mList.add(this);
			startActivity(intent);
			break;
		case R.id.message:
			Intent workintent = new Intent();
			workintent.setClass(mContext, EditWorkExperienceActivity.class);
			// Adds a new experience; unlike the context-menu edit, no title, time or content
			// extras are sent.
			workintent.putExtra("type", "type");
			startActivity(workintent);
			StringUrl.appList.add(this);
			break;
		case R.id.template:
			initpopuWindow();
			break;
		case R.id.email:
			send();
			break;
		default:
			break;
		}

	}

	/**
	 * The index follows the order of groups in initpopuWindow, and indexes 0 to 4 save
	 * "resumetype" values "1" to "5". Index 1 is this personal template, so it only closes the
	 * popup. Any other index opens that template's activity and finishes this one.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long arg3) {
		if (index == 0) {
			editor.putString("resumetype", "1");
			editor.commit();
			Intent business = new Intent();
			business.setClass(mContext,
					BusinessResumeActivity.class);
			startActivity(business);
			mPopupWindow.dismiss();
			finish();
		} else if (index == 1) {
			editor.putString("resumetype", "2");
			editor.commit();
			mPopupWindow.dismiss();
		} else if (index == 2) {
			editor.putString("resumetype", "3");
			editor.commit();
			Intent fashion = new Intent();
			fashion.setClass(mContext,
					FashionResumeActivity.class);
			startActivity(fashion);
			mPopupWindow.dismiss();
			finish();
		} else if (index == 3) {
			editor.putString("resumetype", "4");
			editor.commit();
			Intent intent = new Intent();
			intent.setClass(mContext,
					MiniMalistResumeActivity.class);
			startActivity(intent);
			mPopupWindow.dismiss();
			finish();
		} else {
			editor.putString("resumetype", "5");
			editor.commit();
			Intent Template = new Intent();
			Template.setClass(mContext, ResumeTemplateActivity.class);
			startActivity(Template);
			mPopupWindow.dismiss();
			finish();
		}
	}

	/**
	 * 选择模板的PopupWindow
	 */
	void initpopuWindow() {
		// Builds the five-entry template list and shows it in a 200 by 287 pixel popup whose
		// bottom edge lines up with the top of the template button.
		View view = getLayoutInflater().inflate(R.layout.popuwindow_item, null);// 找出popuwindow布局

		// 找到ListView布局以及adapter
		mresumeView = (ListView) view.findViewById(R.id.lvGroup);
		groups = new ArrayList<String>();
		groups.add(this.getString(R.string.resume_business));
		groups.add(this.getString(R.string.resume_person));
		groups.add(this.getString(R.string.resume_fashtion));
		groups.add(this.getString(R.string.resume_brief));
		groups.add(this.getString(R.string.resume_classica));
		ResumeAdapter madapter = new ResumeAdapter(this, groups);
		mresumeView.setAdapter(madapter);

		// 关联PopuWindow和布局
		mPopupWindow = new PopupWindow(view, 200, 287);

		// 设置性质
		mPopupWindow.setFocusable(true);
		// Together with setFocusable, a touch outside the popup closes it.
		mPopupWindow.setOutsideTouchable(true);
		// 设置背景的时候要注意，如果想要响应back键，必须给PopupWindow设置一个背景
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

		// 显示的位置
		int[] location = new int[2];
		// The popup is raised by its own height above the button's on-screen y, so it opens upward
		// from the bar.
		mResumeTemplate.getLocationOnScreen(location); // 位置
		mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0],
				(location[1] - mPopupWindow.getHeight()));// 显示
		mresumeView.setOnItemClickListener(this);
	}
	
	/**
	 * 发送简历
	 */
	private void send() {
		// Lists the two send channels: choice 0 leads to the SMS dialog and choice 1 to the email
		// dialog, both built by createDialog.
		Context dialogContext = new ContextThemeWrapper(mContext, android.R.style.Theme_Light);
		String cancel = "返回";
		String[] choices ;
		choices = new String[] {getString(R.string.send_message), getString(R.string.send_email)};
		ListAdapter adapter = new ArrayAdapter<String>(dialogContext,android.R.layout.simple_list_item_1, choices);
		final AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
		builder.setTitle(R.string.sendjl);
		builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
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
	 * 发送方式
	 */
	public void createDialog(int send) {
		switch (send) {
		case 0:
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			LayoutInflater factory = LayoutInflater.from(this);
			final View textEntryView = factory.inflate(R.layout.dialog_edittext,null);
			builder.setTitle("请输入号码");
			builder.setView(textEntryView);
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							EditText userName = (EditText) textEntryView.findViewById(R.id.etUserName);
							String phone_number = userName.getText().toString().trim();
							// The SMS text needs the name and short link of the first profile
							// entry, so it refuses to send until the profile has loaded.
							if (mlist.isEmpty()) {// 简历未加载
								Toast.makeText(mContext, "获取数据失败，请检查网络",
										Toast.LENGTH_SHORT).show();
								return;
							}
							String sms_content = "【口口传】译员:" + mlist.get(0).getUserName()
									+ "给您发送了简历，请点击查看:http://api.example/sli/"
									+ mlist.get(0).getShortlink()+"_2";
							if (!Utils.isMobileNO(phone_number)) {
								Toast.makeText(mContext, "请输入有效号码",
										Toast.LENGTH_SHORT).show();
							} else {
								SmsManager smsManager = SmsManager.getDefault();
								// divideMessage splits text that is too long for one SMS into
								// parts, and each part is sent as its own message.
								List<String> contents = smsManager.divideMessage(sms_content);
								for (String sms : contents) {
									smsManager.sendTextMessage(phone_number,null,sms,null,null);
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
			builder.create().show();
			break;
		case 1:
			AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
			LayoutInflater factory1 = LayoutInflater.from(this);
			final View textEntryView1 = factory1.inflate(
					R.layout.dialog_edittext, null);
			builder1.setTitle("请输入邮箱");
			builder1.setView(textEntryView1);
			builder1.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							EditText userName = (EditText) textEntryView1.findViewById(R.id.etUserName);
							String phone_number = userName.getText().toString().trim();
							if (!Utils.isEmail(phone_number)) {
								Toast.makeText(mContext, "请输入有效邮箱",
										Toast.LENGTH_SHORT).show();
							} else {
								// The progress dialog shown here is dismissed by handler message 3
								// once the email reply arrives.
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
			builder1.create().show();
			break;
		default:
			break;
		}
	}

	/**
	 * 发邮件
	 * 
	 * @param eamilnumber
	 */
	public void sendemail(final String eamilnumber) {
		// Posts the user id, type "3" and the target address; the reply lands in the shared result
		// field and is checked by message 3 for "1".
		new Thread() {
			public void run() {
				Log.d("tag", TAG + "=================" + userid
						+ "-------------------" + eamilnumber);
				params.put("userId", userid);
				params.put("type", "3");
				params.put("email", eamilnumber);
				result = mHttpRequester.post(params,HTTP_sendEMAIL,"utf-8");
				handler.sendEmptyMessage(3);
			};
		}.start();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
