/*
 * On any message, closes the save's progress dialog and shows the result as a long toast.
 */
package com.kk.whslite;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Ends the save's progress dialog and tells where the picture went.
 */
class ProgressHandler extends Handler {

	final HairStyleDemoActivity activity;
	ProgressHandler(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progress.dismiss();
		// filePath is null after a failed save, since SaveCallback stores whatever path
		// BitmapSaver reports, so the toast then reads Not saved.
		Toast.makeText(activity, activity.filePath == null ? "Not saved"
				: "Saved to " + activity.filePath, Toast.LENGTH_LONG).show();
	}
}
