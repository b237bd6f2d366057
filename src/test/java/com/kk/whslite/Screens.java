/*
 * Helpers that drive the app under Robolectric's paused main looper. idle advances the looper's
 * clock and runs whatever falls due. touch and tap send events through the view's root, as a
 * finger would. follow builds the activity that an earlier one asked to start. Tests chain these
 * helpers, for example tap and then follow.
 */
package com.kk.whslite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;

import java.time.Duration;

/** What a user does to the screens: time passing, a finger's touches, the screen that opens. */
class Screens {

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static void touch(View v, int action, float x, float y) {
		int[] at = new int[2];
		v.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		// The view's window location is added to x and y because the event goes to the root view,
		// which expects coordinates for the whole window.
		MotionEvent e = MotionEvent.obtain(now, now, action, at[0] + x, at[1] + y, 0);
		v.getRootView().dispatchTouchEvent(e);
		e.recycle();
	}

	/** A finger's tap in the middle of the view, and the time for its release animation. */
	static void tap(View v) {
		touch(v, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f);
		touch(v, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f);
		idle(300);
	}

	/** Starts the screen that the given one opened. */
	static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
		Intent next = shadowOf(from).getNextStartedActivity();
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}
}
