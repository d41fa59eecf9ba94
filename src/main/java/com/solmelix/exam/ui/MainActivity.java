/*
 * Shows the questions of one exam title one at a time, reading them from a local SQLite table and
 * downloading pages of them from a web service when the table has none. onCreate picks the title
 * from an intent index and shows its first stored row, or calls initdata, which fetches JSON,
 * stores the rows on a background task tagged with their page in mark, and posts handler message 1
 * to show that page's first row. Answer clicks write the chosen letter into the shown row, save it
 * and move to the row whose Db_id is one higher. The chapter drawer is filled through message 2
 * from a cached or downloaded chapter list, and picking a chapter shows its stored page or
 * downloads it, sometimes starting an interstitial ad.
 */
package com.solmelix.exam.ui;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.easemob.easeui.R;
import com.gc.materialdesign.views.ButtonRectangle;
import com.gc.materialdesign.widgets.SnackBar;
import com.solmelix.adpter.ChapterAdapter;
import com.solmelix.db.SqlHelper;
import com.solmelix.father.BaseActivity;
import com.solmelix.util.CustomAdviewOnclick;
import com.solmelix.util.FileCache;
import com.solmelix.util.J_Bean;
import com.solmelix.util.J_x_bean;
import com.solmelix.util.OnclickBack;
import com.solmelix.util.ProgressBarUtil;
import com.solmelix.util.Sharedpreference;
import com.solmelix.util.XUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivity extends BaseActivity implements View.OnClickListener,
		CustomAdviewOnclick, OnclickBack {
	/**
	 * The four answer views; addveiw sets the current question row as the tag of each, so onClick
	 * can write the chosen letter into that same object.
	 */
	private TextView tx1view, tx2view, tx3view, tx4view;

	/**
	 * fview holds the one inflated question view; PlinearViwe holds the A to D answers and is
	 * shown only for choice-type questions.
	 */
	private LinearLayout fview, PlinearViwe;
	private Button nextView;
	private DrawerLayout drawerLayout;
	private RelativeLayout leftLayout;
	private ListView MuenList;

	/**
	 * Shown in place of the choice panel for other question types; clicking it saves an empty
	 * option and advances.
	 */
	private ButtonRectangle NxtViwe;
	private InterstitialAd interAd;
	/**
	 * Set in onCreate from intent index 0 to 7, it filters every table query and is the term
	 * parameter of both web requests; any other index leaves it null.
	 */
	private String examtitle;

	/**
	 * This Handler is created with the activity on the main thread, so both messages update views
	 * on the UI thread. Message 1 shows the first question of page arg1, and message 2 fills the
	 * chapter drawer.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Message 1 arrives after JAnsyTask has finished inserting page arg1. It closes the
				// progress bar opened in initdata.
				ProgressBarUtil.getinitstance().Cdpbar();
				// The page number is bound as the mark argument and limit 0,1 returns at most the
				// first row of that page.
				String sql = "select * from db_table_name_subject where Jclass_title = '"
						+ examtitle + "' and mark = ? limit 0,1";
				Cursor corsr = SqlHelper.getinitstanc(MainActivity.this)
						.rawQuery(sql, new String[] { msg.arg1 + "" });
				List<ContentValues> values = SqlHelper.getinitstanc(
						MainActivity.this).PriseCusorr1(corsr);
				// If the rows of that page still give no match for this title, page 0 is
				// requested again.
				if (values.size() == 0) {
					initdata(0);
				} else {
					addveiw(values.get(0), fview);
				}
				break;
			case 2:
				// obj is the J_Bean parsed from the chapter JSON by inithttppage or from the file
				// cache in ininpage; its data field sets the adapter's count.
				J_Bean chapters = (J_Bean) msg.obj;
				ChapterAdapter adpter = new ChapterAdapter();
				adpter.setCount(chapters.data);
				adpter.setactivity(MainActivity.this);
				// The adapter starts with an empty row list; a chapter tap comes back through
				// OnclickBackdo with an int used as the page number.
				adpter.setdata(new ArrayList<ContentValues>());
				adpter.setOnclickBack(MainActivity.this);
				MuenList.setAdapter(adpter);
				adpter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setnotififull();
		setContentView(R.layout.activity_main);
		// A missing intent_value leaves 0, so the first exam title is the default.
		int intentmark = 0;
		if (getIntent().hasExtra("intent_value")) {
			intentmark = getIntent().getIntExtra("intent_value", 0);
		}
		switch (intentmark) {
		case 0:
			examtitle = getString(com.solmelix.examquestion.www.R.string.exam_title_1);
			break;
		case 1:
			examtitle = getString(com.solmelix.examquestion.www.R.string.exam_title_2);
			break;
		case 2:
			examtitle = getString(com.solmelix.examquestion.www.R.string.exam_title_3);
			break;
		case 3:
			examtitle = getString(com.solmelix.examquestion.www.R.string.exam_title_4);
			break;
		case 4:
			examtitle = getString(com.solmelix.examquestion.www.R.string.exam_title_5);
			break;
		case 5:
			examtitle = getString(com.solmelix.examquestion.www.R.string.exam_title_6);
			break;
		case 6:
			examtitle = getString(com.solmelix.examquestion.www.R.string.exam_title_7);
			break;
		case 7:
			examtitle = getString(com.solmelix.examquestion.www.R.string.exam_title_8);
			break;
		default:
			break;
		}
		fview = (LinearLayout) findViewById(com.solmelix.examquestion.www.R.id.fview);
		tx1view = (TextView) findViewById(com.solmelix.examquestion.www.R.id.tx1);
		tx2view = (TextView) findViewById(com.solmelix.examquestion.www.R.id.tx2);
		tx3view = (TextView) findViewById(com.solmelix.examquestion.www.R.id.tx3);
		tx4view = (TextView) findViewById(com.solmelix.examquestion.www.R.id.tx4);
		tx1view.setOnClickListener(this);
		tx2view.setOnClickListener(this);
		tx3view.setOnClickListener(this);
		tx4view.setOnClickListener(this);
		nextView = (Button) findViewById(com.solmelix.examquestion.www.R.id.next);
		nextView.setOnClickListener(this);
		nextView.setText(com.solmelix.examquestion.www.R.string.exam_card);
		nextView.setVisibility(View.VISIBLE);
		drawerLayout = (DrawerLayout) findViewById(com.solmelix.examquestion.www.R.id.drawerlayout);
		leftLayout = (RelativeLayout) findViewById(R.id.left);
		MuenList = (ListView) findViewById(com.solmelix.examquestion.www.R.id.left_listview);
		Button muenView = (Button) findViewById(com.solmelix.examquestion.www.R.id.muen);
		muenView.setText(com.solmelix.examquestion.www.R.string.exam_juan);
		PlinearViwe = (LinearLayout) findViewById(com.solmelix.examquestion.www.R.id.onpass);
		NxtViwe = (ButtonRectangle) findViewById(com.solmelix.examquestion.www.R.id.Rectanglebutton);
		NxtViwe.setOnClickListener(this);
		// The menu button toggles the left drawer open or closed.
		muenView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (drawerLayout.isDrawerOpen(leftLayout)) {
					drawerLayout.closeDrawer(leftLayout);
				} else {
					drawerLayout.openDrawer(leftLayout);
				}
			}
		});
		muenView.setVisibility(View.VISIBLE);
		// Any stored row of this title is shown, whatever its page; page 0 is downloaded only when
		// the title has no rows at all.
		String sql = "select * from db_table_name_subject where Jclass_title = '"
				+ examtitle + "' limit 0,1";
		Cursor corsr = SqlHelper.getinitstanc(this).rawQuery(sql, null);
		List<ContentValues> values = SqlHelper.getinitstanc(this).PriseCusorr1(
				corsr);
		if (values.size() == 0) {
			initdata(0);
		} else {
			addveiw(values.get(0), fview);
		}
		// The chapter list is loaded after the first question, from cache or network.
		ininpage();

	}

	/**
	 * Requests one page of questions for examtitle with size=100; page is both the request's page
	 * parameter and the mark saved on each row, so rows from page 2 are later found with mark = 2.
	 */
	private void initdata(final int page) {
		// The progress bar is closed by handler message 1, sent once the rows of a successful
		// J_return are inserted, or here when the download fails or brings no rows.
		ProgressBarUtil.getinitstance().Dpbar(MainActivity.this);
		final FinalHttp fh = new FinalHttp();
		String urls = "http://exam-service.example/"
				+ "Json/Mothed/Service/selecte_timu.php?term=" + examtitle
				+ "&size=100&page=" + page;
		Log.i("aa", urls);
		AjaxCallBack<Object> call = new AjaxCallBack<Object>() {

			@Override
			public void onSuccess(Object t) {
				Log.i("aa", t.toString());
				try {
					J_Bean jb = JSON.parseObject(t.toString(), J_Bean.class);
					// Rows are stored only when J_return is true and there are some. Parse errors
					// are caught and logged, and nothing is stored.
					if (jb.J_return && jb.J_data.size() > 0) {
						// Inserting runs on the AsyncTask's worker thread, keeping the database
						// writes off the main thread.
						JAnsyTask jat = new JAnsyTask(jb.J_data, page);
						jat.execute("");
					} else {
						ProgressBarUtil.getinitstance().Cdpbar();
					}
				} catch (Exception e) {
					e.printStackTrace();
					ProgressBarUtil.getinitstance().Cdpbar();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				ProgressBarUtil.getinitstance().Cdpbar();
			}
		};
		fh.get(urls, call);
	}

	/**
	 * Saves one downloaded page of rows in doInBackground, then in onPostExecute, which runs on
	 * the main thread, posts message 1 so the handler can show the page.
	 */
	class JAnsyTask extends AsyncTask<String, String, String> {

		private List<J_x_bean> datas;
		private int index;

		public JAnsyTask(List<J_x_bean> datas, int index) {
			this.datas = datas;
			this.index = index;
		}

		@Override
		protected String doInBackground(String... params) {
			for (J_x_bean j_bean : datas) {
				ContentValues lcv = new ContentValues();
				lcv.put("id", j_bean.id);
				lcv.put("Jclass_title", j_bean.Jclass_title);
				lcv.put("title", j_bean.title);
				lcv.put("content", j_bean.content);
				lcv.put("answer", j_bean.answer);
				lcv.put("type", j_bean.type);
				lcv.put("prise", j_bean.prise);
				lcv.put("comment", j_bean.comment);
				lcv.put("difficult_tag", j_bean.difficult_tag);
				lcv.put("image", j_bean.image);
				lcv.put("options", j_bean.options);
				// mark ties each row to its page, which is how the handler and OnclickBackdo find
				// a page's first row.
				lcv.put("mark", index);
				SqlHelper.getinitstanc(MainActivity.this).baseInsertdb(lcv,
						"db_table_name_subject");
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// arg1 carries the page index to the handler's query.
			handler.obtainMessage(1, index, 0).sendToTarget();
			super.onPostExecute(result);
		}

	}

	/**
	 * Fetches a fixed page with Jsoup, selects the div whose id is div_quesList and logs the text
	 * and HTML of each paper-qitem div inside it; after each such div it sends an empty message 1,
	 * which the handler reads as page 0 because arg1 is 0.
	 */
	public void prisehtml(String url) throws IOException {
		Document doc = Jsoup
				.connect(
						"http://www.gotiku.com/search/browsequestion?show_type=category&query=1.1%20%E9%9B%86%E5%90%88&page=2")
				.get();
		Elements links = doc.select("div[id=div_quesList]");
		Log.i("aa", "go----------" + links.outerHtml());
		for (Element v : links) {
			Elements items = v.select("div[class=paper-qitem]");
			for (Element item : items) {
				Log.i("aa", item.text() + "<<<<<<<2");
				Log.i("aa", item.html() + "<<<<<<<1");
			}
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * Replaces fview's content with a freshly inflated view for one row. The same ContentValues
	 * object becomes the tag of the four answer views, the next button and the error view, so a
	 * click changes that object before UpUI saves it.
	 */
	private void addveiw(ContentValues values, LinearLayout fview) {
		fview.removeAllViews();
		View childview = getLayoutInflater().inflate(
				com.solmelix.examquestion.www.R.layout.exam_chioce_ui, null);
		TextView titleview = (TextView) childview
				.findViewById(com.solmelix.examquestion.www.R.id.titleview);
		TextView ErrorView = (TextView) childview.findViewById(com.solmelix.examquestion.www.R.id.t2);
		TextView contentview = (TextView) childview
				.findViewById(com.solmelix.examquestion.www.R.id.contentview);
		TextView typeview = (TextView) childview.findViewById(com.solmelix.examquestion.www.R.id.t1);
		// If Html.fromHtml throws, the catch shows the raw title, content and type strings
		// instead.
		try {
			titleview.setText(Html.fromHtml(values.getAsString("title")));
			contentview.setText(values.getAsString("content"));
			typeview.setText(Html.fromHtml(values.getAsString("type")));
			tx1view.setTag(values);
			tx2view.setTag(values);
			tx3view.setTag(values);
			tx4view.setTag(values);
		} catch (Exception e) {
			e.printStackTrace();
			titleview.setText(values.getAsString("title"));
			contentview.setText(values.getAsString("content"));
			typeview.setText(values.getAsString("type"));
		}
		// A type equal to the exam_type_chioce string shows the A to D panel; any other type shows
		// the single next button.
		if (values.getAsString("type").equals(
				getResources().getString(com.solmelix.examquestion.www.R.string.exam_type_chioce))) {
			DisLoadView(true);
			try {
				values.getAsString("answer").equals(
						values.getAsString("options"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			DisLoadView(false);
		}
		// The tags are set again outside the try so they are also in place when the catch path
		// ran.
		tx1view.setTag(values);
		tx2view.setTag(values);
		tx3view.setTag(values);
		tx4view.setTag(values);
		NxtViwe.setTag(values);
		// Tapping the error view opens the friend list with this row, or the login screen if no
		// openid is stored.
		ErrorView.setTag(values);
		ErrorView.setOnClickListener(this);
		fview.addView(childview);
	}

	/**
	 * Builds an HTML document from the res.html asset text, then content, then closing body and
	 * html tags.
	 */
	@SuppressWarnings("unused")
	private String pinghtml(String content) {
		StringBuffer sb = new StringBuffer();
		String html = creathtml();
		sb.append(html);
		sb.append(content);
		sb.append("</body></html>");
		return sb.toString();
	}

	/**
	 * Reads the res.html asset into a string; any failure is logged and the empty string is
	 * returned.
	 */
	private String creathtml() {
		String html = "";
		try {
			InputStream input = getApplicationContext().getAssets().open(
					"res.html");
			html = FileCache.inputStream2String(input);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return html;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each answer view stores its letter, A to D, in the row's options field before UpUI saves
		// it; the rectangle button stores an empty string.
		case com.solmelix.examquestion.www.R.id.tx1:
			ContentValues valuess = (ContentValues) v.getTag();
			valuess.put("options", "A");
			UpUI(valuess);
			break;
		case com.solmelix.examquestion.www.R.id.tx2:
			ContentValues valuess2 = (ContentValues) v.getTag();
			valuess2.put("options", "B");
			UpUI(valuess2);
			break;
		case com.solmelix.examquestion.www.R.id.tx3:
			ContentValues valuess3 = (ContentValues) v.getTag();
			valuess3.put("options", "C");
			UpUI(valuess3);
			break;
		case com.solmelix.examquestion.www.R.id.tx4:
			ContentValues valuess4 = (ContentValues) v.getTag();
			valuess4.put("options", "D");
			UpUI(valuess4);
			break;
		case com.solmelix.examquestion.www.R.id.Rectanglebutton:
			ContentValues valuess5 = (ContentValues) v.getTag();
			valuess5.put("options", "");
			UpUI(valuess5);
			break;
		case com.solmelix.examquestion.www.R.id.t2:
			Intent cintent = new Intent();
			// A stored openid is what decides between the login screen and the friend list.
			String userid = Sharedpreference.getinitstance(MainActivity.this)
					.getstring("openid");
			if (isEmpty(userid)) {
				cintent.setClass(MainActivity.this, LoginActivity.class);
				startActivity(cintent);
			} else {
				ContentValues values = (ContentValues) v.getTag();
				cintent.setClass(MainActivity.this, FriendlistActivity.class);
				cintent.putExtra("intent_value", values);
				startActivity(cintent);
			}
			break;
		// Opens the exam card for this title with request code 1000; a result code of 2000 returns
		// a row that onActivityResult shows.
		case com.solmelix.examquestion.www.R.id.next:
			Intent intent = new Intent();
			intent.setClass(this, ExamCardActivity.class);
			intent.putExtra("intent_value", examtitle);
			startActivityForResult(intent, 1000);
			break;

		default:
			break;
		}

	}

	/**
	 * Saves the row by its Db_id with the chosen option, then shows the row whose Db_id is one
	 * higher, found without a title filter: answering row 41 loads row 42.
	 */
	private void UpUI(ContentValues valuess) {
		SqlHelper.getinitstanc(MainActivity.this).baseUpdate(valuess,
				"db_table_name_subject", "Db_id",
				valuess.getAsInteger("Db_id") + "");
		String sql = "select * from db_table_name_subject where Db_id = '"
				+ (valuess.getAsInteger("Db_id") + 1) + "' limit 0,1";
		Log.i("aa", sql);
		Cursor corsr = SqlHelper.getinitstanc(MainActivity.this).rawQuery(sql,
				null);
		if (corsr != null && corsr.getCount() != 0) {
			List<ContentValues> values = SqlHelper.getinitstanc(
					MainActivity.this).PriseCusorr1(corsr);
			ContentValues lcv = values.get(0);
			addveiw(lcv, fview);
		} else {
			if (corsr != null) {
				corsr.close();
			}
			SnackBar snackbar = new SnackBar(this, getResources().getString(
					com.solmelix.examquestion.www.R.string.tip_str),
					getResources().getString(com.solmelix.examquestion.www.R.string.tip_info_str),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String sql = "select * from db_table_name_subject where Jclass_title = '"
									+ examtitle + "' limit 0,1";
							Log.i("aa", sql);
							Cursor corsr = SqlHelper.getinitstanc(
									MainActivity.this).rawQuery(sql, null);
							if (corsr != null && corsr.getCount() != 0) {
								List<ContentValues> values = SqlHelper
										.getinitstanc(MainActivity.this)
										.PriseCusorr1(corsr);
								ContentValues lcv = values.get(0);
								addveiw(lcv, fview);
							}

						}
					});
			snackbar.show();
		}
	}

	/**
	 * Downloads the chapter list only when the date under K_data_exam_tile is missing or differs
	 * from today; otherwise it reads the file cached under the chapter URL, which includes the
	 * title, and downloads only if that file is absent.
	 */
	private void ininpage() {
		String date = Sharedpreference.getinitstance(MainActivity.this)
				.getstring("K_data_exam_tile");
		if (isEmpty(date) || !date.equals(XUtil.GetNowdata())) {
			inithttppage();
		} else {
			String url = "http://exam-service.example/"
					+ "Json/Mothed/Service/getchapter.php?term=" + examtitle;
			if (FileCache.fileexist(url)) {
				String jsondata = FileCache.readFileByLines(url);
				J_Bean chapters = JSON.parseObject(jsondata, J_Bean.class);
				// A cached body whose J_return is false leaves the drawer empty and starts no
				// download.
				if (chapters.J_return) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = chapters;
					handler.sendMessage(msg);
				}
			} else
				inithttppage();
		}

	}

	/**
	 * On a response whose J_return is true, posts message 2, caches the raw body under the URL and
	 * stores today's date, so ininpage reads the cache for the rest of the day. A failure is only
	 * logged and the drawer stays empty.
	 */
	private void inithttppage() {
		FinalHttp fh = new FinalHttp();
		final String urls = "http://exam-service.example/"
				+ "Json/Mothed/Service/getchapter.php?term=" + examtitle;
		Log.i("aa", urls);
		AjaxCallBack<Object> call = new AjaxCallBack<Object>() {

			@Override
			public void onSuccess(Object t) {
				Log.i("aa", t.toString());
				J_Bean chapters = JSON.parseObject(t.toString(), J_Bean.class);
				if (chapters.J_return) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = chapters;
					handler.sendMessage(msg);
					FileCache.saveBusinesinfoFile(t.toString(), urls);
					Sharedpreference.getinitstance(MainActivity.this)
							.setstring("K_data_exam_tile",
									XUtil.GetNowdata());
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Log.i("aa", strMsg);
				super.onFailure(t, errorNo, strMsg);
			}
		};
		fh.get(urls, call);
	}

	@Override
	public void OnclickBackdo(int backint) {
		Log.i("aa", backint + "<<<<<<<<<");
		// MessageFormat turns each doubled quote into one, so the title ends up in single quotes
		// inside the SQL.
		String sql = MessageFormat.format(
				"select * from {0} where mark={1} and Jclass_title =''{2}'' limit 0,1",
				"db_table_name_subject", backint, examtitle);
		Cursor corsr = SqlHelper.getinitstanc(MainActivity.this).rawQuery(sql,
				null);
		if (corsr != null && corsr.getCount() != 0) {
			List<ContentValues> values = SqlHelper.getinitstanc(
					MainActivity.this).PriseCusorr1(corsr);
			ContentValues lcv = values.get(0);
			addveiw(lcv, fview);
		} else {
			if (corsr != null) {
				corsr.close();
			}
			// Offline, a network error snackbar is shown and its action does nothing.
			if (!isnet(MainActivity.this)) {
				SnackBar snackbar = new SnackBar(this, getResources()
						.getString(com.solmelix.examquestion.www.R.string.tip_str), getResources()
						.getString(com.solmelix.examquestion.www.R.string.Network_error),
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {

							}
						});
				snackbar.show();
			} else {
				// Online, the page is downloaded, and an interstitial is started only while
				// today's ad click count is below 3.
				initdata(backint);
				int clicks = Sharedpreference.getinitstance(MainActivity.this)
						.getint(XUtil.GetNowdata() + "_chaping");
				if (clicks < 3)
					initadview();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 2000 is handled; its K_J_1 extra is a parcelable row shown in place of
		// the current question.
		switch (resultCode) {
		case 2000:
			ContentValues valuess = data.getParcelableExtra("K_J_1");
			addveiw(valuess, fview);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The page that AdviewOnclick passes to initdata.
	 */
	private int DownloadP;

	@Override
	public void AdviewOnclick(int type) {
		initdata(DownloadP);
	}

	/**
	 * true shows the choice panel and hides the next button; false does the reverse.
	 */
	private void DisLoadView(boolean ischoice) {
		if (ischoice) {
			PlinearViwe.setVisibility(View.VISIBLE);
			NxtViwe.setVisibility(View.GONE);
		} else {
			PlinearViwe.setVisibility(View.GONE);
			NxtViwe.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each call creates and loads a new interstitial. Its listener shows only the first ad that
	 * becomes ready, and counts clicks per day for OnclickBackdo's limit.
	 */
	private void initadview() {
		// 初始化广告
		interAd = new InterstitialAd(this);
		// 设置广告监听者
		interAd.setListener(new InterstitialAdListener() {
			private boolean shown;// 每次请求只展现一次

			public void onAdReady() {
				// 广告已经下载完毕，可以随时调用showAd()展现广告
				if (!shown) {
					shown = true;
					interAd.showAd(MainActivity.this);
				}
			}

			public void onAdPresent() {
				// 广告条广告展示成功时回调
			}

			public void onAdFailed(String reason) {
				// 广告条广告展示失败时回调
			}

			// After the ad is closed, the next one is loaded but not shown.
			public void onAdDismissed() {
				// 用户关闭广告条广告时回调
				interAd.loadAd();// 再次加载下一个广告条广告
			}

			@Override
			public void onAdClick(InterstitialAd ad) {
				// The counter key is today's date plus _chaping; a count of 2 becomes 3 here,
				// after which OnclickBackdo's clicks < 3 check stops starting ads until the date
				// changes.
				int clicks = Sharedpreference.getinitstance(MainActivity.this)
						.getint(XUtil.GetNowdata() + "_chaping");
				Sharedpreference.getinitstance(MainActivity.this).setint(
						XUtil.GetNowdata() + "_chaping", clicks + 1);
			}
		});
		// 发起广告请求
		interAd.loadAd();
	}

}
