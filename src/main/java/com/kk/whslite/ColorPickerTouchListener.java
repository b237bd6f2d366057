/*
 * Consumes every touch on the colour picker by returning true, so none falls through to the
 * overlay beneath; the test checks that dispatch returns true.
 */
package com.kk.whslite;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches on the colour picker from reaching the overlay below it.
 */
class ColorPickerTouchListener implements View.OnTouchListener {

	final HairStyleDemoActivity activity;
	ColorPickerTouchListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
