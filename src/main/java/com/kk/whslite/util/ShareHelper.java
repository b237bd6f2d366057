/*
 * Opens the system chooser with a plain-text message made of the share text, a space and the store
 * link.
 */
package com.kk.whslite.util;

import android.app.Activity;
import android.content.Intent;

import com.kk.whslite.R;

/**
 * Invites to the app with its store link.
 */
public class ShareHelper {

	public static void share(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text)
				+ " " + activity.getString(R.string.store_link));
		activity.startActivity(Intent.createChooser(intent, "Share"));
	}
}
