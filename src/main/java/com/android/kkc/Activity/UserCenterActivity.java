/*
 * Shows the signed-in user's profile and account actions. onCreate reads the saved user id from
 * the "login" preferences, wires the buttons and starts a thread that posts the id to the profile
 * endpoint. Each background request stores its response in the shared field result and sends the
 * handler a code: 0 profile, 1 password change, 3 update check. initview sends code 2 to load the
 * photo. The handler reads result on the main thread. It fills the views through initview, shows
 * toasts and dismisses the progress dialog that each request opens first with
 * mDialogUtils.create().
 */
package com.android.kkc.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.R;

import com.alibaba.fastjson.JSON;
import com.android.kkc.test.ImageLoader;
import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.GetAge;
import com.android.kkc.utils.HttpRequester;
import com.android.kkc.utils.ResumeBean;
import com.android.kkc.utils.StringUrl;
import com.android.kkc.utils.UpdateManager;
import com.android.kkc.utils.Utils;
import com.baidu.mobstat.StatService;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserCenterActivity extends Activity implements View.OnClickListener {
	
	
	private ImageButton meditinformation, mback;
	private ImageButton mresume, mfav, mmesage, mpassword, mserve, mupdate,
			mexit;
	private TextView mnumber;
	private TextView eamil, type, name, lanauage, industry, sex, age;
	/**
	 * Shared request map: each profile or password request puts userId into it before posting.
	 */
	Map<String, String> params;
	/**
	 * Last response body from whichever background post finished most recently; the handler reads
	 * it when the matching message arrives.
	 */
	String result;
	HttpRequester mHttpRequester = new HttpRequester();
	SharedPreferences mSharedPreferences;
	SharedPreferences.Editor editor;
	Context mContext;
	String resumetype;

	ImageLoader mImageLoader;
	DialogUtils mDialogUtils;

	/**
	 * Profile endpoint; the response is parsed as a JSON array of ResumeBean.
	 */
	String HTTPURL = "http://app.example/tranAction!myInfo.action";
	/**
	 * Base prefix that initview puts before the photo path from the profile.
	 */
	private final String HTTP_IMAGE = "http://app.example/introUpload/";
	String HTTP_CHANGEPASSWORD = "http://app.example/tranAction!changePwd.action";

	private ImageView picture;

	/**
	 * Preference file and key names; exit() blanks USERID, USERNAME and PASSWORD in that file.
	 */
	private final String USERID = "userid";
	private final String LOGIN = "login";

	ArrayList<ResumeBean> mlist = new ArrayList<ResumeBean>();
	Resources mResources;

	String TAG = "UserCenterActivity";

	String userid;
	/**
	 * Holds the photo path from the profile, then the full image address once initview adds
	 * HTTP_IMAGE to it.
	 */
	String imagepath = "";

	private final String USERNAME = "username_key";
	private final String PASSWORD = "password_key";
	String UPDATEURL = "http://app.example/tranAction!apk.action";

	/**
	 * Created while the activity is constructed on the main thread, so handleMessage runs there
	 * and may touch views that the network threads must not touch.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				Log.d("tag", TAG + "======================" + result);
				mDialogUtils.dismiss();
				// An empty response, or a bare "]", counts as failure. initview still runs on the
				// existing mlist, so the first load shows placeholders and a reload shows the
				// earlier values again.
				if (TextUtils.isEmpty(result) || result.equals("]")) {
					Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT)
							.show();
					initview();
				} else {
					// Replaces the whole list with the parsed beans; initview then reads from it.
					mlist = (ArrayList<ResumeBean>) JSON
							.parseArray(result, ResumeBean.class);
					initview();
				}
				break;

			case 1:
				mDialogUtils.dismiss();
				// Only a response of "1" gets a success toast; any other response just closes the
				// progress dialog.
				if (result.equals("1")) {
					Toast.makeText(mContext, "修改密码成功", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			case 2:
				Log.d("tag", TAG + "======================" + imagepath);
				
				// Resizes to 168x168 and center-crops, so any photo fills the square view without
				// distortion.
				Picasso.with(mContext).load(imagepath).resize(168, 168)
						.centerCrop().into(picture);
				break;
			case 3:
				mDialogUtils.dismiss();
				if (TextUtils.isEmpty(result)) {
					Toast.makeText(mContext, "获取数据失败，请检查网络", Toast.LENGTH_SHORT).show();
				} else {

					// The response is treated as a path relative to the server host; UpdateManager
					// decides from it whether a newer version exists.
					UpdateManager manager = new UpdateManager(UserCenterActivity.this,
                            "http://app.example/" + result,UserCenterActivity.this);
                    if (manager.isUpdate()){
                        manager.checkUpdate();
                    }else {
                        System.out.println("false");
                        Toast.makeText(mContext, R.string.soft_update_no, Toast.LENGTH_SHORT).show();
                    }
                        


                }
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenteractivity_main);
		mContext = this;
		mResources = mContext.getResources();
		mSharedPreferences = mContext.getSharedPreferences(LOGIN,
				Context.MODE_PRIVATE);
		editor = mSharedPreferences.edit();
		// An empty default keeps userid non-null, so the request always carries a userId value.
		userid = mSharedPreferences.getString(USERID, "");
		meditinformation = (ImageButton) findViewById(R.id.editinformation);
		mback = (ImageButton) findViewById(R.id.back);
		mback.setOnClickListener(this);
		meditinformation.setOnClickListener(this);
		picture = (ImageView) findViewById(R.id.userimage);
		mresume = (ImageButton) findViewById(R.id.myresume);
		mresume.setOnClickListener(this);
		mfav = (ImageButton) findViewById(R.id.mycollect);
		mfav.setOnClickListener(this);
		mmesage = (ImageButton) findViewById(R.id.systemnotification);
		mmesage.setOnClickListener(this);
		mpassword = (ImageButton) findViewById(R.id.changepassword);
		mpassword.setOnClickListener(this);
		mserve = (ImageButton) findViewById(R.id.serve);
		mserve.setOnClickListener(this);
		mupdate = (ImageButton) findViewById(R.id.update);
		mupdate.setOnClickListener(this);
		mexit = (ImageButton) findViewById(R.id.exit);
		mexit.setOnClickListener(this);
		mnumber = (TextView) findViewById(R.id.number);
		eamil = (TextView) findViewById(R.id.emailstr);
		type = (TextView) findViewById(R.id.systype);
		lanauage = (TextView) findViewById(R.id.lanstr);
		industry = (TextView) findViewById(R.id.indstr);
		name = (TextView) findViewById(R.id.name);
		sex = (TextView) findViewById(R.id.sex);
		age = (TextView) findViewById(R.id.age);
		params = new HashMap<String, String>();
		mImageLoader = new ImageLoader(mContext);
		mDialogUtils = new DialogUtils(mContext);
		mDialogUtils.create();
		// The network post runs off the main thread; only the handler touches the views
		// afterwards.
		new Thread() {
			@Override
			public void run() {
				System.out.println("userid = " + userid);
				params.put("userId", userid);
				result = mHttpRequester.post(params, HTTPURL, "utf-8");
				System.out.println("result = " + result);
				handler.sendEmptyMessage(0);
			}
		}.start();
		// Registers this screen so that exit() can finish it together with the other registered
		// activities.
		StringUrl.appactivityList.add(this);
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
	protected void onRestart() {
		super.onRestart();
		
		mDialogUtils.create();
		new Thread() {
			@Override
			public void run() {
				params.put("userId", userid);
				result = mHttpRequester.post(params, HTTPURL, "utf-8");
				handler.sendEmptyMessage(0);
			}
		}.start();
	}

	/**
	 * Copies the profile into the text views. When the list holds more than one bean, the last
	 * non-null value of each field wins. For example, with nickName "A" then null, the name stays
	 * "A". With an empty list, every field keeps its empty default.
	 */
	public void initview() {
		String initname = "";
		int i;
		String agestr = "";
		String sexstr = "";
		String number = "";
		String initemail = "";
		String typestr = "";
		String lanauagestr = "";
		String industrystr = "";
		for (i = 0; i < mlist.size(); i++) {

			if (mlist.get(i).getPhoto() != null) {
				imagepath = mlist.get(i).getPhoto();
			}
			if (mlist.get(i).getNickName() != null) {
				initname = mlist.get(i).getNickName();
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
		Log.e("tag", TAG + "-----------name===" + initname + "===eamil==="
				+ initemail + "---====phone===" + number + "=========sex=="
				+ sex + "==========date====" + age + "======type===" + typestr
				+ "==============lanstr==" + lanauagestr + "=======instr=="
				+ industrystr);

		// The server may send the literal text "null"; that case leaves the current text, while an
		// empty value shows the placeholder string.
		if (!initname.equals("null")) {

			name.setText(initname);
		}
		if (initname.equals("")) {
			name.setText(R.string.empty);
		}
		if (!number.equals("null")) {
			mnumber.setText(number);
		}
		if (number.trim().equals("")) {
			mnumber.setText(R.string.empty);
		}
		if (!initemail.equals("null")) {
			eamil.setText(initemail);
		}
		if (initemail.trim().equals("")) {
			eamil.setText(R.string.empty);
		}

		// Sex code "1" and code "2" each map to a fixed label; any other value leaves the view
		// unchanged.
		if (!sexstr.equals("")) {
			if (sexstr.equals("1")) {
				sex.setText("男");
			}
			if (sexstr.equals("2")) {
				sex.setText("女");
			}
		}
		// Any exception from the age calculation is only printed, so the fields after it are still
		// filled.
		try {

			if (!agestr.equals("")) {

				age.setText(new GetAge().getAge(agestr).toString() + "岁");
			} else {
				age.setText("未填");
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (!lanauagestr.equals("")) {
			if (!lanauagestr.equals("null")) {
				lanauage.setText(lanauagestr);
			}

		}
		if (lanauagestr.equals("")) {
			lanauage.setText(R.string.empty);
		}
		if (!industrystr.equals("")) {
			if (!industrystr.equals("null")) {
				industry.setText(industrystr);
			}

		}
		if (industrystr.equals("")) {
			industry.setText(R.string.empty);
		}

		ArrayList<String> typelist = new ArrayList<String>();
		// Type codes come comma-separated and 1-based into the spinnername array. For example,
		// "1,3" gives typearry[0] + "," + typearry[2] + ",", and the trailing comma is cut off
		// below. An empty typestr splits to a single "" that is skipped, so the placeholder is
		// shown. Each code that is not "null" or empty must parse as an int in the array's range.
		String[] ary = typestr.split("[,]");
		
		Log.d("tag", TAG + "msg=====error=======================" + ary);
		for (i = 0; i < ary.length; i++) {
			typelist.add(ary[i]);
		}
		String str = "";
		String[] typearry = mResources.getStringArray(R.array.spinnername);
		for (int j = 0; j < typelist.size(); j++) {
			if (!typelist.get(j).equals("null")) {
				if (!typelist.get(j).equals("")) {
					str += typearry[Integer.parseInt(typelist.get(j)) - 1]
							+ ",";
				}
			}
		}
		if (str.equals("")) {
			type.setText(R.string.empty);
		} else if (str.length() > 0) {
			str = str.substring(0, str.length() - 1);
			type.setText(str);
		}
		// The photo is loaded through message 2 only when a path exists.
		if (imagepath != null && !imagepath.equals("")) {
			imagepath = HTTP_IMAGE + imagepath;
			handler.sendEmptyMessage(2);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		// Opens the edit screen with key "0" and records this activity in StringUrl.mList.
		case R.id.editinformation:
			Intent intent = new Intent();
			intent.setClass(this, CheckActivity.class);
			intent.putExtra("key", "0");
			startActivity(intent);
			StringUrl.mList.add(this);
			break;
		case R.id.myresume:
			IntentResume();

			break;
		case R.id.mycollect:
			Intent intentfav = new Intent();
			intentfav.setClass(mContext, MyCollectActivity.class);
			startActivity(intentfav);
			break;
		case R.id.systemnotification:
			Intent nintent = new Intent();
			nintent.setClass(mContext, NotificationActivity.class);
			startActivity(nintent);
			break;
		case R.id.serve:
			Intent in = new Intent(this, ExplainActivity.class);
			startActivity(in);
			break;
		// Opens the progress dialog before the update thread starts, because message 3 dismisses
		// it.
		case R.id.update:
			mDialogUtils.create();
			updateApk();
			break;
		case R.id.changepassword:
			changepassword();
			break;
		case R.id.exit:
			exit();
			break;
		default:
			break;
		}
	}

	/**
	 * Sends the installed version code so the server can reply with the package path; the handler
	 * then checks it under code 3.
	 */
	private void updateApk() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				Map<String, String> p = new HashMap<String, String>();
				p.put("versionCode",
						String.valueOf(Utils
								.getVersionCode(UserCenterActivity.this)));
				result = mHttpRequester.post(p, UPDATEURL, "utf-8");
				System.out.println("update result = " + result);
				handler.sendEmptyMessage(3);
			}
		}).start();
	}

	/**
	 * Maps the stored template number 1–5 to its resume screen; an empty value opens the same
	 * screen as "1".
	 */
	public void IntentResume() {
		resumetype = mSharedPreferences.getString("resumetype", "");
		Intent intent = new Intent();

		if (resumetype.equals("1")) {
			intent.setClass(mContext, BusinessResumeActivity.class);
		}
		if (resumetype.equals("2")) {
			intent.setClass(mContext, PersonalityResumeActivity.class);
		}
		if (resumetype.equals("3")) {
			intent.setClass(mContext, FashionResumeActivity.class);
		}
		if (resumetype.equals("4")) {
			intent.setClass(mContext, MiniMalistResumeActivity.class);
		}
		if (resumetype.equals("5")) {
			intent.setClass(mContext, ResumeTemplateActivity.class);
		}
		if (resumetype.equals("")) {

			intent.setClass(mContext, BusinessResumeActivity.class);
		}
		startActivity(intent);
	}

	/**
	 * Blanks the stored credentials, ids and flags and writes them with commit before any screen
	 * closes, so the login screen reads empty values. It then finishes every registered activity
	 * and opens login.
	 */
	public void exit() {
		editor.putString(USERNAME, "");
		editor.putString(PASSWORD, "");
		editor.putString(USERID, "");
		editor.putString("resumetype", "");
		editor.putString("isrz", "");
		editor.commit();
		for (int i = 0; i < StringUrl.appactivityList.size(); i++) {
			if (StringUrl.appactivityList.get(i) != null) {
				StringUrl.appactivityList.get(i).finish();
			}
		}
		Intent intent = new Intent();
		intent.setClass(mContext, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Hashes the bytes of s in the platform's default charset and returns 32 uppercase hex
	 * characters, or "" if MD5 is unavailable.
	 */
	public String md5(String s) {
		try {

			MessageDigest md = MessageDigest
					.getInstance("MD5");
			md.update(s.getBytes());
			byte messageDigest[] = md.digest();
			return toHexString(messageDigest);

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return "";
	}

	private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	/**
	 * Writes each byte as two hex digits, high nibble first. For byte 0x3C: (0x3C & 0xf0) >>> 4 =
	 * 3 gives '3', and 0x3C & 0x0f = 12 gives 'C'. The masks keep each index in 0–15 even for
	 * negative bytes: -1 gives 'F' and 'F'.
	 */
	public static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
			sb.append(HEX_DIGITS[(b[i] & 0xf0) >>> 4]);
			sb.append(HEX_DIGITS[b[i] & 0x0f]);
		}
		return sb.toString();
	}

	/**
	 * Builds the password dialog. Dialog.dismiss does nothing while the private mShowing flag is
	 * false, so setting it false keeps the dialog open after a rejected positive click. Setting it
	 * true lets the next dismiss close the dialog.
	 */
	public void changepassword() {
		AlertDialog.Builder builder;
		View textEntryView;
		builder = new AlertDialog.Builder(mContext);
		textEntryView = LayoutInflater.from(this).inflate(
				R.layout.dialog_changepassword, null);

		builder.setTitle("修改密码");
		builder.setView(textEntryView);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				EditText passwordone = (EditText) textEntryView
						.findViewById(R.id.passwordone);
				EditText passwortwo = (EditText) textEntryView
						.findViewById(R.id.passwwordtwo);
				String passone = passwordone.getText().toString().trim();
				final String passtwo = passwortwo.getText().toString().trim();
				// Checks run in this order: either field empty, then either field shorter than 6,
				// then a mismatch. For example, "abc12" in both fields fails the length check.
				if (passone.equals("") || passtwo.equals("")) {
					Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT)
							.show();
					try {
						Field field = dialog.getClass().getSuperclass()
								.getDeclaredField("mShowing");
						field.setAccessible(true);
						// 将mShowing变量设置为false，表示对话框已关闭
						field.set(dialog, false);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (passone.length() < 6 || passtwo.length() < 6) {
					Toast.makeText(mContext, "密码不得少于6位", Toast.LENGTH_SHORT)
							.show();
					try {
						Field field = dialog.getClass().getSuperclass()
								.getDeclaredField("mShowing");
						field.setAccessible(true);
						// 将mShowing变量设置为false，表示对话框已关闭
						field.set(dialog, false);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else if (!passone.equals(passtwo)) {
					Toast.makeText(mContext, "两次密码输入不一致", Toast.LENGTH_SHORT)
							.show();
					try {
						Field field = dialog.getClass().getSuperclass()
								.getDeclaredField("mShowing");
						field.setAccessible(true);
						// 将mShowing变量设置为false，表示对话框已关闭
						field.set(dialog, false);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Valid input: the flag is restored so the dialog closes normally, then the
					// progress dialog opens before the request thread starts.
					try {
						Field field = dialog.getClass().getSuperclass()
								.getDeclaredField("mShowing");
						field.setAccessible(true);
						// 将mShowing变量设置为true，使对话框可以正常关闭
						field.set(dialog, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
					mDialogUtils.create();
					new Thread() {
						@Override
						public void run() {
							params.put("userId", userid);
							// The server receives the MD5 hex of the trimmed confirmation entry,
							// not the plain text.
							params.put("password", md5(passtwo));
							result = mHttpRequester.post(params,
									HTTP_CHANGEPASSWORD, "utf-8");
							System.out.println("result = " + result);
							handler.sendEmptyMessage(1);
						}
					}.start();
				}
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// Restores the flag so that Cancel always closes the dialog, even after an earlier
				// rejected attempt set it to false.
				try {
					Field field = dialog.getClass().getSuperclass()
							.getDeclaredField("mShowing");
					field.setAccessible(true);
					// 将mShowing变量设置为true，使对话框可以正常关闭
					field.set(dialog, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		AlertDialog al = builder.create();

		al.show();
	}
}
