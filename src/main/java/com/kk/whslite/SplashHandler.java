/*
 * On any message, opens MainActivity and finishes the splash, so Back from the menu does not
 * return to it.
 */
package com.kk.whslite;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Opens the menu and closes the splash.
 */
class SplashHandler extends Handler {

	final SpalshActivity activity;
	SplashHandler(SpalshActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
