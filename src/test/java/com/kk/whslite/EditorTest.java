/*
 * Robolectric tests that drive the hair-style editor from outside: they tap buttons, send touch
 * events to the overlay, move bars and feed camera and gallery results, then check views, matrix
 * values and pixels. Each test gets a fresh activity started with type 1, and open lets the
 * delayed setup run before anything else. Colour checks compare overlay pixels with the picked
 * style's pixel at (100, 80), and save tests poll filePath because saving happens on its own
 * thread.
 */
package com.kk.whslite;

import static com.kk.whslite.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kk.whslite.dialog.HelpDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

	/**
	 * JUnit builds a new test object per test, so each test gets its own activity, already created
	 * and resumed by setup; type 1 is the style row with four entries.
	 */
	HairStyleDemoActivity editor = Robolectric.buildActivity(HairStyleDemoActivity.class,
			new Intent().putExtra("type", 1)).setup().get();

	View view(int id) {
		return editor.findViewById(id);
	}

	/**
	 * Lets the loading dialog close and initViews run; the first test checks the dialog is showing
	 * before and gone after.
	 */
	EditorTest open() {
		idle(600);
		return this;
	}

	/** Taps the first style in the gallery; gives one of its pixels. */
	int pick() {
		Gallery gallery = (Gallery) view(R.id.gallery);
		gallery.performItemClick(gallery.getChildAt(0), 0, 0);
		idle(20);
		// This pixel of the unedited style is the reference that the colour tests compute expected
		// values from.
		return editor.originalImage.getPixel(100, 80);
	}

	/**
	 * Reads from the bitmap now on the overlay, which must be a BitmapDrawable.
	 */
	int overlayPixel(int x, int y) {
		return ((BitmapDrawable) editor.selectView.getDrawable()).getBitmap().getPixel(x, y);
	}

	/** A bar moved by the user to the value and let go. */
	void slide(SeekBar bar, int value) {
		bar.setProgress(value);
		// setProgress alone is not a user letting go, so the editor's onStopTrackingTouch is
		// called as a release would.
		editor.onStopTrackingTouch(bar);
	}

	/**
	 * xy holds x, y pairs, one per pointer, with ids 0, 1 and so on; 100, 200, 100, 350 is two
	 * fingers, the second 150 below the first.
	 */
	void overlayTouch(int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Times, meta state, buttons, device, edges, source and flags are all 0, and both
		// precisions are 1.
		editor.selectView.dispatchTouchEvent(
				MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/**
	 * Copies the nine values of the overlay's image matrix, to be read by the Matrix index
	 * constants.
	 */
	float[] matrix() {
		float[] m = new float[9];
		editor.selectView.getImageMatrix().getValues(m);
		return m;
	}

	/**
	 * Writes a 40 by 30 PNG of one colour to a temp file, to be returned as a camera or gallery
	 * result.
	 */
	File picture(int color) throws Exception {
		File file = File.createTempFile("pic", ".png");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/**
	 * Since each picture is one colour, pixel (5, 5) tells which picture the photo view shows.
	 */
	int photoPixel() {
		return ((BitmapDrawable) ((ImageView) view(R.id.photoView)).getDrawable()).getBitmap()
				.getPixel(5, 5);
	}

	void awaitSave() throws Exception {
		// Polls up to 200 times at 20 ms, about 4 seconds, for the saver thread to set filePath; a
		// failed save leaves it null and the loop runs out.
		for (int i = 0; editor.filePath == null && i < 200; i++) {
			Thread.sleep(20);
		}
		// Then lets the messages sent by SaveCallback run, so the dialog and panels are updated.
		idle(10);
	}

	@Test
	public void loadingDialogThenFaceOverlayAndStyles() {
		// setup alone leaves the loading dialog up; the views are set up only after open.
		assertTrue(editor.progress.isShowing());
		open();
		assertFalse(editor.progress.isShowing());
		assertNotNull(((ImageView) view(R.id.photoView)).getDrawable());
		assertEquals(4, ((Gallery) view(R.id.gallery)).getAdapter().getCount());
		// Before any style is picked, the overlay is shifted to half the screen width minus 100,
		// which centres something 200 pixels wide.
		assertEquals(editor.getScreenWidth() / 2 - 100, matrix()[Matrix.MTRANS_X], 0.01);
	}

	@Test
	public void tappedStyleShowsOnOverlayWithItsControls() {
		open().pick();
		// The overlay shows the very bitmap the tap decoded.
		assertTrue(editor.originalImage.sameAs(((BitmapDrawable) editor.selectView.getDrawable()).getBitmap()));
		assertEquals(View.VISIBLE, editor.btnSave.getVisibility());
		assertEquals(View.VISIBLE, editor.btncolorSetting.getVisibility());
	}

	@Test
	public void dragMovesOverlay() {
		open().pick();
		float[] before = matrix();
		// A drag from (50, 50) to (80, 110) moves the overlay by 30 across and 60 down.
		overlayTouch(MotionEvent.ACTION_DOWN, 50, 50);
		overlayTouch(MotionEvent.ACTION_MOVE, 80, 110);
		overlayTouch(MotionEvent.ACTION_UP, 80, 110);
		assertEquals(before[Matrix.MTRANS_X] + 30, matrix()[Matrix.MTRANS_X], 0.01);
		assertEquals(before[Matrix.MTRANS_Y] + 60, matrix()[Matrix.MTRANS_Y], 0.01);
	}

	@Test
	public void verticalZoomPinchScalesHeightOnly() {
		open().pick();
		tap(view(R.id.btnVzoom));
		// The chosen zoom button gets the selected background.
		assertEquals(R.drawable.left_round_selected, shadowOf(view(R.id.btnVzoom).getBackground()).getCreatedFromResId());
		overlayTouch(MotionEvent.ACTION_DOWN, 100, 200);
		// The second finger goes down as pointer index 1, 100 pixels below the first.
		overlayTouch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 200, 100, 300);
		// Moving it to 350 makes the gap 150 instead of 100, so the height scales by 1.5 while the
		// width stays at 1.
		overlayTouch(MotionEvent.ACTION_MOVE, 100, 200, 100, 350);
		assertEquals(1.5, matrix()[Matrix.MSCALE_Y], 0.01);
		assertEquals(1, matrix()[Matrix.MSCALE_X], 0.01);
	}

	@Test
	public void flipButtonsMirrorOverlayAndLaterChangesStartFromIt() {
		open().pick();
		// The style is 200 by 200 here: after the vertical flip, row 170 lands on 199 minus 170,
		// which is 29.
		Bitmap style = editor.originalImage;
		tap(view(R.id.btnImageVertical));
		assertEquals(style.getPixel(20, 170), overlayPixel(20, 29));
		// The horizontal flip works on the already flipped image, so column 20 goes to 179 and
		// both flips combine.
		tap(view(R.id.btnImageorizontal));
		assertEquals(style.getPixel(20, 170), overlayPixel(179, 29));
		// Shows the overlay no longer matches the unflipped style at that point.
		assertNotEquals(style.getPixel(179, 29), overlayPixel(179, 29));
	}

	@Test
	public void colourPickerSlidesInRecoloursAndCloses() {
		int pixel = open().pick();
		tap(editor.btncolorSetting);
		assertEquals(View.VISIBLE, editor.colorPickar.getVisibility());
		assertEquals(View.GONE, editor.drawer1.getVisibility());
		// The picker consumes touches, so dispatch returns true.
		assertTrue(editor.colorPickar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
		slide(editor.valueBar, 64);
		// The label lists the hue, saturation and value bars, where 128 means unchanged.
		assertEquals("Color  (128 , 128 , 64 )", ((TextView) view(R.id.txtColor)).getText().toString());
		// Value 64 of 128 halves HSV value, and with hue and saturation kept every RGB channel
		// halves; the tolerance of 1 covers rounding.
		assertEquals(Color.red(pixel) / 2f, Color.red(overlayPixel(100, 80)), 1);
		// Closing puts the drawer back in the picker's place.
		view(R.id.btnImgCloseColorLayout).performClick();
		assertEquals(View.GONE, editor.colorPickar.getVisibility());
		assertEquals(View.VISIBLE, editor.drawer1.getVisibility());
	}

	@Test
	public void brightnessAndContrastStackAndPanelHides() {
		int pixel = open().pick();
		tap(editor.btncolorSetting);
		// The settings panel opens once the picker has slid in.
		assertEquals(View.VISIBLE, editor.settingLayout.getVisibility());
		slide(editor.brightnessbar, 70);
		// Brightness progress 70 shows as 20, so 50 is no change.
		assertEquals("Brightness (  20  )", ((TextView) view(R.id.textviewBrightness)).getText().toString());
		// Red and blue both rise by 20, which needs both channels at most 235 so none clamps.
		assertEquals(Color.red(pixel) + 20, Color.red(overlayPixel(100, 80)));
		assertEquals(Color.blue(pixel) + 20, Color.blue(overlayPixel(100, 80)));
		slide(editor.brightnessbar, 50);
		// Back at 50 the pixel matches the style exactly, so each move starts from the
		// unbrightened image instead of stacking on the last result.
		assertEquals(pixel, overlayPixel(100, 80));
		slide(editor.contrast, 10);
		// Contrast 10 doubles each channel's distance from 128: red 150 would become 172.
		int spread = (Color.red(pixel) - 128) * 2 + 128;
		assertEquals(spread, Color.red(overlayPixel(100, 80)));
		// Setting the same contrast again changes nothing, so contrast is not applied twice.
		slide(editor.contrast, 10);
		assertEquals(spread, Color.red(overlayPixel(100, 80)));
		slide(editor.brightnessbar, 60);
		// Brightness 60 adds 10 on top of the contrast result, so both settings apply together.
		assertEquals(spread + 10, Color.red(overlayPixel(100, 80)));
		// Hide slides the panel down and it ends GONE.
		tap(view(R.id.btnHide));
		assertEquals(View.GONE, editor.settingLayout.getVisibility());
	}

	@Test
	public void resetBringsBackStyleAndBarsThatStillWork() {
		int pixel = open().pick();
		slide(editor.brightnessbar, 70);
		slide(editor.contrast, 10);
		view(R.id.btnReset).performClick();
		// The overlay is the picked style again, despite the brightness and contrast moves.
		assertEquals(pixel, overlayPixel(100, 80));
		assertEquals(50, editor.brightnessbar.getProgress());
		assertEquals(5, editor.contrast.getProgress());
		assertEquals(128, editor.hueBar.getProgress());
		slide(editor.contrast, 10);
		// Contrast after a reset spreads from the original style; Math.max covers a dark channel,
		// such as red 40 giving minus 48, clamped to 0.
		assertEquals(Math.max(0, (Color.red(pixel) - 128) * 2 + 128), Color.red(overlayPixel(100, 80)));
	}

	@Test
	public void cameraPictureBecomesPhotoUnlessCancelled() throws Exception {
		open();
		tap(view(R.id.btnCamera));
		// The camera is started for a result, with EXTRA_OUTPUT naming the file it should write.
		IntentForResult camera = shadowOf(editor).getNextStartedActivityForResult();
		File out = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// A red picture is moved to that file before the result arrives, as a camera would leave
		// it.
		assertTrue(picture(Color.RED).renameTo(out));
		shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, null);
		assertEquals(Color.RED, photoPixel());
		// With a photo in place the browse button is hidden, and the camera's file is deleted
		// after loading.
		assertEquals(View.GONE, view(R.id.btnSelectImages).getVisibility());
		assertFalse(out.exists());
		tap(view(R.id.btnCamera));
		camera = shadowOf(editor).getNextStartedActivityForResult();
		// A cancelled result leaves the red photo.
		shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
		assertEquals(Color.RED, photoPixel());
	}

	@Test
	public void galleryPictureBecomesPhoto() throws Exception {
		open();
		tap(view(R.id.btnGallary));
		Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
		// The gallery button asks for any content, and the chosen Uri comes back as the result's
		// data.
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(editor).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picture(Color.BLUE))));
		assertEquals(Color.BLUE, photoPixel());
	}

	@Test
	public void browseMenuOffersCameraAndGallery() {
		open();
		tap(view(R.id.btnSelectImages));
		Menu menu = shadowOf(editor).getOptionsMenu();
		assertEquals(2, menu.size());
		// Item id 2 of the two-entry browse menu starts the gallery pick.
		menu.performIdentifierAction(2, 0);
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(editor).getNextStartedActivity().getAction());
	}

	@Test
	public void saveWritesPhotoWithOverlayThenShareSendsIt() throws Exception {
		open().pick();
		tap(editor.btnSave);
		awaitSave();
		assertFalse(editor.progress.isShowing());
		// The right panel, hidden during the save, is back.
		assertEquals(View.VISIBLE, editor.layoutright.getVisibility());
		assertEquals("Saved to " + editor.filePath, ShadowToast.getTextOfLatestToast());
		Bitmap saved = BitmapFactory.decodeStream(new java.io.FileInputStream(editor.filePath));
		// Maps the style's point (100, 80) through the editor's matrix to find where that pixel
		// sits in the saved picture.
		float[] hair = { 100, 80 };
		editor.matrix.mapPoints(hair);
		assertEquals(editor.originalImage.getPixel(100, 80), saved.getPixel((int) hair[0], (int) hair[1]));
		assertEquals(0xFFF1C27D, saved.getPixel(160, 400));
		tap(view(R.id.btnShare));
		// The chooser intent carries the send intent in EXTRA_INTENT, and its stream is the saved
		// file.
		Intent send = shadowOf(editor).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(new File(editor.filePath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void backWithoutChangesLeavesAtOnce() {
		// Without changes, Back finishes at once with no dialog.
		open().editor.onBackPressed();
		assertTrue(editor.isFinishing());
	}

	@Test
	public void backNoLeavesWithoutSaving() {
		// hasChanges is set directly so that Back asks before leaving.
		open().editor.hasChanges = true;
		editor.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertTrue(editor.isFinishing());
		// No save happened, so filePath is still null.
		assertNull(editor.filePath);
	}

	@Test
	public void backYesSavesThenLeaves() throws Exception {
		open().editor.hasChanges = true;
		editor.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(10);
		// The yes answer saves first; the activity is finishing only once the file is written.
		awaitSave();
		assertTrue(new File(editor.filePath).length() > 0);
		assertTrue(editor.isFinishing());
	}

	@Test
	public void rateOpensStorePage() {
		open();
		tap(view(R.id.btnRate));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(10);
		// The positive button opens the store link as the started intent's data.
		assertEquals(editor.getString(R.string.store_link), shadowOf(editor).getNextStartedActivity().getDataString());
	}

	@Test
	public void helpShowsDialog() {
		open();
		tap(view(R.id.btnHelp));
		assertTrue(ShadowDialog.getLatestDialog() instanceof HelpDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void adsShowOnLoadCloseAndReloadAfterSave() throws Exception {
		open().pick();
		// After the first pick both banners have loaded: the top container is shown directly and
		// the centre one through adHandler.
		assertEquals(View.VISIBLE, ((View) editor.topAdView.getParent()).getVisibility());
		View center = (View) editor.centerAdView.getParent();
		assertEquals(View.VISIBLE, center.getVisibility());
		// The close button hides the centre container.
		tap(view(R.id.add_closeButton));
		assertEquals(View.GONE, center.getVisibility());
		int[] shown = { 0 };
		// Counts show calls while still showing the ad.
		InterstitialAd ad = new InterstitialAd(editor) {
			public void show() {
				shown[0]++;
				super.show();
			}
		};
		editor.interstitialAd = ad;
		// Uses InterstitialAdListener, so a closed ad is requested again.
		ad.setAdListener(new InterstitialAdListener(editor));
		ad.loadAd(new AdRequest.Builder().build());
		// nextInt always returning 0 makes RefreshHandler show an interstitial after every save.
		editor.rand = new Random() {
			public int nextInt(int bound) {
				return 0;
			}
		};
		tap(editor.btnSave);
		awaitSave();
		// One save gives one interstitial shown, and an ad ends up loaded again afterwards.
		assertEquals(1, shown[0]);
		assertTrue(ad.isLoaded());
		// After onDestroy, showInterstitialAd shows nothing, so the count stays at 1.
		editor.onDestroy();
		editor.showInterstitialAd();
		assertEquals(1, shown[0]);
	}
}
