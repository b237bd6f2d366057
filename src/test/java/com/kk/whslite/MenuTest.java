/*
 * Robolectric tests of the menu screen and of the splash that opens it: each test builds
 * activities, advances the main looper's clock through Screens.idle, drives views with tap and
 * touch, and checks the intents and dialogs that result. JUnit makes a new instance for each test
 * method, so the menu field is a fresh, set-up MainActivity every time and no state carries
 * between tests.
 */
package com.kk.whslite;

import static com.kk.whslite.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.animation.Transformation;

import com.kk.whslite.dialog.AppPromoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void splashOpensMenuAfterOneSecond() throws Exception {
		SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
		// The wait is split into 900 ms and 100 ms to bracket the one-second delay: nothing has
		// started at 900 ms, and the menu has started by 1000 ms.
		idle(900);
		assertNull(shadowOf(splash).peekNextStartedActivity());
		idle(100);
		assertTrue(follow(splash) instanceof MainActivity);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void logoFadesOutAndButtonsFadeIn() {
		idle(4500);
		Transformation logo = new Transformation(), buttons = new Transformation();
		menu.findViewById(R.id.imgSplashLogo).getAnimation().getTransformation(SystemClock.uptimeMillis(), logo);
		menu.findViewById(R.id.layoutButtonGroup).getAnimation().getTransformation(SystemClock.uptimeMillis(), buttons);
		assertEquals(0, logo.getAlpha(), 0.01);
		assertEquals(1, buttons.getAlpha(), 0.01);
	}

	@Test
	public void startActsOnReleaseAndOpensEditorWithType1() {
		// A press that is held 300 ms with no release must start nothing, because the editor opens
		// only on the release.
		touch(menu.findViewById(R.id.btnStart), android.view.MotionEvent.ACTION_DOWN, 5, 5);
		idle(300);
		assertNull(shadowOf(menu).peekNextStartedActivity());
		tap(menu.findViewById(R.id.btnStart));
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(HairStyleDemoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("type", 0));
	}

	@Test
	public void shareInvitesWithStoreLink() {
		tap(menu.findViewById(R.id.btnShare));
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		// The share goes through a chooser, so the ACTION_SEND intent is read from the chooser's
		// EXTRA_INTENT, not from the started intent itself.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(menu.getString(R.string.store_link)));
	}

	@Test
	public void infoShowsDialog() {
		tap(menu.findViewById(R.id.btnInfo));
		assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void appPromoButtonOpensStore() {
		tap(menu.findViewById(R.id.btnApp));
		AlertDialog promo = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(promo instanceof AppPromoDialog);
		promo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The short idle lets anything the click posted to the main looper run before the started
		// intent is read.
		idle(10);
		Intent view = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(menu.getString(R.string.promo_link), view.getDataString());
	}
}
