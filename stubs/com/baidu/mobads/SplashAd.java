package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the Baidu mobads SDK's SplashAd: no network, it fills the
 * parent with a solid "AD" placeholder, reports it as presented, and reports
 * taps on it as clicks. The listener may be null.
 */
public class SplashAd {

	/**
	 * This stub never calls onAdDismissed or onAdFailed, while the Baidu SDK ends a splash with
	 * onAdDismissed or reports a failed load.
	 */
	public SplashAd(Context context, ViewGroup adsParent,
			final SplashAdListener listener, String adPlaceId, boolean canClick) {
		View ad = placeholder(context);
		ad.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onAdClick();
				}
			}
		});
		if (adsParent != null) {
			adsParent.addView(ad, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		if (listener != null) {
			listener.onAdPresent();
		}
	}

	/** The placeholder ad: the word "AD" centred in dark text on a solid amber shape. */
	static TextView placeholder(Context context) {
		TextView ad = new TextView(context);
		ad.setText("AD");
		ad.setTextSize(24);
		ad.setGravity(Gravity.CENTER);
		ad.setTextColor(Color.parseColor("#212121"));
		ad.setBackgroundColor(Color.parseColor("#FFB300"));
		ad.setClickable(true);
		return ad;
	}
}
