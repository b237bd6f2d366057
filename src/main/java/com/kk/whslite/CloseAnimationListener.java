/*
 * Waits for the settings panel's slide-down animation to end and only then sets settingLayout to
 * GONE, so the panel stays drawn while it slides.
 */
package com.kk.whslite;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides settingLayout once it has slid down.
 */
class CloseAnimationListener implements Animation.AnimationListener {

	/**
	 * The activity is reached through the click listener that started the slide.
	 */
	final CloseAnimationClickListener listener;
	CloseAnimationListener(CloseAnimationClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		listener.activity.settingLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
