/*
 * Lets the user place a hair style image over a face photo, adjust it and save the result. A
 * camera or gallery photo goes into photoView, while the hair image sits in selectView, which
 * onTouch drags and pinch-zooms by editing the shared matrix. The flip buttons and the brightness,
 * contrast and color seek bars rebuild selectView's drawable from originalImage through
 * BitmapEditor, and onStopTrackingTouch chains one adjustment onto the next through
 * adjustedBitmap. Saving hides the tool panels and passes absoluteLayout1's drawing cache to
 * BitmapSaver. onCreate shows a progress dialog and sets up ads, and initViews dismisses the
 * dialog once the views are wired.
 */
package com.kk.whslite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.kk.whslite.adapter.GalleryAdapter;
import com.kk.whslite.components.RotateImageView;
import com.kk.whslite.dialog.HelpDialog;
import com.kk.whslite.rate.RateDialog;
import com.kk.whslite.util.BitmapEditor;
import com.kk.whslite.util.BitmapSaver;

import java.io.File;
import java.util.Date;
import java.util.Random;

public class HairStyleDemoActivity extends Activity implements
		View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

	private ImageView photoView;

	SeekBar brightnessbar;
	SeekBar contrast;
	private SeekBar transformSeekBar;
	SlidingDrawer drawer1;

	int tranid;
	/**
	 * Placeholder size that onCreate overwrites with the real display size, which initViews then
	 * uses to place the hair image near the center.
	 */
	private int screenWidth = 320;
	private int screenHeight = 480;
	float rotationAngle;
	private float baseScaleX, baseScaleY;
	Bitmap bitmap, originalImage;
	float baseScale;
	RelativeLayout settingLayout;
	LinearLayout layoutright, colorPickar;
	private Button btnhide;
	private Button btnbrowse;
	ImageButton btncolorSetting;
	private ImageButton btngallary;
	private ImageButton btncamera;
	ImageButton btnSave;
	private ImageButton btnRate, btnhelp;
	AbsoluteLayout absoluteLayout1;
	private ImageButton btnHorizontalFlip, btnVerticalFlip, btnZoom, btnVzoom, btnHzoom;
	RotateImageView selectView;
	private float minScale;
	SeekBar hueBar, saturationBar, valueBar;
	private float lastX = 0.0f, lastY = 0.0f;
	private float triangleHeight, triangleWidth;
	/**
	 * Finger distance at the moment the second pointer went down, used as the divisor of the pinch
	 * ratio in onTouch.
	 */
	float oldDist = 1.0f;
	/**
	 * First-pointer position at ACTION_DOWN; a drag offsets the saved matrix by how far the finger
	 * has moved from this point.
	 */
	PointF start = new PointF();
	/**
	 * Midpoint between the two fingers, used as the fixed point of pinch scaling.
	 */
	PointF mid = new PointF();
	/**
	 * Which axes a pinch scales; the three zoom buttons set it and onTouch reads it.
	 */
	int zoomMode = RotateImageView.ZOOM_UNIFORM;
	private Gallery gallery;
	int position = 0;
	private int hairStyleType = 0;

	private boolean showPreview = true;
	/**
	 * Set when a new photo loads and cleared on save; onBackPressed asks about saving only while
	 * this is true.
	 */
	boolean hasChanges = false;
	String filePath;

	int DEFAULT_VALUE_BRIGHTNESS = 50;
	private int MAX_PIXEL = 40000;
	ProgressDialog progress;

	/**
	 * Moves and scales selectView's hair image by rebuilding matrix from savedMatrix on each move
	 * event, so offsets are measured from the gesture start.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {

			// Masking removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match
			// whichever finger caused them.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// Snapshot of the matrix so each MOVE reapplies the total offset to it instead of
				// adding per-event deltas.
				savedMatrix.set(matrix);
				start.set(event.getX(), event.getY());
				Log.d("Touch", "mode=DRAG");
				touchMode = DRAG;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				oldDist = spacing(event);
				Log.d("Touch", "oldDist=" + oldDist);
				// Two fingers 10 px apart or less would give an unstable ratio, so ZOOM starts
				// only above that; otherwise the mode stays as it was.
				if (oldDist > 10f) {
					savedMatrix.set(matrix);
					midPoint(mid, event);
					touchMode = ZOOM;
					Log.d("Touch", "mode=ZOOM");
				}
				break;
			case MotionEvent.ACTION_UP:
				savedMatrix.set(matrix);
				start.set(event.getY(), event.getX());
				Log.d("Touch", "mode=DRAG");
				touchMode = DRAG;
			case MotionEvent.ACTION_POINTER_UP:
				touchMode = NONE;
				Log.d("Touch", "mode=NONE");
				break;
			case MotionEvent.ACTION_MOVE:

				if (touchMode == DRAG) {
					matrix.set(savedMatrix);
					matrix.postTranslate(event.getX() - start.x, event.getY()
							- start.y);
				} else if (touchMode == ZOOM) {
					float newDist = spacing(event);
					Log.d("Touch", "newDist=" + newDist);
					if (newDist > 10f) {
						matrix.set(savedMatrix);
						// Example: fingers started 50 px apart and are now 100 apart, so scale is
						// 2 and the snapshot doubles about mid; vertical mode scales only y by 2.
						float scale = newDist / oldDist;
						matrix.getValues(m);
						float currentScaleX = m[Matrix.MSCALE_X];
						float currentScaleY = m[Matrix.MSCALE_Y];

						if (zoomMode == RotateImageView.ZOOM_UNIFORM) {
							matrix.postScale(scale, scale, mid.x, mid.y);
						} else if (zoomMode == RotateImageView.ZOOM_VERTICAL) {
							matrix.postScale(1, scale, mid.x, mid.y);
						} else if (zoomMode == RotateImageView.ZOOM_HORIZONTAL) {
							matrix.postScale(scale, 1, mid.x, mid.y);
						}
					}
				}
				break;
			}

			((ImageView) v).setImageMatrix(matrix);

		} catch (Exception e) {
		}
		// Returning true consumes the event, so the view keeps getting the rest of the gesture.
		return true;
	}

	/**
	 * Straight-line distance between pointers 0 and 1; for example, (0,0) and (30,40) give 50. It
	 * needs two pointers down and is only called on the two-finger paths.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Current transform of the hair image: initViews sets its starting position and onTouch
	 * changes it.
	 */
	Matrix matrix = new Matrix();
	/**
	 * Snapshot taken when a gesture starts; MOVE events rebuild matrix from it.
	 */
	Matrix savedMatrix = new Matrix();
	boolean instantialted = true;
	final int NONE = 0;
	final int DRAG = 1;
	final int ZOOM = 2;
	/**
	 * One of NONE, DRAG or ZOOM; it picks what ACTION_MOVE does.
	 */
	int touchMode = NONE;
	private boolean isFirstLoad = true;

	/**
	 * Decodes the image behind the Uri through BitmapEditor and hides the browse button, because a
	 * photo is now present.
	 */
	private Bitmap loadBitmap(Uri selectedImage) {
		Bitmap bitmap = BitmapEditor.load(selectedImage, this);
		btnbrowse.setVisibility(View.GONE);
		return bitmap;
	}

	/**
	 * File the camera app writes its output to; it is set just before the capture intent, then
	 * read and deleted in onActivityResult.
	 */
	private File cameraImageFile;

	/**
	 * Scratch array for matrix.getValues, reused so no array is allocated per touch event.
	 */
	private float[] m = new float[9];
	/**
	 * Root folder under which the Women_hair_style folder for camera captures is created.
	 */
	String SD_CARD_PATH = Environment.getExternalStorageDirectory().toString();

	/**
	 * Builds a scaled and rotated drawable from originalImage and shows it only while showPreview
	 * is true; originalImage itself is not replaced here.
	 */
	final void applyTransform(float scaleX, float scaleY, float angle) {
		Drawable drawable = BitmapEditor
				.transform(originalImage, scaleX, scaleY, angle);
		if (showPreview) {
			selectView.setImageDrawable(drawable);
		}
	}

	/**
	 * Midpoint of pointers 0 and 1; for example, (0,0) and (30,40) give (15,20).
	 */
	private void midPoint(PointF point, MotionEvent event) {
		float x = event.getX(0) + event.getX(1);
		float y = event.getY(0) + event.getY(1);
		point.set(x / 2, y / 2);
	}

	/**
	 * Request codes 1 and 2 match the camera and gallery calls in onClick; results other than
	 * RESULT_OK are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("REQUEST CODE: " + requestCode);
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				try {
					// The camera app wrote the photo to cameraImageFile through EXTRA_OUTPUT, so
					// the photo is read from that file rather than from data, and the file is
					// deleted once loaded.
					Bitmap bit = loadBitmap(Uri.fromFile(cameraImageFile));
					photoView.setImageBitmap(bit);

					Log.v("Women Hair Style", bit.getWidth() + "   "
							+ bit.getHeight());
					btnbrowse.setVisibility(View.GONE);
					cameraImageFile.delete();
					hasChanges = true;
				} catch (Exception e) {
					Log.e("Women Hair Style", "Exception in Camera:" + e);
				}
			} else if (requestCode == 2) {
				try {
					// For the gallery pick, the Intent's data carries the content Uri of the
					// chosen image.
					Uri selectedImage = data.getData();

					Bitmap bit = loadBitmap(selectedImage);

					photoView.setImageBitmap(bit);
					btnbrowse.setVisibility(View.GONE);
					hasChanges = true;
				} catch (Exception e) {
					Log.e("Women Hair Style", "Exception in Gallary:" + e);
				}
			}
		}
	}

	@Override
	public void onBackPressed() {

		// With no unsaved photo, back acts as normal; otherwise a YES/NO dialog handled by
		// ExitDialogListener comes first.
		if (!hasChanges) {
			super.onBackPressed();
		} else {
			ExitDialogListener listener = new ExitDialogListener(this);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Alert");
			builder.setMessage("Do you want to Save?").setPositiveButton("YES", listener)
					.setNegativeButton("NO", listener).show();

		}

	}

	/**
	 * Relies on prepareForSave having enabled absoluteLayout1's drawing cache, because
	 * getDrawingCache returns that cached bitmap; exit is passed on to SaveCallback.
	 */
	private void saveImage(boolean exit) {

		// The new dialog replaces whatever the shared progress field held before.
		progress = new ProgressDialog(this);
		progress.setMessage("File Saveing...");

		progress.show();
		Bitmap bit = absoluteLayout1.getDrawingCache();

		BitmapSaver saver = new BitmapSaver(this);
		saver.save(bit, new SaveCallback(this, exit));

	}

	AdView topAdView;
	AdView centerAdView;

	Handler progressHandler = new ProgressHandler(this);

	Handler refreshHandler = new RefreshHandler(this);

	Random rand = new Random();

	InterstitialAd interstitialAd;

	/**
	 * Loads the center banner with its container hidden, then loads an interstitial using the id
	 * from resources, and wires the listeners and the ad close button.
	 */
	private void setupAds() {
		centerAdView = (AdView) findViewById(R.id.adViewCenter);
		RelativeLayout layout = (RelativeLayout) centerAdView.getParent();
		// The container stays GONE until AdVisibilityHandler makes it visible.
		layout.setVisibility(View.GONE);

		AdRequest request = new AdRequest.Builder().build();
		centerAdView.loadAd(request);
		centerAdView.setAdListener(new CenterAdListener(this));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(
				R.string.interstitial_id));

		request = new AdRequest.Builder().build();
		interstitialAd.loadAd(request);
		interstitialAd.setAdListener(new InterstitialAdListener(this));

		findViewById(R.id.add_closeButton).setOnClickListener(
				new AddCloseClickListener(this));
	}

	/**
	 * Shows the interstitial only if it exists and has finished loading; otherwise the call does
	 * nothing.
	 */
	final void showInterstitialAd() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * Queries the display on each call, unlike screenWidth, which is cached once in onCreate.
	 */
	public int getScreenWidth() {
		return getWindow().getWindowManager().getDefaultDisplay().getWidth();

	}

	public int getScreenHeight() {
		return getWindow().getWindowManager().getDefaultDisplay().getHeight();

	}

	/**
	 * Chooses the action by comparing the view with the button fields, so initViews must have set
	 * them. onOptionsItemSelected also calls this method. Exceptions are printed and swallowed.
	 */
	@Override
	public void onClick(View view) {
		try {
			if (view == btncolorSetting) {

				drawer1.setVisibility(View.GONE);

				Animation animation;
				// Starts the color picker one width to the left and slides it in; fill-after keeps
				// it at the end position.
				animation = new TranslateAnimation(-colorPickar.getWidth(),
						0.0f, 0.0f, 0.0f);
				animation.setDuration(200);
				animation.setFillEnabled(true);
				animation.setFillAfter(true);
				animation.setAnimationListener(new SettingsAnimationListener(
						this));

				colorPickar.setVisibility(View.VISIBLE);
				colorPickar.startAnimation(animation);

			} else if (view == btnVerticalFlip) {

				// The flipped bitmap replaces originalImage, so later flips, adjustments and
				// transforms start from it.
				Bitmap imageValue = BitmapEditor.flip(originalImage, 1);
				selectView.setImageDrawable(new BitmapDrawable(imageValue));
				originalImage = imageValue;

			} else if (view == btnHorizontalFlip) {

				Bitmap imageValue = BitmapEditor.flip(originalImage, 2);
				selectView.setImageDrawable(new BitmapDrawable(imageValue));
				originalImage = imageValue;

			} else if (view == btnZoom) {

				// Exactly one of the three zoom segments is drawn as selected; the other two get
				// their plain backgrounds.
				btnZoom.setBackgroundResource(R.drawable.center_round_selected);
				btnVzoom.setBackgroundResource(R.drawable.left_round);

				btnHzoom.setBackgroundResource(R.drawable.right_round);

				zoomMode = RotateImageView.ZOOM_UNIFORM;

				selectView.setZoomMode(RotateImageView.ZOOM_UNIFORM);

			} else if (view == btnVzoom) {

				btnVzoom.setBackgroundResource(R.drawable.left_round_selected);
				btnHzoom.setBackgroundResource(R.drawable.right_round);
				btnZoom.setBackgroundResource(R.drawable.center_round);
				zoomMode = RotateImageView.ZOOM_VERTICAL;
				selectView.setZoomMode(RotateImageView.ZOOM_VERTICAL);
			} else if (view == btnHzoom) {

				btnHzoom.setBackgroundResource(R.drawable.right_round_selected);
				btnVzoom.setBackgroundResource(R.drawable.left_round);
				btnZoom.setBackgroundResource(R.drawable.center_round);
				zoomMode = RotateImageView.ZOOM_HORIZONTAL;
				selectView.setZoomMode(RotateImageView.ZOOM_HORIZONTAL);
			} else if (view == btnSave) {

				prepareForSave(false);
				hasChanges = false;


			} else if (view == btncamera) {

				// A millisecond timestamp in the name keeps each capture from overwriting earlier
				// ones in the folder that initViews creates.
				cameraImageFile = new File(SD_CARD_PATH + "/"
						+ "Women_hair_style" + "/"
						+ new Date().getTime() + ".jpg");

				Intent camera = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				camera.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(cameraImageFile));
				// Request code 1 sends the result to the camera branch of onActivityResult.
				startActivityForResult(camera, 1);

			} else if (view == btngallary) {

				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				// Request code 2 sends the result to the gallery branch of onActivityResult.
				startActivityForResult(intent, 2);

			} else if (view == btnRate) {

				new RateDialog().show(this);

			} else if (view == btnhelp) {

				new HelpDialog(this).show();

			}

		} catch (Exception e) {

			System.out.println(e.getMessage());
		}

	}

	/**
	 * Hides the toolbar, drawer, color picker, settings and right panel, makes sure
	 * absoluteLayout1's drawing cache is on and current, and then starts the save.
	 */
	void prepareForSave(boolean exit) {

		btncolorSetting.setVisibility(View.GONE);
		drawer1.setVisibility(View.GONE);

		colorPickar.setVisibility(View.GONE);
		settingLayout.setVisibility(View.GONE);
		layoutright.setVisibility(View.GONE);
		// If the cache is already on, it is thrown away and rebuilt so the saved bitmap shows the
		// current layout and not an older capture.
		if (!absoluteLayout1.isDrawingCacheEnabled()) {
			absoluteLayout1.setDrawingCacheEnabled(true);
		} else {
			absoluteLayout1.destroyDrawingCache();
			absoluteLayout1.buildDrawingCache();
			if (!absoluteLayout1.isDrawingCacheEnabled())
				absoluteLayout1.setDrawingCacheEnabled(true);
		}
		absoluteLayout1.setDrawingCacheBackgroundColor(Color.TRANSPARENT);

		saveImage(exit);
		hasChanges = false;
	}

	/**
	 * Fills the gallery with the hair styles for hairStyleType; the click listener gets the
	 * adapter so it can find the tapped item.
	 */
	private void setupGallery() {

		System.gc();

		GalleryAdapter imageAdapter = new GalleryAdapter(this, hairStyleType);
		gallery.setAdapter(imageAdapter);

		gallery.setOnItemClickListener(new GalleryItemClickListener(this,
				imageAdapter));
	}

	/**
	 * Only prepares the screen and ads here; initViews builds the editor views.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		baseScaleX = baseScaleY = 1.0f;
		rotationAngle = 0.0f;

		WindowManager wm = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);

		// Cached display size, used by initViews to place the hair image.
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();

		progress = new ProgressDialog(this);
		// Non-cancelable, so it stays on screen until initViews dismisses it.
		progress.setCancelable(false);
		progress.setMessage("Loading Hair Styles");
		progress.show();

		topAdView = (AdView) findViewById(R.id.adView);
		LinearLayout layout = (LinearLayout) topAdView.getParent();
		// Like the center banner, the top banner's container starts hidden.
		layout.setVisibility(View.GONE);

		AdRequest request = new AdRequest.Builder().build();
		topAdView.loadAd(request);
		topAdView.setAdListener(new TopAdListener(this));

		// Sends message 0 to DelayedLoadHandler after 500 ms.
		showAdHandler.sendEmptyMessageDelayed(0, 500);
		setupAds();

	}

	Handler showAdHandler = new DelayedLoadHandler(this);

	/**
	 * Handler whose messages make the center ad container visible.
	 */
	Handler adHandler = new AdVisibilityHandler(this);

	/**
	 * Must run after setContentView. It reads the int extra "type", so the launching Intent must
	 * carry extras (MainActivity passes 1); otherwise getExtras returns null and this method
	 * fails.
	 */
	final void initViews() {
		gallery = (Gallery) findViewById(R.id.gallery);
		gallery.setSpacing(3);
		gallery.setPadding(2, 2, 2, 2);

		photoView = (ImageView) findViewById(R.id.photoView);
		selectView = (RotateImageView) findViewById(R.id.selectView);
		minScale = 0.1f;
		brightnessbar = (SeekBar) findViewById(R.id.seekBarRed);
		contrast = (SeekBar) findViewById(R.id.seekBarBlue);
		brightnessbar.setOnSeekBarChangeListener(this);
		contrast.setOnSeekBarChangeListener(this);

		Bundle bundle = getIntent().getExtras();
		hairStyleType = bundle.getInt("type");

		settingLayout = (RelativeLayout) findViewById(R.id.settingLayout);
		layoutright = (LinearLayout) findViewById(R.id.layout_right);
		btnhide = (Button) findViewById(R.id.btnHide);
		btnbrowse = (Button) findViewById(R.id.btnSelectImages);

		btncolorSetting = (ImageButton) findViewById(R.id.btnColorSetting);
		btncolorSetting.setVisibility(View.GONE);
		layoutright.setVisibility(View.VISIBLE);

		btnSave = (ImageButton) findViewById(R.id.btnSave);
		btngallary = (ImageButton) findViewById(R.id.btnGallary);
		btncamera = (ImageButton) findViewById(R.id.btnCamera);
		btnRate = (ImageButton) findViewById(R.id.btnRate);
		btnhelp = (ImageButton) findViewById(R.id.btnHelp);
		btnHorizontalFlip = (ImageButton) findViewById(R.id.btnImageorizontal);
		btnVerticalFlip = (ImageButton) findViewById(R.id.btnImageVertical);

		btnZoom = (ImageButton) findViewById(R.id.btnZoom);
		btnVzoom = (ImageButton) findViewById(R.id.btnVzoom);
		btnHzoom = (ImageButton) findViewById(R.id.btnHzoom);
		btnZoom.setOnClickListener(this);
		btnVzoom.setOnClickListener(this);
		btnHzoom.setOnClickListener(this);

		btnZoom.setBackgroundResource(R.drawable.center_round_selected);

		btnSave.setOnTouchListener(new ToolbarTouchListener(this));
		btncamera.setOnTouchListener(new ToolbarTouchListener(this));
		btngallary.setOnTouchListener(new ToolbarTouchListener(this));
		btnRate.setOnTouchListener(new ToolbarTouchListener(this));
		btnhelp.setOnTouchListener(new ToolbarTouchListener(this));
		btnVerticalFlip.setOnTouchListener(new ToolbarTouchListener(this));
		btnHorizontalFlip.setOnTouchListener(new ToolbarTouchListener(this));
		btncolorSetting.setOnTouchListener(new ToolbarTouchListener(this));

		// Save starts hidden.
		btnSave.setVisibility(View.GONE);

		ImageButton shareButton = (ImageButton) findViewById(R.id.btnShare);
		shareButton.setOnClickListener(new ShareClickListener(this));

		photoView.setImageResource(R.drawable.lady_face);
		tranid = R.drawable.trans;
		selectView.setImageResource(tranid);

		triangleHeight = selectView.getDrawable().getIntrinsicHeight() + 20;
		triangleWidth = selectView.getDrawable().getIntrinsicWidth() + 20;
		// Example: on a 320x480 screen, the hair image starts translated to (60, 140).
		matrix.postTranslate((screenWidth / 2) - 100, (screenHeight / 2) - 100);
		selectView.setMatrix(matrix);
		selectView.setOnTouchListener(this);

		ImageButton closeButton = (ImageButton) findViewById(R.id.btnImgCloseColorLayout);

		btnbrowse.setOnClickListener(new OptionsMenuClickListener(this));
		btnhide.setOnClickListener(new CloseAnimationClickListener(this));

		colorPickar = (LinearLayout) findViewById(R.id.layoutColorPickar);
		colorPickar.setVisibility(View.GONE);
		colorPickar.setOnTouchListener(new ColorPickerTouchListener(this));

		btncolorSetting.setOnTouchListener(new ToolbarTouchListener(this));

		closeButton.setOnClickListener(new ColorLayoutCloseListener(this));

		absoluteLayout1 = (AbsoluteLayout) findViewById(R.id.absoluteLayout1);

		hueBar = (SeekBar) findViewById(R.id.seekBar1);
		saturationBar = (SeekBar) findViewById(R.id.seekBar2);
		valueBar = (SeekBar) findViewById(R.id.seekBar3);

		hueBar.setOnSeekBarChangeListener(this);
		saturationBar.setOnSeekBarChangeListener(this);
		valueBar.setOnSeekBarChangeListener(this);

		rotationAngle = 0.0f;
		drawer1 = (SlidingDrawer) findViewById(R.id.slidingDrawer);
		// The settings panel starts hidden and the drawer starts open, so the style gallery is
		// what the user sees first.
		settingLayout.setVisibility(View.GONE);
		drawer1.open();

		setupGallery();

		Button btnReset = (Button) findViewById(R.id.btnReset);

		btnReset.setOnClickListener(new ResetClickListener(this));

		// Creates the folder that camera captures are written to, if it is missing.
		File folder = new File(SD_CARD_PATH + "/"
				+ "Women_hair_style");

		if (!folder.exists()) {
			folder.mkdirs();
		}

		// Closes the dialog opened in onCreate.
		progress.dismiss();
	}

	/**
	 * While a bar is dragged, only the text labels update; the bitmap work waits for
	 * onStopTrackingTouch.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromTouch) {

		if (seekBar == transformSeekBar) {
			Log.v("Women Hair Style", "transformSeek Bar:" + progress);
			if (progress <= 360 && progress >= 0) {
				rotationAngle = progress;
				applyTransform(1.0f, 1.0f, rotationAngle);
			}
		} else if (seekBar == brightnessbar) {

			// Centered integer value: with a max of 100, progress 70 shows 20 and progress 50
			// shows 0.
			int pro = brightnessbar.getProgress()
					- (brightnessbar.getMax() / 2);

			TextView brightnessText = (TextView) findViewById(R.id.textviewBrightness);
			brightnessText.setText("Brightness (  " + pro + "  )");

		} else if (seekBar == contrast) {

			// Progress divided by 5; for example, 10 shows 2.0.
			float pro = contrast.getProgress() / 5.0f;

			TextView contrastText = (TextView) findViewById(R.id.textViewContrast);
			contrastText.setText("Contrast (  " + pro + "  )");

		} else if (seekBar == hueBar || seekBar == saturationBar
				|| seekBar == valueBar) {
			TextView color = (TextView) findViewById(R.id.txtColor);
			color.setText("Color  (" + hueBar.getProgress() + " , "
					+ saturationBar.getProgress() + " , "
					+ valueBar.getProgress() + " )");
		}
	}

	/**
	 * Which bar group produced adjustedBitmap; all three color bars are recorded as hueBar.
	 */
	private SeekBar lastAdjustedBar;
	/**
	 * Latest adjustment result; it becomes the new base when the user moves to a different bar.
	 */
	Bitmap adjustedBitmap;

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	/**
	 * Applies the chosen adjustment to originalImage when the finger lifts and shows the result in
	 * selectView.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		if (seekBar == brightnessbar) {
			float pro = brightnessbar.getProgress()
					- (brightnessbar.getMax() / 2.0f);

			// Moving to another bar first commits that bar's result as the new base, while
			// repeated moves of the same bar recompute from the same base so they don't compound.
			// Example: contrast, then brightness, applies brightness to the contrasted image.
			if (lastAdjustedBar != null && lastAdjustedBar != brightnessbar) {
				originalImage = adjustedBitmap;
			}
			lastAdjustedBar = brightnessbar;

			Bitmap bitmap = BitmapEditor.adjustBrightness(originalImage, pro);
			selectView.setImageDrawable(new BitmapDrawable(bitmap));

			adjustedBitmap = bitmap;
		} else if (seekBar == contrast) {

			float pro = contrast.getProgress() / 5.0f;

			if (lastAdjustedBar != null && lastAdjustedBar != contrast) {
				originalImage = adjustedBitmap;
			}
			lastAdjustedBar = contrast;

			Bitmap bitmap = BitmapEditor.adjustContrast(originalImage, pro);
			selectView.setImageDrawable(new BitmapDrawable(bitmap));

			adjustedBitmap = bitmap;
		} else if (seekBar == hueBar || seekBar == saturationBar
				|| seekBar == valueBar) {

			if (lastAdjustedBar != null && lastAdjustedBar != hueBar
					&& lastAdjustedBar != saturationBar
					&& lastAdjustedBar != valueBar) {
				originalImage = adjustedBitmap;
			}
			// The three color bars share hueBar as their marker, so switching between them does
			// not commit a result.
			lastAdjustedBar = hueBar;

			// Each progress value is divided by 128; for example, 64 gives 0.5.
			Bitmap bitmap = BitmapEditor.adjustColor(originalImage, hueBar
					.getProgress() / 128f, saturationBar.getProgress() / 128f,
					valueBar.getProgress() / 128f);
			selectView.setImageDrawable(new BitmapDrawable(bitmap));

			adjustedBitmap = bitmap;
		}
	}

	/**
	 * Drops the interstitial and destroys both banners, ignoring any failure during teardown.
	 */
	@Override
	protected void onDestroy() {
		interstitialAd = null;

		try {
			topAdView.destroy();
			centerAdView.destroy();
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 1 and 2 are the values onOptionsItemSelected checks.
		menu.add(0, 1, 0, "Camera");
		menu.add(0, 2, 0, "Gallery");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Id 1 goes to the camera path and every other id goes to the gallery path.
		onClick(item.getItemId() == 1 ? btncamera : btngallary);
		return true;
	}

	@Override
	public void openOptionsMenu() {
		super.openOptionsMenu();
	}
}
