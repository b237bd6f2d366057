/*
 * When the colour picker's slide-in animation ends, makes settingLayout visible, so the panel
 * opens only after the picker is in place; start and repeat do nothing.
 */
package com.kk.whslite;

import android.view.View;
import android.view.animation.Animation;

/**
 * Once the colour picker has slid in, the brightness and contrast panel opens too.
 */
class SettingsAnimationListener implements Animation.AnimationListener {

	final HairStyleDemoActivity activity;
	SettingsAnimationListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.settingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
