/*
 * Receives the saved path on the saver's thread and passes the result on as handler messages.
 */
package com.kk.whslite;

/**
 * Hears where a save went, from the saving thread, and hands on to the activity's handlers.
 */
public class SaveCallback {

	final HairStyleDemoActivity activity;
	final boolean exit;
	SaveCallback(HairStyleDemoActivity activity, boolean exit) {
		this.activity = activity;
		this.exit = exit;
	}

	public void onSaved(String path) {
		activity.filePath = path;
		// filePath is set before either message is sent, so both handlers read the new value;
		// progress goes first, then refresh with what 1 when leaving.
		activity.progressHandler.sendEmptyMessage(0);
		activity.refreshHandler.sendEmptyMessage(exit ? 1 : 0);
	}
}
