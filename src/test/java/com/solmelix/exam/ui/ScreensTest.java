/*
 * Tests the login, settings, learning circle, app page and friend list screens one at a time, with
 * TestHost.reset() before each test. start() builds an activity through setup(), so it is created,
 * started and resumed before any click. pref() reads strings back from Sharedpreference. The
 * assertions check toasts, stored preferences, list adapters, result codes and what reaches the
 * in-memory chat store.
 */
package com.solmelix.exam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.ui.ConversationListActivity;
import com.solmelix.TestHost;
import com.solmelix.examquestion.www.R;
import com.solmelix.start.StartApp;
import com.solmelix.util.Constant;
import com.solmelix.util.Sharedpreference;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Before
	public void setUp() {
		TestHost.reset();
	}

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static String pref(Activity activity, String key) {
		return Sharedpreference.getinitstance(activity).getstring(key);
	}

	@Test
	public void loginRefusesAnEmptyNicknameAndStoresTheServiceUserid() throws Exception {
		LoginActivity login = start(LoginActivity.class, null);
		// With no nickname typed, the click must give only the toast, and no openid is expected
		// before the retry.
		login.findViewById(R.id.login).performClick();
		assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) login.findViewById(R.id.nickname)).setText("小明");
		login.findViewById(R.id.login).performClick();
		// The login finishes only after the registration reply comes back, so the test waits for
		// finish().
		StartApp.waitFor(() -> login.isFinishing());
		// ExamService hands out 1000 plus the number of nicknames already registered in this JVM.
		// The first nickname gets 1000, but earlier tests may have taken numbers, so only digits
		// are checked.
		assertTrue(pref(login, "openid").matches("\\d+"));
		assertEquals("小明", pref(login, "nickname"));
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
	}

	@Test
	public void settingsStoreAValidExamDateAndRefuseOneThatDoesNotParse() {
		SetAcitivity set = start(SetAcitivity.class, null);
		EditText date = (EditText) set.findViewById(R.id.exam_date);
		// Month 13 and day 45 cannot parse, so the save must be refused and the stored date left
		// empty.
		date.setText("2027-13-45");
		set.findViewById(R.id.save).performClick();
		assertEquals("日期格式不正确", ShadowToast.getTextOfLatestToast());
		assertEquals("", pref(set, Constant.Share_key_cdata));
		date.setText("2027-06-07");
		set.findViewById(R.id.save).performClick();
		assertEquals("2027-06-07", pref(set, Constant.Share_key_cdata));
	}

	@Test
	public void learningCircleListsTheServicePosts() throws Exception {
		LearningCricleActivity circle = start(LearningCricleActivity.class, null);
		ListView list = (ListView) circle.findViewById(R.id.circle_list);
		// The adapter is set only after the getcircle.php reply arrives.
		StartApp.waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		assertTrue(list.getAdapter().getItem(0).toString().contains("赞"));
	}

	@Test
	public void appPageLoadsItsAddress() {
		AppActivity app = start(AppActivity.class, new Intent().putExtra("K_J_1",
				"http://nav.example/app/intro.html"));
		assertEquals("http://nav.example/app/intro.html",
				shadowOf((WebView) app.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void friendGetsTheQuestionInTheConversationListAndAnEmptyFieldSendsNothing() {
		// A text sent beforehand gives the store a conversation with 老王, so the friend list has a
		// row for him to tap.
		EMChatManager.getInstance().sendText("老王", "你好");
		ContentValues question = new ContentValues();
		question.put("title", "秦统一六国是哪一年？");
		Intent intent = new Intent().putExtra(Constant.INTNETVALUE, question);
		FriendlistActivity friends = start(FriendlistActivity.class, intent);
		assertEquals("秦统一六国是哪一年？",
				((TextView) friends.findViewById(R.id.question_title)).getText().toString());
		friends.findViewById(R.id.send).performClick();
		// An empty friend_name must give this toast and leave the screen open.
		assertEquals("请输入好友账号", ShadowToast.getTextOfLatestToast());
		assertFalse(friends.isFinishing());
		ListView list = (ListView) friends.findViewById(R.id.friend_list);
		// The row index comes from the key order of getConversations(), which keeps insertion
		// order, so the test expects the friend list in that same order.
		shadowOf(list).performItemClick(new ArrayList<String>(EMChatManager.getInstance()
				.getConversations().keySet()).indexOf("老王"));
		assertTrue(friends.isFinishing());
		friends = start(FriendlistActivity.class, intent);
		((EditText) friends.findViewById(R.id.friend_name)).setText("小李");
		friends.findViewById(R.id.send).performClick();
		// ConversationListActivity sets a bare ListView as its content, so it is the first child
		// of android.R.id.content. Each row reads "peer: last text", so both checks prove the
		// question was the last text sent to each friend.
		ListView conversations = (ListView) ((ViewGroup) start(ConversationListActivity.class,
				null).findViewById(android.R.id.content)).getChildAt(0);
		String all = "";
		for (int i = 0; i < conversations.getAdapter().getCount(); i++) {
			all += conversations.getAdapter().getItem(i) + "\n";
		}
		assertTrue(all.contains("老王: 秦统一六国是哪一年？"));
		assertTrue(all.contains("小李: 秦统一六国是哪一年？"));
	}
}
