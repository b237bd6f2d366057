/*
 * Runs after a save: shows the right panel, drawer and colour button again, then either finishes
 * the activity or sometimes shows an interstitial.
 */
package com.kk.whslite;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Brings back the panels hidden for a save; then leaves (what 1) or at random shows an ad.
 */
class RefreshHandler extends Handler {

	final HairStyleDemoActivity activity;
	RefreshHandler(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.layoutright.setVisibility(View.VISIBLE);
		activity.drawer1.setVisibility(View.VISIBLE);
		activity.btncolorSetting.setVisibility(View.VISIBLE);
		// what is 1 when SaveCallback was built with exit set.
		if (msg.what == 1) {
			activity.finish();
		} else if (activity.rand.nextInt(3) == 0) {
			activity.showInterstitialAd();
		}
	}
}
