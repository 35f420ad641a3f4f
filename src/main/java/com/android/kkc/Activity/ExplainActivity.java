package com.android.kkc.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.R;

import com.baidu.mobstat.StatService;

/**
 * The service page: the serve_doc text, and back.
 */
public class ExplainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.explain_view);
		findViewById(R.id.back).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
