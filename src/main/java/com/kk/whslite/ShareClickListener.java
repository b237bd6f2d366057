/*
 * Shares the file at filePath as a PNG through the system chooser.
 */
package com.kk.whslite;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

/**
 * Sends the last saved picture.
 */
class ShareClickListener implements View.OnClickListener {

	final HairStyleDemoActivity activity;
	ShareClickListener(HairStyleDemoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// filePath is null until a save succeeds, and a failed save sets it back to null, so
		// sharing then asks for a save instead.
		if (activity.filePath == null) {
			Toast.makeText(activity, "Save the picture first", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/png");
		// The stream extra is a file Uri built from the saved path.
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(activity.filePath)));
		activity.startActivity(Intent.createChooser(intent, "Share"));
	}
}
