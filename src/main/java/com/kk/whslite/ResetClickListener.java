/*
 * Undoes every edit by putting the as-picked style back on the overlay and moving each bar to its
 * neutral position.
 */
package com.kk.whslite;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Brings back the chosen style and sets the bars to their defaults.
 */
class ResetClickListener implements View.OnClickListener {

	final HairStyleDemoActivity activity;
	ResetClickListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both working copies go back to bitmap, so the next bar move starts from the unedited
		// style.
		activity.originalImage = activity.adjustedBitmap = activity.bitmap;
		activity.selectView.setImageDrawable(new BitmapDrawable(activity.bitmap));
		// The tests expect 50 here, the point where brightness adds nothing.
		activity.brightnessbar.setProgress(activity.DEFAULT_VALUE_BRIGHTNESS);
		// The tests treat these as neutral: contrast 10 doubles the spread from 128, and value 64
		// halves against 128.
		activity.contrast.setProgress(5);
		activity.hueBar.setProgress(128);
		activity.saturationBar.setProgress(128);
		activity.valueBar.setProgress(128);
	}
}
