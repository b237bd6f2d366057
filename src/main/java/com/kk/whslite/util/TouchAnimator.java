/*
 * Plays the press and release animations on a view; only release reports its end, through the
 * given listener.
 */
package com.kk.whslite.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.kk.whslite.R;

/**
 * A pressed button shrinks a little; on release it grows back, and the callback hears the end.
 */
public class TouchAnimator {

	public static void press(Context context, View view) {
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.press));
	}

	public static void release(Context context, View view,
			Animation.AnimationListener callback) {
		Animation anim = AnimationUtils.loadAnimation(context, R.anim.release);
		// The listener is attached before starting so its end is not missed; starting replaces the
		// press animation still on the view.
		anim.setAnimationListener(callback);
		view.startAnimation(anim);
	}
}
