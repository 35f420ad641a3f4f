/*
 * Lets the user add a new work-experience entry or edit an existing one, then posts it to the
 * server and returns to the résumé screen. onCreate reads the launching intent to pick the mode
 * and prefill the fields, the two date pickers fill the start and end date fields, and onClick
 * validates the input and posts the form on a background thread. The handler then finishes the
 * activities in StringUrl.appList and this one, and opens the résumé activity that matches the
 * saved résumé type.
 */
package com.android.kkc.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.R;

import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.HttpRequester;
import com.android.kkc.utils.StringUrl;
import com.baidu.mobstat.StatService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class EditWorkExperienceActivity extends Activity implements View.OnClickListener {

	Context mContext;
	EditText mtitle;
	EditText experience;
	ImageButton mback;
	ImageButton msure;
	RelativeLayout worktime;
	RelativeLayout eworktime;
	TextView contenttime;
	TextView econtenttime;
	/**
	 * Form fields for the POST, reused across saves: the add path puts "userId" and the update
	 * path puts "id", each with title, workDate and content.
	 */
	Map<String,String> params;
	String content;
	String title;
	Resources mResource;
	String myear;
	String mmonth;
	String mwork;
	String etime;
	String time;
	DialogUtils mDialogUtils;
	/**
	 * The "type" intent extra; the literal "type" means add mode, and any other value is taken as
	 * the id of the entry being edited.
	 */
	String type;
	String mtype;
	String id;
	/**
	 * Start date as "yyyy-MM-dd", shown in contenttime and used to build workDate; edate is the
	 * end-date counterpart.
	 */
	String date;
	String resumetype;

	SharedPreferences mSharedPreferences;
	SharedPreferences.Editor editor;
	String userid;
	private final String USERID = "userid";
	private final String LOGIN="login";
	private final String HTTP_ADDEXPERIENCE = "http://kkc.example/tranAction!addExp.action";
	private final String HTTP_UPDATEEXPERIENCE ="http://kkc.example/tranAction!updateExp.action";
	HttpRequester mHttpRequester = new HttpRequester();
	String result;
	String TAG="EditWorkExperienceActivity";
	/**
	 * Start and end dates in epoch milliseconds from stringToLong, compared to reject an end date
	 * before the start date.
	 */
	long sStrtime;
	long eStrtime;
	String edate;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editworkecperience);
		mContext = this;
		mResource = mContext.getResources();
		mSharedPreferences = mContext.getSharedPreferences(LOGIN, Context.MODE_PRIVATE);
		editor = mSharedPreferences.edit();
		userid = mSharedPreferences.getString(USERID, "");
		mtitle = (EditText) findViewById(R.id.name);
		experience = (EditText) findViewById(R.id.experience);
		worktime = (RelativeLayout)findViewById(R.id.relativetime);
		worktime.setOnClickListener(this);
	   eworktime = (RelativeLayout)findViewById(R.id.erelativetime);
		eworktime.setOnClickListener(this);
		contenttime = (TextView)findViewById(R.id.time);
		econtenttime = (TextView)findViewById(R.id.etime);
		mback = (ImageButton) findViewById(R.id.back);
		mback.setOnClickListener(this);
		msure = (ImageButton) findViewById(R.id.more);
		msure.setOnClickListener(this);
		mDialogUtils = new DialogUtils(mContext);
		params = new HashMap<String, String>();
		type = getIntent().getStringExtra("type");
		// Edit mode: the "time" extra holds "start至end", or "start至今" for an ongoing job. For
		// "2015-03-07至2016-01-01", time becomes "2015-03-07" and etime becomes "2016-01-01".
		if(!type.equals("type")){
			id = getIntent().getStringExtra("type");
			Log.d("tag", TAG+"==================ID====="+id);
			String ttime = getIntent().getStringExtra("time");
			time = ttime.substring(0, ttime.indexOf("至"));
			contenttime.setText(time);
			date=time;
			sStrtime = stringToLong(date);
			// For an ongoing job etime stays null, so a save without picking an end date sends
			// "至今" again.
			if(!ttime.contains("至今"))
			{
				etime = ttime.substring(ttime.indexOf("至")+1, ttime.length());
				econtenttime.setText(etime);
				edate=etime;
				eStrtime = stringToLong(edate);
			}
			title = getIntent().getStringExtra("title");
			content = getIntent().getStringExtra("content");
			mtitle.setText(title);
			experience.setText(content);
		}
		StringUrl.appactivityList.add(EditWorkExperienceActivity.this);
		// Read on each creation; IntentResume maps "1" to "5" to a résumé screen, and an empty
		// value falls back to BusinessResumeActivity.
		resumetype=mSharedPreferences.getString("resumetype", "");
	}
	
	
	/**
	 * Checks are independent ifs on one intent, so only a matching type sets the target class. A
	 * value outside "1" to "5" and "" leaves the intent without a component.
	 */
	public void IntentResume(){
		Intent intent =new Intent();
   	    if(resumetype.equals("1")){
   	    	intent.setClass(mContext, BusinessResumeActivity.class);
   	    }
   	if(resumetype.equals("2")){
   		intent.setClass(mContext, PersonalityResumeActivity.class);
   	}
   	if(resumetype.equals("3")){
   		intent.setClass(mContext, FashionResumeActivity.class);
   	}
   	if(resumetype.equals("4")){
   		intent.setClass(mContext, MiniMalistResumeActivity.class);
   	}
   	if(resumetype.equals("5")){
   		intent.setClass(mContext, ResumeTemplateActivity.class);
   	}
   	if(resumetype.equals("")){
   		intent.setClass(mContext, BusinessResumeActivity.class);
   	}
   	
	EditWorkExperienceActivity.this.startActivity(intent);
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
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.more:
			title = mtitle.getText().toString();
			content = experience.getText().toString();
			// Both branches check title, content and start date in the same order and build
			// workDate the same way. They differ only in endpoint, key set and handler message (1
			// for add, 0 for update).
			if(type.equals("type")){
				if(title.equals("")){
					Toast.makeText(mContext, "请输入标题", Toast.LENGTH_SHORT).show();
				}else if(content.equals("")){
					Toast.makeText(mContext, "请输入内容", Toast.LENGTH_SHORT).show();
				}else{
					if(time == null || time.equals("")){
						Toast.makeText(mContext, "请开始选择时间", Toast.LENGTH_SHORT).show();
					}else{
						// With no end date, workDate is the start date plus "至今", for example
						// "2015-03-07至今".
						if(TextUtils.isEmpty(etime))
						{
							totalTime = date + "至今";
							
						}else
						{
							// Only a strictly earlier end is rejected; equal start and end dates
							// pass.
							if(eStrtime<sStrtime)
							{
								Toast.makeText(this, "结束时间应晚于开始时间，请重新选择", Toast.LENGTH_SHORT).show();
								return;
							}
							totalTime = date + "至" + edate;
						}
						// The progress dialog opened here is dismissed in the handler after the
						// request returns.
						mDialogUtils.create();
						new Thread() {
							@Override
							public void run() {
								params.put("userId", userid);
								params.put("title", title);
								System.out.println("totalTime 0 = " + totalTime);
								params.put("workDate", totalTime);
								params.put("content", content);
								result = mHttpRequester.post(params,HTTP_ADDEXPERIENCE, "utf-8");
								// The response is stored in the result field before this message
								// is sent, so the handler reads it on the main looper after the
								// post has finished.
								handler.sendEmptyMessage(1);
							}
						}.start();
					}
				}
			}else{
				if(title.equals("")){
					Toast.makeText(mContext,"请输入标题", Toast.LENGTH_SHORT).show();
				}else if(content.equals("")){
					Toast.makeText(mContext,"请输入内容", Toast.LENGTH_SHORT).show();
				}else{
					if(time == null || time.equals("")){
						Toast.makeText(mContext, "请开始选择时间", Toast.LENGTH_SHORT).show();
					}else{
						if(TextUtils.isEmpty(etime))
						{
							totalTime = date + "至今"; 
							
						}else
						{
							if(eStrtime<sStrtime)
							{
								Toast.makeText(this, "结束时间应晚于开始时间，请重新选择", Toast.LENGTH_SHORT).show();
								return;
							}
							totalTime = date + "至"+edate;
						}
						mDialogUtils.create();
						new Thread() {
							@Override
							public void run() {
								Log.d("tag", TAG+"---------------------"+id+"-----------"+title+"=========="+content+"==========time==="+time);
								params.put("id", id);
								params.put("title", title);
								System.out.println("totalTime 1 = " + totalTime);
								params.put("workDate", totalTime);
								params.put("content", content);
								result = mHttpRequester.post(params,HTTP_UPDATEEXPERIENCE, "utf-8");
								System.out.println("result = " + result);
								// Message 0 makes the handler move on only when the server
								// answered "1".
								handler.sendEmptyMessage(0);
							}
						}.start();
					}
				}
			}
			
			break;
		case R.id.relativetime:
			showDialog(0);
			break;
		case R.id.erelativetime:
			showDialog(1);
		}
		
	}

