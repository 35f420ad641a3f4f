/*
 * Shows the signed-in user's résumé in the minimalist layout, with the user id read from the
 * "login" preferences. onCreate starts two background POSTs in parallel: one for the profile and
 * one for the work-experience list. Each thread stores its reply in a field and then posts a code
 * to `handler`, which parses the JSON on the UI thread and fills the views. Context-menu actions
 * on experience rows, the template popup, and the SMS or email sending flows reuse the same
 * `params` map, `result` field, progress dialog and handler codes.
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

/**
 * 此类为这是极简版简历展示的Activiy
 * **/
public class MiniMalistResumeActivity extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener{
     /**
      * Preference key for the user id; it is read from the "login" file named by LOGIN.
      */
     private final String USERID = "userid";
     private final String LOGIN = "login";
     /**
      * Item ids for the two context-menu entries; onContextItemSelected switches on them.
      */
     private static final int ITEM1 = 1;
     private static final int ITEM2 = 2;
     Context mContext;
     Resources mResources;
     SharedPreferences mSharedPreferences;
     SharedPreferences.Editor editor;
     String userid;
     HttpRequester mHttpRequester;
     Map<String, String>params;
     DialogUtils mDialogUtils;
     /**
      * Endpoint for the profile; its JSON array reply is parsed into `mlist` by handler case 0.
      */
     String HTTPURL = "http://app.example/tranAction!myInfo.action";
     /**
      * Holds the reply from either the profile request or the email request; handler cases 0 and 3
      * read it.
      */
     String result;
     ArrayList<ResumeBean> mlist = new ArrayList<ResumeBean>();
     String TAG = "BusinessResumeActivity";
     /**
      * Endpoints for listing and deleting experience records, plus the base path that the stored
      * photo file name is appended to.
      */
     private final String HTTP_EXPERIENCE = "http://app.example/tranAction!viewExp.action";
     private final String HTTP_IMAGE ="http://app.example/introUpload/";
     private final String HTTP_DELEXPERIENCE = "http://app.example/tranAction!delExp.action";
     private final String HTTP_sendEMAIL = "http://app.example/tranAction!sendEmail.action";
     private final String HTTP_SENDEMAIL = "http://app.example/tranAction!delExp.action";
     ListView mListView;
     /**
      * Backs the experience ListView; the context menu indexes it by row and case 2 removes from
      * it.
      */
     ArrayList<ResumeBean>mexperlist = new ArrayList<ResumeBean>();
     ImageLoader mImageLoader;
     TextView name,sex,age,phonebumber,email,type,lanauage,industry;
     ImageView mResumeTemplate,mback,modify,message,eamil,mpictrue;
     PopupWindow mPopupWindow;
     ListView mresumeView;
     private List<String>groups;
     /**
      * Photo path built by initview; it is prefixed with HTTP_IMAGE only when non-empty and then
      * shown by handler case 4.
      */
     String imagepath = "";
     /**
      * Raw replies from the experience-list and delete requests, set on worker threads and read in
      * handler cases 1 and 2.
      */
     String exper,delmessage;
     /**
      * Record id and row index saved by onContextItemSelected, so the delete thread and handler
      * case 2 see the chosen row.
      */
     String id;
     int position;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.minimalistresumeactivity);
		System.out.println("MMRA");
		mResources = mContext.getResources();
	    mSharedPreferences = mContext.getSharedPreferences(LOGIN, Context.MODE_PRIVATE);
	    editor = mSharedPreferences.edit();
	    // Defaults to "" when nobody is logged in; that empty id is still sent with both requests.
	    userid = mSharedPreferences.getString(USERID , "");
	    LayoutInflater inflater = LayoutInflater.from(mContext);
	    inflater.inflate(R.layout.bottom_button, null);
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
		mImageLoader = new ImageLoader(mContext);
		//添加菜单
		registerForContextMenu(mListView);
		// Shows the progress dialog before the profile request; handler case 0 is the only place
		// on this path that dismisses it.
		mDialogUtils.create();
		   // Runs the profile POST off the UI thread and hands the reply to `handler` with code 0.
		   new Thread(){
			    public void run() {

					params.put("userId", userid);
					result = mHttpRequester.post(params, HTTPURL, "utf-8");
					handler.sendEmptyMessage(0);
			    	
			    }
		    }.start();
		
        // Starts the experience request alongside the profile one; its reply arrives as code 1, in
        // either order relative to code 0.
        new Experence().start();
		// Adds this activity to the static StringUrl.appactivityList.
		StringUrl.appactivityList.add(this);
		
		
	}
	
	/**
	 * Collapses `mlist` into one set of display strings and writes them to the views. For each
	 * field, a later bean with a non-null value overwrites an earlier one, so the last non-null
	 * value wins. An empty list leaves every string "", which shows the R.string.empty
	 * placeholder. A literal "null" from the server is never written to a view; in that case the
	 * view keeps whatever text it had.
	 */
	public void initview(){
	
		String initname = "";
		String agestr = "";
		String sexstr = "";
		String number = "";
		String initemail = "";
		String typestr = "";
		String lanauagestr = "";
		String industrystr = "";
		for (int i = 0; i < mlist.size(); i++) {
			if (mlist.get(i).getPhoto()!=null){
				imagepath = mlist.get(i).getPhoto();
			}
			if (mlist.get(i).getUserName() !=null){
				initname = mlist.get(i).getUserName();	
			}
			if (mlist.get(i).getUserBirthday() !=null){
				agestr = mlist.get(i).getUserBirthday();
			}
			if (mlist.get(i).getUserSex() !=null){
				sexstr = mlist.get(i).getUserSex();
			}
			if (mlist.get(i).getPhone()!=null){
				number = mlist.get(i).getPhone();
			}
			if (mlist.get(i).getEmail()!=null){
				
				initemail = mlist.get(i).getEmail();
			}
			if (mlist.get(i).getType()!=null){
				
				typestr = mlist.get(i).getType();;
			}
			if (mlist.get(i).getLanguageName()!=null){
				
				lanauagestr = mlist.get(i).getLanguageName();;
			}
			if (mlist.get(i).getIndustryName()!=null){
				
				industrystr = mlist.get(i).getIndustryName();;
			}
			
			
		}
		Log.e("tag", TAG+"-----------name==="+initname+"===eamil==="+initemail+"---====phone==="+number+"=========sex=="+sex+"==========date===="+age+"======type==="+type+"==============lanstr=="+lanauage+"=======instr=="+industry);
		// Two checks are needed: "null" is kept off the view, and only "" falls through to the
		// placeholder.
		if (!number.equals("null")){
           phonebumber.setText(number);
		}
		if (number.equals("")){
			phonebumber.setText(R.string.empty);
		}
		if (!initname.equals("null")){
		name.setText(initname);
		}
		if (initname.equals("")){
			name.setText(R.string.empty);
		}
		if(!initemail.equals("null")){
		email.setText(initemail);
		}
		if(initemail.equals("")){
			email.setText(R.string.empty);
		}
		
		// Sex code "1" shows 男 and "2" shows 女; any other non-empty code leaves the view
		// unchanged.
		if(!sexstr.equals("")){
			if(sexstr.equals("1")){
		    sex.setText("男");
			}
	    	if(sexstr.equals("2")){
		    sex.setText("女");
			}
		}
		
        //计算年龄
		try {
			// Any exception thrown while turning the birthday into an age is caught below, so a
			// bad date leaves the age view unset instead of crashing.
			if (!agestr.equals("")&&!agestr.equals("null")){
			age.setText(new GetAge().getAge(agestr).toString()+"岁"); 
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		
		//计算语言
		
		if (!lanauagestr.equals("")&&(!lanauagestr.equals("null")))
		lanauage.setText(lanauagestr);
		if (lanauagestr.equals("")){
			lanauage.setText(R.string.empty);
		}
		//计算行业
		if (!industrystr.equals("")&&!industrystr.equals("null"))
		{
			industry.setText(industrystr);
		}
		if(industrystr.equals("")){
			industry.setText(R.string.empty);
		}
		
		//拆分行业类别,将行业类别的ID数字符串拆分成数组
		ArrayList<String> typelist = new ArrayList<String>();
		// typestr is a comma-separated list of industry ids; "" splits into a single empty
		// element, which the loop below skips.
		String[]ary = typestr.split("[,]");
		//将拆分出来的字符串放到LIST里面
		for(int i = 0;i<ary.length;i++){
			
			typelist.add(ary[i]);
		}
		
		
		//取得list里面所有行业的名字用("，")拼装起来
		String str = "";
		String[]typearry = mResources.getStringArray(R.array.spinnername);
		//将行业类别的ID转换成相应的名字并拼装起来
		for (int i = 0;i<typelist.size();i++){
				
				if (!typelist.get(i).equals("null")&&!typelist.get(i).equals("")){
					// Ids are 1-based positions in the spinnername array. For example, "2,5" gives
					// typearry[1] + "," + typearry[4] + ",", and the trailing comma is removed
					// further down.
					str+=typearry[Integer.parseInt(typelist.get(i))-1]+",";
				}
				
		}
		if (str.equals(""))
			type.setText(R.string.empty);
		else if(str.length()>0){
			// Drops the trailing comma that the loop appends after every name.
			str = str.substring(0,str.length()-1);
			type.setText(str);
		}
		
		
		
		   // Only a non-empty photo name is turned into a full URL; handler case 4 then loads it
		   // into the avatar view.
		   if (imagepath!=null && !imagepath.equals("")){
				imagepath = HTTP_IMAGE + imagepath;
			    handler.sendEmptyMessage(4);
			    
		}
	}
	
	
	/**
	 * Worker thread that fetches the experience list for `userid` and posts code 1 when the reply
	 * is stored in `exper`.
	 */
	class Experence extends Thread {
		@Override
		public void run() {
			// 自己的参数表：简历信息的线程同时在写params
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", userid);
			exper = mHttpRequester.post(params, HTTP_EXPERIENCE, "utf-8");
			handler.sendEmptyMessage(1);
			
		}
	}
	//加载长安生成的菜单
	@Override   
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) { 
       
        // Every long-press on the list opens the same two-item menu: edit and delete.
        menu.setHeaderTitle(getString(R.string.title_experience));   
        menu.add(0,ITEM1,0,getString(R.string.title_edit));   
        menu.add(0,ITEM2, 0,getString(R.string.title_delete));   
        
        super.onCreateContextMenu(menu, v, menuInfo);   
    }
	@Override 
	public boolean onContextItemSelected(MenuItem item) {
		
		// The row's adapter id is used as the index into mexperlist, and it is also saved in
		// `position` for the delete handler.
		AdapterView.AdapterContextMenuInfo infor = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		position = (int) infor.id;
		   id = mexperlist.get(position).getId();
		   String title = mexperlist.get(position).getTitle();
		   String time = mexperlist.get(position).getWorkDate();
		   String content = mexperlist.get(position).getContent();		 
		switch (item.getItemId()){
		// Opens the editor with the record's id in the "type" extra and its title, date and
		// content as further extras.
		case ITEM1:			
			         Intent intent = new Intent();
			         intent.setClass(mContext,
						EditWorkExperienceActivity.class);
			         intent.putExtra("type",id);
			         intent.putExtra("title",title);
			         intent.putExtra("time", time);
			         intent.putExtra("content", content);
			         // Adds this activity to StringUrl.appList before starting the editor.
			         StringUrl.appList.add(this);
			         startActivity(intent);
			         Log.d("tag",TAG+"==============EDIT=======id"+id+"====="+title+"======"+time+"=============="+content);
			 
		break;
		
		
		// Deletes the selected record on a worker thread. The reply goes to `delmessage`, and
		// handler code 2 removes row `position` only if the server answered "1".
		case ITEM2:
		    	  mDialogUtils.create();
		     new Thread(){
			    public void run() {
			    	Log.d("tag",TAG+"======================id==="+id);
			    	params.put("id", id);
		              delmessage = mHttpRequester.post(params, HTTP_DELEXPERIENCE, "utf-8");
		              handler.sendEmptyMessage(2);
			    	
			    }
		    }.start();
		break;
		
		
	}
	
		return super.onContextItemSelected(item);
	}

    /**
     * Created when the activity is constructed, so messages from the worker threads are handled on
     * the main thread. Codes: 0 profile, 1 experience list, 2 delete result, 3 email result, 4
     * show avatar.
     */
    private Handler handler = new Handler(){
    	public void handleMessage(android.os.Message msg) {
    		super.handleMessage(msg);
    		switch (msg.what) {
			case 0:
				Log.e("tag", TAG+"--------------------00-----"+result);		
				mDialogUtils.dismiss();
				// An empty reply or "]" counts as a failure. initview still runs so the views show
				// the placeholders instead of staying blank.
				if(TextUtils.isEmpty(result) || result.equals("]")){
					Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT).show();
					initview();
				}else {
				 mlist = (ArrayList<ResumeBean>) JSON.parseArray(result, ResumeBean.class);
				 initview();
				}
				break;
			case 1:
				Log.e("tag", TAG+"---------------------11----"+exper);
				
				 // A missing, empty or "]" reply leaves the list and its adapter as they were.
				 if (exper != null && !exper.equals("") && !exper.equals("]")){
					 mexperlist = (ArrayList<ResumeBean>) JSON.parseArray(exper, ResumeBean.class);
				 
					WorkExperienceAdapter mdapter = new WorkExperienceAdapter(mContext, mexperlist);
					 mListView.setAdapter(mdapter);
				 }
				break;
			case 4:
                mImageLoader.DisplayImage(imagepath, mpictrue, "00");			

			break;
			case 2:
				mDialogUtils.dismiss();
				Log.d("tag", TAG+"======================POSITION+"+position);
		    // A fresh adapter is set after the removal so the list redraws without the deleted
		    // row.
		    if (delmessage.equals("1")){
		       mexperlist.remove(position);
			 WorkExperienceAdapter newdapter = new  WorkExperienceAdapter(mContext, mexperlist);
			 mListView.setAdapter(newdapter);
		    }
			break;
		
			case 3:
				mDialogUtils.dismiss();
				// The email endpoint signals success with "1" in `result`; any other reply shows
				// the failure toast.
				if (result.equals("1")){
					Toast toast = Toast. makeText(mContext, "邮件发送成功", Toast.LENGTH_SHORT);
					toast.show();
				}else{
					Toast.makeText(mContext, "邮件发送失败，请检查网络", Toast.LENGTH_SHORT).show();
				}
			default:
				break;
			}
    	}
    };
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reports page start and stop to Baidu mobstat; the two calls are made in matching pairs
		// in onResume and onPause.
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
			this.finish();
			break;
		// Opens CheckActivity with key "4"; "4" is also the resumetype value this screen keeps and
		// the type sent with the email.
		case R.id.modify:
			Intent intent = new Intent();
			intent.setClass(mContext, CheckActivity.class);
			StringUrl.mList.add(this);
			intent.putExtra("key","4");
			startActivity(intent);
			
			break;
		case R.id.message://工作经验模板
			// The context-menu edit passes a record id in the "type" extra; this path passes the
			// literal "type" there instead.
			Intent intent2 = new Intent();
			intent2.setClass(mContext, EditWorkExperienceActivity.class);
			intent2.putExtra("type", "type");
			startActivity(intent2);
			StringUrl.appList.add(this);
			break;
		case R.id.template:
			initpopuWindow();  
			break;
		case R.id.email://发送邮件
			 send();	
			break;
			
		default:
			break;
		}
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Row indexes follow the order of `groups` in initpopuWindow, and row i is stored as
		// resumetype i+1. Index 3 is this template, so it only saves the choice and closes the
		// popup. Any index from 4 up opens ResumeTemplateActivity with "5".
		if (arg2 == 0) {
			editor.putString("resumetype", "1");
			editor.commit();
			Intent business = new Intent();
			business.setClass(mContext, BusinessResumeActivity.class);
			startActivity(business);
			mPopupWindow.dismiss();
			this.finish();
			
		} else if (arg2 == 1) {
			editor.putString("resumetype", "2");
			editor.commit();
			Intent person = new Intent();
			person.setClass(mContext, PersonalityResumeActivity.class);
			startActivity(person);
			mPopupWindow.dismiss();
			this.finish();
			finish();
		} else if (arg2 == 2) {
			editor.putString("resumetype", "3");
			editor.commit();
			Intent fashion = new Intent();
			fashion.setClass(mContext, FashionResumeActivity.class);
			startActivity(fashion);
			mPopupWindow.dismiss();
			this.finish();
		} else if (arg2 == 3) {
			editor.putString("resumetype", "4");
			editor.commit();
			mPopupWindow.dismiss();
		}else{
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
	 * Builds the template chooser each time the template button is tapped; this activity is the
	 * row-click listener.
	 */
	void initpopuWindow(){
		  
		 LayoutInflater mLayoutInflater = getLayoutInflater();  
	     View  view= mLayoutInflater.inflate(R.layout.popuwindow_item, null);//传popuwindow_item界面
	     mresumeView = (ListView) view.findViewById(R.id.lvGroup);//listview ID
	   
	     groups = new ArrayList<String>();
	     groups.add(getString(R.string.resume_business));
	     groups.add(getString(R.string.resume_person));
	     groups.add(getString(R.string.resume_fashtion));
	     groups.add(getString(R.string.resume_brief));
	     groups.add(getString(R.string.resume_classica));
	   
	     ResumeAdapter madapter = new ResumeAdapter(this,groups);
	   
	     mresumeView.setAdapter(madapter);
	     
	     // Fixed size of 200 by 287 pixels. The height is used below to place the popup so that
	     // its bottom edge sits at the top of the template button.
	     mPopupWindow = new PopupWindow(view,200,287);
	  	 mPopupWindow.setFocusable(true);
	  	 mPopupWindow.setOutsideTouchable(true);
	  	 // A background drawable is set so that, with setOutsideTouchable, touching outside the
	  	 // popup dismisses it.
	  	 mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
	  	 int[]location = new int[2];
	  	mResumeTemplate.getLocationOnScreen(location);
	  	 // location holds the button's screen position; for example, a button at y=1000 places the
	  	 // popup's top at y=713.
	  	 mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0], location[1]-mPopupWindow.getHeight());
	  	
	     mresumeView.setOnItemClickListener(this);
	
	}
	//弹出下拉列表dialog
	private void send(){
		Context dialogContext = new ContextThemeWrapper(mContext, android.R.style.Theme_Light);
		String cancel = "返回";
		String[] choices;
		choices = new String[2];
		choices[0] = getString(R.string.send_message);
		choices[1] = getString(R.string.send_email);
		ListAdapter adapter = new ArrayAdapter<String>(dialogContext,
				android.R.layout.simple_list_item_1, choices);
		AlertDialog.Builder builder = new AlertDialog.Builder(dialogContext);
		builder.setTitle(R.string.sendjl);
		// No row starts checked (-1). Picking row 0 opens the SMS number dialog and row 1 opens
		// the email-address dialog.
		builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				switch (which) {
				case 0:// 短信发送
					createDialog(0);
						
					break;
				case 1:// 邮件发送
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
	 * 发送方式对话框
	 */
	public void createDialog(int send){
		switch(send){
			case 0://短信发送
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				LayoutInflater factory = LayoutInflater.from(this);
				final View textEntryView = factory.inflate(R.layout.dialog_edittext, null);
				builder.setTitle("请输入号码");
				builder.setView(textEntryView); 
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						EditText userName = (EditText)textEntryView.findViewById(R.id.etUserName);
						String phone_number = userName.getText().toString().trim();
						// The text is built from the first profile bean, so it cannot be sent
						// before the profile has loaded.
						if (mlist.isEmpty()) {//简历未加载
							Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT).show();
							return;
						}
						// The link combines the bean's shortlink with a "_4" suffix, the same 4
						// used as this screen's template number.
						String sms_content = "【口口传】译员:"+mlist.get(0).getUserName()+"给您发送了简历，请点击查看:http://app.example/sli/"+mlist.get(0).getShortlink()+"_4";
						
						if (!Utils.isMobileNO(phone_number)) {
							Toast.makeText(mContext, "请输入有效号码", Toast.LENGTH_SHORT).show();
						} else {
							//直接发送短信
							SmsManager smsManager = SmsManager.getDefault();
							// Each part returned by divideMessage is sent as its own SMS; passing
							// null intents means no send or delivery status comes back.
							List<String> contents = smsManager.divideMessage(sms_content); // 因为一条短消息有字数限制，因此要将长短信拆分
							for (String sms : contents) {								
								smsManager.sendTextMessage(phone_number, null, sms, null, null);
							}
						}
	                }
	            });
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						
	                }
	            });
				builder.create().show();
				break;
			
			case 1://邮件发送
				AlertDialog.Builder builder1 = new AlertDialog.Builder(mContext);
				LayoutInflater factory1 = LayoutInflater.from(this);
				final View textEntryView1 = factory1.inflate(R.layout.dialog_edittext, null);
				builder1.setTitle("请输入邮箱");
				builder1.setView(textEntryView1); 
				builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						EditText userName = (EditText)textEntryView1.findViewById(R.id.etUserName);
						String phone_number = userName.getText().toString().trim();
						
						// Only an address that passes Utils.isEmail reaches sendemail. The
						// progress dialog it opens is dismissed in handler case 3.
						if (!Utils.isEmail(phone_number)) {
							Toast.makeText(mContext, "请输入有效邮箱", Toast.LENGTH_SHORT).show();
						} else {
							mDialogUtils.create();
							//发送邮件
							sendemail(phone_number);
						}
	                }
	            });
				builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						
	                }
	            });
				builder1.create().show();
				break;
			default:
				break;
		}
	}

	// 邮件发送
	public void sendemail(final String eamilnumber){
		new Thread(){
			public void run() {
				Log.d("tag", TAG + "=================" + userid + "-------------------" + eamilnumber);
				// Writes into the shared `params` map, so keys left by earlier requests on this
				// screen, such as "id" after a delete, are sent along too.
				params.put("userId", userid);
				params.put("type", "4");
				params.put("email", eamilnumber);
				result = mHttpRequester.post(params, HTTP_sendEMAIL, "utf-8");
				handler.sendEmptyMessage(3);
			}
		}.start();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
