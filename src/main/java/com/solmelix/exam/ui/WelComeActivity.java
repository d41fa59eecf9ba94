/*
 * Shows a full-screen splash screen with a shimmering label, the app's version name and a splash
 * ad, then opens HomeActivity after a countdown. A Timer runs the Tisk task once per second on a
 * background thread. Each run decrements Time and posts a message to UIhandler, which runs on the
 * main thread. When the count reaches zero, UIhandler starts the home screen, finishes this
 * activity and stores a time value in shared preferences. onDestroy stops the task, the timer and
 * the shimmer, and the back key is swallowed so the splash cannot be left early.
 */
package com.solmelix.exam.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mobads.SplashAd;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.solmelix.examquestion.www.R;
import com.solmelix.util.Constant;
import com.solmelix.util.J_Bean;
import com.solmelix.util.Sharedpreference;
import com.solmelix.util.XUtil;
import com.solmelix.view.ShimmerTextView;
import com.solmelix.view.util.Shimmer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

public class WelComeActivity extends Activity {
	private RelativeLayout linearlayout;
	private ImageView imageview;
	private ShimmerTextView tv;
	private Shimmer shimmer;
	private boolean isdebug;
	private Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Requesting a window feature after content has been added makes Android throw, so this
		// call has to stay before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.welcom_ui);
		initWithApiKey();
		// This has to run before the SplashAd call below, which needs the container view that
		// findview looks up.
		findview();
		tv = (ShimmerTextView) findViewById(R.id.stView1);
		shimmer = new Shimmer();
		shimmer.start(tv);
		timer = new Timer();
		// The zero delay makes the first tick run immediately, so the countdown in Time ends about
		// five seconds after launch rather than six.
		timer.schedule(Tisk, 0, 1000);
		// Resets an integer preference, keyed by this class's fully qualified name, to 0 on every
		// launch.
		Sharedpreference.getinitstance(WelComeActivity.this).setint(
				WelComeActivity.class.getName(), 0);
		new SplashAd(this, linearlayout, null, Constant.BADUISSP_KAIPINGID,
				true);
		if (isdebug) {
			Sharedpreference.getinitstance(WelComeActivity.this).setstring(
					"nickname", "天下第一帅");
			Sharedpreference
					.getinitstance(WelComeActivity.this)
					.setstring(
							"figureurl_qq_2",
							"https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2565582278,4169953898&fm=21&gp=0.jpg");
			Sharedpreference.getinitstance(WelComeActivity.this).setstring(
					"openid", "888888");
			EMChatManager.getInstance().login("888888", "YOUR_IM_PASSWORD",
					new EMCallBack() {
						@Override
						public void onSuccess() {
							Log.i("aa", "登录环信成功");
							EMGroupManager.getInstance().loadAllGroups();
							EMChatManager.getInstance().loadAllConversations();
						}

						@Override
						public void onProgress(int progress, String status) {
						}

						@Override
						public void onError(int code, String message) {
							Log.i("aa", "登录环信失败==" + code + "=====message=="
									+ message);
						}
					});
		}
	}

	/**
	 * Formats the current date as year-month-day joined by hyphens, using the device's default
	 * time zone.
	 */
	public static String gettime() {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String date = sDateFormat.format(new Date());
		return date;
	}

	/**
	 * Remaining ticks: 6 → 5 on the immediate first run, then 4, 3, 2, 1, and 0 on the sixth run,
	 * about five seconds in.
	 */
	int Time = 6;
	// Counts down once per second and opens the home screen when it reaches zero
	private TimerTask Tisk = new TimerTask() {

		@Override
		public void run() {
			Time--;
			if (Time == 0) {
				// Constant.Error (0) is used here as the "countdown finished" signal rather than a
				// failure. Every earlier tick sends SUCEEDE, which the handler ignores.
				UIhandler.sendEmptyMessage(Constant.Error);
			} else {
				UIhandler.sendEmptyMessage(Constant.SUCEEDE);
			}
		}
	};
	/**
	 * Created during field initialisation on the main thread, so it is bound to the main looper
	 * and its messages can safely start activities.
	 */
	private Handler UIhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constant.Error:
				String cdata = Sharedpreference
						.getinitstance(WelComeActivity.this).getstring(
								Constant.Share_key_cdata);
				Intent intent = new Intent();
				if (isEmpty(cdata)) {
					intent.setClass(WelComeActivity.this, HomeActivity.class);
					startActivity(intent);
				} else {
					intent.setClass(WelComeActivity.this, HomeActivity.class);
					startActivity(intent);
				}
				// Finishing triggers onDestroy, which cancels the timer, so ticks that would take
				// Time below zero do not keep running.
				WelComeActivity.this.finish();
				Sharedpreference.getinitstance(WelComeActivity.this).setstring(
						Constant.VALUE, XUtil.gettime());
				break;
			case Constant.SUCEEDE:
				break;
			default:
				break;
			}
		}

	};

	private void findview() {
		imageview = (ImageView) findViewById(R.id.xximage);
		linearlayout = (RelativeLayout) findViewById(R.id.pview);
		// An empty click listener still makes the image clickable, so taps on it are consumed and
		// do nothing.
		imageview.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		TextView Versionview = (TextView) findViewById(R.id.version);
		try {
			// If the package lookup fails, the exception is caught and the label keeps its layout
			// text.
			Versionview.setText(getVersionName() + " for android");
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Tisk is set to null after cancelling, so this null check keeps a repeated call from
			// dereferencing it.
			if (Tisk != null) {
				Tisk.cancel();
				Tisk = null;
			}
			timer.cancel();
			if (shimmer != null) {
				if (shimmer.isAnimating()) {
					shimmer.cancel();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initWithApiKey() {

	}

	private int getAndroidSDKVersion() {
		int version = 0;
		try {
			// Build.VERSION.SDK is a string. If it cannot be parsed as a number, the method
			// returns 0.
			version = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {

		}
		return version;
	}

	public String getVersionName() throws NameNotFoundException {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// Flags 0 asks only for the basic package info, which is enough to read versionName.
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
		return packInfo.versionName;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press. All other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void getversion(final String store) {
		String path = "http://ads.example/YX_Adview.php?store=" + store;
		Log.i("aa", path + "<<<<<up");
		FinalHttp fh = new FinalHttp();
		fh.get(path, new AjaxCallBack<Object>() {

			@Override
			public void onLoading(long count, long current) {
				super.onLoading(count, current);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Log.i("aa", strMsg);
				super.onFailure(t, errorNo, strMsg);
			}

			@Override
			public void onSuccess(Object t) {
				Log.i("aa", t.toString() + "<<<<<<<<<<");
				J_Bean xBean = JSON.parseObject(t.toString(), J_Bean.class);
				// A true J_return stores 1 under BADUISSP_DISKEY, and anything else stores 0.
				// DisAdviewUitl treats 0 under its key as "ads off".
				if (xBean.J_return) {
					Sharedpreference.getinitstance(WelComeActivity.this)
							.setint(Constant.BADUISSP_DISKEY, 1);
				} else {
					Sharedpreference.getinitstance(WelComeActivity.this)
							.setint(Constant.BADUISSP_DISKEY, 0);
				}
				super.onSuccess(t);
			}
		});
	}

	public boolean isEmpty(String str) {
		// Whitespace-only strings count as empty, so "  " returns true, just like null.
		if (str == null || str.trim().equals("")) {
			return true;
		} else {
			return false;
		}
	}
}
