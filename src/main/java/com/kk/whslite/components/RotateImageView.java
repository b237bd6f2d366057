/*
 * Image view for the hair-style overlay, placed entirely by an image matrix.
 */
package com.kk.whslite.components;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The hair-style overlay, drawn through a matrix.
 */
public class RotateImageView extends ImageView {

	public static final int ZOOM_UNIFORM = 1;
	public static final int ZOOM_VERTICAL = 2;
	public static final int ZOOM_HORIZONTAL = 3;

	/**
	 * Starts uniform; setZoomMode replaces it with one of the three constants.
	 */
	private int zoomMode = ZOOM_UNIFORM;

	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setZoomMode(int zoomMode) {
		this.zoomMode = zoomMode;
	}

	public void setMatrix(Matrix matrix) {
		// The image matrix is only used in MATRIX scale type, so that type is set before the
		// matrix.
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
	}
}
