/*
 * Saves a copy of a bitmap as a PNG in the public Pictures folder on a new thread, then reports
 * the path, or null after a write error, to the SaveCallback on that same thread.
 */
package com.kk.whslite.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import com.kk.whslite.SaveCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a picture as a PNG file in the Pictures folder, off the main thread, and hands its path
 * (null on failure) to the callback.
 */
public class BitmapSaver implements Runnable {

	private final Context context;
	private Bitmap bitmap;
	private SaveCallback callback;

	public BitmapSaver(Context context) {
		this.context = context;
	}

	public void save(Bitmap bitmap, SaveCallback callback) {
		// The thread writes this copy, so later edits to the caller's bitmap do not reach the
		// file.
		this.bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
		this.callback = callback;
		new Thread(this).start();
	}

	@Override
	public void run() {
		File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		folder.mkdirs();
		// The current time in milliseconds names the file.
		File file = new File(folder, System.currentTimeMillis() + ".png");
		String path = null;
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			path = file.getPath();
			// The media scan lets gallery apps find the new file.
			MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
		} catch (IOException e) {
			Log.e("BitmapSaver", "Cannot write " + file, e);
		}
		// Runs on the saver thread whether or not the write worked.
		callback.onSaved(path);
	}
}
