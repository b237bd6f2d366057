/*
 * Static helpers for the editor's pictures: load decodes an image Uri shrunk to fit the screen,
 * and the others return new bitmaps that are flipped, scaled and rotated, or recoloured. The
 * colour changes copy every pixel into an int array, rewrite each one and build a fresh ARGB_8888
 * bitmap, so the source is left as it was. Brightness and contrast both use one linear map per
 * channel, value times scale plus offset, clamped.
 */
package com.kk.whslite.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads pictures and makes changed copies of bitmaps.
 */
public class BitmapEditor {

	/**
	 * Reads a file or content Uri, halving the size until it fits the screen; null if unreadable.
	 */
	public static Bitmap load(Uri uri, Context context) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass fills outWidth and outHeight without decoding pixels.
		options.inJustDecodeBounds = true;
		try {
			decode(uri, context, options);
			DisplayMetrics screen = context.getResources().getDisplayMetrics();
			options.inSampleSize = 1;
			// Doubles until both sides fit: 4000 by 3000 on a 1080 by 1920 screen goes through
			// sample sizes 1, 2 and 4 and decodes at 1000 by 750.
			while (options.outWidth / options.inSampleSize > screen.widthPixels
					|| options.outHeight / options.inSampleSize > screen.heightPixels) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			return decode(uri, context, options);
		} catch (IOException e) {
			Log.e("BitmapEditor", "Cannot read " + uri, e);
			return null;
		}
	}

	private static Bitmap decode(Uri uri, Context context, BitmapFactory.Options options)
			throws IOException {
		// Opens a new stream for each pass, since the first pass reads through it.
		try (InputStream in = context.getContentResolver().openInputStream(uri)) {
			return BitmapFactory.decodeStream(in, null, options);
		}
	}

	/**
	 * Type 1 mirrors top to bottom, type 2 left to right.
	 */
	public static Bitmap flip(Bitmap src, int type) {
		Matrix matrix = new Matrix();
		// Any type other than 1 mirrors left to right; the size is unchanged.
		matrix.preScale(type == 1 ? 1 : -1, type == 1 ? -1 : 1);
		return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, false);
	}

	public static Drawable transform(Bitmap src, float scaleX, float scaleY, float angle) {
		Matrix matrix = new Matrix();
		// Scales before rotating; a 100 by 50 bitmap scaled by 2 across and turned 90 degrees
		// comes out 50 by 200.
		matrix.postScale(scaleX, scaleY);
		matrix.postRotate(angle);
		return new BitmapDrawable(Bitmap.createBitmap(src, 0, 0, src.getWidth(),
				src.getHeight(), matrix, true));
	}

	/**
	 * Adds the offset to each colour channel.
	 */
	public static Bitmap adjustBrightness(Bitmap src, float offset) {
		return map(src, 1, offset);
	}

	/**
	 * Spreads each colour channel from the middle (128) by the factor.
	 */
	public static Bitmap adjustContrast(Bitmap src, float factor) {
		// Each channel v becomes 128 plus factor times (v minus 128): with factor 2, 150 goes to
		// 172 and 20 to 0 after clamping.
		return map(src, factor, 128 * (1 - factor));
	}

	/**
	 * Multiplies each pixel's hue, saturation and value by the factors.
	 */
	public static Bitmap adjustColor(Bitmap src, float hue, float saturation, float value) {
		int[] px = pixels(src);
		float[] hsv = new float[3];
		for (int i = 0; i < px.length; i++) {
			Color.colorToHSV(px[i], hsv);
			// Hue wraps around the wheel, so 200 times 2 gives 40; saturation and value stop at 1.
			hsv[0] = hsv[0] * hue % 360;
			hsv[1] = Math.min(1, hsv[1] * saturation);
			hsv[2] = Math.min(1, hsv[2] * value);
			px[i] = Color.HSVToColor(Color.alpha(px[i]), hsv);
		}
		return Bitmap.createBitmap(px, src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
	}

	private static Bitmap map(Bitmap src, float scale, float offset) {
		int[] px = pixels(src);
		for (int i = 0; i < px.length; i++) {
			int c = px[i];
			px[i] = Color.argb(Color.alpha(c), channel(Color.red(c), scale, offset),
					channel(Color.green(c), scale, offset), channel(Color.blue(c), scale, offset));
		}
		return Bitmap.createBitmap(px, src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
	}

	private static int channel(int value, float scale, float offset) {
		// Rounds, then clamps to 0..255, so 200 plus 80 gives 255.
		return Math.max(0, Math.min(255, Math.round(value * scale + offset)));
	}

	private static int[] pixels(Bitmap src) {
		int[] px = new int[src.getWidth() * src.getHeight()];
		src.getPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return px;
	}
}
