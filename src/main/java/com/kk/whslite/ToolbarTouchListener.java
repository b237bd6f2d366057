/*
 * Animates a toolbar button on press and release, and runs the activity's click handling only when
 * the release animation ends.
 */
package com.kk.whslite;

import android.view.MotionEvent;
import android.view.View;

import com.kk.whslite.util.TouchAnimator;

/**
 * A toolbar button acts when its release animation ends.
 */
class ToolbarTouchListener implements View.OnTouchListener {

	final HairStyleDemoActivity activity;
	ToolbarTouchListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			TouchAnimator.press(activity, v);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The activity itself is passed on as the click listener.
			TouchAnimator.release(activity, v, new TouchReleaseCallback(activity, v));
		}
		// Consuming every event keeps the view's own click from firing as well.
		return true;
	}
}
