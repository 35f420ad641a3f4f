package com.android.kkc.Activity;

import cn.sharesdk.R;

/**
 * The meeting mode's record screen.
 */
public class MettingRecordActivity extends CommonRecordActivity {

	@Override
	protected int layout() {
		return R.layout.mettingrecordactivity_main;
	}

	@Override
	protected String type() {
		return "1";
	}
}
