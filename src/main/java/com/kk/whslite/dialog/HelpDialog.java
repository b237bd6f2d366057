/*
 * Alert dialog titled Help that shows the help text; it sets no buttons.
 */
package com.kk.whslite.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.kk.whslite.R;

/**
 * How to use the editor.
 */
public class HelpDialog extends AlertDialog {

	public HelpDialog(Activity activity) {
		super(activity);
		setTitle("Help");
		setMessage(activity.getString(R.string.help_text));
	}
}
