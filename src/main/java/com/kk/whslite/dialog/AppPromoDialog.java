/*
 * Alert dialog that shows the promo text and, from its single positive button, opens the promo
 * link in whatever app handles it.
 */
package com.kk.whslite.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.kk.whslite.R;

/**
 * A short promotion; its button opens the store.
 */
public class AppPromoDialog extends AlertDialog implements DialogInterface.OnClickListener {

	final Activity activity;
	public AppPromoDialog(Activity activity) {
		super(activity);
		this.activity = activity;
		setTitle("More apps");
		setMessage(activity.getString(R.string.promo_text));
		// The dialog is its own click listener.
		setButton(BUTTON_POSITIVE, "Open store", this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button uses this listener, so which is not checked.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity
				.getString(R.string.promo_link))));
	}
}
