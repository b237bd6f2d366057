/*
 * Shows the top banner's whole container, not only the ad view, when its ad finishes loading; the
 * view is changed directly here.
 */
package com.kk.whslite;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the top banner's container once its ad has loaded.
 */
class TopAdListener extends AdListener {

	final HairStyleDemoActivity activity;
	TopAdListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		((View) activity.topAdView.getParent()).setVisibility(View.VISIBLE);
	}
}
