/*
 * Shows the center ad's container again each time any message reaches this handler, reversing the
 * GONE that setupAds sets.
 */
package com.kk.whslite;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

class AdVisibilityHandler extends Handler {
	
	final HairStyleDemoActivity activity;
	AdVisibilityHandler(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Overrides dispatchMessage rather than handleMessage, so every message, whatever its what
	 * value, makes the container visible.
	 */
	@Override
	public void dispatchMessage(Message msg) {

		RelativeLayout layout = (RelativeLayout) activity.centerAdView
				.getParent();
		layout.setVisibility(View.VISIBLE);

	}
}
