package com.android.kkc.utils;

import java.util.Calendar;

/**
 * Works out an age from a birthday.
 */
public class GetAge {

	/**
	 * Answers the whole years from a birthday written as yyyy-MM-dd (anything after the day is
	 * ignored) until today. Throws on a birthday that is not in that form.
	 */
	public Integer getAge(String birthday) {
		String[] parts = birthday.trim().split("[- ]");
		int year = Integer.parseInt(parts[0]);
		int month = Integer.parseInt(parts[1]);
		int day = Integer.parseInt(parts[2]);
		Calendar now = Calendar.getInstance();
		int age = now.get(Calendar.YEAR) - year;
		int nowMonth = now.get(Calendar.MONTH) + 1;
		if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
			age--;
		}
		return age;
	}
}
