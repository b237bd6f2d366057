/*
 * Reacts to the centre banner finishing its load by sending message 0 to the activity's adHandler
 * instead of changing views here.
 */
package com.kk.whslite;

import com.google.android.gms.ads.AdListener;

/**
 * Has adHandler show the centre banner's container once its ad has loaded.
 */
class CenterAdListener extends AdListener {

	final HairStyleDemoActivity activity;
	CenterAdListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.adHandler.sendEmptyMessage(0);
	}
}
