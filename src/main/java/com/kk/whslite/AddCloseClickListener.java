/*
 * Hides the whole container around the centre banner when its close button is tapped, not only the
 * ad view.
 */
package com.kk.whslite;

import android.view.View;

/**
 * Hides the centre banner's container.
 */
class AddCloseClickListener implements View.OnClickListener {

	final HairStyleDemoActivity activity;
	AddCloseClickListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		((View) activity.centerAdView.getParent()).setVisibility(View.GONE);
	}
}
