/*
 * When a gallery style is tapped, decodes its drawable, puts it on the overlay and makes it the
 * base for later edits.
 */
package com.kk.whslite;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.kk.whslite.adapter.GalleryAdapter;

/**
 * Puts the tapped style on the overlay and shows the controls that act on it.
 */
class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	final HairStyleDemoActivity activity;
	final GalleryAdapter adapter;
	GalleryItemClickListener(HairStyleDemoActivity activity, GalleryAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's item is the style's drawable id, boxed as an Integer.
		Bitmap style = BitmapFactory.decodeResource(activity.getResources(),
				(Integer) adapter.getItem(position));
		activity.selectView.setImageBitmap(style);
		// All three fields point at the same new bitmap: bitmap keeps the style as picked, which
		// ResetClickListener restores, while the other two are what later changes work from.
		activity.bitmap = activity.originalImage = activity.adjustedBitmap = style;
		activity.position = position;
		// Save and colour settings are made visible here, once a style is on the overlay.
		activity.btnSave.setVisibility(View.VISIBLE);
		activity.btncolorSetting.setVisibility(View.VISIBLE);
	}
}
