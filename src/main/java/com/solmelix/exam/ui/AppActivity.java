/*
 * Full-screen page whose single WebView loads the string extra K_J_1 as its address.
 */
package com.solmelix.exam.ui;

import android.os.Bundle;
import android.webkit.WebView;

import com.solmelix.examquestion.www.R;
import com.solmelix.father.BaseActivity;

/**
 * Shows the web address of a navigation page.
 */
public class AppActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before the content view is set.
		setnotififull();
		setContentView(R.layout.app_ui);
		WebView webView = (WebView) findViewById(R.id.webview);
		webView.loadUrl(getIntent().getStringExtra("K_J_1"));
	}
}
