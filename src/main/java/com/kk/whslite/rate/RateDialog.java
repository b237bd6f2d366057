/*
 * Builds and shows a rating prompt: Rate now opens the store link, Later just closes it.
 */
package com.kk.whslite.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.kk.whslite.R;

/**
 * Asks for a rating; its button opens the app's store page.
 */
public class RateDialog implements DialogInterface.OnClickListener {

	private Activity activity;

	public void show(Activity activity) {
		// show stores the activity that onClick later uses, so a click works only after show.
		this.activity = activity;
		new AlertDialog.Builder(activity).setTitle("Rate")
				.setMessage(R.string.rate_text).setPositiveButton("Rate now", this)
				.setNegativeButton("Later", null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button has this listener; the negative one has none and only closes
		// the dialog.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity
				.getString(R.string.store_link))));
	}
}
