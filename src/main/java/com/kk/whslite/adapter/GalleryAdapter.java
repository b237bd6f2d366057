/*
 * Feeds a Gallery with the styles of one type, each shown as an 80 by 80 image; getItem gives the
 * drawable id that GalleryItemClickListener decodes.
 */
package com.kk.whslite.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.kk.whslite.R;

/**
 * The hair styles of one type; each item is the style's drawable id.
 */
public class GalleryAdapter extends BaseAdapter {

	/**
	 * Indexed by type: row 0 is empty, so type 0 gives an empty gallery, and row 1 holds four
	 * styles; any other type throws when indexed.
	 */
	private static final int[][] STYLES = { {},
			{ R.drawable.hair1, R.drawable.hair2, R.drawable.hair3, R.drawable.hair4 } };

	private final Context context;
	private final int[] styles;

	public GalleryAdapter(Context context, int type) {
		this.context = context;
		styles = STYLES[type];
	}

	@Override
	public int getCount() {
		return styles.length;
	}

	@Override
	public Object getItem(int position) {
		return styles[position];
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view = new ImageView(context);
		view.setLayoutParams(new Gallery.LayoutParams(80, 80));
		view.setImageResource(styles[position]);
		return view;
	}
}
