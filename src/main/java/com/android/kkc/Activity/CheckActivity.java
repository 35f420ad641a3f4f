/*
 * Shows a verification form for the logged-in user: it loads the user's saved profile and the
 * language and industry lists from the server, pre-fills the form, lets the user change service
 * types, languages, industries and birthday in dialogs, then checks the input and posts it to the
 * auth endpoint. Network calls run on background threads that store the response in a field and
 * send a message code to handler, which parses the JSON on the main thread. The profile must be
 * loaded through initview before the choice dialogs are built, because the dialogs use the parsed
 * id lists to tick the user's current choices. The field result is shared: it first holds the
 * profile response and later the submit response.
 */
package com.android.kkc.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.R;

import com.alibaba.fastjson.JSON;
import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.FormFile;
import com.android.kkc.utils.HttpRequester;
import com.android.kkc.utils.RecordOne;
import com.android.kkc.utils.ResumeBean;
import com.android.kkc.utils.SocketHttpRequester;
import com.android.kkc.utils.StringUrl;
import com.android.kkc.utils.Utils;
import com.baidu.mobstat.StatService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

@SuppressLint("HandlerLeak")
public class CheckActivity extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener{
	String FileName;
	String imagepath;
	ImageButton mback,msure;
	private Context mContext;
	DialogUtils mDialogUtils;
	Spinner sexy;
	Button systemtype,lanauage,industry;
	TextView agecontent;
	RelativeLayout mage;
	Calendar c;
    /**
     * 服务类型的dailg
     */
    private final int MUTI_CHOICE_DIALOG = 1;
    /**
     * 语言的dailg
     */
    private final int DIALOG_LANAUAGE = 2;
    /**
     * 行业的dailg
     */
    private final int DIALOG_INDUSTRY = 3;
    
    //日期的dailg
    private final int DIALOG_DATE = 4;
    
	Resources mResources;
	/**
	 * 选择器类型标志
	 */
	private boolean istype=false;
	/**
	 * Like istype, these become true once the user confirms the matching dialog; until then,
	 * submit sends the profile's original comma-separated ids instead of valuelistlan or
	 * valuelistind.
	 */
	private boolean islan=false;
	private boolean isind=false;
	/**
	 * 标志位数组
	 */
	boolean[] selected = new boolean[7];
	EditText name,phonenumber,email,lis;
	
	String namestr,emailstr,phonenumberstr;
	
	String IND_HTTPURL="http://app.example/tranAction!industry.action";
	
	String LAN_HTTPURL="http://app.example/tranAction!language.action";
	/**个人信息*/
	String HTTPURL="http://app.example/tranAction!myInfo.action";
	/**认证提交*/
	String HTTP_POST="http://app.example/tranAction!auth.action";
	
	HttpRequester mHttpRequester;
	
	Map<String, String > params;

	/**
	 * Ids the user ticked in the language dialog, filled from lanlist record ids when the dialog's
	 * confirm button is pressed; cleared and refilled on each confirm.
	 */
	ArrayList<String> valuelistlan = new ArrayList<String>();
	 
	/**
	 * Service type ids the user ticked, as 1-based strings built from the positions in selected.
	 */
	ArrayList<String> valuelist = new ArrayList<String>();
	 
	/**
	 * Industry record ids ticked in the industry dialog; submit joins up to ten of them with
	 * commas.
	 */
	ArrayList<String> valuelistind = new ArrayList<String>();
	 
	/**
	 * Language records parsed from the language response in handler case 0; the language dialog
	 * uses their names as labels and their ids as values.
	 */
	ArrayList<RecordOne> lanlist = new ArrayList<RecordOne>();

	/**
	 * Industry records parsed in handler case 1; used in the same way by the industry dialog.
	 */
	ArrayList<RecordOne> indlist = new ArrayList<RecordOne>();
	
	String userid;
	
	 private String TAG = "EditProfileActivity";
	 
	 private final String USERID = "userid",LOGIN="login";
	 
