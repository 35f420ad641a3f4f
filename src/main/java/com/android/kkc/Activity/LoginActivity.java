package com.android.kkc.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.sharesdk.R;

import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.HttpRequester;
import com.baidu.mobstat.StatService;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends Activity implements View.OnClickListener {
	private EditText musername, mpassword;
	private Button mlogin;
	Context mContext;
	DialogUtils mDialogUtils;
	HttpRequester mHttpRequester = new HttpRequester();
	SharedPreferences mSharedPreferences;
	String HTTPURL = "http://app.example/tranAction!login.action";
	private final String LOGIN = "login";
	private final String USERID = "userid";
	private final String USERNAME = "username_key";
	private final String PASSWORD = "password_key";
	String username, password, result;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mDialogUtils.dismiss();
			if (TextUtils.isEmpty(result) || result.trim().equals("0")) {
				Toast.makeText(mContext, "用户名或密码错误", Toast.LENGTH_SHORT).show();
				return;
			}
			mSharedPreferences.edit().putString(USERID, result.trim())
					.putString(USERNAME, username).putString(PASSWORD, password).commit();
			Intent intent = new Intent();
			intent.setClass(mContext, RecordListActivity.class);
			startActivity(intent);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loginactivity_main);
		mContext = this;
		mDialogUtils = new DialogUtils(mContext);
		musername = (EditText) findViewById(R.id.username);
		mpassword = (EditText) findViewById(R.id.password);
		mlogin = (Button) findViewById(R.id.conform);
		mlogin.setOnClickListener(this);
		mSharedPreferences = getSharedPreferences(LOGIN, Context.MODE_PRIVATE);
		musername.setText(mSharedPreferences.getString(USERNAME, ""));
		mpassword.setText(mSharedPreferences.getString(PASSWORD, ""));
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
		username = musername.getText().toString().trim();
		password = mpassword.getText().toString().trim();
		if (username.equals("") || password.equals("")) {
			Toast.makeText(mContext, "用户名和密码不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		mDialogUtils.create();
		new Thread() {
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", username);
				params.put("password", md5(password));
				result = mHttpRequester.post(params, HTTPURL, "utf-8");
				handler.sendEmptyMessage(0);
			}
		}.start();
	}

	/** The password as the server keeps it, as UserCenterActivity.md5 makes it. */
	private String md5(String s) {
		try {
			return UserCenterActivity.toHexString(MessageDigest.getInstance("MD5").digest(s.getBytes()));
		} catch (Exception e) {
			return "";
		}
	}
}
