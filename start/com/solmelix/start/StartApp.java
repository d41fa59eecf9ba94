/*
 * Provides host() and waitFor(), which the other tests share, along with the start() run itself.
 * host() must run before any request, because the app reaches ExamService only through the JVM's
 * proxy properties. waitFor() runs the queued main-looper work before each check and sleeps
 * between checks, so work on other threads can move on. texts() collects the visible text of a
 * view tree for the printout.
 */
package com.solmelix.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solmelix.exam.ui.WelComeActivity;
import com.solmelix.examquestion.www.R;

import examservice.ExamService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does the host's part, launches the app at its launcher activity, lets the splash
 * countdown open the home screen, prints the texts on it and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	/**
	 * The host's part: the exam-service stand-in reached through the JVM's proxy setting, and
	 * the app's data folder, as an install would make it.
	 */
	public static void host() {
		// Requests to absolute URLs go through this proxy, whatever host they name.
		// ExamService.start() returns the same port on later calls, so host() reuses one server.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(ExamService.start()));
		new File("/data/data/com.solmelix.examquestion.www").mkdirs();
	}

	/** Runs the main looper until the condition holds, for at most 15 s. */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// With 50 ms sleeps the condition is checked at most about 300 times before the
		// AssertionError.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Idling first lets the condition see the effects of any posted work.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(50);
		}
	}

	@Test
	public void start() throws Exception {
		host();
		final Activity splash = Robolectric.buildActivity(WelComeActivity.class).setup().get();
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// getNextStartedActivity removes the intent from the queue, so it is kept in
				// next[0] for building the home screen.
				next[0] = shadowOf(splash).getNextStartedActivity();
				return next[0] != null;
			}
		});
		// Robolectric records started activities but does not run them, so the class named in the
		// intent is built here with that intent.
		Activity home = Robolectric.buildActivity(
				Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class),
				next[0]).setup().get();
		final ViewGroup pages = (ViewGroup) home.findViewById(R.id.guidePages);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return pages.getChildCount() > 0;
			}
		});
		// One more second and one more idle let later posted updates reach the screen before it is
		// printed and drawn.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		View screen = home.getWindow().getDecorView();
		System.out.println(texts(screen, new StringBuilder()));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// A dialog lives in its own window, outside the activity's decor view, so its texts are
		// printed separately.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog:\n" + texts(dialog.getWindow().getDecorView(),
					new StringBuilder()));
		}
		// createBitmap throws on a zero width or height, so this relies on the decor view having
		// been laid out. NATIVE graphics mode makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/home.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen written to target/home.png");
	}

	private static StringBuilder texts(View view, StringBuilder sb) {
		// A view that is not VISIBLE is skipped together with all of its children.
		if (view.getVisibility() != View.VISIBLE) {
			return sb;
		}
		if (view instanceof TextView) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), sb);
			}
		}
		return sb;
	}
}
