package net.tsz.afinal;

import java.net.HttpURLConnection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Stand-in for the afinal library's FinalBitmap: downloads an image on a
 * background thread and sets it on an ImageView on the main looper.
 * Failures leave the view as it is.
 */
public class FinalBitmap {

	private FinalBitmap() {
	}

	public static FinalBitmap create(Context context) {
		return new FinalBitmap();
	}

	public void display(final ImageView view, final String url) {
		if (view == null || url == null || url.length() == 0) {
			return;
		}
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = FinalHttp.open(url);
					byte[] data;
					try {
						int code = conn.getResponseCode();
						if (code < 200 || code > 299) {
							return;
						}
						data = FinalHttp.readAll(conn.getInputStream());
					} finally {
						conn.disconnect();
					}
					final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
					if (bitmap == null) {
						return;
					}
					main.post(new Runnable() {
						@Override
						public void run() {
							view.setImageBitmap(bitmap);
						}
					});
				} catch (Exception e) {
					// ignored: the view keeps what it shows
				}
			}
		}, "FinalBitmap").start();
	}
}
