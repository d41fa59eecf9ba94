/*
 * Drives MainActivity for the subject in T, opened with intent_value 0, and checks what it stores
 * in db_table_name_subject, which question view it puts in fview, and which dialogs and activities
 * it opens. Each test first calls TestHost.reset() and then gets its activity from shown(), which
 * idles the main looper until the first question view appears in fview. The helpers rows(),
 * text(), fview() and find() read the database and the view tree back for the assertions. Because
 * rows() orders by Db_id, index 0 is always the first stored question.
 */
package com.solmelix.exam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solmelix.TestHost;
import com.solmelix.db.SqlHelper;
import com.solmelix.examquestion.www.R;
import com.solmelix.start.StartApp;
import com.solmelix.util.Constant;
import com.solmelix.util.DisAdviewUitl;
import com.solmelix.util.FileCache;
import com.solmelix.util.Sharedpreference;
import com.solmelix.util.XUtil;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Every rows() query filters on this Jclass_title, and the tests also expect it as the term in
	 * the chapter URL and as the exam card's intent_value.
	 */
	private static final String T = "中国古代史";

	@Test
	public void emptyTitleDownloadsPageZeroStoresAndShowsFirstQuestion() throws Exception {
		TestHost.reset();
		MainActivity a = shown();
		List<ContentValues> r = rows(a);
		assertEquals(3, r.size());
		// mark holds the chapter counted from zero, as the drawer test relies on: setting it to
		// '5' makes rows chapter 6's. So three rows at '0' means all of them came from chapter 1.
		assertEquals(3, rows(a, " and mark = '0'").size());
		assertTrue(text(a, R.id.titleview).startsWith("秦朝统一六国"));
		// An exact match, not a prefix check: the title view must show the row with the lowest
		// Db_id.
		assertEquals(r.get(0).getAsString("title"), text(a, R.id.titleview));
		assertEquals("选择题", text(a, R.id.t1));
	}

	@Test
	public void answersGoToNextRowAndPastLastSnackBarStartsAgain() throws Exception {
		TestHost.reset();
		MainActivity a = shown();
		List<ContentValues> r = rows(a);
		a.findViewById(R.id.tx2).performClick();
		// The answer is read back from the options column in the database, so the click must have
		// been saved, not only drawn.
		assertEquals("B", rows(a).get(0).getAsString("options"));
		assertEquals(r.get(1).getAsString("title"), text(a, R.id.titleview));
		a.findViewById(R.id.tx2).performClick();
		// After a second click the third and last row is shown, so onpass must be hidden and
		// Rectanglebutton visible.
		assertEquals("简答题", text(a, R.id.t1));
		assertEquals(View.GONE, a.findViewById(R.id.onpass).getVisibility());
		View next = a.findViewById(R.id.Rectanglebutton);
		assertEquals(View.VISIBLE, next.getVisibility());
		next.performClick();
		// SnackBar is a Dialog, so ShadowDialog.getLatestDialog() finds it, and find() locates its
		// message and its action Button by exact text.
		View bar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(find(bar, a.getString(R.string.tip_str)));
		find(bar, a.getString(R.string.tip_info_str)).performClick();
		assertEquals(r.get(0).getAsString("title"), text(a, R.id.titleview));
	}

	@Test
	public void drawerListsChaptersTapShowsStoredRowOfflineSnackBar() throws Exception {
		TestHost.reset();
		MainActivity a = shown();
		ListView list = a.findViewById(R.id.left_listview);
		// The drawer adapter is set only once the chapter reply has been handled, so the test
		// waits for it.
		StartApp.waitFor(() -> list.getAdapter() != null);
		// ExamService answers getchapter.php with (count + 99) / 100 chapters, so one chapter
		// means T has at most 100 questions there.
		assertEquals(1, list.getAdapter().getCount());
		TextView row = (TextView) list.getAdapter().getView(0, null, list);
		assertEquals("第1章", row.getText().toString());
		// Listing the chapters is expected to store today's date under K_data_exam_tile and to
		// cache the getchapter.php reply under its full URL.
		assertEquals(XUtil.GetNowdata(),
				Sharedpreference.getinitstance(a).getstring("K_data_exam_tile"));
		assertTrue(FileCache.fileexist(
				"http://exam-service.example/Json/Mothed/Service/getchapter.php?term=" + T));
		// Keeping the current child lets the test tell that a new question view replaced it, by
		// identity.
		View before = fview(a).getChildAt(0);
		row.performClick();
		assertNotSame(before, fview(a).getChildAt(0));
		assertEquals(rows(a).get(0).getAsString("title"), text(a, R.id.titleview));
		ContentValues other = new ContentValues(); // the stored rows become chapter 6's
		other.put("mark", "5");
		other.put("title", "旧题");
		// After this no row with mark '0' is left, so the next tap on chapter 1 finds nothing
		// stored and must download again.
		SqlHelper.getinitstanc(a).baseUpdate(other, "db_table_name_subject", "mark", "0");
		View old = fview(a).getChildAt(0);
		row.performClick(); // chapter 1 is downloaded again and shown
		// The second download finishes later, so the test waits for a child other than the old
		// one.
		StartApp.waitFor(() -> fview(a).getChildAt(0) != old);
		assertTrue(text(a, R.id.titleview).startsWith("秦朝统一六国"));
		// With a null active network the shadow ConnectivityManager reports no connection.
		// OnclickBackdo(1) is then expected to answer with a SnackBar carrying Network_error.
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		a.OnclickBackdo(1);
		View bar = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertNotNull(find(bar, a.getString(R.string.tip_str)));
		assertNotNull(find(bar, a.getString(R.string.Network_error)));
	}

	@Test
	public void missingChapterOnlineShowsAnInterstitialWhileTodaysClicksAreUnderThree()
			throws Exception {
		TestHost.reset();
		MainActivity a = shown();
		// Interstitial clicks are counted per day under today's date plus "_chaping".
		String key = XUtil.GetNowdata() + "_chaping";
		a.OnclickBackdo(1);
		// InterstitialAd.loadAd posts onAdReady to the main looper, so the ad dialog appears only
		// after this idle.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog ad = ShadowDialog.getLatestDialog();
		// "AD" is the placeholder text, and its click reaches the listener's onAdClick, which must
		// raise today's count from 0 to 1.
		find(ad.getWindow().getDecorView(), "AD").performClick();
		assertEquals(1, Sharedpreference.getinitstance(a).getint(key));
		int shown = ShadowDialog.getShownDialogs().size();
		ad.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(shown, ShadowDialog.getShownDialogs().size()); // no next ad on closing
		// Setting today's count to 3 reaches the limit named in the test, so no ad may be loaded
		// for the next call.
		Sharedpreference.getinitstance(a).setint(key, 3);
		a.OnclickBackdo(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size()); // the progress bar alone
	}

	@Test
	public void aDownloadWithoutNetworkOrWithoutRowsClosesTheProgressBar() throws Exception {
		TestHost.reset();
		// Other tests depend on the proxy port set for the run, so it is saved here and restored
		// in finally.
		String port = System.getProperty("http.proxyPort");
		// Listens on a free local port and answers every request with J_return true and an empty
		// J_data: the download that finds no rows.
		HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		empty.createContext("/", ex -> {
			byte[] body = "{\"J_return\":true,\"J_data\":[]}".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		empty.start();
		int closed;
		// Binding and then closing a ServerSocket gives a port with nothing listening, so
		// connections through that proxy are refused: the download without network.
		try (ServerSocket unused = new ServerSocket(0)) {
			closed = unused.getLocalPort();
		}
		try {
			// For each case a new MainActivity is built, and waitFor fails after 15 s if any
			// progress dialog is left showing.
			for (int to : new int[] { closed, empty.getAddress().getPort() }) {
				System.setProperty("http.proxyPort", String.valueOf(to));
				Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("intent_value", 0))
						.setup();
				StartApp.waitFor(() -> ShadowDialog.getShownDialogs().stream()
						.noneMatch(Dialog::isShowing));
			}
		} finally {
			empty.stop(0);
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void examCardPickIsShownOnResult() throws Exception {
		TestHost.reset();
		MainActivity a = shown();
		a.findViewById(R.id.next).performClick();
		// The card screen is started for a result with T as its intent_value.
		Intent sent = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(ExamCardActivity.class.getName(), sent.getComponent().getClassName());
		assertEquals(T, sent.getStringExtra("intent_value"));
		ExamCardActivity card = Robolectric.buildActivity(ExamCardActivity.class, sent).setup()
				.get();
		// Picking list position 2 must set result code 2000.
		shadowOf((ListView) card.findViewById(R.id.card_list)).performItemClick(2);
		assertEquals(2000, shadowOf(card).getResultCode());
		// receiveResult matches the sent intent to find the request code, then delivers 2000 and
		// the card's result intent. MainActivity must then show the row at index 2, the third by
		// Db_id.
		shadowOf(a).receiveResult(sent, 2000, shadowOf(card).getResultIntent());
		assertEquals(rows(a).get(2).getAsString("title"), text(a, R.id.titleview));
	}

	@Test
	public void reportOpensLoginWithoutOpenidElseFriendListWithQuestion() throws Exception {
		TestHost.reset();
		MainActivity a = shown();
		View report = a.findViewById(R.id.t2);
		// With no openid stored, the click must start LoginActivity.
		report.performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		Sharedpreference.getinitstance(a).setstring("openid", "1000");
		report.performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(FriendlistActivity.class.getName(), i.getComponent().getClassName());
		// ContentValues compares its stored values, so the extra must hold exactly the columns and
		// values of the first stored row.
		assertEquals(rows(a).get(0), i.getParcelableExtra("intent_value"));
	}

	@Test
	public void interstitialClickReportsOneAndMainDownloadsPageZero() throws Exception {
		TestHost.reset();
		MainActivity a = shown();
		// Emptying both the table and fview means a question can only reappear through the
		// download that AdviewOnclick starts.
		SqlHelper.getinitstanc(a).clearTable("db_table_name_subject");
		fview(a).removeAllViews();
		int[] code = { 0 };
		// The callback records the code it receives and passes it on to AdviewOnclick.
		DisAdviewUitl ad = new DisAdviewUitl(c -> {
			code[0] = c;
			a.AdviewOnclick(c);
		});
		ad.ChaSrceenUitl(a, Constant.BADUISSP_DISKEY); // the ad switch is off
		assertNull(ad.interAd);
		// Setting BADUISSP_DISKEY to 1 switches the ad on, and the idle after it runs the
		// onAdReady that loadAd posts.
		Sharedpreference.getinitstance(a).setint(Constant.BADUISSP_DISKEY, 1);
		ad.ChaSrceenUitl(a, Constant.BADUISSP_DISKEY);
		shadowOf(Looper.getMainLooper()).idle();
		ad.interAd.showAd(a);
		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "AD").performClick();
		assertEquals(1, code[0]);
		StartApp.waitFor(() -> fview(a).getChildCount() > 0);
		// The click must lead to page 0 being stored again: three rows with mark '0'.
		assertEquals(3, rows(a, " and mark = '0'").size());
	}

	@Test
	public void prisehtmlReadsPageAndShowsFirstStoredQuestion() throws Exception {
		TestHost.reset();
		MainActivity a = shown();
		fview(a).removeAllViews();
		a.prisehtml("http://www.gotiku.com/");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, fview(a).getChildCount());
		assertEquals(rows(a).get(0).getAsString("title"), text(a, R.id.titleview));
	}

	/** MainActivity for 中国古代史 (intent_value 0), once its first question shows. */
	private static MainActivity shown() throws Exception {
		MainActivity a = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra("intent_value", 0)).setup().get();
		// The first question is added only after its download completes, so the looper is idled
		// until fview has a child.
		StartApp.waitFor(() -> fview(a).getChildCount() > 0);
		return a;
	}

	private static ViewGroup fview(MainActivity a) {
		return a.findViewById(R.id.fview);
	}

	private static String text(MainActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static List<ContentValues> rows(Context c) {
		return rows(c, "");
	}

	/** The stored rows of 中国古代史 (PriseCusorr1 leaves out mark, so filter on it here). */
	private static List<ContentValues> rows(Context c, String and) {
		// The and text is pasted into the SQL as it stands, so callers pass a clause that starts
		// with " and ". T is bound as a parameter.
		return SqlHelper.getinitstanc(c).PriseCusorr1(SqlHelper.getinitstanc(c).rawQuery(
				"select * from db_table_name_subject where Jclass_title = ?" + and
						+ " order by Db_id", new String[] { T }));
	}

	/**
	 * A depth-first search that returns the first TextView whose text equals the argument exactly,
	 * or null. Buttons also match, since Button extends TextView.
	 */
	private static TextView find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			return (TextView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			TextView t = find(((ViewGroup) v).getChildAt(i), text);
			if (t != null) {
				return t;
			}
		}
		return null;
	}
}
