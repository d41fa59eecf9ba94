/*
 * Checks the splash screen in one pass: it shows the version text, swallows Back, starts
 * HomeActivity on its own and finishes, and stores today's date as yyyy-MM-dd under
 * Constant.VALUE.
 */
package com.solmelix.exam.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.TextView;

import com.solmelix.TestHost;
import com.solmelix.examquestion.www.R;
import com.solmelix.start.StartApp;
import com.solmelix.util.Constant;
import com.solmelix.util.Sharedpreference;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {

	@Test
	public void splashShowsVersionBlocksBackThenOpensHomeAndStoresToday() throws Exception {
		TestHost.reset();
		WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
		assertEquals("1.0 for android",
				((TextView) activity.findViewById(R.id.version)).getText().toString());
		// A true return means the Back press was consumed, so the splash is not left early.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity call
		// that follows still finds it.
		StartApp.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(HomeActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
				Sharedpreference.getinitstance(activity).getstring(Constant.VALUE));
	}
}