//string 转换成long型
	 private long stringToLong(String strTime){
		 // Returns 0 when parsing fails, so a bad string compares as the earliest possible date.
		 // "2015-03-07" becomes midnight of that day in the default time zone.
		 long l=0;
	     SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd");
	     Date date;
		try {
			date = formatter.parse(strTime);
		
	     l = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		 System.out.println("l = "+l); 
	    return l;
	}
	 
	/**
	 * Created during activity construction on the main thread, so handleMessage runs on the UI
	 * thread and may touch views and finish activities.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case 0:
				mDialogUtils.dismiss();
				// Finishes every activity registered in the shared list so that the résumé screen
				// opened next replaces them; null slots are skipped.
				for(int i = 0;i < StringUrl.appList.size();i++){
					if(StringUrl.appList.get(i) != null){
						StringUrl.appList.get(i).finish();
					}
				}
				Log.d("tag",TAG+"msg------------------------" + result);
				if(result.equals("1")){
					IntentResume();
					finish();
				}
				break;
			case 1:
				mDialogUtils.dismiss();
				Log.d("tag",TAG+"msg------------------------" + result);
				// In the add case, the handler navigates and finishes whatever the server
				// returned.
				for(int i = 0;i < StringUrl.appList.size();i++){
					if(StringUrl.appList.get(i) != null){
						StringUrl.appList.get(i).finish();
					}
				}
				IntentResume();
				finish();
				break;
			}
		};
	};
	/**
	 * Holds the last composed workDate string; the worker thread reads it after onClick has set
	 * it.
	 */
	String totalTime = "";
		 
		/**
		 * Called through showDialog. Android caches a dialog per id, so the initial date from date
		 * or edate is applied only the first time each picker is built.
		 */
		protected Dialog onCreateDialog(int id) {
			Dialog dialog = null;
			// 由参数id里判断我们要采用哪一个面板
			switch (id) {
			case 0:
				startCalendar = Calendar.getInstance();
				System.out.println("date = "+ date);
				// Presets the picker from an existing "yyyy-MM-dd" start date. The month is
				// converted to the zero-based Calendar month, so "2015-03-07" sets month 2.
				if (!TextUtils.isEmpty(date)) {
					String[] strings = date.split("-");
					startCalendar.set(Integer.parseInt(strings[0]),
							Integer.parseInt(strings[1]) - 1,
							Integer.parseInt(strings[2]));
				}
				dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// time keeps the zero-based month and serves only as a "start was chosen"
						// marker. date is padded to "yyyy-MM-dd", so the values from 2015, 2, 7
						// become "2015-03-07".
						time = year + "-" + monthOfYear + "-" + dayOfMonth;
						date = year + "-"
								+ (monthOfYear < 9 ? "0" + (monthOfYear + 1) : (monthOfYear + 1))
								+ "-"
								+ (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth);
						 sStrtime = stringToLong(date);
						contenttime.setText(date);
					}
				}, startCalendar.get(Calendar.YEAR), startCalendar
						.get(Calendar.MONTH), startCalendar
						.get(Calendar.DAY_OF_MONTH));
				break;
			case 1:
				endCalendar = Calendar.getInstance();
				System.out.println("edate = "+ edate);
				// Same preset as the start picker, using the end date if one exists.
				if (!TextUtils.isEmpty(edate)) {
					String[] strings = edate.split("-");
					endCalendar.set(Integer.parseInt(strings[0]),
							Integer.parseInt(strings[1]) - 1,
							Integer.parseInt(strings[2]));
				}
				dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// Setting etime switches workDate from the "至今" form to an explicit range.
						// edate is padded the same way, so October (9) gives "10".
						etime = year + "-" + monthOfYear + "-" + dayOfMonth;
						edate = year + "-"
								+ (monthOfYear< 9 ? "0" + (monthOfYear + 1) : (monthOfYear + 1))
								+ "-"
								+ (dayOfMonth< 10 ? "0" + dayOfMonth : dayOfMonth);
						 eStrtime = stringToLong(edate);
						econtenttime.setText(edate);
					}
				}, endCalendar.get(Calendar.YEAR), endCalendar
						.get(Calendar.MONTH), endCalendar
						.get(Calendar.DAY_OF_MONTH));
				break;
			}
			return dialog;
		}

		/**
		 * Kept as fields so the picker callbacks and presets share one Calendar per dialog id.
		 */
		Calendar startCalendar;
		Calendar endCalendar;
}