	/**
	 * Raw response bodies written by the background threads and read by handler after the matching
	 * message arrives.
	 */
	String lanresult,indresult,result;
	
	/**性别*/
	String sex="1";
	/**服务类型*/
	String systype = "";
	/**语种*/
	String lanstr = "";
	/**行业*/
	String indstr = "";
	
	ArrayList<ResumeBean> mlist = new ArrayList<ResumeBean>();
	/**年份，月份，天数的数组*/
    String[] yeardata,monthdata,daydata;
    
	/**选择后年份，月份，天数的显示*/
    String yearselect,monthselect,dayselect;
    
    /**
     * Birthday that is submitted, set either from the profile in initview or from the date picker;
     * submit is refused while it is empty.
     */
    String date;
    
    ArrayList<String> agelist = new ArrayList<String>();
    
	/**
	 * Ids split from the profile's comma-separated language, type and industry strings; the
	 * dialogs use them to tick the current choices.
	 */
	ArrayList<String> listlan = new ArrayList<String>();
	
	ArrayList<String> listtype = new ArrayList<String>();
	
	ArrayList<String> listind = new ArrayList<String>();
	
	String Birthday;
	
	/**
	 * Comma-separated id strings from the profile, sent unchanged when the matching dialog was
	 * never confirmed.
	 */
	String typestr = "",lanauagestr = "",industrystr = "";
	
