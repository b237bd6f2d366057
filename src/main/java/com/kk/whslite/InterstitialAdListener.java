/*
 * After an interstitial is closed, requests a fresh one so the next show has an ad ready.
 */
package com.kk.whslite;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Loads the next interstitial once one is closed, unless the screen is gone.
 */
class InterstitialAdListener extends AdListener {

	final HairStyleDemoActivity activity;
	InterstitialAdListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		// A null interstitialAd is taken to mean the screen is gone, and then nothing is
		// requested.
		if (activity.interstitialAd != null) {
			activity.interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}
}
