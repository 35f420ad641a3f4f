/*
 * Screen where the user enters a record title and picks one of three record types. Each type
 * button checks the title, then starts MettingRecordActivity, CommonRecordActivity or
 * WritePlaceRecordActivity with the title and the "common" extra this screen received, and
 * finishes itself. Back closes the screen and delete clears the field. Baidu StatService is told
 * of each resume and pause.
 */
package com.android.kkc.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.sharesdk.R;

import com.android.kkc.utils.StringUrl;
import com.baidu.mobstat.StatService;

public class AddnewRecordActivity extends Activity implements View.OnClickListener{
	private Button mMetting,mCommon,mWrite;
	private EditText mrecord;
	private ImageButton mback,mdelete;
	private String title;
	/**
	 * Value of the incoming "common" extra, forwarded unchanged to whichever record screen opens;
	 * it is null if the extra was absent.
	 */
	String key;
    Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addnewrecordactivity_main);
		mContext = this;
		mMetting = (Button) findViewById(R.id.metting);
		mCommon = (Button) findViewById(R.id.common);
		mWrite = (Button) findViewById(R.id.written);
		mdelete = (ImageButton) findViewById(R.id.delete);
		mrecord = (EditText) findViewById(R.id.record_title);
		mback = (ImageButton) findViewById(R.id.back);
		mback.setOnClickListener(this);
		mdelete.setOnClickListener(this);
		mMetting.setOnClickListener(this);
		mCommon.setOnClickListener(this);
		mWrite.setOnClickListener(this);
		
		// Adds this instance to the static list held by StringUrl.
		StringUrl.appactivityList.add(this);
		Intent intent = this.getIntent();
		key = intent.getStringExtra("common");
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
		// Read on every click, including back and delete. It is not trimmed, so a title made only
		// of spaces passes the checks.
		title = mrecord.getText().toString();
		switch (v.getId()) {
		case R.id.metting:

			// Titles over 40 characters are rejected and a 40-character title is accepted. The
			// length test runs before the empty test, and either failure keeps the user on this
			// screen.
			if (title.length()>40) {
				Toast.makeText(mContext, "请输入标题过长", Toast.LENGTH_SHORT).show();
			}else if (title.equals("")) {
				Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
			}else{
				Intent mintent = new Intent();
				mintent.putExtra("title", title);
				mintent.setClass(AddnewRecordActivity.this, MettingRecordActivity.class);
				mintent.putExtra("common", key);
				startActivity(mintent);
				// Finishing right after the start means Back from the record screen skips this
				// one.
				finish();
			}
			break;
		case R.id.common:
			if (title.length()>40) {
				Toast.makeText(mContext, "请输入标题过长", Toast.LENGTH_SHORT).show();
			}else if (title.equals("")) {
				Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
			}else{
				Intent melseintent = new Intent();
				melseintent.putExtra("title", title);
				melseintent.setClass(AddnewRecordActivity.this, CommonRecordActivity.class);
				melseintent.putExtra("common", key);
				startActivity(melseintent);
				finish();
			}
			break;
		case R.id.written:

			if (title.length()>40) {
				Toast.makeText(mContext, "请输入标题过长", Toast.LENGTH_SHORT).show();
			}else if (title.equals("")) {
				Toast.makeText(mContext, "", Toast.LENGTH_SHORT).show();
			}else{
				Intent melseintent = new Intent();
				melseintent.putExtra("title", title);
				melseintent.setClass(AddnewRecordActivity.this, WritePlaceRecordActivity.class);
				melseintent.putExtra("common", key);
				startActivity(melseintent);
				finish();
			}
			break;
		case R.id.back:
			finish();
			break;
		case R.id.delete:
			// Passing null empties the field.
			mrecord.setText(null);
			break;
		default:
			break;
		}
	}
}