    SharedPreferences mSharedPreferences;
    SharedPreferences.Editor editor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check);
		mContext = this;
		// The user id is read before the threads start, because the profile request and the submit
		// both send it.
		userid = getLoginUserId();
		initViews();
		//初始化下拉列表
		ArrayAdapter<CharSequence> adaptersexy = ArrayAdapter
				.createFromResource(this, R.array.spinnerxsexy,
						android.R.layout.simple_spinner_item);
		adaptersexy.setDropDownViewResource(
				android.R.layout.simple_spinner_dropdown_item);
		sexy.setAdapter(adaptersexy);
		// The progress dialog shown here is dismissed by handler case 2 when the profile response
		// arrives.
		mDialogUtils = new DialogUtils(mContext);
		mResources = mContext.getResources();
		params = new HashMap<String, String>();
		mHttpRequester = new HttpRequester();
		mDialogUtils.create();
		Log.e("tag", TAG+"==================================="+userid);

		// Loads the profile with its own local params map, so the shared params field is not
		// touched; handler case 2 then parses result.
		new Thread() {
				@Override
				public void run() {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("userId", userid);
				result = mHttpRequester.post(params,  HTTPURL, "utf-8");
				handler.sendEmptyMessage(2);
				}
			}.start();
			// Both dictionary threads post the shared params map, which is still empty here
			// because it was just created.
			new lanThread().start();
			new indThread().start();
			StringUrl.appactivityList.add(this);
	}
	protected void onResume() {
		super.onResume();
		StatService.onResume(mContext);
	}
	protected void onPause() {
		super.onPause();
		StatService.onPause(mContext);
	}
	private void initViews() {
		name = (EditText) findViewById(R.id.check_tname);
		phonenumber = (EditText) findViewById(R.id.check_phonenumber);
		email = (EditText) findViewById(R.id.check_email);
		lis = (EditText) findViewById(R.id.check_lis);
		msure = (ImageButton) findViewById(R.id.check_more);
		msure.setOnClickListener(this);
		mback= (ImageButton) findViewById(R.id.check_back);
		mback.setOnClickListener(this);
		systemtype = (Button) findViewById(R.id.check_systemtype);
		lanauage = (Button) findViewById(R.id.check_lanauage);
		industry = (Button) findViewById(R.id.check_industry);
		systemtype.setOnClickListener(this);
		lanauage.setOnClickListener(this);
		industry.setOnClickListener(this);
		sexy = (Spinner) findViewById(R.id.check_sexyspinner);
		sexy.setOnItemSelectedListener(this);
		mage=(RelativeLayout) findViewById(R.id.check_relativeage);
		mage.setOnClickListener(this);
		agecontent = (TextView) findViewById(R.id.check_age_content);
	}
	 /**
	  * Returns "" when no user id has been stored under the login preferences.
	  */
	 private String getLoginUserId() {
		 mSharedPreferences = mContext.getSharedPreferences(LOGIN, Activity.MODE_PRIVATE);
		 return mSharedPreferences.getString(USERID, "");
	 }
	private void initData() {
	}
	
	/**
	 * Created on the main thread, so every case runs on the UI thread. Codes: 0 language list, 1
	 * industry list, 2 profile loaded, 3 submit answered.
	 */
	Handler handler =new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Log.d("tag", TAG+"================0=="+lanresult);
				lanlist = (ArrayList<RecordOne>) JSON.parseArray(lanresult, RecordOne.class);
				// removeDialog throws away any language dialog cached before the list arrived, so
				// the next showDialog rebuilds it with the parsed names.
				removeDialog(DIALOG_LANAUAGE);
				break;

			case 1:
				Log.d("tag", TAG+"================1=="+indresult);
				indlist = (ArrayList<RecordOne>) JSON.parseArray(indresult, RecordOne.class);
				removeDialog(DIALOG_INDUSTRY);
			break;
			case 2:
				Log.d("tag", TAG+"=========================2=="+result);			
			mDialogUtils.dismiss();
			// An empty body still calls initview, which then clears the form fields because mlist
			// is still empty; a body that is only "[" or "]" is reported as a failure without
			// being parsed.
			if(TextUtils.isEmpty(result)){
				Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT).show();
				initview();
			}else if(result.equals("")||result.equals("[")||result==null||result.equals("]")){
				Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT).show();
			}else{
				mlist = (ArrayList<ResumeBean>) JSON.parseArray(result, ResumeBean.class);
				initview();
			}			
				break;
			case 3:
				mDialogUtils.dismiss();				
				// The server answers "1" on success; any other body, including null, counts as a
				// failure and the form stays open.
				if(!"1".equals(result)){
					Toast.makeText(mContext, "认证提交失败，请检查网络", Toast.LENGTH_SHORT).show();
					break;
				}
				Toast.makeText(mContext, "认证已提交，请等待审核", Toast.LENGTH_SHORT).show();
				finish();
				// On success this activity and every non-null activity in StringUrl.mList are
				// closed.
				for(int i=0;i<StringUrl.mList.size();i++){
					if(StringUrl.mList.get(i)!=null){
						StringUrl.mList.get(i).finish();
					}
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Takes each field from the last profile record that has it set, then fills the form and the
	 * id lists the dialogs read. When mlist is empty, the text fields are set to empty strings.
	 */
	public void initview(){
		String initname="",age="",sex="",number="",initemail="";
		String lisStr = "";
		for(int i=0;i<mlist.size();i++){
			if(mlist.get(i).getPhoto()!=null){
				imagepath = mlist.get(i).getPhoto();
			}
			if(mlist.get(i).getUserName()!=null){
				initname = mlist.get(i).getUserName();
			}
			/** 生日 */
			if(mlist.get(i).getUserBirthday()!=null){
				age = mlist.get(i).getUserBirthday();
			}
			/** 性别 */
			if(mlist.get(i).getUserSex()!=null){
				sex = mlist.get(i).getUserSex();
			}  
			/** 手机号码 */
			if(mlist.get(i).getPhone()!=null){
				number = mlist.get(i).getPhone();
			}
			/** 邮箱 */
			if(mlist.get(i).getEmail()!=null){
				initemail = mlist.get(i).getEmail();
			}  
			/** 服务类型 */
			if(mlist.get(i).getType()!=null){
				typestr = mlist.get(i).getType(); //1,2
			}
			/** 语种 */
			if(mlist.get(i).getLanguage()!=null){
				lanauagestr = mlist.get(i).getLanguage();//1,2
			}
			/** 行业 */
			if(mlist.get(i).getIndustry()!=null){
				industrystr = mlist.get(i).getIndustry();//1,2
			}
			
			if(mlist.get(i).getNickName()!=null){
				mlist.get(i).getNickName();
			}
			if(mlist.get(i).getIdCode()!=null){
				lisStr = mlist.get(i).getIdCode();
			}
			
		}
		Log.e("tag", TAG
				+ "-----------name===" + initname + "===eamil===" + initemail
				+ "---====phone===" + number
				+ "=========sex==" + sex
				+ "==========date====" + age + "======type===" + typestr
				+ "==============lanstr==" + lanauagestr
				+ "=======instr==" + industrystr);
		name.setText(initname);
		phonenumber.setText(number);
		email.setText(initemail);
		lis.setText(lisStr);
		// Profile sex "1" selects spinner position 0 and any other non-empty value selects
		// position 1, matching the mapping in onItemSelected.
		if(!sex.equals("")){
			if(sex.equals("1")){
				sexy.setSelection(0);
			}else{
				sexy.setSelection(1);
			}
		}
		
		// Drops the last ten characters of the stored birthday and keeps the rest as date. A value
		// of ten characters or fewer leaves date unset, so submit asks for a birthday until one is
		// picked.
		if(age.length()>10){
			age = age.substring(0, age.length()-10);
			date = age;
			agecontent.setText(age);
		}
		
		// Splits on commas and appends to the list, e.g. "1,2" adds "1" and "2" to listtype.
		if(!typestr.equals("")){
			String[] atype = typestr.split("[,]");
			for(int i=0;i<atype.length;i++){
				listtype.add(atype[i]);
				Log.d("tag", TAG+"==============type=========="+listtype.get(i));
			}
		}
		if(!lanauagestr.equals("")){
			String[] alan = lanauagestr.split("[,]");
			for(int i=0;i<alan.length;i++){
				listlan.add(alan[i]);
			   Log.d("tag", TAG+"===============lan========="+listlan.get(i));
			}
		}
		if(!industrystr.equals("")){
			String[] aind = industrystr.split("[,]");
			for(int i=0;i<aind.length;i++){
				listind.add(aind[i]);
				Log.d("tag", TAG+"==================ind======"+listind.get(i));
			}
		}
	}
	/**
	 * Reads all text fields on every click, including back, so the submit thread sees the values
	 * typed at the moment of the click.
	 */
	public void onClick(View v) {
		 namestr = name.getText().toString();
		 emailstr = email.getText().toString();
		 phonenumberstr = phonenumber.getText().toString();
		 String lisStr = lis.getText().toString();
         switch (v.getId()) {
         case R.id.check_back:
				finish();
				break;
		case R.id.check_more:
			// Each check that fails shows a toast and breaks out of the switch, so nothing is sent
			// until all checks pass, in this order: name, birthday, sex, phone, email, ID number.
			if(TextUtils.isEmpty(namestr)){
				Toast.makeText(mContext, "请输入真实姓名", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(date)){
				Toast.makeText(mContext, "请输入出生年月", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(sex)){
				Toast.makeText(mContext, "请输入性别", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(phonenumberstr)){
				Toast.makeText(mContext, "请填写手机号码", Toast.LENGTH_SHORT).show();
				break;
			}
			if(!Utils.isMobileNO(phonenumberstr)){
				Toast.makeText(mContext, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(emailstr)){
				Toast.makeText(mContext, "请填写邮箱地址", Toast.LENGTH_SHORT).show();
				break;
			}
			if(!Utils.isEmail(emailstr)){
				Toast.makeText(mContext, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(lisStr)){
				Toast.makeText(mContext, "请填写身份证号码", Toast.LENGTH_SHORT).show();
				break;
			}
			if(!Utils.isLis(lisStr)){
				Toast.makeText(mContext, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
				break;
			}
			// When the type dialog was never confirmed, the profile's type string is sent
			// unchanged. Otherwise one or two ids are joined with a comma, e.g. ["1","3"] gives
			// "1,3". An empty selection leaves systype as it was.
			if(!istype){
				systype = typestr; //1,2
				Log.d("tag", "msg=================false============"+systype);
			}else{
				if(valuelist.size()>2){
					Toast.makeText(mContext, "服务类型最多只能添加两项", Toast.LENGTH_SHORT).show();
					break;
				}else{
					if(valuelist.size()==1){
						systype = valuelist.get(0);
					}
					if(valuelist.size()>1){
						systype = valuelist.get(0)+",";
						String twostring = valuelist.get(1);
						systype = systype+twostring;
					}
			}
			}
			
			if(!islan){
			   lanstr = lanauagestr;	
			}else{
				if(valuelistlan.size()>2){
					Toast.makeText(mContext, "语种最多只能添加两项", Toast.LENGTH_SHORT).show();
					break;
				}else{
					if(valuelistlan.size()==1){
						lanstr = valuelistlan.get(0);
					}
					if(valuelistlan.size()>1){
						lanstr = valuelistlan.get(0)+",";
						String lanstring = valuelistlan.get(1);
						lanstr = lanstr+lanstring;
					}
				}
			}
			
			// Joins every selected industry id with commas and no trailing comma, e.g.
			// ["3","7","9"] gives "3,7,9"; more than ten ids cancels the submit.
			if(isind){
				if(valuelistind.size()>10){
					Toast.makeText(mContext, "行业最多只能添加十项", Toast.LENGTH_SHORT).show();
					break;
				}else{
					indstr = "";
					for(int i = 0;i<valuelistind.size();i++){
						if(i==valuelistind.size()-1){
							indstr = indstr+valuelistind.get(i);
						}else{
							indstr = indstr+valuelistind.get(i)+",";
						}
					}
					System.out.println("indstr = "+indstr);
				}
			}else{
				indstr = industrystr;
			}
			
			// These emptiness checks run after the dialog choices and profile strings are merged,
			// so a user who unticks every item in a confirmed dialog is stopped here.
			if(TextUtils.isEmpty(systype)){
				Toast.makeText(mContext, "请至少选择一种服务类型", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(lanstr)){
				Toast.makeText(mContext, "请至少选择一个语种", Toast.LENGTH_SHORT).show();
				break;
			}
			if(TextUtils.isEmpty(indstr)){
				Toast.makeText(mContext, "请至少选择一个行业", Toast.LENGTH_SHORT).show();
				break;
			}
			mDialogUtils.create();
			Log.e("tag", TAG
					+ "-----------NAME===" + namestr + "===eamil===" + emailstr
					+ "---====phone===" + phonenumberstr
					+ "=========sex==" + sex
					+ "==========date====" + date + "======type===" + systype
					+ "==============lanstr==" + lanstr
					+ "=======instr==" + indstr);
			// The thread builds a fresh params map, replacing the shared field, posts it and
			// overwrites result with the server's reply; handler case 3 reads that reply.
			new Thread(){
				@Override
				public void run() {
				params = new HashMap<String, String>();
				Log.d("tag", TAG+"msg=============================="+userid);
				params.put("userId", userid);
				params.put("userName", namestr);
					params.put("userBirthday", date);
				params.put("userSex", sex);
				params.put("phone", phonenumberstr);
				params.put("email", emailstr);
				params.put("idCode", lisStr);
					params.put("type", systype);
				params.put("language", lanstr);
				params.put("industry", indstr);
				result = mHttpRequester.post(params,  HTTP_POST, "utf-8");
					handler.sendEmptyMessage(3);
				}
			}.start();
			break;
		case R.id.check_relativeage:
			showDialog(DIALOG_DATE);    	
			break;
         case R.id.check_systemtype:
        	 showDialog(MUTI_CHOICE_DIALOG);
        	break;
         case R.id.check_lanauage:
        	 showDialog(DIALOG_LANAUAGE);
        	 break;
         case R.id.check_industry:
        	 showDialog(DIALOG_INDUSTRY);
        	 break;
		default:
			break;
		}
	}
	/**
	 * Sends the file as a multipart POST with fixed name, file and userId parts, and returns the
	 * body decoded by streamToString; it returns null when an IllegalStateException or IOException
	 * is caught.
	 */
	public String uploadZip(File file, String url){
		String result = null;
		//创建一个httppost的请求
		try {
			HttpPost post = new HttpPost(url);
			MultipartEntity multipart = new MultipartEntity();
			multipart.addPart("name", new StringBody("upload.example"));
			multipart.addPart("file", new FileBody(file));
			multipart.addPart("userId", new StringBody(userid));
			HttpClient client = new DefaultHttpClient();
			post.setEntity(multipart);
			HttpResponse response = client.execute(post);
			HttpEntity entity = response.getEntity();
			InputStream is = entity.getContent();
			result = streamToString(is);
			System.out.println("result = "+result);
		} catch (IllegalStateException e) {
			e.printStackTrace();
			System.out.println("IllegalStateException");
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("IOException");
		}
		return result;
	}
	/**
	 * Copies the stream into memory in 1024-byte chunks and decodes it with the platform default
	 * charset. A body that contains "403 Forbidden" becomes null. The input stream is left open.
	 */
	public static String streamToString(InputStream instream) throws IOException{
		String ret = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = -1;
		while((len= instream.read(buffer)) != -1){
			bos.write(buffer,0,len);
		}
		ret = new String(bos.toByteArray());
		System.out.println("ret = "+ret);
		if(!TextUtils.isEmpty(ret)){
			if(ret.contains("403 Forbidden")){
				ret = null;
			}
		}
		bos.close();
		return ret;
	}
	
	/**
	 * Adds userId and filename to the shared params map, which may still hold the submit fields,
	 * and posts the file through SocketHttpRequester into result; any exception is printed and
	 * result keeps its previous value.
	 */
	public void uploadFile(File zipFile ,String path )   { 
		 
    		try {  
				params.put("userId", userid);
    			params.put("filename", zipFile.getName()  );   
    		   //上传文件           
    		   FormFile formfile =new FormFile(zipFile.getName(),zipFile,"file","application/octet-stream" ); 
    		   result = SocketHttpRequester.post( path, params, formfile);  		   
    		} catch (Exception e) { e.printStackTrace();   		  
		 } 
    } 
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.check_sexyspinner:	
			System.out.println("arg2 = "+position);
			// Position 0 maps to "1" and every other position maps to "2", the same codes initview
			// reads back from the profile.
			if(position==0){
				sex="1";
			}else{
				sex="2";
			}
			
			break;

		default:
			break;
		}
		
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	/**
     * 验证手机格式
     */
    public static boolean isMobileNO(String mobiles) {
    	// Matches 11-digit numbers that start 13, 15 or 18, with the third digit limited by the
    	// character classes, e.g. 13812345678 matches and 15412345678 does not.
    	Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,2-9]))\\d{8}$");
      Matcher m = p.matcher(mobiles);
      return m.matches();

    }

    public static boolean isEmail(String email) {
		Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
		Matcher mc = pattern.matcher(email);
		return mc.matches();
	}
    
	@Override 
    /** 
     * 根据id创建对应的dialog
     */
    protected Dialog onCreateDialog(int id) {        
        // The Activity caches each dialog by id after it is first created. The type dialog is
        // never removed, so it is built only once; the language and industry dialogs are rebuilt
        // after handler removes them.
        Dialog dialog = null;  
        switch (id) {  
        case  MUTI_CHOICE_DIALOG:
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);  
            builder.setTitle("服务类型");  
            builder.setIcon(R.drawable.ic_launcher);
              
            // 设置监听器，第二个参数表示默认的选中项，第三个参数表示监听器；  
            DialogInterface.OnMultiChoiceClickListener mutiListener =   
                new DialogInterface.OnMultiChoiceClickListener() {                      
                    public void onClick(DialogInterface dialogInterface, int which,  
                                                boolean isChecked) {  
                        // selected is passed to the builder as the checked state, so ticks written
                        // here remain across later openings of the same cached dialog.
                        selected[which] = isChecked;  
                    }  
            };  
  
            // 如果是默认选中的项，则在数组中标记为true  
          
            if(listtype.size()>=1){
            	for(int i=0;i<listtype.size();i++){
            		if(!listtype.get(i).equals("null")){
        				// Type id n ticks slot n-1, e.g. "2" sets selected[1]; entries equal to
        				// "null" are skipped. selected has seven slots, so ids 1 to 7 fit.
        				selected[Integer.parseInt(listtype.get(i))-1] = true;  
        			}	
            	}
            }
              
            builder.setMultiChoiceItems(R.array.spinnername, selected, mutiListener);  
            // 按钮
            DialogInterface.OnClickListener btnListener =   
                new DialogInterface.OnClickListener() {                      
                    public void onClick(DialogInterface dialogInterface, int which) {  
                        // 清空列表  
                        valuelist.clear();  
                        for (int i = 0; i < selected.length; i++) {  
                            if (selected[i]) { 
                            	// Converts back to 1-based ids, e.g. ticked slots 0 and 2 give
                            	// ["1","3"].
                            	String mflag = String.valueOf(i+1);
                            	valuelist.add(mflag);
                            	Log.e("tag", "msg===iiiiiii==========="+i);
                            }  
                        }
                        // Too many choices only shows a warning here; istype is still set, and
                        // submit repeats the limit check and refuses to send.
                        if(valuelist.size()>2){
                        	Toast.makeText(mContext, "服务类型最多只能添加两项", Toast.LENGTH_SHORT).show(); 
                        }
                        istype=true;
                    }  
                };  
            builder.setPositiveButton("确定", btnListener);
              
            dialog = builder.create();
			break;
        case DIALOG_LANAUAGE:
        	 // Labels come from whatever lanlist holds at build time; before the language response
        	 // arrives the list is empty and the dialog has no items.
        	 String[] lan  = new String[lanlist.size()];
        	 final boolean[] seselectedlan = new boolean[lan.length];;
        	for(int i = 0;i<lan.length;i++){
        		lan[i] = lanlist.get(i).getDicTtemName();
        	}
        	if(listlan.size()>=1){
        	for(int i=0;i<seselectedlan.length;i++){
        		for(int j = 0;j<listlan.size();j++){
        			// A row is ticked when its record id equals any id from the profile's language
        			// string.
        			if(listlan.get(j).equals(lanlist.get(i).getId())){
        				seselectedlan[i] = true;
        			} 
        		}	
        	}
        	}
        	AlertDialog.Builder lanbuilder = new AlertDialog.Builder(this);  
        	lanbuilder.setTitle("语种");  
        	lanbuilder.setIcon(R.drawable.ic_launcher);
              
            // 设置监听器，第二个参数表示默认的选中项，第三个参数表示监听器；  
            DialogInterface.OnMultiChoiceClickListener mlanutiListener =   
                new DialogInterface.OnMultiChoiceClickListener() {                      
                    public void onClick(DialogInterface dialogInterface, int which,  
                                                boolean isChecked) {  
                    	seselectedlan[which] = isChecked;  
                    }  
            };  
  
            lanbuilder.setMultiChoiceItems(lan, seselectedlan, mlanutiListener);  
            DialogInterface.OnClickListener blantnListener =   
                new DialogInterface.OnClickListener() {                      
                    public void onClick(DialogInterface dialogInterface, int which) {  
                        valuelistlan.clear();
                        if(seselectedlan.length>0){
                        	for (int i = 0; i < seselectedlan.length; i++) {  
                        		if (seselectedlan[i]) {  
                        			// Record ids, not the displayed names, are what gets
                        			// submitted.
                        			valuelistlan.add(lanlist.get(i).getId());
                        		}  
                        	}
                        }
                        if(valuelistlan.size()>2){
                        	Toast.makeText(mContext, "语种最多只能添加两项", Toast.LENGTH_SHORT).show(); 
                        }
                        islan = true;
                    }  
                };  
            lanbuilder.setPositiveButton("确定", blantnListener);
              
            dialog = lanbuilder.create();
            break;
        case DIALOG_INDUSTRY:
        	// Built the same way as the language dialog, but from indlist and listind, with a
        	// limit of ten.
        	String[] ind = new String[indlist.size()];
        	boolean[] seselectedind = new boolean[ind.length];
        	for(int i = 0;i<ind.length;i++){
        		ind[i] = indlist.get(i).getDicTtemName();
        	}
        	if(listind.size()>=1){
            	for(int i=0;i<seselectedind.length;i++){
            		for(int j = 0;j<listind.size();j++){
            			if(listind.get(j).equals(indlist.get(i).getId())){
            				seselectedind[i] = true;
            			} 
            		}	
            	}
            	}
        	AlertDialog.Builder indbuilder = new AlertDialog.Builder(this);  
        	indbuilder.setTitle("行业");  
        	indbuilder.setIcon(R.drawable.ic_launcher);
              
            // 设置监听器，第二个参数表示默认的选中项，第三个参数表示监听器；  
            DialogInterface.OnMultiChoiceClickListener mindutiListener =   
                new DialogInterface.OnMultiChoiceClickListener() {                      
                    public void onClick(DialogInterface dialogInterface, int which,  
                                                boolean isChecked) {  
                    	seselectedind[which] = isChecked;  
                    }  
            };  
  
            indbuilder.setMultiChoiceItems(ind, seselectedind, mindutiListener);  
            DialogInterface.OnClickListener bindtnListener =   
                new DialogInterface.OnClickListener() {                      
                    public void onClick(DialogInterface dialogInterface, int which) {  
                        valuelistind.clear();  
                        if(seselectedind.length>0){
                        	for (int i = 0; i < seselectedind.length; i++) {  
                        		if (seselectedind[i]) {  
                        			valuelistind.add(indlist.get(i).getId());
                        		}  
                        	}
                        }
                        if(valuelistind.size()>10){
                        	Toast.makeText(mContext, "行业最多只能添加十项", Toast.LENGTH_SHORT).show(); 
                        }
                          isind = true;
                    }  
                };  
            indbuilder.setPositiveButton("确定", bindtnListener);
            dialog = indbuilder.create();
            break;
        case DIALOG_DATE:
        	 c = Calendar.getInstance();
        	 // Starts the picker at the profile birthday when there is one: the text before the
        	 // first space is split on "-" and the month is lowered by one because Calendar months
        	 // count from zero, e.g. "1990-05-12 …" gives 1990, month 4, day 12. Otherwise it
        	 // starts at today.
        	 String d = mlist.isEmpty() ? null : mlist.get(0).getUserBirthday();
        	 if(!TextUtils.isEmpty(d)){
        		 d = d.substring(0, d.indexOf(" ")); 
        		 String[] s = d.split("-");
             	 c.set(Integer.parseInt(s[0]),Integer.parseInt(s[1])-1, Integer.parseInt(s[2]));
        	 }
             	dialog =new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener(){
             	@Override
    		 	public void onDateSet(DatePicker dp, int year,int month, int dayOfMonth){
    		 	// DatePicker months count from zero, so one is added back; parts are not
    		 	// zero-padded, e.g. 1990, 4, 3 gives "1990-5-3".
    		 	CheckActivity.this.date=year+"-"+(month+1)+"-"+dayOfMonth;
    		 	agecontent.setText(date);
        
        	}
        	},c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DATE));
			break;
        default:
        	break;
        }  
        return dialog;  
    }   
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Posts the shared params map to the language endpoint and signals handler case 0 only when
	 * the body is non-empty.
	 */
	class lanThread extends Thread{
		@Override
		public void run() {
			lanresult = mHttpRequester.post(params,  LAN_HTTPURL, "utf-8");
			if(lanresult.length()>0){
				handler.sendEmptyMessage(0);
			}
			
		}
	}
	
	/**
	 * Same as lanThread, but for the industry endpoint and handler case 1.
	 */
	class indThread extends Thread{
		@Override
		public void run() {
			indresult = mHttpRequester.post(params,  IND_HTTPURL, "utf-8");
			if(indresult.length()>0){
				handler.sendEmptyMessage(1);
			}
			
		}
	}
}
