/*
 * Plain alert dialog with the app name as title and the info text as message; it sets no buttons.
 */
package com.kk.whslite;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The app's name and what it does.
 */
class InfoDialog extends AlertDialog {

	InfoDialog(Activity activity) {
		super(activity);
		setTitle(R.string.app_name);
		setMessage(activity.getString(R.string.info_text));
	}
}
