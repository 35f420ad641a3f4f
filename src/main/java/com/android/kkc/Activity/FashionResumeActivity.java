/*
 * Shows a user's resume in one layout style. The user id is read from the "login" preferences, and
 * the profile and the work-experience list are fetched on two background threads. One Handler
 * receives each reply on the main thread by message code: 0 for the profile, 1 for experience, 2
 * for a delete, 3 for an email and 4 for the avatar. initview copies the profile into the text
 * views, and the experience rows get a long-press menu to edit or delete them. The fields result,
 * params, position and id are shared by the worker threads, the dialogs and the handler.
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

/**
 * onItemClick serves the style-picker popup list, and onClick serves the five bottom-bar buttons.
 */
public class FashionResumeActivity extends Activity implements AdapterView.OnItemClickListener,View.OnClickListener{
	Context mContext;
	private final String USERID="userid";            //登录用户id
	private final String LOGIN = "login";  
	SharedPreferences.Editor editor;
	/**
	 * Posted with userId; the reply is a JSON array of ResumeBean records, or "]" when there is
	 * nothing.
	 */
	String HTTPURL="http://resume.example/tranAction!myInfo.action";
	SharedPreferences mSharedPreferences;
	HttpRequester mHttpRequester;
	Resources mResources;
	Map<String, String> params;
	String id;
	String userid;
	TextView name;
	/**
	 * Profile records parsed in message 0. initview scans every record, and the SMS text uses only
	 * the first one.
	 */
	ArrayList<ResumeBean> mlist=new ArrayList<ResumeBean>();
	/**
	 * result receives both the profile reply and the email reply. delmessage holds the delete
	 * reply, where "1" means success.
	 */
	String result,delmessage;
	ImageView mResumeTemplate;
	ImageView mback;
	ImageView message;
	ImageView modify;             //编辑
	ImageView eamil;
	 DialogUtils mDialogUtils;
	 TextView sex;
	 TextView age;
	 TextView phonebumber;
	 TextView email;
	 TextView type;
	 TextView lanauage;
	 TextView industry;	 
	 ListView mListView;
	 /**
	  * Row index picked in the context menu, read later by message 2 to remove that row.
	  */
	 int position;
	 String TAG="BusinessResumeActivity";
	 ImageView mpictrue;
	 /**
	  * Holds the bare photo name from the profile until initview prefixes it with HTTP_IMAGE and
	  * posts message 4.
	  */
	 String imagepath="";             //头像
	 ImageLoader mImageLoader;
	 private final String  HTTP_EXPERIENCE="http://resume.example/tranAction!viewExp.action";
	 private final String  HTTP_IMAGE="http://resume.example/introUpload/";  
	 private final String  HTTP_DELEXPERIENCE="http://resume.example/tranAction!delExp.action";
	 private final String  HTTP_sendEMAIL="http://resume.example/tranAction!sendEmail.action";
	 String exper;
	 /**
	  * Rows behind mListView. The context menu indexes into it, and a successful delete removes
	  * from it.
	  */
	 ArrayList<ResumeBean> mexperlist=new ArrayList<ResumeBean>();
	 private final String  HTTP_SENDEMAIL="http://resume.example/tranAction!delExp.action";
	 /**
	  * Context menu item ids: ITEM1 edits a work-experience row, and ITEM2 deletes it.
	  */
	 private static final int ITEM1 = Menu.FIRST;
	 private static final int ITEM2 = Menu.FIRST + 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this;
		setContentView(R.layout.fashionresumeactivity_main);
		mResources=mContext.getResources();
		// The same preferences file holds the user id and, through editor, the chosen resume style
		// under "resumetype".
		mSharedPreferences=mContext.getSharedPreferences(LOGIN, Context.MODE_PRIVATE);
		editor=mSharedPreferences.edit();                                                   ///编辑模式
		// With no stored id this is "", and the requests are still sent with an empty userId.
		userid=mSharedPreferences.getString(USERID, "");
		LayoutInflater inflate=LayoutInflater.from(mContext);
		inflate.inflate(R.layout.bottom_button, null);
		// The five buttons are looked up inside the botton_bottom container of this activity's own
		// layout.
		View view=findViewById(R.id.botton_bottom); 
		mResumeTemplate=(ImageView)view.findViewById(R.id.template);
		mResumeTemplate.setOnClickListener(this);
		mback=(ImageView)view.findViewById(R.id.back);
		mback.setOnClickListener(this);
		modify=(ImageView)view.findViewById(R.id.modify);
		modify.setOnClickListener(this);
		message=(ImageView)view.findViewById(R.id.message);
		message.setOnClickListener(this);
		eamil=(ImageView)view.findViewById(R.id.email);
		eamil.setOnClickListener(this);
		params=new HashMap<String, String>();
		mHttpRequester=new HttpRequester();
		name=(TextView)findViewById(R.id.textname);
		sex=(TextView)findViewById(R.id.sexy);
		age=(TextView)findViewById(R.id.age);
		phonebumber=(TextView)findViewById(R.id.number);
		email=(TextView)findViewById(R.id.emailstr);
		type=(TextView)findViewById(R.id.systype);
		lanauage=(TextView)findViewById(R.id.lanstr);
		industry=(TextView)findViewById(R.id.indstr);
		mpictrue=(ImageView)findViewById(R.id.avatar);
		mDialogUtils = new DialogUtils(mContext);
		mListView=(ListView)findViewById(R.id.worklist);
		mImageLoader =new ImageLoader(mContext);
		// Needed so that a long press on a work row calls onCreateContextMenu.
		registerForContextMenu(mListView);
		// The progress dialog shown here is closed by message 0 when the profile reply arrives.
		mDialogUtils.create(); 
		// The request runs off the main thread, as Android rejects network calls there. The reply
		// comes back through handler, because only the main thread may touch the views.
		new Thread()
		{
			@Override
			public void run() {
				params.put("userId",  userid);   		
				result=mHttpRequester.post(params,HTTPURL, "utf-8");
				handler.sendEmptyMessage(0);
			}
		}.start();
		// Runs alongside the profile request, so messages 0 and 1 can arrive in either order; each
		// fills different views.
		new Experence().start();
		StringUrl.appactivityList.add(this);
	}
	 class Experence extends Thread
	 {

		@Override
		public void run() {
			// Its own map, since the profile request started just before fills params at the
			// same time.
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", userid);
			exper=mHttpRequester.post(params, HTTP_EXPERIENCE,"utf-8");
			handler.sendEmptyMessage(1);
		}
		 
	 }
	 /**
	  * Built during activity construction on the main thread, so its messages are handled on the
	  * main looper.
	  */
	 private Handler handler=new Handler()
	 {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Log.e("tag",TAG+"--------------------00-----"+result);
				mDialogUtils.dismiss();
				// An empty reply, or "]" for no profile, still runs initview, so the fields fall
				// back to the empty placeholder text.
				if(TextUtils.isEmpty(result) || result.equals("]"))
				{
					Toast.makeText(mContext,"获取数据失败，请检查网络", Toast.LENGTH_SHORT).show();
				    initview();
				}else
				{
					mlist=(ArrayList<ResumeBean>)JSON.parseArray(result,ResumeBean.class);
					initview();
				}
				break;
			case 1:
				Log.e("tag",TAG+"---------------------11----"+exper);
				// With an empty or "]" reply no adapter is set, and the list stays blank.
				if (exper != null && !exper.equals("") && !exper.equals("]")) {
				mexperlist=(ArrayList<ResumeBean>)JSON.parseArray(exper,ResumeBean.class);
				WorkExperienceAdapter mdapter=new WorkExperienceAdapter(mContext, mexperlist);
				mListView.setAdapter(mdapter);
				}
				break;
			case 2:
				mDialogUtils.dismiss();
				Log.d("tag", TAG+"======================POSITION+"+position);
				// Only an exact "1" removes the row. Any other reply leaves the list as it was and
				// shows no message.
				if(delmessage.equals("1"))
				{
					mexperlist.remove(position);
					// A new adapter over the shortened list redraws the rows without the deleted
					// one.
					WorkExperienceAdapter newdapter=new WorkExperienceAdapter(mContext, mexperlist);
					mListView.setAdapter(newdapter);
				}
				break;
			case 3:
				// result is also the field that the profile request writes. A reply of exactly "1"
				// means the email was sent; any other reply is a failure.
				mDialogUtils.dismiss();
				if(result.equals("1"))
				{
					Toast.makeText(mContext,"邮件发送成功", Toast.LENGTH_SHORT).show();
				}
				else
				{
					Toast.makeText(mContext,"邮件发送失败，请检查网络", Toast.LENGTH_SHORT).show();
				}
				break;
				
			case 4:
				mImageLoader.DisplayImage(imagepath,mpictrue,"00");
				break;

			default:
				break;
			}
		}
		 
	 };
	 /**
	  * Each non-null field of a later record overwrites the value from an earlier one. A field is
	  * written only when its value is not the literal "null". An empty value shows R.string.empty,
	  * while "null" leaves the text from the layout; for example, a phone of "null" meets neither
	  * condition, so the number view is not changed.
	  */
	 public void initview()
	 {
		 String initname="";
		 String agestr="";
		 String sexstr = "";
		 String number="";
		 String initemail="";
		 String typestr="";
		 String lanauagestr="";
		 String industrystr="";	
		 for(int i=0;i< mlist.size();i++)
		 {  if(mlist.get(i).getPhoto()!=null){
			   imagepath=mlist.get(i).getPhoto();}
			 if (mlist.get(i).getUserName() != null) {
				 initname = mlist.get(i).getUserName();
			 }
			 if (mlist.get(i).getUserBirthday() != null) {
				 agestr = mlist.get(i).getUserBirthday();
			 }
			 if (mlist.get(i).getUserSex()!= null) {
				 sexstr = mlist.get(i).getUserSex();
			 }
			 if (mlist.get(i).getPhone() != null) {
				 number =mlist.get(i).getPhone();
			 }

			 if (mlist.get(i).getEmail() != null) {
			  initemail=mlist.get(i).getEmail();
			 }
			 if (mlist.get(i).getType() != null) {
				 typestr =mlist.get(i).getType();
			 }
			 if (mlist.get(i).getLanguageName() != null) {
				 lanauagestr =mlist.get(i).getLanguageName();
			 }
			 if (mlist.get(i).getIndustryName()!= null) {
				 industrystr =mlist.get(i).getIndustryName();
			 }
		 }
			Log.e("tag", TAG+"-----------name===" +initname+"===eamil==="+initemail+"---====phone===" +number+
					"=========sex==" +sex+"==========date====" +age + "======type===" +type+"==============lanstr=="+lanauage+"=======instr==" +industry);
			if(!number.equals("null"))
			{
				phonebumber.setText(number);
			}
			if(number.equals(""))
			{
				phonebumber.setText(R.string.empty);
			}
			if(!initname.equals("null"))
			{
				name.setText(initname);
			}
			if(initname.equals(""))
			{
				name.setText(R.string.empty);
			}
			if(!initemail.equals("null"))
			{
				email.setText(initemail);
			}
			if(initemail.equals(""))
			{
				email.setText(R.string.empty);
			}
			// Sex code "1" shows 男 and "2" shows 女. Any other non-empty code leaves the view
			// unchanged.
			if (!sexstr.equals("")) {

				if (sexstr.equals("1")) {
					sex.setText("男");
				}

				if (sexstr.equals("2")) {
					sex.setText("女");
				}
			}
			// If GetAge throws on the birthday string, the trace is printed and the age view keeps
			// its previous text.
			try {
				if (!agestr.equals("")&&!agestr.equals("null")) {
					
					age.setText(new GetAge().getAge(agestr).toString()+"岁");
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			 
			if(!lanauagestr.equals("")&&!lanauagestr.equals("null"))
			{
				lanauage.setText(lanauagestr);
			}
			if(lanauagestr.equals(""))
			{
				lanauage.setText(R.string.empty);
			}
			if(!industrystr.equals("")&&!industrystr.equals("null"))
			{
				industry.setText(industrystr);
			}
			if(industrystr.equals(""))
			{
				industry.setText(R.string.empty);
			}
			ArrayList<String> typelist=new ArrayList<String>();
			String ary[];
			// Type is a comma list of codes. For example, "1,3" becomes ["1","3"], which picks
			// spinner names 0 and 2 and builds "A,C," before the trailing comma is cut off. An
			// empty typestr splits to [""] and gives R.string.empty.
			ary = typestr.split("[,]");  
			for(int k=0;k<ary.length;k++){    
			    typelist.add(ary[k]);    
			}
			String typearry[]=mResources.getStringArray(R.array.spinnername);
			String str = "";
			// type codes are 1-based indexes into the spinner names
			for(int j=0;j<typelist.size();j++)
			{	
				if(typelist.get(j).equals("null")||typelist.get(j).equals(""))
				{
					continue;	
				}
				 str += typearry[Integer.parseInt(typelist.get(j))-1]+","; 
			}
			// str stays empty when every code is "" or "null".
			if(str.equals(""))
			{
				type.setText(R.string.empty);
			}
			else if (str.length() > 0) {
				str = str.substring(0, str.length() - 1);
				type.setText(str);
			}
			// The avatar is loaded through message 4, which the handler runs on the main thread
			// after initview returns.
			if(imagepath!=null&&!imagepath.equals(""))
			{
				imagepath = HTTP_IMAGE +imagepath;
				handler.sendEmptyMessage(4);
			}
		 
	 }
	 @Override
		protected void onResume() {
			super.onResume();
			// The Baidu StatService calls in onResume and onPause bracket the time this page is
			// visible for its page statistics.
			StatService.onResume(mContext);
		}
		@Override
		protected void onPause() {
			super.onPause();
			StatService.onPause(mContext);
		}

			@Override

			public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)

			{

			// Header plus two items; onContextItemSelected tells them apart by ITEM1 or ITEM2.
			menu.setHeaderTitle(getString(R.string.title_experience));
			menu.add(0, ITEM1, 0,getString(R.string.title_edit));
			menu.add(0, ITEM2, 0,getString(R.string.title_delete));
			super.onCreateContextMenu(menu, v, menuInfo);

			} 
			@Override
			public boolean onContextItemSelected(android.view.MenuItem item)
			{
					AdapterView.AdapterContextMenuInfo infor = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();                    // 获取菜单项里面的信息
					// The adapter's item id is used as the index into mexperlist. It is also
					// stored in position for the later delete message.
					position=(int)infor.id;                                                                           //获取position值
					// The record fields are read before the switch because the edit action needs
					// all of them, while the delete thread needs only id.
					id=mexperlist.get(position).getId();
					String title=mexperlist.get(position).getTitle();
					String time=mexperlist.get(position).getWorkDate();
					String content=mexperlist.get(position).getContent();
				switch (item.getItemId()) {
				case ITEM1:
					Intent intent=new Intent();
					intent.setClass(mContext, EditWorkExperienceActivity.class);
					// Here "type" carries the record id, whereas the bottom-bar message button
					// sends the literal string "type".
					intent.putExtra("type", id);
					intent.putExtra("title", title);
					intent.putExtra("time", time);
					intent.putExtra("content",content);
					StringUrl.appList.add(this);
					startActivity(intent);
					Log.d("tag", TAG+"==============EDIT=======id"+id+"====="+title+"======"+time+"=============="+content);
					break;
				case ITEM2:
					// The progress dialog is closed by message 2 once the delete reply is in.
					mDialogUtils.create();
					new Thread()
					{
						@Override
						public void run() {
							Log.d("tag", TAG+"======================id==="+id);
							// params is the shared map, so it still holds the userId put by the
							// profile request along with this id.
							params.put("id", id);
							delmessage=mHttpRequester.post(params, HTTP_DELEXPERIENCE, "utf-8");
							handler.sendEmptyMessage(2);
						}
					}.start();
					break;
				}
			
			// Both items fall through to the superclass result.
			return super.onContextItemSelected(item);
			}
			 
		
	@Override
	public void onClick(View v) {
		switch (v.getId())
		{
		case R.id.back:
			finish();
			break;
		case R.id.modify:
			Intent intent=new Intent();
			intent.setClass(mContext, CheckActivity.class);
			intent.putExtra("key", "3");
			StringUrl.mList.add(this);
			startActivity(intent);
			break;
		case R.id.message:
			Intent workintent=new Intent();
			workintent.setClass(mContext, EditWorkExperienceActivity.class);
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

		}
		
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		// Positions follow the order of groups in initpopuWindow, and each stores a style code
		// from 1 to 5. Position 2 is this screen's own style, so it only saves the choice and
		// closes the popup. Every other choice opens its style's screen and finishes this one, and
		// any position past 3 counts as code 5.
		if (arg2 == 0) {                                                          //////商务风格
			editor.putString("resumetype", "1");
			editor.commit();
			Intent business=new Intent();
			business.setClass(mContext, BusinessResumeActivity.class);
			startActivity(business);
		   mPopupWindow.dismiss();
		   // finish removes this screen, so Back does not return to the old style.
		   finish();
		} else if (arg2 == 1) {                                                  ///个性风格
			editor.putString("resumetype", "2");
			editor.commit();
			Intent person=new Intent();
			person.setClass(mContext, PersonalityResumeActivity.class);
			startActivity(person);
			mPopupWindow.dismiss();
			finish();
		} else if (arg2 == 2) {                                                  //时尚风格
			editor.putString("resumetype", "3");
			editor.commit();
			mPopupWindow.dismiss();	
		} else if (arg2 == 3) {                                                  //极简
			editor.putString("resumetype", "4");
			editor.commit();
			Intent intent=new Intent();
			intent.setClass(mContext, MiniMalistResumeActivity.class);
			startActivity(intent);
			mPopupWindow.dismiss();
			finish();
		} else {
			editor.putString("resumetype", "5");
			editor.commit();
			Intent Template=new Intent();
			Template.setClass(mContext, ResumeTemplateActivity.class);
			startActivity(Template);
			mPopupWindow.dismiss();
			finish();
		}
		
	}
	 PopupWindow mPopupWindow;
	 ListView mresumeView;
	 private List<String> groups;
	void initpopuWindow()
	{
		//用于获取自定义布局文件ListView的popuwindow_item.xml文件对象view
		View view =getLayoutInflater().inflate(R.layout.popuwindow_item, null);
		// The popup list uses the adapter over groups, and its clicks go to this activity's
		// onItemClick.
		mresumeView =(ListView)view.findViewById(R.id.lvGroup);
		//定义listview中的选项内容
			groups = new ArrayList<String>();
			groups.add(getString(R.string.resume_business));
			groups.add(getString(R.string.resume_person));
			groups.add(getString(R.string.resume_fashtion));
			groups.add(getString(R.string.resume_brief));
			groups.add(getString(R.string.resume_classica));
			//设置adapter控制listview中的内容
			ResumeAdapter madapter=new ResumeAdapter(this,groups);
			mresumeView.setAdapter(madapter);
		//参数一：控制布局文件对象，参数二：PopupWindow的宽度，参数三：PopupWindow的高度
		mPopupWindow =new PopupWindow(view,200,287);
		// With focus and outside touch enabled, plus the background drawable below, a tap outside
		// closes the popup.
		mPopupWindow.setFocusable(true);
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		// The popup is placed with its left edge at the button's x and its bottom at the button's
		// top. For a button at y=1000, the popup's y is 1000-287=713.
		int []location=new int[2];   
		//获取在当前屏幕内的绝对坐标
		mResumeTemplate.getLocationOnScreen(location);
		//第一个参数是弹出窗口依赖的View对象，该view对象可以作为依赖使用，后面3个参数是用来设置弹出的PopupWindow对象的位置的
		mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,location[0], location[1]-mPopupWindow.getHeight());
		//为listview中的item预定事件监听
		mresumeView.setOnItemClickListener(this);
	}
	
	private void send()
	{
		// Wrapping the context in Theme_Light gives both the chooser list and its dialog the light
		// theme.
		Context theme = new ContextThemeWrapper(mContext, android.R.style.Theme_Light);
    	String string1 = getString(R.string.sendjl);
    	String cancel = "返回";
		String[] choices = {getString(R.string.send_message),getString(R.string.send_email),};        
		
		ListAdapter adapter = new ArrayAdapter<String>(theme, android.R.layout.simple_list_item_1, choices);		        
		AlertDialog.Builder builder = new AlertDialog.Builder(theme);
			builder.setTitle(string1);
       // -1 means no row is preselected. Row 0 opens the SMS number prompt, and row 1 opens the
       // email prompt.
       builder.setSingleChoiceItems(adapter,-1, new DialogInterface.OnClickListener() {
    	   @Override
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
    	   @Override
       	   public void onClick(DialogInterface dialog, int which) {	     
    		   dialog.dismiss();	  
           }
       });
		builder.create().show();
	}
	 public void createDialog(int send) {
		 AlertDialog.Builder builder;
		 switch (send) {
		 case 0: //短信
			 builder = new AlertDialog.Builder(mContext);
			 LayoutInflater factory = LayoutInflater.from(this);
			 final View textEntryView = factory.inflate(R.layout.dialog_edittext, null);
			 builder.setTitle("请输入号码");
			 builder.setView(textEntryView);
			 builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				 public void onClick(DialogInterface dialog, int whichButton) {
					 EditText userName = (EditText) textEntryView.findViewById(R.id.etUserName);
					 String phone_number = userName.getText().toString().trim();
					 // The link and name come from the first profile record, so nothing is sent
					 // until message 0 has filled mlist.
					 if(mlist.isEmpty())
					 {
						 Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT).show();
						 return;
					 }
					 String sms_content="【译者简历】译员:"+mlist.get(0).getUserName()+"给您发送了简历，请点击查看:http://resume.example/sli/"+mlist.get(0).getShortlink()+"_3";
					 // An invalid number only shows a toast, and nothing is sent.
					 if(!Utils.isMobileNO(phone_number))
					 {
						 Toast.makeText(mContext, "请输入有效号码", Toast.LENGTH_SHORT).show();
					 }
					 else{
						 SmsManager smsManager=SmsManager.getDefault();
						 // divideMessage splits the text into pieces that fit the SMS length
						 // limit. Each piece is sent on its own, with no sent or delivery
						 // callbacks.
						 List<String> contents=smsManager.divideMessage(sms_content);
						 for(String sms:contents){
							 smsManager.sendTextMessage(phone_number, null, sms, null, null);
						 }
					 }
				 }
			 });
			 builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
				 public void onClick(DialogInterface dialog, int whichButton) {}});
			 builder.create().show(); 
			 break;
		 case 1:
			 builder = new AlertDialog.Builder(mContext);
			 LayoutInflater factory1 = LayoutInflater.from(this);
			 final View textEntryView1 = factory1.inflate(R.layout.dialog_edittext, null);
			 builder.setTitle("请输入邮箱");
			 builder.setView(textEntryView1);
			 builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				 public void onClick(DialogInterface dialog, int whichButton) {
					 EditText userName = (EditText) textEntryView1.findViewById(R.id.etUserName);
					 // Despite the name, this holds the typed email address.
					 String phone_number = userName.getText().toString().trim();
					 if(!Utils.isEmail(phone_number))
					 {
						 Toast.makeText(mContext, "请输入有效邮箱", Toast.LENGTH_SHORT).show();
					 }
					 else{
						 // The progress dialog opened here is dismissed by message 3.
						 mDialogUtils.create();
						 sendemail(phone_number);
					 }
				 }
			 });
			 builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
				 public void onClick(DialogInterface dialog, int whichButton) {}});
			 builder.create().show(); 
			 break;

		 default:
			 break;
		 }
	 }
	 /**
	  * Posts userId, type "2" and the address on a worker thread. The reply goes into the shared
	  * result field, and message 3 reports it.
	  */
	 public void sendemail(final String eamilnumber)	 
	 {
		 new Thread()
		 {
			 @Override
			 public void run() {
				 Log.d("tag", TAG+"================="+userid+"-------------------"+eamilnumber);
				 // Reuses the shared params map, so keys from earlier requests, such as a deleted
				 // row's id, are sent along too.
				 params.put("userId", userid);
	         	 params.put("type", "2");
	         	 params.put("email", eamilnumber);
				 result=mHttpRequester.post(params, HTTP_sendEMAIL, "utf-8");
				 handler.sendEmptyMessage(3);
			 }
		 }.start();
		
	 }
	 @Override
		protected void onDestroy() {
			
			super.onDestroy();
		}
}
