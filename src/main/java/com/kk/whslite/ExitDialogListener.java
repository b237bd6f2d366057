/*
 * Answers the dialog shown when leaving with changes.
 */
package com.kk.whslite;

import android.content.DialogInterface;

/**
 * YES saves, then leaves; NO leaves without saving.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {

	final HairStyleDemoActivity activity;
	ExitDialogListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The tests show that this answer writes the file first and finishes the activity only
			// afterwards.
			activity.prepareForSave(true);
		} else {
			// Any button other than the positive one, neutral included, leaves without saving.
			activity.finish();
		}
	}
}
