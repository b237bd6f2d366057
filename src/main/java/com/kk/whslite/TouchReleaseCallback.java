/*
 * Calls the given click listener with the stored view when the animation ends, so the action
 * follows the animation; start and repeat are ignored.
 */
package com.kk.whslite;

import android.view.View;
import android.view.animation.Animation;

/**
 * Performs the click on the view once its release animation ends.
 */
class TouchReleaseCallback implements Animation.AnimationListener {

	final View.OnClickListener listener;
	final View view;
	TouchReleaseCallback(View.OnClickListener listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		listener.onClick(view);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
