/*
 * Runs the app's home screen, with a banner pager, a splash ad, an update check and buttons that
 * open the other screens. Banner data comes from a JSON feed that is cached on disk for up to one
 * hour. The feed is parsed off the network callback and handed to the main thread through
 * uihandler, which rebuilds the pager. Between onStart and onStop, a scheduled executor advances
 * the pager every five seconds through a second handler. The screen also shows a day count from a
 * stored date, counts splash-ad clicks per key, and closes only when back is pressed twice.
 */
package com.solmelix.exam.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.easemob.chatuidemo.ui.ConversationListActivity;
import com.gc.materialdesign.views.ButtonRectangle;
import com.solmelix.adpter.GuidePageAdapter;
import com.solmelix.cache.NatigationpageBean;
import com.solmelix.examquestion.www.R;
import com.solmelix.father.BaseActivity;
import com.solmelix.util.DisAdviewUitl;
import com.solmelix.util.FileCache;
import com.solmelix.util.J_Bean;
import com.solmelix.util.Sharedpreference;
import com.solmelix.util.XUtil;
import com.solmelix.view.ChildViewPager;
import com.solmelix.view.UpdataDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the click listener for every button wired in onCreate and for the ad overlay, so
 * onClick dispatches on the view id.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener {
	private TextView Dateview;// 显示日期
	public static final String DATAKEY = "DATAKEY";
	private ListView MuenList;
	private DrawerLayout drawerLayout;// 侧滑控件
	private RelativeLayout leftLayout;
	private LinearLayout fview;
	private LinearLayout PlinearViwe;
	private RelativeLayout NoONadclick;
	private ButtonRectangle NxtViwe;
	private int DownloadP;
	private TextView tx2view;
	private TextView tx3view;
	private TextView tx4view;
	private DisAdviewUitl duitl;
	private Button nextView;
	private static final String TIMEDOWNLOAD = "TIMEDOWNLOAD";
	private Button NextBut;
	private ArrayList<View> pageViews = new ArrayList<View>();
	private ChildViewPager viewPager;// 广告图片切换控件
	private LinearLayout Pfview;
	private int currentItem;// 当前显示的页
	private GuidePageAdapter PageAdpter;// 广告图片适配器
	/**
	 * Serves both as the request URL and as the key FileCache uses to store and look up the cached
	 * response.
	 */
	private String imagepagepath = "http://nav.example/JLService/Mothed/navigation/navigationpage.php?index=23";
	/**
	 * Created as a field, so it binds to the main thread's looper; parsepageimage posts to it so
	 * that initpagedata touches views only on the UI thread. Only what == 1, carrying a
	 * List<NatigationpageBean> in obj, is handled.
	 */
	private Handler uihandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				@SuppressWarnings("unchecked")
				List<NatigationpageBean> pageimgs = (List<NatigationpageBean>) msg.obj;
				initpagedata(pageimgs);
				break;

			}

		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setnotififull();
		setContentView(R.layout.home);
		Dateview = (TextView) findViewById(R.id.time);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		leftLayout = (RelativeLayout) findViewById(R.id.left);
		Pfview = (LinearLayout) findViewById(R.id.xpview);
		viewPager = (ChildViewPager) findViewById(R.id.guidePages);
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
		PageAdpter = new GuidePageAdapter(pageViews);
		viewPager.setAdapter(PageAdpter);
		TextView title = (TextView) findViewById(R.id.title);
		title.setVisibility(View.VISIBLE);
		title.setText(R.string.app_name);
		// Cache freshness check: the elapsed milliseconds are integer-divided down to whole hours.
		// A response 59 minutes old gives 3,540,000 / 3,600,000 = 0, so the cached file is used;
		// at 61 minutes the result is 1, so the feed is fetched again.
		long httptime = Sharedpreference.getinitstance(HomeActivity.this)
				.getlong(HomeActivity.class.getName() + "_Http");
		long sttime = System.currentTimeMillis() - httptime;
		boolean fileexist = FileCache.fileexist(imagepagepath);
		if (fileexist && ((sttime / 1000 / 60 / 60) < 1)) {
			String str = FileCache.readFileByLines(imagepagepath);
			parsepageimage(str);
		} else {
			getnativgationimg();
			// The timestamp is written when the request is sent, not when it succeeds; the cache
			// file itself is written only by a successful parse.
			Sharedpreference.getinitstance(HomeActivity.this).setlong(
					HomeActivity.class.getName() + "_Http",
					System.currentTimeMillis());
		}
		disData();
		NextBut = (Button) findViewById(R.id.next);
		Button muenBut = (Button) findViewById(R.id.muen);
		muenBut.setOnClickListener(this);
		NextBut.setText(R.string.msg_str);
		NextBut.setOnClickListener(this);
		findViewById(R.id.sign).setOnClickListener(this);
		findViewById(R.id.leaning).setOnClickListener(this);
		findViewById(R.id.set).setOnClickListener(this);
		muenBut.setVisibility(View.VISIBLE);
		try {
			// The version name of this app's own package is sent to the update check; a lookup
			// failure is only printed and no check is made.
			getversion(getVersionName(), getPackageName());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Single tap on the pager resolves the bean at the current index from the adapter's list.
		// Type 1 opens AppActivity with the bean text as K_J_1, type 2 shows the download dialog
		// for that text, and other types do nothing. Any exception, such as an index with no
		// matching bean, is caught and printed.
		viewPager.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {

			@Override
			public void onSingleTouch() {
				try {
					int iditem = viewPager.getCurrentItem();
					List<NatigationpageBean> listdata = PageAdpter.getlist();
					NatigationpageBean bean = listdata.get(iditem);
					switch (bean.type) {

					case 1:
						Intent intent = new Intent();
						intent.setClass(HomeActivity.this, AppActivity.class);
						intent.putExtra("K_J_1", bean.text);
						startActivity(intent);
						break;
					case 2:
						disDownPupuwindow(bean.text, false, getApplication()
								.getPackageName());
						break;

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		findViewById(R.id.btn_1).setOnClickListener(this);
		findViewById(R.id.btn_2).setOnClickListener(this);
		findViewById(R.id.btn_3).setOnClickListener(this);
		findViewById(R.id.btn_4).setOnClickListener(this);
		findViewById(R.id.btn_5).setOnClickListener(this);

		findViewById(R.id.bg_1tn_1).setOnClickListener(this);
		findViewById(R.id.bg_1tn_2).setOnClickListener(this);
		findViewById(R.id.bg_1tn_3).setOnClickListener(this);
		findViewById(R.id.msg_id).setOnClickListener(this);
		conctorladview(HomeActivity.class.getName() + "_key");
	}

	/**
	 * Tracks splash-ad clicks under a key prefixed with the value of XUtil.GetNowdata(), so each
	 * prefix value keeps its own count. When the stored count is already above 2 (three or more),
	 * the NoONadclick view is made visible at startup. Its taps reach onClick, which has no case
	 * for its id, so they do nothing.
	 */
	private void conctorladview(final String adview_onclick_key) {
		RelativeLayout Adviewlayout = (RelativeLayout) findViewById(R.id.pview);
		NoONadclick = (RelativeLayout) findViewById(R.id.no_click_ad_id);
		int clicks = Sharedpreference.getinitstance(HomeActivity.this).getint(
				XUtil.GetNowdata() + adview_onclick_key);
		if (clicks > 2) {
			NoONadclick.setVisibility(View.VISIBLE);
			NoONadclick.setOnClickListener(this);
		}
		new SplashAd(this, Adviewlayout,
				new SplashAdListener() {

					@Override
					public void onAdPresent() {
					}

					@Override
					public void onAdFailed(String reason) {
					}

					@Override
					public void onAdDismissed() {
					}

					@Override
					public void onAdClick() {
						// On each ad click, reads the current count, shows the overlay right away,
						// and stores count + 1. For example, a stored 2 becomes 3, so the next
						// launch that finds the same key shows the overlay from the start.
						int onclickmark = Sharedpreference.getinitstance(
								HomeActivity.this).getint(
								XUtil.GetNowdata() + adview_onclick_key);
						NoONadclick.setVisibility(View.VISIBLE);
						NoONadclick.setOnClickListener(HomeActivity.this);
						Sharedpreference.getinitstance(HomeActivity.this)
								.setint(
										XUtil.GetNowdata() + adview_onclick_key,
										onclickmark + 1);
					}
				}, "YOUR_AD_PLACE_ID", true);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The btn_1 to btn_5 buttons open MainActivity with intent_value 0 to 4, and bg_1tn_1 to
		// bg_1tn_3 with 5 to 7, all under request code 1000. The tx1 to tx4 and Rectanglebutton
		// cases need a ContentValues tag on the view; any other tag type fails the cast.
		switch (v.getId()) {
		case R.id.bg_1tn_1:
			intent.setClass(HomeActivity.this, MainActivity.class);
			intent.putExtra("intent_value", 5);
			startActivityForResult(intent, 1000);
			break;
		case R.id.bg_1tn_2:
			intent.setClass(HomeActivity.this, MainActivity.class);
			intent.putExtra("intent_value", 6);
			startActivityForResult(intent, 1000);
			break;
		case R.id.bg_1tn_3:
			intent.setClass(HomeActivity.this, MainActivity.class);
			intent.putExtra("intent_value", 7);
			startActivityForResult(intent, 1000);
			break;
		case R.id.tx1:
			ContentValues value = (ContentValues) v.getTag();
			value.put("options", "A");
			UpUI(value);
			break;

		case R.id.tx2:
			ContentValues value2 = (ContentValues) v.getTag();
			value2.put("options", "B");
			UpUI(value2);
			break;

		case R.id.tx3:
			ContentValues value3 = (ContentValues) v.getTag();
			value3.put("options", "C");
			UpUI(value3);
			break;
		case R.id.tx4:
			ContentValues value4 = (ContentValues) v.getTag();
			value4.put("options", "D");
			UpUI(value4);
			break;
		case R.id.Rectanglebutton:
			ContentValues next = (ContentValues) v.getTag();
			next.put("options", "");
			UpUI(next);
			break;
		case R.id.muen:
			intent.setClass(HomeActivity.this, LoginActivity.class);
			startActivityForResult(intent, 10086);
			break;
		case R.id.next:
			intent.setClass(HomeActivity.this, ConversationListActivity.class);
			startActivityForResult(intent, 1000);
			break;
		// An empty stored openid sends the user to LoginActivity instead of the conversation list.
		case R.id.msg_id:
			String userid = Sharedpreference.getinitstance(
					HomeActivity.this).getstring("openid");
			if (isEmpty(userid)) {
				intent.setClass(HomeActivity.this, LoginActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(HomeActivity.this,
						ConversationListActivity.class);
				startActivity(intent);
			}

			break;
		case R.id.leaning:
			intent.setClass(HomeActivity.this, LearningCricleActivity.class);
			startActivity(intent);
			break;
		case R.id.set:
			intent.setClass(HomeActivity.this, SetAcitivity.class);
			startActivity(intent);
			break;
		case R.id.btn_1:
			intent.setClass(HomeActivity.this, MainActivity.class);
			intent.putExtra("intent_value", 0);
			startActivityForResult(intent, 1000);
			break;
		case R.id.btn_2:
			intent.setClass(HomeActivity.this, MainActivity.class);
			intent.putExtra("intent_value", 1);
			startActivityForResult(intent, 1000);
			break;
		case R.id.btn_3:
			intent.setClass(HomeActivity.this, MainActivity.class);
			intent.putExtra("intent_value", 2);
			startActivityForResult(intent, 1000);
			break;
		case R.id.btn_4:
			intent.setClass(HomeActivity.this, MainActivity.class);
			intent.putExtra("intent_value", 3);
			startActivityForResult(intent, 1000);
			break;
		case R.id.btn_5:
			intent.setClass(HomeActivity.this, MainActivity.class);
			intent.putExtra("intent_value", 4);
			startActivityForResult(intent, 1000);
			break;
		}
	}

	private void UpUI(ContentValues value) {

	}

	/**
	 * Sends the current version and package as query parameters. On success, fastjson maps the
	 * body onto J_Bean, and only J_return true shows a dialog. X_data.type "1" sets isdisplay to
	 * true, and any other value sets it to false.
	 */
	private void getversion(String version, String pakage) {

		String path = "http://update.example/Mothed/Interface/UpdataApp.php?version="
				+ version + "&pakage=" + pakage;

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
				if (xBean.J_return) {
					if (xBean.X_data.type.equals("1")) {
						// X_data.istest is passed in the url position and X_data.content as the
						// tip text.
						disDataPupuwindow(xBean.X_data.istest,
								xBean.X_data.content, true, pakage);
					} else {
						disDataPupuwindow(xBean.X_data.istest,
								xBean.X_data.content, false, pakage);
					}
				}

				super.onSuccess(t);
			}
		});
	}

	/**
	 * Shows the update dialog and then widens its window to the full display width, since the
	 * window attributes are read back from the dialog's own window.
	 */
	private void disDataPupuwindow(String url, String tip,
			boolean isdisplay, String pakage) {

		UpdataDialog dialog = new UpdataDialog(HomeActivity.this,
				R.style.MyDialog);
		dialog.show();
		dialog.seturl(url, pakage);
		dialog.settext(tip);
		dialog.setboolean(isdisplay);
		// 将屏幕的宽度显示第对话中
		WindowManager windowManager = this.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		dialog.getWindow().setAttributes(lp);
	};

	/**
	 * 获取当前程序的版本号
	 */
	public String getVersionName() throws PackageManager.NameNotFoundException {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// getPackageName()是当前应用的包名
		PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),
				0);
		return packInfo.versionName;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Switches on resultCode, not requestCode. A result of 2000 reads a ContentValues extra
		// named K_J_1, so intent must be non-null in that case.
		switch (resultCode) {
		case 2000:
			ContentValues parcelableExtra = intent
					.getParcelableExtra("K_J_1");
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * 获取导航页图片
	 */

	private void getnativgationimg() {
		FinalHttp f = new FinalHttp();
		// onSuccess hands the raw body to parsepageimage, which both updates the pager and writes
		// the cache. Failures are only logged.
		f.get(imagepagepath, new AjaxCallBack<Object>() {

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Log.i("aa", strMsg);
				super.onFailure(t, errorNo, strMsg);
			}

			@Override
			public void onSuccess(Object t) {
				parsepageimage(t.toString());
				super.onSuccess(t);
			}
		});
	}

	/**
	 * Takes a raw feed body from either the network or the cache file. Pages are built only when a
	 * "return" key exists and is true. A missing "data" key passes an empty string to
	 * JSON.parseArray. The full body is then saved under imagepagepath, so a body read from the
	 * cache is written back unchanged. Malformed outer JSON is caught as org.json JSONException
	 * and printed.
	 */
	private void parsepageimage(String str) {
		try {
			JSONObject jct = new JSONObject(str);
			boolean isdata = false;
			if (jct.has("return")) {
				isdata = jct.getBoolean("return");
			}
			if (isdata) {
				String xstr = (jct.has("data") ? jct.getString("data") : "");
				List<NatigationpageBean> pagebeans = JSON.parseArray(xstr,
						NatigationpageBean.class);
				Message msg = new Message();
				msg.obj = pagebeans;
				msg.what = 1;
				uihandler.sendMessage(msg);
				FileCache.saveBusinesinfoFile(str, imagepagepath);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rebuilds the page views and dot indicators together, one dot per page, so the indexes in
	 * onPageSelected match. Each bean gives one page with its name and image, and a final ad page
	 * is added after the loop. For example, 3 beans give 4 pages and 4 dots, with index 3 being
	 * the ad page.
	 */
	private void initpagedata(List<NatigationpageBean> pageimgs) {

		try {
			pageViews.clear();
			Pfview.removeAllViews();
			for (int i = 0; i < pageimgs.size(); i++) {
				View view = getLayoutInflater().inflate(
						R.layout.image_item, null);
				ImageView imageview = (ImageView) view
						.findViewById(R.id.imageView1);
				TextView tview = (TextView) view.findViewById(R.id.textView1);
				tview.setVisibility(View.VISIBLE);
				tview.setText(pageimgs.get(i).name);
				FinalBitmap.create(HomeActivity.this).display(imageview,
						pageimgs.get(i).img);
				imageview.setTag(pageimgs.get(i));
				pageViews.add(view);

				ImageView pimageview = new ImageView(HomeActivity.this);
				LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				layout.setMargins(3, 0, 3, 0);
				pimageview.setLayoutParams(layout);
				pimageview.setImageResource(R.drawable.point_normal);
				Pfview.addView(pimageview);

			}
			View adpage = getLayoutInflater().inflate(
					R.layout.image_item, null);
			RelativeLayout rgview = (RelativeLayout) adpage
					.findViewById(R.id.xp_adview);
			// Loads a second splash ad, with no listener, into the extra page's xp_adview
			// container.
			new SplashAd(HomeActivity.this, rgview, null, "YOUR_AD_PLACE_ID", true);
			
			pageViews.add(adpage);
			ImageView pimageview = new ImageView(HomeActivity.this);
			LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.setMargins(3, 0, 3, 0);
			pimageview.setLayoutParams(layout);
			pimageview.setImageResource(R.drawable.point_normal);
			Pfview.addView(pimageview);
			// The adapter receives both the views and the beans. Index i below the bean count maps
			// to bean i, and the last index is the ad page.
			PageAdpter.setdata(pageViews);
			PageAdpter.setlist(pageimgs);
			PageAdpter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		/**
		 * Stores the new position so ScrollTask continues from a manual swipe, and selects only
		 * dot i == position. This relies on every child of Pfview being an ImageView.
		 */
		@Override
		public void onPageSelected(int position) {
			currentItem = position;
			for (int i = 0; i < Pfview.getChildCount(); i++) {
				if (position == i) {
					((ImageView) Pfview.getChildAt(i))
							.setImageResource(R.drawable.point_select);
				} else {
					((ImageView) Pfview.getChildAt(i))
							.setImageResource(R.drawable.point_normal);
				}
			}
		}

	}

	private ScheduledExecutorService scheduledExecutorService;

	@Override
	public void onStart() {
		super.onStart();
		// A new executor is created on each start because onStop shuts the previous one down. The
		// first scroll comes after 1 second, then one every 5 seconds.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 5,
				TimeUnit.SECONDS);
	}

	@Override
	public void onStop() {
		super.onStop();
		scheduledExecutorService.shutdown();
	}

	private class ScrollTask implements Runnable {

		@Override
		public void run() {
			// Runs on the executor thread, so it only computes the next index and leaves the view
			// change to handler on the main thread. The modulo wraps to the first page; with 4
			// pages, currentItem 3 becomes (3 + 1) % 4 = 0.
			synchronized (viewPager) {
				int size = pageViews.size();
				// 页面尚未加载时跳过，避免除以零终止定时任务
				if (size == 0) {
					return;
				}
				currentItem = (currentItem + 1) % size;
				handler.obtainMessage().sendToTarget();
			}
		}

	}

	/**
	 * Applies the index computed by ScrollTask or stored by onPageSelected on the UI thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(currentItem);
		};
	};

	/**
	 * Shows the day count between the stored date under Share_key_cdata and today, both as
	 * yyyy-MM-dd. The count is positive when the stored date is later. A stored date 10 days ahead
	 * shows "10天", and a missing or unparsable value shows 0 because minusDate returns 0 on any
	 * exception.
	 */
	private void disData() {
		String crntDate = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date());
		String ctime = Sharedpreference.getinitstance(HomeActivity.this)
				.getstring("Share_key_cdata");
		long days = minusDate(ctime, crntDate);
		Dateview.setText(days + "天");
	}

	/** 计算两个日期相隔的天数 */
	public static long minusDate(String date1, String date2) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		long l = 0;
		try {
			// Millisecond difference divided by 86,400,000 ms per day, with integer division
			// truncating toward zero.
			l = (df.parse(date1).getTime() - df.parse(date2).getTime())
					/ (1000 * 60 * 60 * 24);
		} catch (Exception e) {
		}
		return l;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Hidden on every resume, even though onCreate registers a click listener on it.
		findViewById(R.id.sign).setVisibility(View.GONE);
	}

	/**
	 * Same full-width dialog as disDataPupuwindow, but with fixed download title and text from
	 * resources instead of server text.
	 */
	private void disDownPupuwindow(String url, boolean isdisplay,
			String pakage) {

		UpdataDialog dialog = new UpdataDialog(HomeActivity.this,
				R.style.MyDialog);
		dialog.show();
		dialog.seturl(url, pakage);
		dialog.setTstr(getResources().getString(R.string.down_soft_tip));
		dialog.settext(getResources().getString(R.string.down_soft));
		dialog.setboolean(isdisplay);
		// 将屏幕的宽度显示第对话中
		WindowManager windowManager = this.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = display.getWidth();
		dialog.getWindow().setAttributes(lp);
	};

	/**
	 * Starts at 0, so the first back press is always farther than 2800 ms from it and only records
	 * the time.
	 */
	public long firstTime;// 再点一次推出

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long secondTime = System.currentTimeMillis();

			// A second press within 2800 ms finishes the activity; for example, presses 2000 ms
			// apart exit, and 3000 ms apart only reset the time. Back is consumed by returning
			// true in both branches.
			if (secondTime - firstTime > 2800) {
				firstTime = secondTime;// 更新firstTime

			} else { // 两次按键间隔不超过2.8秒时，退出应用
				finish();

			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
