/*
 * Shared base for the app's screens. It offers a full-screen window without a title, a
 * blank-string test used by the form checks, and a connectivity check.
 */
package com.solmelix.father;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.view.WindowManager;

public class BaseActivity extends Activity {

	/**
	 * No title bar, full screen. Must run before setContentView.
	 */
	public void setnotififull() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Treats null and whitespace-only strings as empty.
	 */
	public boolean isEmpty(String str) {
		return str == null || str.trim().equals("");
	}

	/**
	 * True only when an active network exists and reports connected; with no active network the
	 * info is null and the answer is false.
	 */
	public boolean isnet(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
