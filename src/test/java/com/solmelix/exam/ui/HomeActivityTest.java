/*
 * Robolectric tests of HomeActivity end to end. They cover the title and exam-day countdown, the
 * navigation pager fed from the network and then from the file cache, taps on intro and download
 * pages, and the update dialog. They also cover the buttons that open other screens, pressing back
 * twice to leave, and the daily ad-click cover. Each test resets the database and starts the
 * activity through home(), which waits for the network-driven dots and update dialog before any
 * check.
 */
package com.solmelix.exam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.ui.ConversationListActivity;
import com.solmelix.TestHost;
import com.solmelix.examquestion.www.R;
import com.solmelix.start.StartApp;
import com.solmelix.util.Sharedpreference;
import com.solmelix.util.XUtil;
import com.solmelix.view.ChildViewPager;
import com.solmelix.view.UpdataDialog;

import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	@Test
	public void titleAndDaysToTheExamDate() throws Exception {
		TestHost.reset();
		// The date is stored 30 days from today, so the time view must read exactly 30天.
		Sharedpreference.getinitstance(RuntimeEnvironment.getApplication())
				.setstring("Share_key_cdata", LocalDate.now().plusDays(30).toString());
		HomeActivity a = home();
		assertEquals(a.getString(R.string.app_name), text(a, R.id.title));
		assertEquals("30天", text(a, R.id.time));
	}

	@Test
	public void navigationPagesScrollWithTheirDotsThenComeFromTheCacheWithinTheHour() throws Exception {
		TestHost.reset();
		HomeActivity a = home();
		ChildViewPager pager = a.findViewById(R.id.guidePages);
		// The pager advances on its own from page 0, so reaching page 1 shows the auto-scroll is
		// running.
		StartApp.waitFor(() -> pager.getCurrentItem() == 1); // the auto-scroll
		List<String> pages = new ArrayList<>();
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			ViewGroup ad = page.findViewById(R.id.xp_adview);
			// A page with an ad view is named by the text of its first child, other pages by their
			// own text view; sorting below makes the check independent of child order.
			pages.add(ad.getChildCount() > 0 ? text(ad.getChildAt(0)) : text(page.findViewById(R.id.textView1)));
		}
		Collections.sort(pages);
		assertEquals(List.of("AD", "下载应用", "应用介绍"), pages);
		ViewGroup dots = a.findViewById(R.id.xpview);
		assertEquals(3, dots.getChildCount());
		for (int i = 0; i < 3; i++) {
			// One dot per page; only the dot of the current page, 1, uses the selected drawable.
			assertEquals(i == 1 ? R.drawable.point_select : R.drawable.point_normal,
					shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
		}
		// Saves the proxy port, then points HTTP at a port that was just freed and has no
		// listener. With every request refused, three dots on the second start show the pages came
		// from the cache written by the first start.
		String port = System.getProperty("http.proxyPort");
		// Opening and closing a socket on port 0 yields a free port number that nothing listens on
		// afterwards.
		try (ServerSocket unused = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(unused.getLocalPort()));
		}
		try {
			HomeActivity b = Robolectric.buildActivity(HomeActivity.class).setup().get();
			assertEquals(3, ((ViewGroup) b.findViewById(R.id.xpview)).getChildCount());
			// the update check, the one request of this start, found no network
			StartApp.waitFor(() -> ShadowLog.getLogsForTag("aa").stream()
					.anyMatch(l -> l.msg.contains("refused")));
		} finally {
			// Restores the property so later tests reach the network again.
			System.setProperty("http.proxyPort", port);
		}
	}

	@Test
	public void tapOnAnIntroPageOpensTheAppPageOnADownloadPageTheDownloadDialog() throws Exception {
		TestHost.reset();
		HomeActivity a = home();
		ChildViewPager pager = a.findViewById(R.id.guidePages);
		// Set without animation so the tap lands on the chosen page at once.
		pager.setCurrentItem(0, false);
		// Press and release at the same point stay inside the touch slop, so ChildViewPager fires
		// its single-touch listener.
		tap(pager);
		Intent app = shadowOf(a).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), app.getComponent().getClassName());
		// Page 0 is an intro item, so the tap opens AppActivity with that page's text as K_J_1.
		assertEquals("http://nav.example/app/intro.html", app.getStringExtra("K_J_1"));
		pager.setCurrentItem(1, false);
		tap(pager);
		// Page 1 is a download item, so the tap shows an UpdataDialog titled with down_soft_tip
		// instead.
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d instanceof UpdataDialog && d.isShowing());
		assertEquals(a.getString(R.string.down_soft_tip), text(d.findViewById(R.id.updata_title)));
	}

	@Test
	public void updateDialogShowsTheNewsAndOffersTheAddressNotForced() throws Exception {
		TestHost.reset();
		HomeActivity a = home();
		Dialog d = update(a);
		// The served update is not forced, so the dialog is cancelable and keeps its cancel
		// button.
		assertTrue(d instanceof UpdataDialog && shadowOf(d).isCancelable());
		assertEquals("新版本已发布：增加了历史真题试卷，修复了若干已知问题。", text(d.findViewById(R.id.updata_text)));
		assertEquals(View.VISIBLE, d.findViewById(R.id.cancel).getVisibility());
		// Download starts an ACTION_VIEW whose data is the served address.
		d.findViewById(R.id.download).performClick();
		assertEquals("http://update.example/download/examquestion.apk",
				shadowOf(a).getNextStartedActivity().getDataString());
	}

	@Test
	public void examButtonsOpenPracticeForAResultWithTheirTitle() throws Exception {
		TestHost.reset();
		HomeActivity a = home();
		// Each pair is a button id and the intent_value that button must pass to MainActivity.
		for (int[] button : new int[][] { { R.id.btn_3, 2 }, { R.id.bg_1tn_1, 5 } }) {
			a.findViewById(button[0]).performClick();
			// Started for a result, so home is told when practice ends.
			IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
			assertEquals(MainActivity.class.getName(), r.intent.getComponent().getClassName());
			assertEquals(button[1], r.intent.getIntExtra("intent_value", -1));
		}
	}

	@Test
	public void buttonsOpenLoginMessagesCircleAndSettingsAndBackTwiceLeaves() throws Exception {
		TestHost.reset();
		HomeActivity a = home();
		// Without a stored openid, both the menu and the messages buttons lead to login first.
		assertEquals(LoginActivity.class.getName(), opened(a, R.id.muen));
		assertEquals(LoginActivity.class.getName(), opened(a, R.id.msg_id));
		// Once an openid exists, the messages button goes to the conversation list instead.
		Sharedpreference.getinitstance(a).setstring("openid", "1000");
		assertEquals(ConversationListActivity.class.getName(), opened(a, R.id.msg_id));
		assertEquals(ConversationListActivity.class.getName(), opened(a, R.id.next));
		assertEquals(LearningCricleActivity.class.getName(), opened(a, R.id.leaning));
		assertEquals(SetAcitivity.class.getName(), opened(a, R.id.set));
		KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
		// onKeyDown returns false for other keys, leaving them to the system.
		assertFalse(a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume)); // left to the system
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press is consumed without finishing; the second, right after it, finishes
		// the activity.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void adClickShowsTheCoverAndCountsForTheDayThreeCoverAtStart() throws Exception {
		TestHost.reset();
		// The daily counter key is today's date, the activity class name and _key joined, so the
		// count starts again each day.
		String key = XUtil.GetNowdata() + HomeActivity.class.getName() + "_key";
		HomeActivity a = home();
		View cover = a.findViewById(R.id.no_click_ad_id);
		View ad = ((ViewGroup) a.findViewById(R.id.pview)).getChildAt(0);
		assertEquals(View.GONE, cover.getVisibility());
		assertEquals("AD", text(ad));
		// One click shows the cover over the ad and counts 1 for today.
		ad.performClick();
		assertEquals(View.VISIBLE, cover.getVisibility());
		assertEquals(1, Sharedpreference.getinitstance(a).getint(key));
		// With today's count at 3, a fresh start shows the cover at once.
		Sharedpreference.getinitstance(a).setint(key, 3);
		assertEquals(View.VISIBLE, home().findViewById(R.id.no_click_ad_id).getVisibility());
	}

	/** Starts home and waits for its network work: the pages and the update dialog. */
	private static HomeActivity home() throws Exception {
		HomeActivity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ViewGroup dots = a.findViewById(R.id.xpview);
		// Three dots mean the pages have arrived; a shown dialog owned by this activity means the
		// update check has finished.
		StartApp.waitFor(() -> dots.getChildCount() == 3 && update(a) != null);
		return a;
	}

	private static Dialog update(Activity a) {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// A dialog's context wraps the activity, so the base context identifies its owner;
			// dialogs from earlier starts in the same test are skipped.
			if (((ContextWrapper) d.getContext()).getBaseContext() == a) {
				return d;
			}
		}
		return null;
	}

	private static String opened(Activity a, int id) {
		a.findViewById(id).performClick();
		// Each call takes the next started intent, so every click must be matched by one read.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		// Both events share the same time and coordinates, so the movement between them is zero.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 50, 0));
	}

	private static String text(Activity a, int id) {
		return text(a.findViewById(id));
	}

	private static String text(View v) {
		return ((TextView) v).getText().toString();
	}
}
