/*
 * Thin wrapper over the private examquestion preferences file. Every getter falls back to "" or 0,
 * and every setter commits before it returns.
 */
package com.solmelix.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all in one SharedPreferences file. A missing key reads "" or 0.
 */
public class Sharedpreference {
	private static final String NAME = "examquestion";
	private SharedPreferences preferences;

	private Sharedpreference(Context context) {
		preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static Sharedpreference getinitstance(Context context) {
		// Builds a new wrapper on each call; all wrappers read the same file, so a value written
		// through one is seen by the next.
		return new Sharedpreference(context);
	}

	public String getstring(String key) {
		return preferences.getString(key, "");
	}

	public void setstring(String key, String value) {
		// commit writes synchronously, so a value can be read back as soon as the setter returns.
		preferences.edit().putString(key, value).commit();
	}

	public int getint(String key) {
		return preferences.getInt(key, 0);
	}

	public void setint(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public long getlong(String key) {
		return preferences.getLong(key, 0);
	}

	public void setlong(String key, long value) {
		preferences.edit().putLong(key, value).commit();
	}
}
