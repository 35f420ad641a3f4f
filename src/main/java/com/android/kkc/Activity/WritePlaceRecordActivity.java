package com.android.kkc.Activity;

import cn.sharesdk.R;

/**
 * The written mode's record screen.
 */
public class WritePlaceRecordActivity extends CommonRecordActivity {

	@Override
	protected int layout() {
		return R.layout.record;
	}

	@Override
	protected String type() {
		return "3";
	}
}
