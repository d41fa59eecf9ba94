/*
 * Shows an interstitial ad only when the integer stored under the caller's preference key is
 * nonzero. A click on the ad calls the optional callback with 1. When the ad is dismissed, the
 * next one is loaded again. interAd is replaced on each call to ChaSrceenUitl.
 */
package com.solmelix.util;

import android.app.Activity;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

/**
 * @TODO 插屏幕广告类
 */
public class DisAdviewUitl {
	private CustomAdviewOnclick adviewonclick;

	public DisAdviewUitl(CustomAdviewOnclick adviewonclick) {
		this.adviewonclick = adviewonclick;
	}

	public InterstitialAd interAd;

	public void ChaSrceenUitl(Activity activity, String iftag) {
		int flag = Sharedpreference.getinitstance(activity).getint(iftag);
		// 广告开关为0时不展示插屏广告
		if (flag == 0) {
			return;
		}
		interAd = new InterstitialAd(activity, Constant.BADUISSP_CHASRCEENID);
		interAd.setListener(new InterstitialAdListener() {
			@Override
			public void onAdReady() {
			}

			@Override
			public void onAdPresent() {
			}

			@Override
			public void onAdClick(InterstitialAd ad) {
				if (adviewonclick != null) {
					adviewonclick.AdviewOnclick(1);
				}
			}

			@Override
			public void onAdDismissed() {
				interAd.loadAd();
			}

			@Override
			public void onAdFailed(String reason) {
			}
		});
		interAd.loadAd();
	}
}
