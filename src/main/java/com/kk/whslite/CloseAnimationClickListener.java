/*
 * Slides settingLayout down out of view when the bound view is clicked. CloseAnimationListener
 * gets this listener so it can act when the animation ends.
 */
package com.kk.whslite;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

class CloseAnimationClickListener implements View.OnClickListener {
	final HairStyleDemoActivity activity;
	CloseAnimationClickListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// The animation moves the layout down by its own height, read at click time, so it ends
		// just below where it started.
		Animation ani = new TranslateAnimation(0.0f, 0.0f, 0.0f,
				activity.settingLayout.getHeight());
		
		ani.setDuration(200);
		ani.setAnimationListener(new CloseAnimationListener(this));
		activity.settingLayout.startAnimation(ani);
	}
}
