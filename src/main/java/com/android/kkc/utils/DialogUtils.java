/*
 * Shows and hides a non-cancelable progress dialog built from the progressbar layout. The dialog
 * lives in a static field shared by all instances, so create on one instance and dismiss on
 * another act on the same dialog.
 */
package com.android.kkc.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.sharesdk.R;

public class DialogUtils {
	public static Dialog mProgressDialog;
	Context context;

	public DialogUtils(Context mContext) {
		context = mContext;
	}

	public void create() {
		// A new dialog is built only when none is showing, so repeated calls never stack dialogs.
		if (mProgressDialog == null || !mProgressDialog.isShowing()) {
			mProgressDialog = new Dialog(context, R.style.progress_dialog);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setContentView(R.layout.progressbar);
			mProgressDialog.show();
		}

	}

	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

		@Override
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {
			// Consumes only the first back press, not its auto-repeats, by returning true.
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				return true;
			} else
				return false;
		}
	};

	public void dismiss() {
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}
}
