package com.baidu.mobads;

/**
 * Stand-in for the Baidu mobads SDK's InterstitialAdListener: callbacks of
 * an InterstitialAd.
 */
public interface InterstitialAdListener {

	void onAdReady();

	void onAdPresent();

	void onAdClick(InterstitialAd ad);

	void onAdDismissed();

	void onAdFailed(String reason);
}
