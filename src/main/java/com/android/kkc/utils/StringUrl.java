/*
 * Static holder for a base partner URL and four process-wide Activity lists that start empty and
 * are shared by any code that uses them.
 */
package com.android.kkc.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class StringUrl {
	public static final String partneturl = "http://partner.example/";
	public static List<Activity> activityList = new ArrayList<Activity>();
	public static List<Activity> appactivityList = new ArrayList<Activity>();
	public static List<Activity> mList = new ArrayList<Activity>();
	public static List<Activity> appList = new ArrayList<Activity>();

}
