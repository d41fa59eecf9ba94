package com.baidu.mobads;

/**
 * Stand-in for the Baidu mobads SDK's SplashAdListener: callbacks of a
 * SplashAd.
 */
public interface SplashAdListener {

	void onAdPresent();

	void onAdFailed(String reason);

	void onAdDismissed();

	void onAdClick();
}
