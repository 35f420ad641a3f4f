package com.android.kkc.utils;

import android.content.Context;

import com.android.kkc.Activity.CheckActivity;

/**
 * Checks of what the user types, and the app's version.
 */
public class Utils {

	public static boolean isMobileNO(String mobiles) {
		return CheckActivity.isMobileNO(mobiles);
	}

	public static boolean isEmail(String email) {
		return CheckActivity.isEmail(email);
	}

	/** An ID card number: 15 or 18 characters, digits with a final digit or X. */
	public static boolean isLis(String lis) {
		return lis.matches("\\d{14}(\\d{3})?[\\dX]");
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			return 0;
		}
	}
}
