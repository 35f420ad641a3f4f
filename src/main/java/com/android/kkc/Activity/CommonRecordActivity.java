package com.android.kkc.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.R;

import com.android.kkc.utils.DialogUtils;
import com.android.kkc.utils.HttpRequester;
import com.android.kkc.utils.StringUrl;
import com.baidu.mobstat.StatService;

import java.util.HashMap;
import java.util.Map;

/**
 * The free mode's record screen. It takes a log's content and saves it, either into a new record
 * with the title it was given, or, when "common" is "common", into the record whose id is
 * "position". The meeting and written modes use it with their own layout and type.
 */
public class CommonRecordActivity extends Activity implements View.OnClickListener {
	ImageButton mback, msave;
	TextView mtitle, maddress;
	EditText mcontent;
	Context mContext;
	DialogUtils mDialogUtils;
	HttpRequester mHttpRequester = new HttpRequester();
	String HTTPURL = "http://app.example/tranAction!addDay.action";
	private final String LOGIN = "login";
	private final String USERID = "userid";
	String title, common, position, address, userid, content, result;

	/** The screen's layout. */
	protected int layout() {
		return R.layout.commonrecordactivity_main;
	}

	/** The record type: 1 meeting, 2 free, 3 written. */
	protected String type() {
		return "2";
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mDialogUtils.dismiss();
			if (!"1".equals(result)) {
				Toast.makeText(mContext, "保存失败，请检查网络", Toast.LENGTH_SHORT).show();
				return;
			}
			for (Activity activity : StringUrl.activityList) {
				activity.finish();
			}
			StringUrl.activityList.clear();
			Intent intent = new Intent();
			if ("common".equals(common)) {
				intent.setClass(mContext, ItemRecordActivity.class);
				intent.putExtra("position", position);
				intent.putExtra("title", title);
			} else {
				intent.setClass(mContext, RecordListActivity.class);
			}
			startActivity(intent);
			finish();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout());
		mContext = this;
		mDialogUtils = new DialogUtils(mContext);
		mback = (ImageButton) findViewById(R.id.back);
		msave = (ImageButton) findViewById(R.id.more);
		mtitle = (TextView) findViewById(R.id.title);
		maddress = (TextView) findViewById(R.id.location);
		mcontent = (EditText) findViewById(R.id.content);
		mback.setOnClickListener(this);
		msave.setOnClickListener(this);
		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		common = intent.getStringExtra("common");
		position = intent.getStringExtra("position");
		SharedPreferences prefs = getSharedPreferences(LOGIN, Context.MODE_PRIVATE);
		userid = prefs.getString(USERID, "");
		address = prefs.getString("address_key", "");
		mtitle.setText(title);
		maddress.setText(address);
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
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.more:
			content = mcontent.getText().toString().trim();
			if (content.equals("")) {
				Toast.makeText(mContext, "请输入记录内容", Toast.LENGTH_SHORT).show();
				break;
			}
			mDialogUtils.create();
			new Thread() {
				@Override
				public void run() {
					Map<String, String> params = new HashMap<String, String>();
					params.put("userId", userid);
					if ("common".equals(common)) {
						params.put("dialogId", position);
					} else {
						params.put("title", title);
					}
					params.put("type", type());
					params.put("content", content);
					params.put("address", address);
					result = mHttpRequester.post(params, HTTPURL, "utf-8");
					handler.sendEmptyMessage(0);
				}
			}.start();
			break;
		default:
			break;
		}
	}
}
