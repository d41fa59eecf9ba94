/*
 * Formats the current date in the device's default time zone as yyyy-MM-dd with a zero-padded
 * month and day; GetNowdata only forwards to gettime.
 */
package com.solmelix.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class XUtil {

	/**
	 * Today's date as yyyy-MM-dd.
	 */
	public static String gettime() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/**
	 * Today's date as yyyy-MM-dd, the prefix of the daily keys.
	 */
	public static String GetNowdata() {
		return gettime();
	}
}
