/*
 * Walks the launcher's path from end to end. It builds whatever activity the package's launch
 * intent names and waits 1000 ms for the splash. It then follows to the menu, waits 4500 ms for
 * its animations, taps start and follows to the editor, saving a PNG of each screen under target/.
 * Each wait comes before its shoot so that the image shows the animations in their settled state.
 */
package com.kk.whslite;

import static com.kk.whslite.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;

/** The launcher's part: opens the app, goes from the splash to the editor, and shoots each screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		shoot(splash, "1-splash");
		idle(1000);
		Activity menu = follow(splash);
		idle(4500);
		shoot(menu, "2-menu");
		tap(menu.findViewById(R.id.btnStart));
		Activity editor = follow(menu);
		idle(600);
		shoot(editor, "3-editor");
	}

	static void shoot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// No frame is drawn here: give the views the time, so that animations show their state.
		ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime",
				SystemClock.uptimeMillis());
		// The bitmap takes the decor view's laid-out size, so the activity must already be set up,
		// since a zero width or height makes createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
