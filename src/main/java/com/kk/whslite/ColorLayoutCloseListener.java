/*
 * Closes the colour picker and brings the style drawer back in its place.
 */
package com.kk.whslite;

import android.view.View;

/**
 * Takes the colour picker away and brings the style drawer back.
 */
class ColorLayoutCloseListener implements View.OnClickListener {

	final HairStyleDemoActivity activity;
	ColorLayoutCloseListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Stops any slide still running on the picker first, so it does not go on after the picker
		// is hidden.
		activity.colorPickar.clearAnimation();
		activity.colorPickar.setVisibility(View.GONE);
		activity.drawer1.setVisibility(View.VISIBLE);
	}
}
