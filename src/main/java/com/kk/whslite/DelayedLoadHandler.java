/*
 * Runs the activity's initViews on this handler's thread whenever a message arrives; the message's
 * contents are ignored.
 */
package com.kk.whslite;

import android.os.Handler;
import android.os.Message;

/**
 * Sets up the editor's views once the loading dialog shows.
 */
class DelayedLoadHandler extends Handler {

	final HairStyleDemoActivity activity;
	DelayedLoadHandler(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.initViews();
	}
}
