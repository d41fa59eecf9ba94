package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * Stand-in for the Baidu mobads SDK's InterstitialAd: no network; loading is
 * always ready at once (reported later on the main looper), and showing
 * opens a dialog with a solid "AD" placeholder. The listener may be null.
 */
public class InterstitialAd {

	private InterstitialAdListener listener;

	public InterstitialAd(Context context) {
		this(context, null);
	}

	/**
	 * Both arguments are ignored in this stub, while the Baidu SDK uses the ad place id to request
	 * that unit's interstitial.
	 */
	public InterstitialAd(Context context, String adPlaceId) {
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onAdReady();
				}
			}
		});
	}

	public void showAd(Activity activity) {
		Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		TextView ad = SplashAd.placeholder(activity);
		ad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onAdClick(InterstitialAd.this);
				}
			}
		});
		int size = (int) (240 * activity.getResources().getDisplayMetrics().density);
		dialog.setContentView(ad, new ViewGroup.LayoutParams(size, size));
		// Cancelling a dialog also dismisses it, so this one hook covers both.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (listener != null) {
					listener.onAdDismissed();
				}
			}
		});
		dialog.show();
		if (listener != null) {
			listener.onAdPresent();
		}
	}
}
